/*
 * Gauss-Krueger transform with its central meridian fixed at 113 degrees east.
 */
package evratix.android.gps.coords;

public class XCTransRegions extends GaussKrugerTrans {
	public XCTransRegions() {
		super(113);
	}
}
