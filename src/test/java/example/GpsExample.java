/*
 * Sets GpsClient up for ShenZhen on the device GPS, pushes two fixes through Robolectric's
 * LocationManager shadow, and prints each fix's plane coordinates and the distance between them.
 * The second fix is 0.009 degrees due north of the first, so the printed distance is about 997 m.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import evratix.android.gps.RegionEnum;
import evratix.android.location.GpsClient;
import evratix.android.location.GpsValue;
import host.ShadowGpsStatusLocationManager;

/**
 * The README's example: an app's Activity reads ShenZhen plane coordinates from the device GPS.
 * Robolectric hosts the Activity and stands in for the GPS receiver that feeds the fixes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowGpsStatusLocationManager.class)
public class GpsExample {

	@Test
	public void run() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		GpsClient gps = GpsClient.value;
		// As in GpsClientTest, the two-argument setOption picks up fixes from GPS_PROVIDER.
		gps.setOption(activity, RegionEnum.ShenZhen);
		gps.start();

		GpsValue first = receive(activity, 22.540, 114.060);
		GpsValue second = receive(activity, 22.549, 114.060);
		System.out.printf("distance: %.1f m%n", gps.getDistance(first, second));
		// GpsClient.value is shared across the run, so it is stopped at the end.
		gps.stop();
	}

	/** The host's part: the receiver reports a fix; the app then reads it from GpsClient. */
	static GpsValue receive(Context context, double lat, double lon) {
		Location fix = new Location(LocationManager.GPS_PROVIDER);
		fix.setLatitude(lat);
		fix.setLongitude(lon);
		fix.setTime(System.currentTimeMillis());
		fix.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
		shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
		// Idling lets the queued location callback run before getLastKnown is read; without it the
		// read could give the previous fix, or null on the first call.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));

		// The last fix is read through the singleton, which already holds its plane coordinates.
		GpsValue value = GpsClient.value.getLastKnown();
		System.out.printf("fix %.3f, %.3f -> x %.2f, y %.2f%n", lat, lon, value.getAbsX(), value.getAbsY());
		return value;
	}
}
