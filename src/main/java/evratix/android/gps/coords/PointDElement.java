/*
 * Mutable pair of doubles; its meaning depends on whether it goes into ICoordTrans or comes out of
 * it.
 */
package evratix.android.gps.coords;

/**
 * A point: x longitude and y latitude, or x easting and y northing in metres.
 */
public class PointDElement {
	public double x;
	public double y;

	public PointDElement(double x, double y) {
		this.x = x;
		this.y = y;
	}
}
