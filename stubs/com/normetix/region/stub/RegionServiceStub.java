package com.normetix.region.stub;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stand-in for the Region service, which can't be had here. It answers the rpc calls that
 * RegionServiceClient sends, with lookups in a JSON data file holding the arrays countries,
 * provinces, cities and regions, and listens on the loopback address only.
 * Start: RegionServiceStub dataFile port
 */
public class RegionServiceStub {
	private static final List<String> LEVELS = List.of("country", "province", "city", "region");
	private static final List<String> TABLES = List.of("countries", "provinces", "cities", "regions");
	private static final Pattern METHOD = Pattern.compile("get(Country|Province|City|Region)Info(AllList|ByName|ListBy(Country|Province|City)(Id|Name|Code))");

	private final JsonObject data;

	private RegionServiceStub(JsonObject data) {
		this.data = data;
	}

	public static void main(String[] args) throws IOException {
		HttpServer server = start(Path.of(args[0]), Integer.parseInt(args[1]));
		System.out.println("Region stand-in listening on " + server.getAddress());
	}

	/** Port 0 takes a free port. */
	public static HttpServer start(Path dataFile, int port) throws IOException {
		RegionServiceStub stub = new RegionServiceStub(JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject());
		HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
		// ComponentClient posts the proxy's arguments, [method, params], to /rpc.
		server.createContext("/rpc", exchange -> {
			int status = 200;
			String reply;
			try {
				JsonArray call = JsonParser.parseString(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)).getAsJsonArray();
				reply = stub.answer(call.get(0).getAsString(), JsonParser.parseString(call.get(1).getAsString()).getAsJsonObject());
			} catch (RuntimeException e) {
				status = 500;
				reply = String.valueOf(e);
			}
			byte[] body = reply.getBytes(StandardCharsets.UTF_8);
			exchange.sendResponseHeaders(status, body.length);
			try (OutputStream out = exchange.getResponseBody()) {
				out.write(body);
			}
		});
		server.start();
		return server;
	}

	String answer(String method, JsonObject params) {
		Matcher m = METHOD.matcher(method);
		int level = m.matches() ? LEVELS.indexOf(m.group(1).toLowerCase()) : -1;
		if (level == 0 && m.group(2).equals("AllList")) {
			return rows(level).toString();
		}
		if (level >= 0 && m.group(2).equals("ByName")) {
			String field = LEVELS.get(level) + "Name";
			for (JsonElement row : rows(level)) {
				if (matches(row, field, params)) {
					return row.toString();
				}
			}
			return "null";
		}
		if (level > 0 && m.group(3) != null && LEVELS.indexOf(m.group(3).toLowerCase()) == level - 1) {
			String parentField = LEVELS.get(level - 1) + m.group(4);
			String parentId = LEVELS.get(level - 1) + "Id";
			Set<String> parentIds = new HashSet<String>();
			for (JsonElement parent : rows(level - 1)) {
				if (matches(parent, parentField, params)) {
					parentIds.add(parent.getAsJsonObject().get(parentId).getAsString());
				}
			}
			JsonArray children = new JsonArray();
			for (JsonElement child : rows(level)) {
				if (parentIds.contains(child.getAsJsonObject().get(parentId).getAsString())) {
					children.add(child);
				}
			}
			return children.toString();
		}
		throw new IllegalArgumentException("Unknown method " + method);
	}

	private static boolean matches(JsonElement row, String field, JsonObject params) {
		return row.getAsJsonObject().get(field).getAsString().equals(params.get(field).getAsString());
	}

	private JsonArray rows(int level) {
		return data.getAsJsonArray(TABLES.get(level));
	}
}
