/*
 * The contract the location backends share; its getters return GpsValue, so callers get plane
 * coordinates and satellite counts along with the Location fields.
 */
package evratix.android.location;

import android.content.Context;

import evratix.android.gps.RegionEnum;

/**
 * A GPS backend: set its context and region, start it, read fixes, stop it.
 */
public interface IGpsDefine 
{
	void setOption(Context context, RegionEnum regiontype);

	GpsValue getLastKnown();

	GpsValue getLastKnown(boolean check);

	GpsValue getCurrently();

	void start();

	void stop();

	boolean isProviderEnabled();
}
