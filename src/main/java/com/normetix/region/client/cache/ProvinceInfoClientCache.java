/*
 * Caches province lookups made through RegionServiceClient, with the same read-through pattern as
 * the country cache. Each method derives a key from its argument and serves the cached value when
 * LocalCache returns one. On NeedsRefreshException it calls the service and stores any non-null
 * reply with a period of 3600; if it does not store, it returns the stale content and cancels the
 * update. Each lookup style (country id, name or code, and province name) has its own key, so the
 * same provinces may be held under several keys and refreshed separately.
 */
package com.normetix.region.client.cache;

import com.normetix.framework.cache.LocalCache;
import com.normetix.region.bean.ProvinceInfoBean;
import com.normetix.region.client.RegionServiceClient;
import com.normetix.region.config.RegionClientCacheConfig;
import com.opensymphony.oscache.base.NeedsRefreshException;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProvinceInfoClientCache {
	private static Logger log = LoggerFactory.getLogger(ProvinceInfoClientCache.class);

	@SuppressWarnings("unchecked")
	public List<ProvinceInfoBean> getProvinceInfoListByCountryId(int countryId) {
		List<ProvinceInfoBean> list = null;
		Object obj = null;
		// The key is derived from countryId, so each id can have its own entry and its own refresh
		// state.
		String key = RegionClientCacheConfig.getProvinceInfoListByCountryIdKey(countryId);
		LocalCache localCache = LocalCache.getInstance();
		try {
			obj = localCache.get(key);
		} catch (NeedsRefreshException nre) {
			boolean updated = false;
			try {
				RegionServiceClient client = new RegionServiceClient();
				// An exception from the remote call skips the store and leaves updated false, so
				// the finally block falls back to the stale content.
				obj = client.getProvinceInfoListByCountryId(countryId);
				if (obj != null) {
					localCache.set(key, obj, 60 * 60 * 1); // 1小时更新一次缓存
					updated = true;
				}
			} catch (Exception e) {
				log.error("", e);
			} finally {
				if (!updated) {
					obj = nre.getCacheContent();
					// Without this cancel, the refresh taken over by the failed get would stay
					// open for this key.
					localCache.cancelUpdate(key);
				}
			}
		}
		if (obj != null) {
			// The cache returns Object, so this list cast is unchecked; that is the warning the
			// @SuppressWarnings on the method silences.
			list = (List<ProvinceInfoBean>) obj;
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	public List<ProvinceInfoBean> getProvinceInfoListByCountryName(String countryName) {
		List<ProvinceInfoBean> list = null;
		Object obj = null;
		String key = RegionClientCacheConfig.getProvinceInfoListByCountryNameKey(countryName);
		LocalCache localCache = LocalCache.getInstance();
		try {
			obj = localCache.get(key);
		} catch (NeedsRefreshException nre) {
			boolean updated = false;
			try {
				RegionServiceClient client = new RegionServiceClient();
				obj = client.getProvinceInfoListByCountryName(countryName);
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
			list = (List<ProvinceInfoBean>) obj;
		}
		return list;
	}

	@SuppressWarnings("unchecked")
	public List<ProvinceInfoBean> getProvinceInfoListByCountryCode(String countryCode) {
		List<ProvinceInfoBean> list = null;
		Object obj = null;
		String key = RegionClientCacheConfig.getProvinceInfoListByCountryCodeKey(countryCode);
		LocalCache localCache = LocalCache.getInstance();
		try {
			obj = localCache.get(key);
		} catch (NeedsRefreshException nre) {
			boolean updated = false;
			try {
				RegionServiceClient client = new RegionServiceClient();
				obj = client.getProvinceInfoListByCountryCode(countryCode);
				if (obj != null) {
					localCache.set(key, obj, 60 * 60 * 1); // 1小时更新一次缓存
					updated = true;
				}
			} catch (Exception e) {
				log.error("", e);
			} finally {
				if (!updated) {
					// Stale content is returned even when it is older than the refresh period; it
					// is null only when nothing was ever stored under the key.
					obj = nre.getCacheContent();
					localCache.cancelUpdate(key);
				}
			}
		}
		if (obj != null) {
			list = (List<ProvinceInfoBean>) obj;
		}
		return list;
	}

	public ProvinceInfoBean getProvinceInfoByName(String provinceName) {
		ProvinceInfoBean bean = null;
		Object obj = null;
		// Single-province lookups are keyed by name, and the cast below is to ProvinceInfoBean, a
		// checked cast, so this method carries no @SuppressWarnings.
		String key = RegionClientCacheConfig.getProvinceInfoByNameKey(provinceName);
		LocalCache localCache = LocalCache.getInstance();
		try {
			obj = localCache.get(key);
		} catch (NeedsRefreshException nre) {
			boolean updated = false;
			try {
				RegionServiceClient client = new RegionServiceClient();
				obj = client.getProvinceInfoByName(provinceName);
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
			bean = (ProvinceInfoBean) obj;
		}
		return bean;
	}

}
