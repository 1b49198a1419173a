package evratix.android.core;

import java.util.ArrayList;

/**
 * Named list of String with no behaviour beyond ArrayList.
 */
public class StringCollection extends ArrayList<String> {

}
