package com.normetix.framework.util;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * Stand-in for the framework's JsonKit, which no registry serves: hands on to Gson. A JSON null
 * gives null.
 */
public class JsonKit {
	private static final Gson GSON = new Gson();

	public static String toJson(Object obj) {
		return GSON.toJson(obj);
	}

	public static <T> List<T> toList(String json, Class<T> type) {
		return GSON.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
	}

	public static <T> T toBean(String json, Class<T> type) {
		return GSON.fromJson(json, type);
	}
}
