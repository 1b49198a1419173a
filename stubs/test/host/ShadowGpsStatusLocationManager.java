/*
 * Host stand-in, compiled with the tests: on SDK 35 Robolectric's LocationManager throws for
 * GpsStatus listeners and getGpsStatus, which the Android this library targets serves. This keeps
 * the listeners and reports the GnssStatus a test sets, as GpsStatus.
 */
package host;

import android.location.GnssStatus;
import android.location.GpsStatus;
import android.location.LocationManager;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLocationManager;

import java.util.ArrayList;
import java.util.List;

@Implements(LocationManager.class)
public class ShadowGpsStatusLocationManager extends ShadowLocationManager {
	private final List<GpsStatus.Listener> gpsStatusListeners = new ArrayList<>();
	private GnssStatus gnssStatus = new GnssStatus.Builder().build();

	@Implementation
	@Override
	protected boolean addGpsStatusListener(GpsStatus.Listener listener) {
		return gpsStatusListeners.add(listener);
	}

	@Implementation
	@Override
	protected void removeGpsStatusListener(GpsStatus.Listener listener) {
		gpsStatusListeners.remove(listener);
	}

	@Implementation
	protected GpsStatus getGpsStatus(GpsStatus status) {
		// Ignores the passed status and sets time to first fix to 0, whereas Android refills a
		// non-null argument and reports the real time to first fix.
		return GpsStatus.create(gnssStatus, 0);
	}

	/** Sets what getGpsStatus reports and tells each listener the satellites changed. */
	public void setGnssStatus(GnssStatus status) {
		gnssStatus = status;
		for (GpsStatus.Listener listener : gpsStatusListeners) {
			listener.onGpsStatusChanged(GpsStatus.GPS_EVENT_SATELLITE_STATUS);
		}
	}
}
