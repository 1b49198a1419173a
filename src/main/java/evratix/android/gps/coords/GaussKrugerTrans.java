/*
 * Each call builds a fresh LiuZhouGpsPosConvert and projects with the meridian a subclass passed
 * in, so an instance holds no state beyond that meridian.
 */
package evratix.android.gps.coords;

/**
 * Gauss-Krueger projection about a city's central meridian on datum 1 (Beijing 1954): x easting
 * with the 500 km false easting, y northing.
 */
public class GaussKrugerTrans implements ICoordTrans {
	private final double centralMeridian;

	public GaussKrugerTrans(double centralMeridian) {
		this.centralMeridian = centralMeridian;
	}

	@Override
	public PointDElement LonLanToXY(PointDElement ptLongLat) {
		LiuZhouGpsPosConvert convert = new LiuZhouGpsPosConvert(1);
		// The converter takes latitude first, so y goes in before x.
		convert.BLToXY(ptLongLat.y, ptLongLat.x, centralMeridian);
		// BLToXY leaves the northing in getPosX and the easting in getPosY, hence the swap; for
		// example, 22.54 N 114.06 E on meridian 114 gives x 506172.10, y 2493642.49.
		return new PointDElement(convert.getPosY(), convert.getPosX());
	}
}
