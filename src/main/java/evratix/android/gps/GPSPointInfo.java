/*
 * Mutable field bag for one fix: a backend fills it, the listener reads it, and nothing here is
 * checked or derived.
 */
package evratix.android.gps;

/**
 * One live fix as handed to GPS.ongpsNotityListener.
 */
public class GPSPointInfo {
	public double absX;
	public double absY;
	public double longitude;
	public double latitude;
	public float speed;
	public int sateLinkCount;
	public int sateVisibleCount;
	public long time;
	public float bearing;
	public double altitude;
}
