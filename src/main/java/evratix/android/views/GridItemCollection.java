/*
 * ArrayList of GridItem views that GridAdapter takes as its items.
 */
package evratix.android.views;

import java.util.ArrayList;

public class GridItemCollection extends ArrayList<GridItem> {

}
