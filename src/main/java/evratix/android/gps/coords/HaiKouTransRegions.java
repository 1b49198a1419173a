/*
 * Gauss-Krueger transform with its central meridian fixed at 110 degrees east.
 */
package evratix.android.gps.coords;

public class HaiKouTransRegions extends GaussKrugerTrans {
	public HaiKouTransRegions() {
		super(110);
	}
}
