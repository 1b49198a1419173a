/*
 * Gauss-Krueger transform with its central meridian fixed at 114 degrees east.
 */
package evratix.android.gps.coords;

public class AFTransRegions extends GaussKrugerTrans {
	public AFTransRegions() {
		super(114);
	}
}
