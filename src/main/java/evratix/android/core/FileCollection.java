/*
 * A plain ArrayList of File objects with no added behavior.
 */
package evratix.android.core;

import java.io.File;
import java.util.ArrayList;

public class FileCollection extends ArrayList<File> {

}
