/*
 * Backend built on Android's LocationManager GPS provider. Both reads call isOpen, which starts
 * updates lazily through a Handler, so the read that posts the start usually returns null;
 * getCurrently also needs at least three satellites in the fix. Pushed fixes must pass judgeGps
 * against the last accepted fix, then get region coordinates and go to the GPS notifier. Satellite
 * status events refresh the shared findCount and connectCount and go to the satellite listeners.
 */
package evratix.android.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.GpsSatellite;
import android.location.GpsStatus;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import java.util.Date;
import java.util.Iterator;

import evratix.android.gps.GPS;
import evratix.android.gps.GPSPointInfo;
import evratix.android.gps.RegionEnum;
import evratix.android.gps.coords.ICoordTrans;

@SuppressLint("HandlerLeak")
public class GpsOnly extends GpsBase  
{	
	Context mContext;
	/** 位置提供器管理类 **/
	LocationManager mLocationManager;
	
	RegionEnum mRegionEnum = RegionEnum.None;
	/** 位置提供器赋值 **/
	String provider = LocationManager.GPS_PROVIDER;
	boolean isOpen=false;
	ICoordTrans coordTrans =null;
	
	int locationStatus = 0;// 0 关闭 1:搜索中 2:定位成功
	
	/**
	 * Overwritten both by the getGpsStatus call in getCurrently and by the status listener.
	 */
	int findCount=0;
	int connectCount=0;
	
	@Override
	public void setOption(Context context, RegionEnum regiontype) 
	{
		mContext =context;
		mRegionEnum = regiontype;
		setOption();
	}
	
	void setOption()
	{
		if(mContext!=null)
		{
			// Stays null without a context; then isProviderEnabled is false and start does
			// nothing.
			mLocationManager = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
		}
	}
	
	public boolean isOpen()
	{
		if(!isOpen)
		{
			// The start runs later on the Handler's thread, so this call still returns false;
			// while the provider stays disabled, every call posts another attempt.
			openHandler.sendEmptyMessage(0);
		}
		return isOpen;
	}
	
	/**
	 * Made with the no-argument Handler constructor, so it must be built on a thread with a
	 * Looper, and its messages run on that thread.
	 */
	Handler openHandler=new Handler()
	{
		public void handleMessage(Message msg) 
		{
			setOption();
			start();
		};
	};
	
	public boolean getGpsStatus()
	{
		findCount=0;
		connectCount=0;
		
		// Needs mLocationManager from setOption; the counters are reset first so that each call
		// starts a fresh tally.
		GpsStatus gpsStatus = mLocationManager.getGpsStatus(null);// 取当前状态  
        int maxSatellites = gpsStatus.getMaxSatellites();// 获取最大的卫星数（这个只是一个预估值）  
        
        Iterator<GpsSatellite> iters = gpsStatus.getSatellites().iterator();  
        int count = 0;  
        while (iters.hasNext() && count <= maxSatellites) 
        {  
            GpsSatellite gpsSatellite = iters.next();   
            findCount++;
            // findCount counts satellites seen, connectCount only those used in the current fix.
            if(gpsSatellite.usedInFix())
            {
            	connectCount++;
            }
        }
		
        // 参与定位的卫星至少三颗才算定位成功
        if(connectCount>= 3)
        {
        	return true;
        }
	
		return false;
	}
	
	/**
	 * 加入GPS提供者处理
	 */
	@Override
	public boolean isProviderEnabled() 
	{
		if(mLocationManager != null && !TextUtils.isEmpty(provider))
		{
			return mLocationManager.isProviderEnabled(provider);
		}
		return false;
	}
	
	private GpsValue lastGpsValue = null;
	
	GpsJudgeRes judgeGps(Location currentLocation)
	{
		GpsJudgeRes judgeRes =new GpsJudgeRes();
		if(lastGpsValue!=null)
		{
			// GpsValue is passed as a Location here; the result is in metres.
			double distance = currentLocation.distanceTo(lastGpsValue);
			long pastTimeToSeconds =(currentLocation.getTime()-lastGpsValue.getTime())/1000;
			
			judgeRes.setDistance(distance);
			judgeRes.setSeconds(pastTimeToSeconds);
			
			// Rejects a fix reported as stationary that lies more than 5 m from the last accepted
			// one within 3000 s: last fix 10 s ago, speed 0 and 8 m away gives false.
			if(currentLocation.getSpeed() == 0.0f&&pastTimeToSeconds<3000&& distance >5) 
			{
				judgeRes.isSuccess=false;
			} 
		}
		
		// Before any fix is accepted there is nothing to compare, and isSuccess keeps
		// GpsJudgeRes's own default.
		return judgeRes;
	}
	
	@Override
	public GpsValue getLastKnown() 
	{
		GpsValue returnValue = null;
		// 能正常打开Gps才获取
		if(isOpen())
		{
			Location location =mLocationManager.getLastKnownLocation(provider);
			if(location!=null)
			{
				returnValue = new GpsValue(location);
				returnValue.setCollectDate(new Date());
			}
		}
		
		return returnValue;
	}
	
	@Override
	public GpsValue getCurrently() 
	{
		GpsValue returnValue = null;
		// 能正常打开Gps才获取
		if(isOpen()&&getGpsStatus())
		{
			Location location =mLocationManager.getLastKnownLocation(provider);
			if(location!=null)
			{
				returnValue = new GpsValue(location);
			}
			
			if(returnValue!=null)
			{
				returnValue.setCollectDate(new Date());
				returnValue.setConnectCount(connectCount);
				returnValue.setFindCount(findCount);
			}
		}
		return returnValue;
	}
	
	@Override
	public void start() 
	{
		if (isProviderEnabled()) 
		{ // 通过GPS定位
			long minTime=1000;
			float minDistance = 0.0f;
			// Asks for updates every 1000 ms with no minimum distance; if the provider is
			// disabled, isOpen stays false.
			mLocationManager.requestLocationUpdates(provider, minTime, minDistance, locationListener);
			mLocationManager.addGpsStatusListener(gpsStatusListener);
			isOpen=true;
		}
	}
	
	@Override
	public void stop() 
	{
		if (mLocationManager != null) 
		{
			// Clears the last value, so the first jump check after a restart has nothing to
			// compare against, and marks it closed, so the next read starts it again.
			lastGpsValue=null;
			isOpen=false;
			mLocationManager.removeGpsStatusListener(gpsStatusListener);
			mLocationManager.removeUpdates(locationListener);
		}
	}
	
	/**位置信息监听处理**/
	LocationListener locationListener = new LocationListener() 
	{
		@Override
		public void onStatusChanged(String provider, int status, Bundle extras) 
		{
			
		}
		
		@Override
		public void onProviderEnabled(String provider) 
		{
		}
		
		@Override
		public void onProviderDisabled(String provider) 
		{
		}
		
		@Override
		public void onLocationChanged(Location location) 
		{
			
			// Skipped entirely when no GPS listener is registered, and for a fix judgeGps flags.
			if(location!=null&&GPS.ongpsNotityListener!=null&&judgeGps(location).isSuccess)
			{
				GpsValue gv=new GpsValue(location);
				// Only accepted fixes become the reference, so repeated rejections keep comparing
				// against the same earlier fix.
				lastGpsValue=gv;
				lonLanToXY(gv,mRegionEnum);
				
				GPSPointInfo returnValue = new GPSPointInfo();
				returnValue.absX = gv.getAbsX();
				returnValue.absY =gv.getAbsY();
				returnValue.longitude=gv.getLongitude();
				returnValue.latitude=gv.getLatitude();
				returnValue.speed=gv.getSpeed();
				returnValue.sateLinkCount=gv.getConnectCount();
				returnValue.sateVisibleCount=gv.getFindCount();
				returnValue.time=gv.getTime();
				returnValue.bearing=gv.getBearing();
				returnValue.altitude=gv.getAltitude();
				GPS.gpsNotity(returnValue);
			}
			
		}
	};

	
	GpsStatus.Listener gpsStatusListener =new GpsStatus.Listener() 
	{
		
		@Override
		public void onGpsStatusChanged(int event) 
		{
			if(event==GpsStatus.GPS_EVENT_SATELLITE_STATUS)
			{
				// Recounts before notifying, so listeners get the current counts; under GpsClient
				// these reach the client's listener list.
				getGpsStatus();
				gpsSatelliteNotify(new GpsSatelliteNotify(findCount, connectCount));
			}
		}
	};
	
	
	
	@Override
	public GpsValue getLastKnown(boolean check) 
	{
		return null;
	}

	
}
