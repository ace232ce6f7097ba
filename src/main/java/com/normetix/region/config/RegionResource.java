/*
 * Names the four region levels, country, province, city and region, with RGN_-prefixed strings.
 */
package com.normetix.region.config;

public class RegionResource {
	public static final String COUNTRY = "RGN_COUNTRY"; //国家
	
	public static final String PROVINCE = "RGN_PROVINCE"; //省份
	
	public static final String CITY = "RGN_CITY"; //城市
	
	public static final String REGION = "RGN_REGION"; //地区
}
