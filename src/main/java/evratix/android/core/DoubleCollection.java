/*
 * A plain ArrayList of Double values with no added behavior.
 */
package evratix.android.core;

import java.util.ArrayList;

public class DoubleCollection extends ArrayList<Double> {

}
