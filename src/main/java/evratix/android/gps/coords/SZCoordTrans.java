/*
 * Gauss-Krueger transform with its central meridian fixed at 114 degrees east.
 */
package evratix.android.gps.coords;

public class SZCoordTrans extends GaussKrugerTrans {
	public SZCoordTrans() {
		super(114);
	}
}
