/*
 * Hands each live fix to whichever single listener is stored in the static field; with none set,
 * the fix is dropped.
 */
package evratix.android.gps;

/**
 * Live fixes from the GPS backends go to the one listener set here.
 */
public class GPS {

	public interface OnGpsNotityListener {
		void gpsNotity(GPSPointInfo pointInfo);
	}

	public static OnGpsNotityListener ongpsNotityListener = null;

	public static void gpsNotity(GPSPointInfo pointInfo) {
		// Copying the field into a local first means the null check and the call always see the
		// same listener, even if the field is reset in between.
		OnGpsNotityListener listener = ongpsNotityListener;
		if (listener != null) {
			listener.gpsNotity(pointInfo);
		}
	}
}
