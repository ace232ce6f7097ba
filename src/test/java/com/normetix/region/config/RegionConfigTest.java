/*
 * Checks that each cache key is a fixed prefix followed by the lookup value, with lookups by id,
 * name and code giving different keys for the same value. It also checks the database links read
 * from the region config bundle.
 */
package com.normetix.region.config;

import static org.junit.Assert.assertEquals;

import java.util.Set;

import org.junit.Test;

public class RegionConfigTest {

	@Test
	public void cacheKeysArePrefixPlusValueWithIdNameAndCodeApart() {
		assertEquals("PROVINCE_INFO_LIST_BY_COUNTRY_ID_86", RegionClientCacheConfig.getProvinceInfoListByCountryIdKey(86));
		assertEquals("COUNTRY_INFO_BY_NAME_中国", RegionClientCacheConfig.getCountryInfoByNameKey("中国"));
		// Set.of throws IllegalArgumentException on a duplicate element, so two equal keys fail
		// the test there before the count is ever compared.
		assertEquals(5, Set.of(RegionClientCacheConfig.getProvinceInfoListByCountryIdKey(1),
				RegionClientCacheConfig.getProvinceInfoListByCountryNameKey("1"),
				RegionClientCacheConfig.getProvinceInfoListByCountryCodeKey("1"),
				RegionClientCacheConfig.getCountryInfoByNameKey("1"),
				RegionClientCacheConfig.getProvinceInfoByNameKey("1")).size());
		assertEquals(3, Set.of(RegionClientCacheConfig.getCityInfoListByProvinceIdKey(1),
				RegionClientCacheConfig.getCityInfoListByProvinceNameKey("1"),
				RegionClientCacheConfig.getCityInfoListByProvinceCodeKey("1")).size());
		assertEquals(3, Set.of(RegionClientCacheConfig.getRegionInfoListByCityIdKey(1),
				RegionClientCacheConfig.getRegionInfoListByCityNameKey("1"),
				RegionClientCacheConfig.getRegionInfoListByCityCodeKey("1")).size());
	}

	@Test
	public void dbLinksAreReadFromTheRegionConfigBundle() {
		// The write link and the read link are both expected to be the same local MySQL URL.
		assertEquals("jdbc:mysql://localhost:3306/region", RegionDBConfig.DB_LINK_REGION_W);
		assertEquals("jdbc:mysql://localhost:3306/region", RegionDBConfig.DB_LINK_REGION_R);
	}
}
