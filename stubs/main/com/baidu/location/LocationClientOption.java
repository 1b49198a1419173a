/*
 * Stand-in for Baidu's location SDK (not served here): the options a LocationClient is given.
 */
package com.baidu.location;

/**
 * Each setter only stores its argument; LocationClient keeps the option but reads none of these
 * fields, so none of them changes delivery.
 */
public class LocationClientOption {
	public static final int GpsFirst = 1;

	boolean openGps;
	String coorType;
	boolean cacheDisabled;
	String serviceName;
	boolean poiExtraInfo;
	String addrType;
	int scanSpan;
	int timeOut;
	int priority;

	public void setOpenGps(boolean openGps) {
		this.openGps = openGps;
	}

	public void setCoorType(String coorType) {
		this.coorType = coorType;
	}

	public void disableCache(boolean disable) {
		this.cacheDisabled = disable;
	}

	public void setServiceName(String serviceName) {
		this.serviceName = serviceName;
	}

	public void setPoiExtraInfo(boolean poiExtraInfo) {
		this.poiExtraInfo = poiExtraInfo;
	}

	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}

	public void setScanSpan(int scanSpan) {
		this.scanSpan = scanSpan;
	}

	public void setTimeOut(int timeOut) {
		this.timeOut = timeOut;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}
}
