/*
 * transformLat and transformLon give a north and an east offset in metres from polynomial and sine
 * terms taken about 105 E, 35 N. transform then turns these into degrees using the ellipsoid's
 * radii of curvature at the point's latitude.
 */
package evratix.android.location;

/**
 * WGS-84 to GCJ-02 offset (Krassovsky ellipsoid); points outside China are unchanged.
 */
public class EvilTransform 
{
	/** GpsBaidu asks Baidu for gcj02 and takes this offset back off while it is true. */
	public static boolean isTrans = true;

	static final double pi = Math.PI;
	/**
	 * Semi-major axis in metres; ee is the first eccentricity squared of the same ellipsoid.
	 */
	static final double a = 6378245.0;
	static final double ee = 0.00669342162296594323;

	/**
	 * transform always fills both fields, with the input itself when the point is outside the box.
	 */
	public static class EvilValue 
	{
		public double mgLat;
		public double mgLon;
	}

	public static EvilValue transform(double wgLat, double wgLon) 
	{
		EvilValue value = new EvilValue();
		// Preset to the input so that the early return hands back the point unchanged.
		value.mgLat = wgLat;
		value.mgLon = wgLon;
		if (outOfChina(wgLat, wgLon)) 
		{
			return value;
		}
		// Both offsets take the point relative to 105 E, 35 N.
		double dLat = transformLat(wgLon - 105.0, wgLat - 35.0);
		double dLon = transformLon(wgLon - 105.0, wgLat - 35.0);
		double radLat = wgLat / 180.0 * pi;
		double magic = Math.sin(radLat);
		magic = 1 - ee * magic * magic;
		double sqrtMagic = Math.sqrt(magic);
		// magic is 1 - e² sin²φ, and a(1-e²)/magic^1.5 is the meridian radius M; dividing metres
		// by M·π/180 gives degrees of latitude.
		dLat = (dLat * 180.0) / ((a * (1 - ee)) / (magic * sqrtMagic) * pi);
		// a/sqrt(magic) is the prime-vertical radius N, and N·cosφ is the parallel's radius; cosφ
		// stays well above zero because latitudes over 55.8271 never get here.
		dLon = (dLon * 180.0) / (a / sqrtMagic * Math.cos(radLat) * pi);
		value.mgLat = wgLat + dLat;
		value.mgLon = wgLon + dLon;
		return value;
	}

	static boolean outOfChina(double lat, double lon) 
	{
		// A plain rectangle with strict comparisons, so a point lying exactly on an edge counts as
		// inside and is shifted.
		return lon < 72.004 || lon > 137.8347 || lat < 0.8293 || lat > 55.8271;
	}

	static double transformLat(double x, double y) 
	{
		// sqrt(|x|) keeps the term defined for points west of 105 E, where x is negative.
		double ret = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x));
		ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
		ret += (20.0 * Math.sin(y * pi) + 40.0 * Math.sin(y / 3.0 * pi)) * 2.0 / 3.0;
		ret += (160.0 * Math.sin(y / 12.0 * pi) + 320 * Math.sin(y * pi / 30.0)) * 2.0 / 3.0;
		return ret;
	}

	/**
	 * East counterpart of transformLat; its second and third sine groups use x where transformLat
	 * uses y.
	 */
	static double transformLon(double x, double y) 
	{
		double ret = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x));
		ret += (20.0 * Math.sin(6.0 * x * pi) + 20.0 * Math.sin(2.0 * x * pi)) * 2.0 / 3.0;
		ret += (20.0 * Math.sin(x * pi) + 40.0 * Math.sin(x / 3.0 * pi)) * 2.0 / 3.0;
		ret += (150.0 * Math.sin(x / 12.0 * pi) + 300.0 * Math.sin(x / 30.0 * pi)) * 2.0 / 3.0;
		return ret;
	}
}
