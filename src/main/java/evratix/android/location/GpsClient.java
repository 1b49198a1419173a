/*
 * Facade that hands each call to one backend chosen by setOption and adds region coordinates to
 * what the reads return. The static instance value serves as the shared client. setOption must run
 * before the reads do anything; calling it again stops the old backend and swaps in a new one.
 */
package evratix.android.location;

import android.content.Context;

import evratix.android.gps.RegionEnum;
import evratix.android.gps.coords.ICoordTrans;
import evratix.android.gps.coords.PointDElement;

public class GpsClient extends GpsBase  
{
	public static final int GpsOnly			=0;
	public static final int GpsAndNetWork	=1;
	
	RegionEnum mRegionEnum = RegionEnum.None;
	ICoordTrans coordTrans =null;
	IGpsDefine gpsDevice =null;
	
	/**
	 * Static, so reads on any GpsClient instance wait on each other; start, stop and setOption
	 * take no lock.
	 */
	private static final Object lockValue = new Object();
	
	@Override
	public void setOption(Context context, RegionEnum regiontype) 
	{
		setOption(context, regiontype, GpsOnly);
	}
	
	public void setOption(Context context, RegionEnum regiontype,int gpsType) 
	{
		// The old backend stops, and the next lonLanToXY builds the new region's coordTrans.
		if(gpsDevice!=null)
		gpsDevice.stop();
		mRegionEnum = regiontype;
		coordTrans = null;
		
		switch (gpsType) 
		{
			case GpsOnly:
				gpsDevice =new GpsOnly();
				break;
		
			case GpsAndNetWork:
				gpsDevice =new GpsBaidu();
				break;
			// gpsType 2 selects GpsSouthgps, and any unknown value falls back to GPS only.
			case 2:
				gpsDevice =new GpsSouthgps();
				break;
			default:
				gpsDevice =new GpsOnly();
				break;
		}
		// The backend notifies the listeners added here.
		((GpsBase) gpsDevice).mGpsSatelliteNotifyListeners = mGpsSatelliteNotifyListeners;
		if(gpsDevice!=null)
		gpsDevice.setOption(context, regiontype);
	}

	@Override
	public GpsValue getLastKnown() 
	{
		synchronized (lockValue) 
		{
			GpsValue returnValue = null;
			
			if(gpsDevice!=null)
			{
				// The backend may start itself and return null when it is not running yet.
				returnValue=gpsDevice.getLastKnown();
				if(returnValue!=null)
				{
					lonLanToXY(returnValue);
				}
			}
			
			return returnValue;
		}
	}

	@Override
	public GpsValue getCurrently() 
	{
		synchronized (lockValue) 
		{
			GpsValue returnValue = null;
			
			if(gpsDevice!=null)
			{
				returnValue=gpsDevice.getCurrently();
				if(returnValue!=null)
				{
					lonLanToXY(returnValue);
				}
			}
			
			return returnValue;
		}
	}

	@Override
	public void start() 
	{
		if(gpsDevice!=null)
		{
			gpsDevice.start();
		}
	}

	@Override
	public void stop() 
	{
		if(gpsDevice!=null)
		{
			gpsDevice.stop();
		}
	}
	
	
	/**
	 * GPS转换为城市区域坐标
	 * 
	 * @param gpsValue
	 */
	public void lonLanToXY(GpsValue gpsValue)
	{
		// Built on first use and reused until setOption runs again.
		if(coordTrans==null)
		{
			// For a region with no transformer this stays null and is looked up again on every
			// call, leaving absX and absY untouched.
			coordTrans = getCoordTrans(mRegionEnum);
		}
		
		if(gpsValue!=null&&coordTrans!=null)
		{
			PointDElement ptLongLat = new PointDElement(gpsValue.getLongitude(),gpsValue.getLatitude());
			PointDElement ptAreaCoor = coordTrans.LonLanToXY(ptLongLat);
			gpsValue.setAbsX(ptAreaCoor.x);
			gpsValue.setAbsY(ptAreaCoor.y);
    	}
	}

	public static GpsClient value =new GpsClient();
	
	@Override
	public boolean isProviderEnabled() 
	{
		if(gpsDevice!=null)
		{
			return gpsDevice.isProviderEnabled();
		}
		// False until setOption has chosen a backend.
		return false;
	}

	@Override
	public GpsValue getLastKnown(boolean check) 
	{
		return null;
	}
	
}
