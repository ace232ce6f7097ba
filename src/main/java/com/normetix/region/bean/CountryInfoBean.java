/*
 * Plain mutable holder for one country, the top of the four levels: it has no parent id, and
 * provinces point back to it through their countryId.
 */
package com.normetix.region.bean;

public class CountryInfoBean {
	private int countryId;
	private String countryName;
	private String countryCode;

	public int getCountryId() {
		return countryId;
	}

	public void setCountryId(int countryId) {
		this.countryId = countryId;
	}

	public String getCountryName() {
		return countryName;
	}

	public void setCountryName(String countryName) {
		this.countryName = countryName;
	}

	public String getCountryCode() {
		return countryCode;
	}

	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
	}
}
