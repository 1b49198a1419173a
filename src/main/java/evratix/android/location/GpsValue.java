/*
 * Extends android.location.Location, so latitude, time and speed come with it, and adds fields a
 * backend fills after a fix. The accessors only store and return values; absX and absY stay 0
 * until a transform sets them, as the None-region test checks.
 */
package evratix.android.location;

import android.location.Location;

import java.util.Date;

/**
 * A fix with its region plane coordinates, satellite counts, dates and address.
 */
public class GpsValue extends Location 
{
	private double absX;
	private double absY;
	/**
	 * connectCount holds the satellites used in the fix and findCount all those seen, which is how
	 * GpsClientTest reads them.
	 */
	private int connectCount;
	private int findCount;
	private Date collectDate;
	private Date gpsDate;
	private String addrStr;

	public GpsValue() 
	{
		// The cast selects Location(String) over the copy constructor, which a bare null would
		// make ambiguous; the provider ends up null.
		super((String) null);
	}

	public GpsValue(Location location) 
	{
		// Copies the platform fields only; the added fields start at 0 or null.
		super(location);
	}

	public double getAbsX() 
	{
		return absX;
	}

	public void setAbsX(double absX) 
	{
		this.absX = absX;
	}

	public double getAbsY() 
	{
		return absY;
	}

	public void setAbsY(double absY) 
	{
		this.absY = absY;
	}

	public int getConnectCount() 
	{
		return connectCount;
	}

	public void setConnectCount(int connectCount) 
	{
		this.connectCount = connectCount;
	}

	public int getFindCount() 
	{
		return findCount;
	}

	public void setFindCount(int findCount) 
	{
		this.findCount = findCount;
	}

	public Date getCollectDate() 
	{
		return collectDate;
	}

	public void setCollectDate(Date collectDate) 
	{
		this.collectDate = collectDate;
	}

	public Date getGpsDate() 
	{
		return gpsDate;
	}

	public void setGpsDate(Date gpsDate) 
	{
		this.gpsDate = gpsDate;
	}

	public String getAddrStr() 
	{
		return addrStr;
	}

	public void setAddrStr(String addrStr) 
	{
		this.addrStr = addrStr;
	}
}
