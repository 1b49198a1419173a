/*
 * Shared base for the location backends: it keeps the list of satellite-count listeners and passes
 * each GpsSatelliteNotify to them. It also maps a longitude and latitude to a region's planar
 * coordinates. Subclasses supply start, stop and the reads. getCoordTrans picks the region's
 * transformer, lonLanToXY applies it, and getDistance measures between the resulting coordinates.
 */
package evratix.android.location;

import android.content.Context;

import java.util.ArrayList;

import evratix.android.gps.RegionEnum;
import evratix.android.gps.coords.AFTransRegions;
import evratix.android.gps.coords.BJTransRegions;
import evratix.android.gps.coords.FSTransRegions;
import evratix.android.gps.coords.FZTransRegions;
import evratix.android.gps.coords.HEBTransRegions;
import evratix.android.gps.coords.HaiKouTransRegions;
import evratix.android.gps.coords.HuangGangCoordTrans;
import evratix.android.gps.coords.ICoordTrans;
import evratix.android.gps.coords.JMTransRegions;
import evratix.android.gps.coords.LiuZhouTransRegions;
import evratix.android.gps.coords.PointDElement;
import evratix.android.gps.coords.SZCoordTrans;
import evratix.android.gps.coords.XCTransRegions;
import evratix.android.gps.coords.ZHTransRegions;
import evratix.android.gps.coords.ZhengZhouTransRegions;

public abstract class GpsBase implements IGpsDefine 
{
	/**
	 * Protected and non-final so that GpsClient can replace it with its own list, which makes a
	 * backend notify the client's listeners.
	 */
	protected ArrayList<GpsSatelliteNotifyListener> mGpsSatelliteNotifyListeners= new ArrayList<GpsSatelliteNotifyListener>();
	
	@Override
	public abstract void setOption(Context context, RegionEnum regiontype);

	@Override
	public abstract GpsValue getLastKnown();

	@Override
	public abstract GpsValue getCurrently();

	@Override
	public abstract void start();

	@Override
	public abstract void stop();
	
	@Override
	public abstract boolean isProviderEnabled() ;
	

	public void addGpsSatelliteNotifyListener(GpsSatelliteNotifyListener listener)
	{
		// Duplicates are kept, so a listener added twice is called twice.
		mGpsSatelliteNotifyListeners.add(listener);
	}
	
	public void removeGpsSatelliteNotifyListener(GpsSatelliteNotifyListener listener)
	{
		// Removes only the first matching entry.
		mGpsSatelliteNotifyListeners.remove(listener);
	}
	
	public void gpsSatelliteNotify(GpsSatelliteNotify gpsSatelliteNotify)
	{
		// Listeners run in insertion order on the caller's thread; adding or removing one from
		// inside a callback throws ConcurrentModificationException.
		for(GpsSatelliteNotifyListener listener :mGpsSatelliteNotifyListeners)
		{
			listener.gpsSatelliteNotify(gpsSatelliteNotify);
		}
	}
	
	public void clearGpsSatelliteNotifyListener()
	{
		mGpsSatelliteNotifyListeners.clear();
	}
	
	/**
	 * 
	 * 计算两点之间的距离，根据平面坐标计算
	 * 
	 * @param gpsValueA
	 * @param gpsValueB
	 * @return
	 */
	public double getDistance(GpsValue gpsValueA,GpsValue gpsValueB)
	{
		// Straight-line distance in region units, so both values need absX and absY set by
		// lonLanToXY first: (0,0) and (3,4) give 5.
		double _x =Math.abs(gpsValueA.getAbsX()-gpsValueB.getAbsX());
		double _y =Math.abs(gpsValueA.getAbsY()-gpsValueB.getAbsY());
		return Math.sqrt(_x*_x+_y*_y);
	}
	
	/**
	 * GPS转换为城市区域坐标
	 * 
	 * @param gpsValue
	 */
	public void lonLanToXY(GpsValue gpsValue,RegionEnum regiontype)
	{
		// A new transformer is built on every call; for a region with no case below it is null and
		// gpsValue is left unchanged.
		ICoordTrans coordTrans = getCoordTrans(regiontype);
		
		if(gpsValue!=null&&coordTrans!=null)
		{
			PointDElement ptLongLat = new PointDElement(gpsValue.getLongitude(),gpsValue.getLatitude());
			PointDElement ptAreaCoor = coordTrans.LonLanToXY(ptLongLat);
			gpsValue.setAbsX(ptAreaCoor.x);
			gpsValue.setAbsY(ptAreaCoor.y);
			
    	}
	}
	
	/**
	 * 通过设置地图区域，初始化坐标偏移各城市的不同参数
	 * 
	 * @param regiontype
	 * @return
	 */
	public ICoordTrans getCoordTrans(RegionEnum regiontype)
	{
		ICoordTrans coordTrans=null;
		// A null regiontype throws NullPointerException here; None and any unlisted region fall to
		// default and return null.
		switch (regiontype) 
		{
			case ShenZhen:
				coordTrans =new SZCoordTrans();
				break;
			case FuZhou:
				coordTrans=new FZTransRegions();
				break;
			case XuChang:
				coordTrans=new XCTransRegions();
				break;
			case ZhuHai:
				coordTrans=new ZHTransRegions();
				break;
			case BeiJing:
				coordTrans=new BJTransRegions();
				break;
			case FoShan:
				coordTrans=new FSTransRegions();
				break;
			case JiangMen:
				coordTrans=new JMTransRegions();
				break;
			case HaErBin:
				coordTrans=new HEBTransRegions();
				break;
			case HaiKou:
				coordTrans=new HaiKouTransRegions();
				break;
			case ZhengZhou:
				coordTrans=new ZhengZhouTransRegions();
				break;
			case HuangGang:
				coordTrans=new HuangGangCoordTrans();
				break;
			case AnFu:
				coordTrans=new AFTransRegions();
				break;
			case LiuZhou:
				coordTrans=new LiuZhouTransRegions();
				break;
			default:
				break;
		}
		return coordTrans;
	}
}
