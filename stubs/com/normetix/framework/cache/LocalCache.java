package com.normetix.framework.cache;

import com.opensymphony.oscache.base.NeedsRefreshException;
import com.opensymphony.oscache.general.GeneralCacheAdministrator;
import com.opensymphony.oscache.web.filter.ExpiresRefreshPolicy;

/**
 * Stand-in for the framework's LocalCache, which no registry serves: one in-memory OSCache per
 * process. get throws NeedsRefreshException on a miss or an expired entry, and the caller must
 * then either set the key or cancelUpdate it.
 */
public class LocalCache {
	private static final LocalCache INSTANCE = new LocalCache();

	private final GeneralCacheAdministrator admin = new GeneralCacheAdministrator();

	public static LocalCache getInstance() {
		return INSTANCE;
	}

	public Object get(String key) throws NeedsRefreshException {
		return admin.getFromCache(key);
	}

	/** The entry stays fresh for the given number of seconds. */
	public void set(String key, Object value, int seconds) {
		admin.putInCache(key, value, new ExpiresRefreshPolicy(seconds));
	}

	public void cancelUpdate(String key) {
		admin.cancelUpdate(key);
	}
}
