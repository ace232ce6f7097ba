package com.normetix.region.component;

/**
 * The Region service as the client sees it: one generic call that takes a method name and its
 * parameters as JSON, and answers JSON.
 */
public interface RegionServicePrx {
	/**
	 * The result is a raw string, and decoding it into beans is left to the caller.
	 */
	String rpc(String method, String params);
}
