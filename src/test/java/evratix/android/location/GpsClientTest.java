/*
 * Drives the shared singleton GpsClient.value under Robolectric. The device backends get simulated
 * LocationManager fixes and GNSS statuses, and the Baidu backend gets LocationClient.deliver. Each
 * test picks a backend and region with setOption, starts it, feeds data, and reads getLastKnown,
 * getCurrently or the static GPS listener. The client and that listener outlive a single test, so
 * tearDown resets both.
 */
package evratix.android.location;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import evratix.android.gps.GPS;
import evratix.android.gps.GPSPointInfo;
import evratix.android.gps.RegionEnum;
import host.ShadowGpsStatusLocationManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGpsStatusLocationManager.class)
public class GpsClientTest {
	// ShenZhen's reference plane coordinates of this point (lon_0 114, Krassovsky).
	static final double LAT = 22.54, LON = 114.06, EAST = 506172.10, NORTH = 2493642.49;

	final Context context = RuntimeEnvironment.getApplication();
	final LocationManager lm = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
	final ShadowGpsStatusLocationManager shadowLm = Shadow.extract(lm);
	/**
	 * The same instance serves every test, hence the cleanup in tearDown.
	 */
	final GpsClient gps = GpsClient.value;
	final List<GPSPointInfo> points = new ArrayList<>();

	@After
	public void tearDown() {
		// Stop first, then drop the satellite listeners and the static fix listener; anything left
		// set would carry into the next test.
		gps.stop();
		gps.clearGpsSatelliteNotifyListener();
		GPS.ongpsNotityListener = null;
	}

	/**
	 * Posts one fix through the shadow, then idles the main looper for 1.1 s so queued callbacks
	 * run and the clock moves on before the next fix.
	 */
	void feed(String provider, double lat, double lon, float speed) {
		Location fix = new Location(provider);
		fix.setLatitude(lat);
		fix.setLongitude(lon);
		fix.setSpeed(speed);
		fix.setTime(System.currentTimeMillis());
		fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf(lm).simulateLocation(fix);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
	}

	/**
	 * found GPS satellites are numbered from 1, and the first used of them are flagged as used in
	 * the fix; (4, 3) gives four seen and three used.
	 */
	static GnssStatus satellites(int found, int used) {
		GnssStatus.Builder builder = new GnssStatus.Builder();
		for (int i = 0; i < found; i++) {
			builder.addSatellite(GnssStatus.CONSTELLATION_GPS, i + 1, 30f, 45f, 90f, true, true, i < used,
					false, 0f, false, 0f);
		}
		return builder.build();
	}

	@Test
	public void deviceGpsGivesRegionCoordinatesAndNeedsThreeSatellites() {
		// GpsOnly selects the device GPS backend explicitly.
		gps.setOption(context, RegionEnum.ShenZhen, GpsClient.GpsOnly);
		gps.start();
		assertTrue(gps.isProviderEnabled());
		feed(LocationManager.GPS_PROVIDER, LAT, LON, 0f);

		GpsValue last = gps.getLastKnown();
		assertEquals(EAST, last.getAbsX(), 0.01);
		assertEquals(NORTH, last.getAbsY(), 0.01);

		// With only two satellites in the fix, getCurrently gives null, although getLastKnown
		// returned the fix above.
		shadowLm.setGnssStatus(satellites(4, 2));
		assertNull(gps.getCurrently());
		shadowLm.setGnssStatus(satellites(4, 3));
		GpsValue now = gps.getCurrently();
		// findCount counts every satellite seen and connectCount only those used.
		assertEquals(4, now.getFindCount());
		assertEquals(3, now.getConnectCount());
		assertEquals(EAST, now.getAbsX(), 0.01);
	}

	@Test
	public void liveFixesReachTheListenerAndAJumpAtRestIsHeldBack() {
		// points::add becomes the single static listener; tearDown clears it.
		GPS.ongpsNotityListener = points::add;
		// With no backend argument, fixes from GPS_PROVIDER still arrive, as the assertions below
		// rely on.
		gps.setOption(context, RegionEnum.ShenZhen);
		gps.start();
		feed(LocationManager.GPS_PROVIDER, LAT, LON, 0f);
		assertEquals(1, points.size());
		assertEquals(EAST, points.get(0).absX, 0.01);
		assertEquals(NORTH, points.get(0).absY, 0.01);

		feed(LocationManager.GPS_PROVIDER, LAT + 0.001, LON, 0f); // about 110 m at speed 0
		// The jump is held back, so no new point reaches the listener.
		assertEquals(1, points.size());
		feed(LocationManager.GPS_PROVIDER, LAT + 0.001, LON, 5f); // the same jump while moving
		// At speed 5 the same 0.001 degree step is passed on, so the check depends on the reported
		// speed and not on distance alone.
		assertEquals(2, points.size());

		gps.stop(); // a restart has nothing to compare against
		gps.start();
		feed(LocationManager.GPS_PROVIDER, LAT, LON, 0f);
		// After the restart, the first fix is delivered even though it lies 110 m from the last
		// one seen.
		assertEquals(3, points.size());
	}

	@Test
	public void satelliteListenersAddedOnTheClientHearTheCounts() {
		List<GpsSatelliteNotify> heard = new ArrayList<>();
		GpsSatelliteNotifyListener listener = heard::add;
		gps.setOption(context, RegionEnum.ShenZhen);
		// The listener is added before start and is still heard after it, so start keeps listeners
		// added earlier.
		gps.addGpsSatelliteNotifyListener(listener);
		gps.start();
		shadowLm.setGnssStatus(satellites(5, 3));
		// One status change gives exactly one notification.
		assertEquals(1, heard.size());
		assertEquals(5, heard.get(0).getFindCount());
		assertEquals(3, heard.get(0).getConnectCount());

		gps.removeGpsSatelliteNotifyListener(listener);
		shadowLm.setGnssStatus(satellites(6, 4));
		// After removal a new status reaches nobody, so the count stays at one.
		assertEquals(1, heard.size());
	}

	@Test
	public void regionNoneGivesPlainFixesAndDropsTheOldRegionsTransform() {
		gps.setOption(context, RegionEnum.ShenZhen);
		gps.start();
		feed(LocationManager.GPS_PROVIDER, LAT, LON, 0f);
		assertEquals(EAST, gps.getLastKnown().getAbsX(), 0.01);

		gps.setOption(context, RegionEnum.None);
		// A region change takes effect on a fresh start; getLastKnown then returns the plain fix
		// with absX left at 0.
		gps.start();
		assertTrue(gps.isProviderEnabled());
		GpsValue last = gps.getLastKnown();
		assertEquals(LAT, last.getLatitude(), 1e-9);
		assertEquals(0, last.getAbsX(), 0);
	}

	@Test
	public void southReceiverReadsItsOwnProvider() {
		// The south backend reads only the southgps provider, which must be enabled in the shadow
		// first.
		shadowOf(lm).setProviderEnabled("southgps", true);
		// Backend number 2 selects the south receiver, as the assertions below show.
		gps.setOption(context, RegionEnum.ShenZhen, 2);
		gps.start();
		feed(LocationManager.GPS_PROVIDER, LAT, LON, 0f);
		// The GPS_PROVIDER fix is ignored, so there is no last fix yet.
		assertNull(gps.getLastKnown());
		feed("southgps", LAT, LON, 0f);
		assertEquals(EAST, gps.getLastKnown().getAbsX(), 0.01);
	}

	/**
	 * Builds a fix as the Baidu SDK reports it on the GCJ-02 grid: LAT, LON shifted by
	 * EvilTransform, which the client must take off again to get back to LAT, LON.
	 */
	static BDLocation baidu(int locType, int satellites, String addr) {
		EvilTransform.EvilValue gcj = EvilTransform.transform(LAT, LON);
		BDLocation location = new BDLocation();
		location.setLocType(locType);
		location.setLatitude(gcj.mgLat);
		location.setLongitude(gcj.mgLon);
		location.setSatelliteNumber(satellites);
		location.setAddrStr(addr);
		location.setTime("2026-12-15 08:00:00");
		return location;
	}

	@Test
	public void baiduFixesComeBackInWgs84WithRegionCoordinates() {
		GPS.ongpsNotityListener = points::add;
		// GpsAndNetWork selects the Baidu backend.
		gps.setOption(context, RegionEnum.ShenZhen, GpsClient.GpsAndNetWork);
		assertNull(gps.getLastKnown()); // starts the client
		LocationClient.deliver(baidu(BDLocation.TypeGpsLocation, 2, null));
		assertEquals(1, points.size());
		// The looser tolerances here (1 m, and 1e-5 degrees below, about 1.1 m) allow for the
		// offset not coming off exactly.
		assertEquals(EAST, points.get(0).absX, 1);

		GpsValue last = gps.getLastKnown();
		assertEquals(LAT, last.getLatitude(), 1e-5);
		assertEquals(LON, last.getLongitude(), 1e-5);
		assertEquals(EAST, last.getAbsX(), 1);
		assertEquals(NORTH, last.getAbsY(), 1);
		// Two satellites are too few, as with the device backend.
		assertNull(gps.getCurrently());

		LocationClient.deliver(baidu(BDLocation.TypeGpsLocation, 3, null));
		// Three satellites make the fix current, and the SDK's satellite number becomes
		// connectCount.
		assertEquals(3, gps.getCurrently().getConnectCount());
		LocationClient.deliver(baidu(161, 0, null));
		// Type 161 with no satellites and no address gives no current fix, while the same type
		// with an address does, so for this type the address decides.
		assertNull(gps.getCurrently());
		LocationClient.deliver(baidu(161, 0, "Shenzhen"));
		assertNotNull(gps.getCurrently());
	}
}
