/*
 * Uses SubBLToXY rather than BLToXY, which already puts the easting in getPosX; per
 * CoordTransTest, its results sit 50789 m and 78 m below plain Gauss-Krueger values.
 */
package evratix.android.gps.coords;

/**
 * LiuZhou's plane coordinates: LiuZhouGpsPosConvert on its default datum, with its adjustments.
 */
public class LiuZhouTransRegions implements ICoordTrans {

	@Override
	public PointDElement LonLanToXY(PointDElement ptLongLat) {
		LiuZhouGpsPosConvert convert = new LiuZhouGpsPosConvert(1);
		convert.SubBLToXY(ptLongLat.y, ptLongLat.x);
		return new PointDElement(convert.getPosX(), convert.getPosY());
	}
}
