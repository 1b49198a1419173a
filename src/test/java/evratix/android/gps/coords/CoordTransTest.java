/*
 * Checks LiuZhouGpsPosConvert against reference Gauss-Krueger values, then checks GpsClient's
 * region transform and plane distance. Robolectric supplies android.location.Location for GpsValue
 * and for distanceBetween.
 */
package evratix.android.gps.coords;

import static org.junit.Assert.assertEquals;

import android.location.Location;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import evratix.android.gps.RegionEnum;
import evratix.android.location.GpsClient;
import evratix.android.location.GpsValue;

@RunWith(RobolectricTestRunner.class)
public class CoordTransTest {

	@Test
	public void liuZhouConvertsBothWays() {
		// Reference Gauss-Krueger (Krassovsky, lon_0 109): E 542627.04, N 2691951.98.
		LiuZhouGpsPosConvert convert = new LiuZhouGpsPosConvert(1);
		convert.SubBLToXY(24.33, 109.42);
		// SubBLToXY subtracts fixed offsets from the plain projection: 50789 m from the easting
		// and 78 m from the northing.
		assertEquals(542627.04 - 50789, convert.getPosX(), 0.01);
		assertEquals(2691951.98 - 78, convert.getPosY(), 0.01);

		convert.BLToXY(24.33, 109.42, 109);
		// Projecting and then inverting with the same meridian must return the input within 1e-7
		// degrees, about a centimetre.
		convert.XYToBL(convert.getPosX(), convert.getPosY(), 109);
		assertEquals(24.33, convert.getPosB(), 1e-7);
		assertEquals(109.42, convert.getPosL(), 1e-7);

		convert.SubBLToXY(24.33, 400); // out of range: passed through unadjusted
		// The longitude stays in X and the latitude in Y, exactly as passed in.
		assertEquals(400, convert.getPosX(), 0);
		assertEquals(24.33, convert.getPosY(), 0);
	}

	/**
	 * Sets only latitude and longitude; absX and absY start at 0.
	 */
	static GpsValue fix(double lat, double lon) {
		GpsValue value = new GpsValue();
		value.setLatitude(lat);
		value.setLongitude(lon);
		return value;
	}

	@Test
	public void regionCoordinatesGiveTheDistanceBetweenFixes() {
		GpsClient gps = new GpsClient();
		GpsValue a = fix(22.54, 114.06);
		GpsValue b = fix(22.547, 114.067);
		gps.lonLanToXY(a, RegionEnum.ShenZhen);
		gps.lonLanToXY(b, RegionEnum.ShenZhen);
		// 0.06 degrees east of meridian 114 at 22.54 N is about 6172 m, added to the 500000 m
		// false easting.
		assertEquals(506172.10, a.getAbsX(), 0.01);
		assertEquals(2493642.49, a.getAbsY(), 0.01);

		float[] geodesic = new float[1];
		Location.distanceBetween(22.54, 114.06, 22.547, 114.067, geodesic);
		// getDistance works on the plane coordinates; for these points, about 1.06 km apart, it
		// stays within 1 m of the geodesic distance.
		assertEquals(geodesic[0], gps.getDistance(a, b), 1);

		GpsValue untouched = fix(22.54, 114.06);
		untouched.setAbsX(1);
		// None must leave the plane fields as they were, so the 1 set above survives and absY
		// stays 0.
		gps.lonLanToXY(untouched, RegionEnum.None);
		assertEquals(1, untouched.getAbsX(), 0);
		assertEquals(0, untouched.getAbsY(), 0);
	}
}
