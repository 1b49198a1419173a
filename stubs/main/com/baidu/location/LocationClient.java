/*
 * Stand-in for Baidu's location SDK (not served here). deliver() stands for Baidu's service: it
 * makes a fix the last known location of every started client and hands it to their listeners.
 */
package com.baidu.location;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
	private static final List<LocationClient> started = new ArrayList<LocationClient>();

	private final List<BDLocationListener> listeners = new ArrayList<BDLocationListener>();
	private LocationClientOption option;
	private BDLocation lastKnown;

	public LocationClient(Context context) {
	}

	public void setLocOption(LocationClientOption option) {
		this.option = option;
	}

	public void registerLocationListener(BDLocationListener listener) {
		listeners.add(listener);
	}

	public void unRegisterLocationListener(BDLocationListener listener) {
		listeners.remove(listener);
	}

	public void start() {
		if (!started.contains(this))
			started.add(this);
	}

	public void stop() {
		started.remove(this);
	}

	public boolean isStarted() {
		return started.contains(this);
	}

	public BDLocation getLastKnownLocation() {
		return lastKnown;
	}

	public static void deliver(BDLocation location) {
		for (LocationClient client : started) {
			client.lastKnown = location;
			for (BDLocationListener listener : client.listeners)
				listener.onReceiveLocation(location);
		}
	}
}
