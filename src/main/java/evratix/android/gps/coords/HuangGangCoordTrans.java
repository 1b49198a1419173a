/*
 * Gauss-Krueger transform with its central meridian fixed at 114 degrees east.
 */
package evratix.android.gps.coords;

public class HuangGangCoordTrans extends GaussKrugerTrans {
	public HuangGangCoordTrans() {
		super(114);
	}
}
