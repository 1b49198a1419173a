package evratix.android.core;

import android.view.View;

import java.util.ArrayList;

/**
 * Named list of View with no behaviour beyond ArrayList.
 */
public class ViewCollection extends ArrayList<View> {

}
