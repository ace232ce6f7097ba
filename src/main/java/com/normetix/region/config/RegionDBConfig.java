/*
 * Reads two connection settings from the "config/region_config" bundle once, when the class
 * initializes.
 */
package com.normetix.region.config;

import com.normetix.framework.util.PropertiesKit;

public class RegionDBConfig {
	/**
	 * These fields are not final, so they can be reassigned at runtime.
	 */
	public static String DB_LINK_REGION_W = PropertiesKit.getBundleProperties("config/region_config", "DB_LINK_REGION_W");
	public static String DB_LINK_REGION_R = PropertiesKit.getBundleProperties("config/region_config", "DB_LINK_REGION_R");
}
