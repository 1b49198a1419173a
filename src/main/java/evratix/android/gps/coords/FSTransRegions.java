/*
 * Gauss-Krueger transform with its central meridian fixed at 113 degrees east.
 */
package evratix.android.gps.coords;

public class FSTransRegions extends GaussKrugerTrans {
	public FSTransRegions() {
		super(113);
	}
}
