/*
 * Stand-in for Baidu's location SDK (not served here): the listener GpsBaidu registers.
 */
package com.baidu.location;

public interface BDLocationListener {
	void onReceiveLocation(BDLocation location);

	void onReceivePoi(BDLocation location);
}
