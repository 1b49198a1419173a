/*
 * Gauss-Krueger transform with its central meridian fixed at 119 degrees east.
 */
package evratix.android.gps.coords;

public class FZTransRegions extends GaussKrugerTrans {
	public FZTransRegions() {
		super(119);
	}
}
