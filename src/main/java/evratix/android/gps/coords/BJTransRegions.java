/*
 * Gauss-Krueger transform with its central meridian fixed at 116 degrees east.
 */
package evratix.android.gps.coords;

public class BJTransRegions extends GaussKrugerTrans {
	public BJTransRegions() {
		super(116);
	}
}
