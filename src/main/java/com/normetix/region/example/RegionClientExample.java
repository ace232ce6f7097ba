/*
 * Walks the hierarchy top-down once: all countries, then China's provinces by code, Guangdong's
 * cities by name and the regions under city id 4401. It stops early only when the country list
 * comes back null.
 */
package com.normetix.region.example;

import com.normetix.region.bean.CityInfoBean;
import com.normetix.region.bean.CountryInfoBean;
import com.normetix.region.bean.ProvinceInfoBean;
import com.normetix.region.bean.RegionInfoBean;
import com.normetix.region.client.RegionServiceClient;
import com.normetix.region.client.cache.CountryInfoClientCache;
import com.normetix.region.client.cache.ProvinceInfoClientCache;

import java.util.List;

/**
 * What a caller writes: countries and provinces through the caches, cities and regions through
 * the client. The Region service's address is the system property component.Region.
 */
public class RegionClientExample {
	public static void main(String[] args) {
		List<CountryInfoBean> countries = new CountryInfoClientCache().getCountryInfoAllList();
		// A null list is taken to mean no answer came; returning here keeps the loop below from
		// dereferencing it.
		if (countries == null) {
			System.out.println("The Region service at " + System.getProperty("component.Region") + " did not answer");
			return;
		}
		for (CountryInfoBean country : countries) {
			System.out.println("country " + country.getCountryCode() + " " + country.getCountryName());
		}
		// Provinces are found by country code here; a code with no provinces gives an empty list
		// in the tests, so the loop just prints nothing.
		for (ProvinceInfoBean province : new ProvinceInfoClientCache().getProvinceInfoListByCountryCode("CN")) {
			System.out.println("province of CN: " + province.getProvinceName());
		}
		RegionServiceClient client = new RegionServiceClient();
		for (CityInfoBean city : client.getCityInfoListByProvinceName("Guangdong")) {
			System.out.println("city of Guangdong: " + city.getCityName());
		}
		// Regions are looked up by the numeric cityId, which the message takes to be Guangzhou's.
		for (RegionInfoBean region : client.getRegionInfoListByCityId(4401)) {
			System.out.println("region of Guangzhou: " + region.getRegionName());
		}
	}
}
