/*
 * Callback that receives each satellite-count update a GpsBase backend sends.
 */
package evratix.android.location;

public interface GpsSatelliteNotifyListener 
{
	public void gpsSatelliteNotify(GpsSatelliteNotify gpsSatelliteNotify);
}
