/*
 * A plain ArrayList of Integer values with no added behavior.
 */
package evratix.android.core;

import java.util.ArrayList;

public class IntCollection extends ArrayList<Integer> {

}
