/*
 * Plain mutable holder for one region, the lowest level, which no other bean points to.
 */
package com.normetix.region.bean;

public class RegionInfoBean {
	private int regionId;
	private String regionName;
	private String regionCode;
	/**
	 * Equals the cityId of the city the region lies in, e.g. 4403 for Nanshan in the test data.
	 */
	private int cityId;

	public int getRegionId() {
		return regionId;
	}

	public void setRegionId(int regionId) {
		this.regionId = regionId;
	}

	public String getRegionName() {
		return regionName;
	}

	public void setRegionName(String regionName) {
		this.regionName = regionName;
	}

	public String getRegionCode() {
		return regionCode;
	}

	public void setRegionCode(String regionCode) {
		this.regionCode = regionCode;
	}

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}
}
