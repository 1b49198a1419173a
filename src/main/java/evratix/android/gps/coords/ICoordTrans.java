/*
 * Every shown implementation returns a new point and leaves its argument unchanged.
 */
package evratix.android.gps.coords;

/**
 * Turns a longitude/latitude point into a region's plane coordinates in metres.
 */
public interface ICoordTrans {
	PointDElement LonLanToXY(PointDElement ptLongLat);
}
