/*
 * Reuses GpsOnly as it is; only the provider name it listens on changes.
 */
package evratix.android.location;

/**
 * South GNSS receiver: its service feeds Android's location manager under the provider "southgps".
 */
public class GpsSouthgps extends GpsOnly 
{
	public GpsSouthgps() 
	{
		provider = "southgps";
	}
}
