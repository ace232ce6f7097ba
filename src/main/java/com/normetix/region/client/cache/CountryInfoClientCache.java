/*
 * Caches the country lookups of RegionServiceClient in the process-wide LocalCache so that
 * repeated calls skip the remote service. Both methods follow one pattern: read the key; on
 * NeedsRefreshException fetch from the service and store a non-null result; otherwise fall back to
 * the stale entry and cancel the pending update.
 */
package com.normetix.region.client.cache;

import com.normetix.framework.cache.LocalCache;
import com.normetix.region.bean.CountryInfoBean;
import com.normetix.region.client.RegionServiceClient;
import com.normetix.region.config.RegionClientCacheConfig;
import com.opensymphony.oscache.base.NeedsRefreshException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CountryInfoClientCache {
	private static Logger log = LoggerFactory.getLogger(CountryInfoClientCache.class);

	@SuppressWarnings("unchecked")
	public List<CountryInfoBean> getCountryInfoAllList() {
		List<CountryInfoBean> list = null;
		Object obj = null;
		String key = RegionClientCacheConfig.COUNTRY_INFO_ALL_LIST_KEY;
		LocalCache localCache = LocalCache.getInstance();
		try {
			obj = localCache.get(key);
		} catch (NeedsRefreshException nre) {
			boolean updated = false;
			try {
				RegionServiceClient client = new RegionServiceClient();
				obj = client.getCountryInfoAllList();
				if (obj != null) {
					localCache.set(key, obj, 60 * 60 * 1); // 1小时更新一次缓存
					updated = true;
				}
			} catch (Exception e) {
				log.error("", e);
			} finally {
				// Runs after both a null reply and an exception: the caller gets the old content
				// carried by the exception (null when the key was never stored), and cancelUpdate
				// releases the key's refresh, as OSCache requires of a thread that does not store
				// a new value.
				if (!updated) {
					obj = nre.getCacheContent();
					localCache.cancelUpdate(key);
				}
			}
		}
		// A null here means neither the cache nor the service produced a value, and the method
		// then returns null rather than an empty list.
		if (obj != null) {
			list = (List<CountryInfoBean>) obj;
		}
		return list;
	}

	/**
	 * The country name both builds the cache key and is the value sent to the service.
	 */
	public CountryInfoBean getCountryInfoByName(String countryName) {
		CountryInfoBean bean = null;
		Object obj = null;
		String key = RegionClientCacheConfig.getCountryInfoByNameKey(countryName);
		LocalCache localCache = LocalCache.getInstance();
		try {
			obj = localCache.get(key);
		} catch (NeedsRefreshException nre) {
			boolean updated = false;
			try {
				RegionServiceClient client = new RegionServiceClient();
				obj = client.getCountryInfoByName(countryName);
				if (obj != null) {
					localCache.set(key, obj, 60 * 60 * 1); // 1小时更新一次缓存
					updated = true;
				}
			} catch (Exception e) {
				log.error("", e);
			} finally {
				if (!updated) {
					obj = nre.getCacheContent();
					localCache.cancelUpdate(key);
				}
			}
		}
		if (obj != null) {
			bean = (CountryInfoBean) obj;
		}
		return bean;
	}
}
