package com.normetix.framework.component;

import com.normetix.framework.util.JsonKit;

import java.lang.reflect.Proxy;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;

/**
 * Stand-in for the framework's ComponentClient, which no registry serves. A proxy's call is sent
 * over HTTP as a POST of its arguments, as a JSON array, to {address}/{method}; the address of a
 * service is the system property "component.{serviceName}", e.g. -Dcomponent.Region=http://localhost:8650.
 * A refused connection or an answer other than 200 throws.
 */
public class ComponentClient {
	private static final HttpClient HTTP = HttpClient.newHttpClient();

	public Object getProxy(String serviceName, Class<?> type) {
		String address = System.getProperty("component." + serviceName);
		if (address == null) {
			throw new IllegalStateException("No address for service " + serviceName + ": set -Dcomponent." + serviceName);
		}
		return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (proxy, method, args) -> {
			HttpRequest request = HttpRequest.newBuilder(URI.create(address + "/" + method.getName()))
					.POST(HttpRequest.BodyPublishers.ofString(JsonKit.toJson(args))).build();
			HttpResponse<String> response = HTTP.send(request, HttpResponse.BodyHandlers.ofString());
			if (response.statusCode() != 200) {
				throw new IllegalStateException(serviceName + " answered " + response.statusCode() + ": " + response.body());
			}
			return response.body();
		});
	}
}
