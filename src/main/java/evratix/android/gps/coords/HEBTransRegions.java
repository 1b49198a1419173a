/*
 * Gauss-Krueger transform with its central meridian fixed at 126 degrees east.
 */
package evratix.android.gps.coords;

public class HEBTransRegions extends GaussKrugerTrans {
	public HEBTransRegions() {
		super(126);
	}
}
