/*
 * Mutable verdict object: isSuccess is public, while distance and seconds are reachable only
 * through their setters.
 */
package evratix.android.location;

/**
 * Result of the jump check on a new fix; isSuccess stays true unless the fix is flagged.
 */
public class GpsJudgeRes 
{
	public boolean isSuccess = true;
	private double distance;
	private long seconds;

	public void setDistance(double distance) 
	{
		this.distance = distance;
	}

	public void setSeconds(long seconds) 
	{
		this.seconds = seconds;
	}
}
