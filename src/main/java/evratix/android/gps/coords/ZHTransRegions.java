/*
 * Gauss-Krueger transform with its central meridian fixed at 113 degrees east.
 */
package evratix.android.gps.coords;

public class ZHTransRegions extends GaussKrugerTrans {
	public ZHTransRegions() {
		super(113);
	}
}
