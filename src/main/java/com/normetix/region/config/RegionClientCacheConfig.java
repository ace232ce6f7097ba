/*
 * Builds string keys for cached region lookups. Each key is a fixed prefix constant followed by a
 * country, province or city name, code or numeric id. The static helpers only join the prefix and
 * the argument, so callers get the same key for the same input without rebuilding the text
 * themselves.
 */
package com.normetix.region.config;

public class RegionClientCacheConfig {
	/**
	 * Unlike the other prefixes, this one has no trailing underscore and takes no suffix, because
	 * it is used on its own as a complete key.
	 */
	public static final String COUNTRY_INFO_ALL_LIST_KEY = "COUNTRY_INFO_ALL_LIST";
	public static final String COUNTRY_INFO_BY_NAME_KEY = "COUNTRY_INFO_BY_NAME_";
	public static final String PROVINCE_INFO_BY_NAME_KEY = "PROVINCE_INFO_BY_NAME_";
	public static final String PROVINCE_INFO_LIST_BY_COUNTRY_ID_KEY = "PROVINCE_INFO_LIST_BY_COUNTRY_ID_";
	public static final String PROVINCE_INFO_LIST_BY_COUNTRY_NAME_KEY = "PROVINCE_INFO_LIST_BY_COUNTRY_NAME_";
	public static final String PROVINCE_INFO_LIST_BY_COUNTRY_CODE_KEY = "PROVINCE_INFO_LIST_BY_COUNTRY_CODE_";
	public static final String CITY_INFO_LIST_BY_PROVINCE_ID_KEY = "CITY_INFO_LIST_BY_PROVINCE_ID_";
	public static final String CITY_INFO_LIST_BY_PROVINCE_NAME_KEY = "CITY_INFO_LIST_BY_PROVINCE_NAME_";
	public static final String CITY_INFO_LIST_BY_PROVINCE_CODE_KEY = "CITY_INFO_LIST_BY_PROVINCE_CODE_";
	public static final String REGION_INFO_LIST_BY_CITY_ID_KEY = "REGION_INFO_LIST_BY_CITY_ID_";
	public static final String REGION_INFO_LIST_BY_CITY_NAME_KEY = "REGION_INFO_LIST_BY_CITY_NAME_";
	public static final String REGION_INFO_LIST_BY_CITY_CODE_KEY = "REGION_INFO_LIST_BY_CITY_CODE_";
	
	/**
	 * Java string concatenation turns a null name into the text "null", so a null name and the
	 * name "null" map to the same key.
	 */
	public static String getCountryInfoByNameKey(String countryName) {
		return COUNTRY_INFO_BY_NAME_KEY + countryName;
	}
	
	public static String getProvinceInfoByNameKey(String provinceName) {
		return PROVINCE_INFO_BY_NAME_KEY + provinceName;
	}
	
	public static String getProvinceInfoListByCountryCodeKey(String countryCode) {
		return PROVINCE_INFO_LIST_BY_COUNTRY_CODE_KEY + countryCode;
	}
	
	/**
	 * The id is written in decimal, so country id 12 gives "PROVINCE_INFO_LIST_BY_COUNTRY_ID_12".
	 * Because id, name and code keys use different prefixes, a name "12" cannot collide with this
	 * key.
	 */
	public static String getProvinceInfoListByCountryIdKey(int countryId) {
		return PROVINCE_INFO_LIST_BY_COUNTRY_ID_KEY + countryId;
	}
	
	public static String getProvinceInfoListByCountryNameKey(String countryName) {
		return PROVINCE_INFO_LIST_BY_COUNTRY_NAME_KEY + countryName;
	}
	
	public static String getCityInfoListByProvinceIdKey(int provinceId) {
		return CITY_INFO_LIST_BY_PROVINCE_ID_KEY + provinceId;
	}
	
	/**
	 * Names are used verbatim, so a difference in case or spacing produces a separate cache key.
	 */
	public static String getCityInfoListByProvinceNameKey(String provinceName) {
		return CITY_INFO_LIST_BY_PROVINCE_NAME_KEY + provinceName;
	}
	
	public static String getCityInfoListByProvinceCodeKey(String provinceCode) {
		return CITY_INFO_LIST_BY_PROVINCE_CODE_KEY + provinceCode;
	}
	
	public static String getRegionInfoListByCityIdKey(int cityId) {
		return REGION_INFO_LIST_BY_CITY_ID_KEY + cityId;
	}
	
	public static String getRegionInfoListByCityNameKey(String cityName) {
		return REGION_INFO_LIST_BY_CITY_NAME_KEY + cityName;
	}

	public static String getRegionInfoListByCityCodeKey(String cityCode) {
		return REGION_INFO_LIST_BY_CITY_CODE_KEY + cityCode;
	}
}
