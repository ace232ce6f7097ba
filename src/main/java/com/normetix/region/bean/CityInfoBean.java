/*
 * Plain mutable holder for one city; nothing is validated, so an unset id reads as 0 and an unset
 * name or code as null.
 */
package com.normetix.region.bean;

public class CityInfoBean {
	private int cityId;
	private String cityName;
	private String cityCode;
	/**
	 * Equals the provinceId of the province this city belongs to; RegionServiceStub lists a
	 * province's cities by matching this field.
	 */
	private int provinceId;

	public int getCityId() {
		return cityId;
	}

	public void setCityId(int cityId) {
		this.cityId = cityId;
	}

	public String getCityName() {
		return cityName;
	}

	public void setCityName(String cityName) {
		this.cityName = cityName;
	}

	public String getCityCode() {
		return cityCode;
	}

	public void setCityCode(String cityCode) {
		this.cityCode = cityCode;
	}

	public int getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(int provinceId) {
		this.provinceId = provinceId;
	}
}
