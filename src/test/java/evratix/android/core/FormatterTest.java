/*
 * Round-trips data through ObjectFormatter, ObjectBinaryFormatter and Loger on files in a
 * temporary folder that JUnit creates for each test and removes after it.
 */
package evratix.android.core;

import static org.junit.Assert.assertEquals;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;

public class FormatterTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();

	@Test
	public void objectsAreSavedAndLoaded() throws Exception {
		ArrayList<String> list = new ArrayList<>(Arrays.asList("a", "b"));
		String path = new File(folder.getRoot(), "list.bin").getPath();
		ObjectFormatter.writeObject(list, path);
		// The check uses ArrayList.equals, so the list read back needs equal elements in the same
		// order, not the same instance.
		assertEquals(list, ObjectFormatter.readObject(path));

		String binPath = new File(folder.getRoot(), "list2.bin").getPath();
		ObjectBinaryFormatter.writeObject(list, binPath);
		assertEquals(list, ObjectBinaryFormatter.readObject(binPath));
	}

	@Test
	public void logerAppendsAndReadsBack() throws Exception {
		File log = new File(folder.getRoot(), "log.txt");
		// Loger.write takes a File here and a path string below.
		Loger.write(log, "first" + Loger.lineValue);
		Loger.write(log.getPath(), "second\n");
		// The expected text shows that writes append rather than overwrite, and that the second
		// call's bare \n comes back as \r\n.
		assertEquals("first\r\nsecond\r\n", Loger.read(log));
	}
}
