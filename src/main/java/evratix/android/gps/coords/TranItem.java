/*
 * Holds a pair of public x80 and y80 doubles with no behaviour.
 */
package evratix.android.gps.coords;

public class TranItem {
	public double x80;
	public double y80;
}
