/*
 * Value object carrying how many satellites were seen and how many were used in the fix, handed to
 * each GpsSatelliteNotifyListener; the no-argument constructor leaves both counts at zero.
 */
package evratix.android.location;

public class GpsSatelliteNotify 
{
	private int findCount;
	private int connectCount;
	
	public GpsSatelliteNotify(int findCount,int connectCount) 
	{
		super();
		this.findCount = findCount;
		this.connectCount = connectCount;
	}
	
	public GpsSatelliteNotify() 
	{
		super();
	}

	public int getFindCount() 
	{
		return findCount;
	}

	public void setFindCount(int findCount) 
	{
		this.findCount = findCount;
	}

	public int getConnectCount() 
	{
		return connectCount;
	}

	public void setConnectCount(int connectCount) 
	{
		this.connectCount = connectCount;
	}
	
}
