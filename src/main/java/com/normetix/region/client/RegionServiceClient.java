/*
 * Turns each geographic lookup into a remote call on the service registered as "Region". Every
 * public method packs its arguments into a string-keyed map, serializes that map with JsonKit, and
 * hands it to rpc together with an operation name equal to the method's own name. rpc returns the
 * raw JSON reply, which the method converts into one bean or a list of beans. The levels form a
 * chain from country to province to city to region: a list at a lower level is selected by its
 * parent's id, name or code, and a single bean is fetched by name. Apart from the static logger
 * the class holds no state, so calls need no particular order.
 */
package com.normetix.region.client;

import com.normetix.framework.component.ComponentClient;
import com.normetix.framework.util.JsonKit;
import com.normetix.region.bean.CityInfoBean;
import com.normetix.region.bean.CountryInfoBean;
import com.normetix.region.bean.ProvinceInfoBean;
import com.normetix.region.bean.RegionInfoBean;
import com.normetix.region.component.RegionServicePrx;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RegionServiceClient {
	private static Logger log = LoggerFactory.getLogger(RegionServiceClient.class);

	/**
	 * Shared transport for all lookups: it builds a fresh ComponentClient on every call, asks it
	 * for a RegionServicePrx proxy bound to "Region", and forwards the operation name and JSON
	 * parameters unchanged. Nothing is caught here, so a failure of the proxy lookup or of the
	 * remote call propagates through the public method to its caller.
	 */
	private String rpc(String method, String params) {
		ComponentClient client = new ComponentClient();
		// 获取微服务 RegionServicePrx对象
		RegionServicePrx regionService = (RegionServicePrx) client.getProxy("Region", RegionServicePrx.class);
		// 远程调用服务，
		String result = regionService.rpc(method, params);
		// The raw reply is logged at debug level before any conversion, so it shows what the
		// service sent even when the JSON conversion afterwards fails.
		log.debug("result : {}", result);
		return result;
	}

	public List<CountryInfoBean> getCountryInfoAllList() {
		List<CountryInfoBean> list = new ArrayList<CountryInfoBean>();
		HashMap<String, String> params = new HashMap<String, String>();
		// Even with no arguments an empty map is serialized and sent, because every operation goes
		// through the same two-string rpc signature.
		String result = this.rpc("getCountryInfoAllList", JsonKit.toJson(params));
		list = JsonKit.toList(result, CountryInfoBean.class);
		return list;
	}

	public CountryInfoBean getCountryInfoByName(String countryName) {
		CountryInfoBean bean = new CountryInfoBean();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("countryName", countryName);
		String result = this.rpc("getCountryInfoByName", JsonKit.toJson(params));
		// Single-bean operations convert the reply with toBean instead of toList, and the method
		// returns whatever JsonKit builds from that reply.
		bean = JsonKit.toBean(result, CountryInfoBean.class);
		return bean;
	}

	public List<ProvinceInfoBean> getProvinceInfoListByCountryId(int countryId) {
		List<ProvinceInfoBean> list = new ArrayList<ProvinceInfoBean>();
		HashMap<String, String> params = new HashMap<String, String>();
		// The parameter map is String-to-String, so numeric ids are turned into text first:
		// countryId 86 is sent under "countryId" as the string "86".
		params.put("countryId", String.valueOf(countryId));
		String result = this.rpc("getProvinceInfoListByCountryId", JsonKit.toJson(params));
		list = JsonKit.toList(result, ProvinceInfoBean.class);
		return list;
	}

	public List<ProvinceInfoBean> getProvinceInfoListByCountryName(String countryName) {
		List<ProvinceInfoBean> list = new ArrayList<ProvinceInfoBean>();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("countryName", countryName);
		String result = this.rpc("getProvinceInfoListByCountryName", JsonKit.toJson(params));
		list = JsonKit.toList(result, ProvinceInfoBean.class);
		return list;
	}

	public List<ProvinceInfoBean> getProvinceInfoListByCountryCode(String countryCode) {
		List<ProvinceInfoBean> list = new ArrayList<ProvinceInfoBean>();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("countryCode", countryCode);
		String result = this.rpc("getProvinceInfoListByCountryCode", JsonKit.toJson(params));
		list = JsonKit.toList(result, ProvinceInfoBean.class);
		return list;
	}

	public ProvinceInfoBean getProvinceInfoByName(String provinceName) {
		ProvinceInfoBean bean = new ProvinceInfoBean();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("provinceName", provinceName);
		String result = this.rpc("getProvinceInfoByName", JsonKit.toJson(params));
		bean = JsonKit.toBean(result, ProvinceInfoBean.class);
		return bean;
	}

	public List<CityInfoBean> getCityInfoListByProvinceId(int provinceId) {
		List<CityInfoBean> list = new ArrayList<CityInfoBean>();
		HashMap<String, String> params = new HashMap<String, String>();
		// The operation name and the key "provinceId" are all the service receives, so renaming
		// either one here changes which remote operation or parameter is addressed.
		params.put("provinceId", String.valueOf(provinceId));
		String result = this.rpc("getCityInfoListByProvinceId", JsonKit.toJson(params));
		list = JsonKit.toList(result, CityInfoBean.class);
		return list;
	}

	public List<CityInfoBean> getCityInfoListByProvinceName(String provinceName) {
		List<CityInfoBean> list = new ArrayList<CityInfoBean>();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("provinceName", provinceName);
		String result = this.rpc("getCityInfoListByProvinceName", JsonKit.toJson(params));
		list = JsonKit.toList(result, CityInfoBean.class);
		return list;
	}

	public List<CityInfoBean> getCityInfoListByProvinceCode(String provinceCode) {
		List<CityInfoBean> list = new ArrayList<CityInfoBean>();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("provinceCode", provinceCode);
		String result = this.rpc("getCityInfoListByProvinceCode", JsonKit.toJson(params));
		list = JsonKit.toList(result, CityInfoBean.class);
		return list;
	}

	public CityInfoBean getCityInfoByName(String cityName) {
		CityInfoBean bean = new CityInfoBean();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("cityName", cityName);
		String result = this.rpc("getCityInfoByName", JsonKit.toJson(params));
		bean = JsonKit.toBean(result, CityInfoBean.class);
		return bean;
	}

	public List<RegionInfoBean> getRegionInfoListByCityId(int cityId) {
		List<RegionInfoBean> list = new ArrayList<RegionInfoBean>();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("cityId", String.valueOf(cityId));
		String result = this.rpc("getRegionInfoListByCityId", JsonKit.toJson(params));
		list = JsonKit.toList(result, RegionInfoBean.class);
		return list;
	}

	public List<RegionInfoBean> getRegionInfoListByCityName(String cityName) {
		List<RegionInfoBean> list = new ArrayList<RegionInfoBean>();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("cityName", cityName);
		String result = this.rpc("getRegionInfoListByCityName", JsonKit.toJson(params));
		list = JsonKit.toList(result, RegionInfoBean.class);
		return list;
	}

	public List<RegionInfoBean> getRegionInfoListByCityCode(String cityCode) {
		List<RegionInfoBean> list = new ArrayList<RegionInfoBean>();
		HashMap<String, String> params = new HashMap<String, String>();
		// City codes are passed through as given; a null code goes into the HashMap as a null
		// value rather than being rejected.
		params.put("cityCode", cityCode);
		String result = this.rpc("getRegionInfoListByCityCode", JsonKit.toJson(params));
		list = JsonKit.toList(result, RegionInfoBean.class);
		return list;
	}

	public RegionInfoBean getRegionInfoByName(String regionName) {
		RegionInfoBean bean = new RegionInfoBean();
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("regionName", regionName);
		// Last level of the chain: a region is looked up by name alone, with the name sent under
		// the key "regionName".
		String result = this.rpc("getRegionInfoByName", JsonKit.toJson(params));
		bean = JsonKit.toBean(result, RegionInfoBean.class);
		return bean;
	}

}
