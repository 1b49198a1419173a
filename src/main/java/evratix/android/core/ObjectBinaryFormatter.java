/*
 * Reads and writes one Java-serialized object through a file path or a stream by passing every
 * call to ObjectFormatter. Both classes therefore write and accept the same format, and both close
 * the stream they are given.
 */
package evratix.android.core;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 *	对象持久化支持
 */
public final class ObjectBinaryFormatter {
	public static void writeObject(Object obj, String path) throws Exception{
		writeObject(obj, new FileOutputStream(path));
	}
	public static void writeObject(Object obj, OutputStream output) throws Exception{
		ObjectFormatter.writeObject(obj, output);
	}
	
	public static Object readObject(String path) throws Exception{
		return readObject(new FileInputStream(path));
	}
	public static Object readObject(InputStream input) throws Exception{
		return ObjectFormatter.readObject(input);
	}
}
