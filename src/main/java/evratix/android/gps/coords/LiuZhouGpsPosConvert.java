/*
 * Projects latitude/longitude in degrees onto Gauss-Krüger plane coordinates and back, on one of
 * four ellipsoids chosen by the constructor's Type code. BLToXY and XYToBL store their results in
 * the PosX/PosY and PosB/PosL fields instead of returning them, so read each result through the
 * getters before the next call on the same object. SubBLToXY wraps BLToXY, using the truncated
 * longitude as central meridian, then offsets and swaps the two outputs.
 */
package evratix.android.gps.coords;

/*************************************************************************************

WGS84椭球体 长半轴：a=6378137.00m 短半轴：b=6356752.314 扁率为f=1/298.2572

北京_54椭球体 长半轴：a=6378245.00m 短半轴：b=6356863.019 扁率为f=1/298.3

80西_80椭球体 长半轴：a=6378140.00m 短半轴：b=6356755.2882

 CGCS2000椭球体参数 长半轴a=6378137 扁率f=1/298.25722210088

**************************************************************************************/

public class LiuZhouGpsPosConvert {

	//  CGCS2000  a
	static private double semiMajorAxisCgcs2000 = 6378137;
	//  北京1954  a
	static private double semiMajorAxisBeijing1954 = 6378245;
	//  西安80     a
	static private double semiMajorAxisXian1980 = 6378140;
	//  WGS84     a
	static private double semiMajorAxisWgs84 = 6378137;

	//  CGCS2000   b
	static private double semiMinorAxisCgcs2000 = 6356752.31414;

	//  北京1954   b
	static private double semiMinorAxisBeijing1954 = 6356863.01877;

	//  西安80    b
	static private double semiMinorAxisXian1980 = 6356755.288157283;
	//  WGS84   b
	static private double semiMinorAxisWgs84 = 6356752.31420;

	//  CGCS2000   f
	static private double flatteningCgcs2000 = 0.0033528131778969143;
	//  北京1954  f
	static private double flatteningBeijing1954 = 0.003352329869259135;
	//  西安80   f
	static private double flatteningXian1980 = 0.0033528131778969143;
	//  WGS84   f
	static private double flatteningWgs84 = 0.0033528131778969143;
	
	

	// 圆周率
	private static double PI = Math.PI;
	// 3度带
	private static int zone_3 = 3;
	// 6度带
	private static int zone_6 = 6;
	
	// 基准选择
	private int Type = 1;
	
	/**
	 * Fixed offsets applied by SubBLToXY: GpsAdjustmentValueY shifts the BLToXY northing and
	 * GpsAdjustmentValueX shifts its easting, before the two are swapped.
	 */
	private Double GpsAdjustmentValueX = -50789.0;
	private Double GpsAdjustmentValueY = -78.0;
	
	/**
	 * Latest outputs: PosX/PosY are written by BLToXY, SubBLToXY and the setters, PosB/PosL only
	 * by XYToBL.
	 */
	private double PosX;
	private double PosY;
	private double PosB;
	private double PosL;
	
	// 默认BLToXY算法
	private int GpsBLToXYType = 1;

	/**
	 * Codes are 1 Beijing 1954, 2 WGS84, 3 CGCS2000 and 4 Xian 1980; any other value makes both
	 * conversions store zeros.
	 */
	public LiuZhouGpsPosConvert(int blValType) {
		Type = blValType;
	}
	
	// 经纬度转平面坐标，结果X/Y互换并加上校正值
	public void SubBLToXY(double B, double L) {
		try {
			// The central meridian is the longitude truncated toward zero, e.g. L = 108.7 gives L0
			// = 108.
			int nZone = (int) L;
			// Out-of-range input skips projection: PosX gets L and PosY gets B unchanged.
			if (L > 360 || L < 0 || B > 360 || B < 0) {
				setPosX(L);
				setPosY(B);
				return;
			} else {
				BLToXY(B, L, nZone);
				
				double mCalcX = getPosX();
				double mCalcY = getPosY();

				// The sign branches amount to adding the offset as it stands; with the defaults a
				// northing of 2,700,000 becomes 2,699,922.
				if (GpsAdjustmentValueY > 0) {
					mCalcX = mCalcX + Math.abs(GpsAdjustmentValueY);
				} else if (GpsAdjustmentValueY < 0) {
					mCalcX = mCalcX - Math.abs(GpsAdjustmentValueY);
				}

				if (GpsAdjustmentValueX > 0) {
					mCalcY = mCalcY + Math.abs(GpsAdjustmentValueX);
				} else if (GpsAdjustmentValueX < 0) {
					mCalcY = mCalcY - Math.abs(GpsAdjustmentValueX);
				}

				// Swaps axes: PosX ends as easting plus GpsAdjustmentValueX and PosY as northing
				// plus GpsAdjustmentValueY, e.g. easting 537,000 becomes PosX 486,211.
				setPosX(mCalcY);
				setPosY(mCalcX);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	void BLToXY(double B, double L, double L0) {
		double valx = 0.0;
		double valy = 0.0;
		// Latitude or longitude outside 0–360 yields PosX = PosY = 0.
		if (B > 360 || B < 0 || L > 360 || L < 0) {
			PosX = 0;
			PosY = 0;
			return;
		}

		double a = semiMajorAxisBeijing1954;
		double b = semiMinorAxisBeijing1954;
		double f = flatteningBeijing1954;
		
		switch (Type) {
		// 北京 1954
		case 1:
			a = semiMajorAxisBeijing1954;
			b = semiMinorAxisBeijing1954;
			f = flatteningBeijing1954;
			break;

		// WGS84坐标系
		case 2:
			a = semiMajorAxisWgs84;
			b = semiMinorAxisWgs84;
			f = flatteningWgs84;
			break;

		// CGCS2000
		case 3:
			a = semiMajorAxisCgcs2000;
			b = semiMinorAxisCgcs2000;
			f = flatteningCgcs2000;
			break;

		// 80西 80
		case 4:
			a = semiMajorAxisXian1980;
			b = semiMinorAxisXian1980;
			f = flatteningXian1980;
			break;

		default:
			PosX = 0;
			PosY = 0;
			return;
		}
		double dBrad, dLrad, dL0rad;
		dBrad = B * PI / 180.0;
		dLrad = L * PI / 180.0;
		dL0rad = L0 * PI / 180.0;
		// e2 is the first eccentricity squared from the flattening, 2f − f², and ee the second,
		// e2/(1 − e2).
		double e2 = 2 * f - Math.pow(f, 2);
		double ee = e2 / (1 - e2);
		double N = a / Math.sqrt(1 - e2 * Math.pow(Math.sin(dBrad), 2));
		double T = Math.pow(Math.tan(dBrad), 2);
		double C = ee * Math.pow(Math.cos(dBrad), 2);
		// A is the radian offset from the central meridian scaled by cos B; N is the
		// prime-vertical radius, T = tan²B and C = ee·cos²B.
		double A = (dLrad - dL0rad) * Math.cos(dBrad);
		// M is the meridian arc length from the equator to B, a series in e2 up to e2³.
		double M = a * ((1 - e2 / 4 - 3 * Math.pow(e2, 2) / 64 - 5 * Math.pow(e2, 3) / 256) * dBrad - (3 * e2 / 8 + 3 * Math.pow(e2, 2) / 32 + 45 * Math.pow(e2, 3) / 1024) * Math.sin(2 * dBrad)
		+ (15 * Math.pow(e2, 2) / 256 + 45 * Math.pow(e2, 3) / 1024) * Math.sin(4 * dBrad) - 35 * Math.pow(e2, 3) / 3072 * Math.sin(6 * dBrad));
		// 公式
		valx = M + N * Math.tan(dBrad) * (Math.pow(A,2) / 2 + (5 - T + 9 * C + 4 * Math.pow(C,2)) * Math.pow(A,4) / 24 + (61 - 58 * T + Math.pow(T,2) + 600 * C - 330 * ee) * Math.pow(A,6) / 720);
		// Easting series in A up to A⁵; the 500,000 added next is a false easting that keeps
		// points west of the central meridian positive.
		valy = N * (A + (1 - T + C) * Math.pow(A,3) / 6 + (5 - 18 * T + Math.pow(T,2) + 72 * C - 58 * ee) * Math.pow(A,5) / 120);
		PosX = valx;
		PosY = valy + 500000;
	}

	/**
	 * Inverse of BLToXY: takes northing X, easting Y including the 500,000 false easting, and
	 * central meridian L0 in degrees, and stores degrees in PosB/PosL; unlike BLToXY it does no
	 * range check.
	 */
	public void XYToBL(double X, double Y, double L0) {
		double a = semiMajorAxisBeijing1954;
		double b = semiMinorAxisBeijing1954;
		double f = flatteningBeijing1954;
		
		switch(Type) {
		    //北京 1954
		    case 1:
		    	a = semiMajorAxisBeijing1954;
		        b = semiMinorAxisBeijing1954;
		        f = flatteningBeijing1954;
		        break;
		        
		    //WGS84坐标系
		    case 2:
		    	a = semiMajorAxisWgs84;
		        b = semiMinorAxisWgs84;
		        f = flatteningWgs84;
		        break; 
		        
		    //CGCS2000
		    case 3:
		    	a = semiMajorAxisCgcs2000;
		        b = semiMinorAxisCgcs2000;
		        f = flatteningCgcs2000;
		        break; 
		        
		    //80西 80
		    case 4:
		    	a = semiMajorAxisXian1980;
		        b = semiMinorAxisXian1980;
		        f = flatteningXian1980;
		        break; 
		        
		    default:
		    	PosB=0;
		        PosL=0;
		        return;     
		  }
		double  dL0rad = L0 * PI / 180;
	 
        double  e2 = 2 * f - Math. pow(f, 2);
        double  e1 = (1 - Math. sqrt(1 - e2)) / (1 + Math. sqrt(1 - e2));
        double  ee = e2 / (1 - e2);
        // u is the rectifying latitude: X divided by the leading coefficient of the meridian-arc
        // series.
        double  u = X / (a * (1 - e2 / 4 - 3 * Math. pow(e2, 2) / 64 - 5 * Math. pow(e2, 3) / 256));
        
        // fai is the footpoint latitude, whose meridian arc equals X, from a sine series in e1.
        double  fai = u + (3 * e1 / 2 - 27 * Math. pow(e1, 3) / 32) * Math. sin(2 * u) + (21 * Math. pow(e1, 2) / 16 - 55 * Math. pow(e1, 4) / 32) * Math.sin(4 * u) + (151 * Math. pow(e1, 3) / 96) * Math.sin(6 * u) + (1097 * Math. pow(e1, 4) / 512) * Math. sin(8 * u);
        
        double  C = ee * Math. pow(Math.cos(fai), 2);
        double  T = Math. pow(Math.tan(fai), 2);
        double  NN = a / Math. sqrt(1 - e2 * Math. pow(Math. sin(fai), 2));
        double temp = 1 - e2 * Math. pow(Math. sin(fai), 2);
        double  R = a * (1 - e2) / Math. sqrt(Math. pow(temp, 3));
        // D removes the false easting and scales by the prime-vertical radius at the footpoint; R
        // is the meridional radius there.
        double  D = (Y - 500000) / NN;  

        double dLrad = dL0rad + (D - (C + 1 + 2 * T) * Math. pow(D, 3) / 6 + (5 - 2 * C + 28 * T - 3 * Math. pow(C, 2) + 8 * ee + 24 * Math. pow(T, 2)) * Math.pow(D, 5) / 120) / Math.cos(fai);
        double dBrad =  fai - (NN * Math. tan(fai) / R) * (Math.pow(D, 2) / 2 - (5 + 3 * T + 10 * C - 4 * Math. pow(C, 2) - 9 * ee) * Math. pow(D, 4) / 24 + (61 + 90 * T + 298 * C + 45 * Math. pow(T, 2) - 252 * ee - 3 * Math. pow(C, 2)) * Math. pow(D, 6) / 720);
        
		//
		// 变换成经纬表示方法
		//
		PosB = 180 * dBrad / PI;// 纬度
		PosL = 180 * dLrad / PI;// 经度
	}

	public double getPosB() {
		return PosB;
	}

	public double getPosL() {
		return PosL;
	}

	public double getPosX() {
		return PosX;
	}

	public double getPosY() {
		return PosY;
	}

	public void setPosX(double posX) {
		this.PosX = posX;
	}

	public void setPosY(double posY) {
		this.PosY = posY;
	}
}
