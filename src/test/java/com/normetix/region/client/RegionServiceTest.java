/*
 * Runs RegionServiceClient's lookups at every level against RegionServiceStub, which serves
 * stubs/region-data.json. It also checks that the country and province caches keep answering from
 * what they hold after the service address is moved to a dead port. The address is the system
 * property component.Region: serviceUp sets it before each test, and serviceDown swaps it. The
 * caches share one LocalCache instance, so entries outlive a test; each cache test uses its own
 * names and ids, so the order in which the tests run doesn't change their keys.
 */
package com.normetix.region.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.normetix.framework.cache.LocalCache;
import com.normetix.region.bean.CityInfoBean;
import com.normetix.region.bean.CountryInfoBean;
import com.normetix.region.bean.ProvinceInfoBean;
import com.normetix.region.bean.RegionInfoBean;
import com.normetix.region.client.cache.CountryInfoClientCache;
import com.normetix.region.client.cache.ProvinceInfoClientCache;
import com.normetix.region.config.RegionClientCacheConfig;
import com.normetix.region.stub.RegionServiceStub;
import com.opensymphony.oscache.base.NeedsRefreshException;
import com.sun.net.httpserver.HttpServer;

import java.net.ServerSocket;
import java.nio.file.Path;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** Runs the client and the caches against the stand-in Region service, started on a free port. */
public class RegionServiceTest {
	private static HttpServer server;
	/**
	 * URL of the running RegionServiceStub.
	 */
	private static String up;
	/**
	 * URL of a local port that was free when it was checked, so calls sent there should fail to
	 * connect.
	 */
	private static String down;

	private final RegionServiceClient client = new RegionServiceClient();
	/**
	 * JUnit builds a new test object for each test, but the LocalCache behind these caches is the
	 * same one across tests.
	 */
	private final CountryInfoClientCache countryCache = new CountryInfoClientCache();
	private final ProvinceInfoClientCache provinceCache = new ProvinceInfoClientCache();

	@BeforeClass
	public static void startStandIn() throws Exception {
		// Port 0 lets the system pick a free port, which the next line reads back; the data path
		// is relative to the working directory.
		server = RegionServiceStub.start(Path.of("stubs/region-data.json"), 0);
		up = "http://localhost:" + server.getAddress().getPort();
		// The socket is closed again at once, so its port is left with nothing listening.
		try (ServerSocket free = new ServerSocket(0)) {
			down = "http://localhost:" + free.getLocalPort();
		}
	}

	@AfterClass
	public static void stopStandIn() {
		server.stop(0);
	}

	/**
	 * Runs before every test, so a test that ended with serviceDown doesn't leave the next one
	 * pointed at the dead port.
	 */
	@Before
	public void serviceUp() {
		System.setProperty("component.Region", up);
	}

	private static void serviceDown() {
		System.setProperty("component.Region", down);
	}

	@Test
	public void countryLookups() {
		// The stub returns the countries array in file order, so this also checks the order.
		assertEquals(List.of("China", "Japan"), client.getCountryInfoAllList().stream().map(CountryInfoBean::getCountryName).toList());
		assertEquals("JP", client.getCountryInfoByName("Japan").getCountryCode());
	}

	@Test
	public void provinceLookups() {
		assertEquals(List.of("Guangdong", "Zhejiang"), client.getProvinceInfoListByCountryId(86).stream().map(ProvinceInfoBean::getProvinceName).toList());
		assertEquals(List.of("Tokyo"), client.getProvinceInfoListByCountryName("Japan").stream().map(ProvinceInfoBean::getProvinceName).toList());
		assertEquals(List.of("Guangdong", "Zhejiang"), client.getProvinceInfoListByCountryCode("CN").stream().map(ProvinceInfoBean::getProvinceName).toList());
		assertEquals(86, client.getProvinceInfoByName("Zhejiang").getCountryId());
	}

	@Test
	public void cityLookups() {
		assertEquals(List.of("Guangzhou", "Shenzhen"), client.getCityInfoListByProvinceId(44).stream().map(CityInfoBean::getCityName).toList());
		assertEquals(List.of("Hangzhou"), client.getCityInfoListByProvinceName("Zhejiang").stream().map(CityInfoBean::getCityName).toList());
		assertEquals(List.of("Guangzhou", "Shenzhen"), client.getCityInfoListByProvinceCode("GD").stream().map(CityInfoBean::getCityName).toList());
		assertEquals(44, client.getCityInfoByName("Shenzhen").getProvinceId());
	}

	@Test
	public void regionLookups() {
		assertEquals(List.of("Tianhe", "Yuexiu"), client.getRegionInfoListByCityId(4401).stream().map(RegionInfoBean::getRegionName).toList());
		assertEquals(List.of("Nanshan"), client.getRegionInfoListByCityName("Shenzhen").stream().map(RegionInfoBean::getRegionName).toList());
		assertEquals(List.of("Xihu"), client.getRegionInfoListByCityCode("HZ").stream().map(RegionInfoBean::getRegionName).toList());
		assertEquals(4403, client.getRegionInfoByName("Nanshan").getCityId());
	}

	@Test
	public void cachedCountryLookupsAreServedWhileTheServiceIsDown() {
		List<CountryInfoBean> all = countryCache.getCountryInfoAllList();
		assertEquals(86, countryCache.getCountryInfoByName("China").getCountryId());
		serviceDown();
		// assertSame proves the very list cached before the switch is handed back, while a fetch
		// would have failed.
		assertSame(all, countryCache.getCountryInfoAllList());
		assertEquals("CN", countryCache.getCountryInfoByName("China").getCountryCode());
	}

	@Test
	public void cachedProvinceLookupsAreServedWhileTheServiceIsDown() {
		List<ProvinceInfoBean> byId = provinceCache.getProvinceInfoListByCountryId(86);
		assertEquals(2, byId.size());
		// These four calls fill four distinct keys while the service is up; each is then read back
		// after the switch.
		assertEquals(13, provinceCache.getProvinceInfoListByCountryName("Japan").get(0).getProvinceId());
		assertEquals("ZJ", provinceCache.getProvinceInfoListByCountryCode("CN").get(1).getProvinceCode());
		assertEquals(33, provinceCache.getProvinceInfoByName("Zhejiang").getProvinceId());
		serviceDown();
		assertSame(byId, provinceCache.getProvinceInfoListByCountryId(86));
		assertEquals(1, provinceCache.getProvinceInfoListByCountryName("Japan").size());
		assertEquals(2, provinceCache.getProvinceInfoListByCountryCode("CN").size());
		assertEquals("Zhejiang", provinceCache.getProvinceInfoByName("Zhejiang").getProvinceName());
	}

	@Test
	public void aFirstMissWhileDownGivesNullAndCachesNothing() {
		serviceDown();
		// With nothing cached and the call failing, the cache gives null; the lookup after
		// serviceUp finds Tokyo, so that null was not stored.
		assertNull(provinceCache.getProvinceInfoByName("Tokyo"));
		serviceUp();
		assertEquals(13, provinceCache.getProvinceInfoByName("Tokyo").getProvinceId());
	}

	@Test
	public void anExpiredEntryIsRefreshedOrServedStaleWhenTheCallFails() {
		String key = RegionClientCacheConfig.getCountryInfoByNameKey("Japan");
		CountryInfoBean stale = new CountryInfoBean();
		// A lifetime of 0 seconds makes the planted blank bean stale at once, so the next lookup
		// must go to the service and gets JP.
		LocalCache.getInstance().set(key, stale, 0);
		assertEquals("JP", countryCache.getCountryInfoByName("Japan").getCountryCode());
		LocalCache.getInstance().set(key, stale, 0);
		serviceDown();
		// The stale entry is planted again; with the call failing, the cache returns that same
		// expired object instead of null.
		assertSame(stale, countryCache.getCountryInfoByName("Japan"));
	}

	@Test
	public void anEmptyListIsCachedAndANullReplyIsNot() throws Exception {
		// XX matches no country, so the reply is an empty list, which is cached and still read
		// back as empty after serviceDown.
		assertTrue(provinceCache.getProvinceInfoListByCountryCode("XX").isEmpty());
		// Atlantis matches no country, so the service answers JSON null and the lookup gives null.
		assertNull(countryCache.getCountryInfoByName("Atlantis"));
		serviceDown();
		assertTrue(provinceCache.getProvinceInfoListByCountryCode("XX").isEmpty());
		String key = RegionClientCacheConfig.getCountryInfoByNameKey("Atlantis");
		try {
			// Reading the key straight from LocalCache throws NeedsRefreshException, showing no
			// entry was stored for the null reply.
			LocalCache.getInstance().get(key);
			fail("a null reply was cached");
		} catch (NeedsRefreshException expected) {
			// The missed get leaves the key marked as being updated; cancelUpdate clears that so
			// later readers of the key don't wait on it.
			LocalCache.getInstance().cancelUpdate(key);
		}
	}
}
