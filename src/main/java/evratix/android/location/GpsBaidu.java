/*
 * Wraps the Baidu LocationClient as one GpsBase backend: setOption builds and configures the
 * client, start and stop add and remove the listener, and both reads take the client's last known
 * fix. Either read on a stopped client requests a start and returns null, so the first read after
 * setup yields nothing. Fixes become GpsValue objects through getGpsValue. Pushed fixes also get
 * region coordinates before going to the GPS notifier.
 */
package evratix.android.location;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;

import java.text.SimpleDateFormat;
import java.util.Date;

import evratix.android.gps.GPS;
import evratix.android.gps.GPSPointInfo;
import evratix.android.gps.RegionEnum;

/**
 * 百度定位
 */
public class GpsBaidu extends GpsBase 
{
	private static final SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
	
	@Override
	public boolean isProviderEnabled() 
	{
		// Always reports false, whatever state the client is in.
		return false;
	}

	LocationClient mLocationClient = null;
	RegionEnum mRegionEnum = RegionEnum.None;
	
	@Override
	public void setOption(Context context,RegionEnum regiontype) 
	{
		// Must run before start, which uses the client built here; the push listener reads
		// mRegionEnum later.
		mRegionEnum = regiontype;
		mLocationClient = new LocationClient(context);
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setCoorType("gcj02"); // 设置坐标类型
		option.disableCache(true);//禁止启用缓存定位
		option.setServiceName("GpsBD");// 位置提供服务名
		option.setPoiExtraInfo(false);
		option.setAddrType("all");// 设置地址信息类型
		option.setScanSpan(1000);// 定位间隔(毫秒)
		option.setTimeOut(500);// 超时时间
		option.setPriority(LocationClientOption.GpsFirst);// 优先gps

		mLocationClient.setLocOption(option);
	}
	
	@Override
	public GpsValue getLastKnown() 
	{
		if(isStarted())
		{
			BDLocation bdLocation= mLocationClient.getLastKnownLocation();//获取上一次定位数据
			if(bdLocation!=null)
			{
				// A GPS fix is accepted here whatever its satellite count, unlike in getCurrently;
				// any other fix counts only if it carries an address.
				if(bdLocation.getLocType()==BDLocation.TypeGpsLocation)
				{
					return getGpsValue(bdLocation);
				}
				else if(!TextUtils.isEmpty(bdLocation.getAddrStr()))//用网络
				{
					return getGpsValue(bdLocation);
				}
			}
		}
		else
		{
			start();
		}
		return null;
	}
	
	@Override
	public GpsValue getLastKnown(boolean check) 
	{
		return null;
	}
	
	@Override
	public GpsValue getCurrently() 
	{
		
		if(isStarted())
		{
			BDLocation bdLocation= mLocationClient.getLastKnownLocation();//获取上一次定位数据
			if(bdLocation!=null)
			{
				if(bdLocation.getLocType()==BDLocation.TypeGpsLocation)
				{
					// A GPS fix with fewer than three satellites is dropped, and null is returned.
					if(bdLocation.getSatelliteNumber()>=3)
					{
						return getGpsValue(bdLocation);
					}
				}
				else if(!TextUtils.isEmpty(bdLocation.getAddrStr()))//用网络
				{
					return getGpsValue(bdLocation);
				}
			}
			
		}
		else
		{
			start();
		}
		
		return null;
	}
	
	@Override
	public void start() 
	{
		if(!isStarted())
		{
			// Needs the client that setOption builds; with a null client this line throws
			// NullPointerException.
			mLocationClient.registerLocationListener(bdLocationListener);
			mLocationClient.start();
		}
	}
	
	@Override
	public void stop() 
	{
		if(isStarted())
		{
			mLocationClient.unRegisterLocationListener(bdLocationListener);
			mLocationClient.stop();
		}
	}
	
	boolean isStarted()
	{
		// Also false before setOption, so a read before setup falls through to start().
		if(mLocationClient!=null&&mLocationClient.isStarted())
		{
			return true;
		}
		return false;
	}
	
	GpsValue getGpsValue(BDLocation bdLocation)
	{
		GpsValue returnValue=null;
		if(bdLocation!=null)
		{
			returnValue = new GpsValue();
			double lon=bdLocation.getLongitude();
			double lat=bdLocation.getLatitude();
			
			if(EvilTransform.isTrans)
			{
				// 减去偏移量，还原原始坐标
				EvilTransform.EvilValue ev=EvilTransform.transform(lat, lon);
				// The shift is measured at the received point itself and then subtracted: lon
				// 114.060 with ev.mgLon 114.065 gives a diff of 0.005 and a result of 114.055.
				double mgLonDiff =ev.mgLon-lon;
				double mgLatDiff =ev.mgLat-lat;
				
				returnValue.setLongitude(lon-mgLonDiff);
				returnValue.setLatitude(lat-mgLatDiff);
			}
			else
			{
				returnValue.setLongitude(lon);
				returnValue.setLatitude(lat);
			}

			returnValue.setSpeed(bdLocation.getSpeed());
			
			// The satellite count is copied only for GPS fixes; find count, bearing and altitude
			// are never set here.
			if(bdLocation.getLocType()==BDLocation.TypeGpsLocation)
			{
				returnValue.setConnectCount(bdLocation.getSatelliteNumber());
			}
			returnValue.setAccuracy(bdLocation.getRadius());
			// A time string that fails to parse yields 0, so gpsDate becomes the epoch instant.
			returnValue.setTime(getTime(bdLocation.getTime()));
			returnValue.setGpsDate(new Date(returnValue.getTime()));
			returnValue.setCollectDate(new Date());
			returnValue.setAddrStr(bdLocation.getAddrStr());
		}
		
		return returnValue;
	}
	
	long getTime(String date)
	{
		long time=0;
		try 
		{
			Date dd=sdf.parse(date);
			time=dd.getTime();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return time;
	}
	
	BDLocationListener bdLocationListener=new BDLocationListener()
	{
		
		@Override
		public void onReceiveLocation(BDLocation bdLocation) 
		{
			// Fixes are dropped unless a GPS notifier is registered.
			if(bdLocation!=null&&GPS.ongpsNotityListener!=null)
			{
				
				GpsValue gv=getGpsValue(bdLocation);
				// Fills absX and absY through GpsBase; for a region without a transformer they
				// keep whatever values they already had.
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

		@Override
		public void onReceivePoi(BDLocation arg0) {
			
		}
	};
}
