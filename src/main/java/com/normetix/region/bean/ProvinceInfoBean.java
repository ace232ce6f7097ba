/*
 * Plain mutable holder for one province; unset fields read as 0 or null.
 */
package com.normetix.region.bean;

public class ProvinceInfoBean {
	private int provinceId;
	private String provinceName;
	private String provinceCode;
	/**
	 * Equals the countryId of the owning country, e.g. 86 for Guangdong and Zhejiang in the test
	 * data; cities point back here through their provinceId.
	 */
	private int countryId;

	public int getProvinceId() {
		return provinceId;
	}

	public void setProvinceId(int provinceId) {
		this.provinceId = provinceId;
	}

	public String getProvinceName() {
		return provinceName;
	}

	public void setProvinceName(String provinceName) {
		this.provinceName = provinceName;
	}

	public String getProvinceCode() {
		return provinceCode;
	}

	public void setProvinceCode(String provinceCode) {
		this.provinceCode = provinceCode;
	}

	public int getCountryId() {
		return countryId;
	}

	public void setCountryId(int countryId) {
		this.countryId = countryId;
	}
}
