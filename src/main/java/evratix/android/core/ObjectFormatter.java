/*
 * Saves one object with Java serialization and loads it back, from a file path or from any stream.
 * The path overloads open a file stream and hand it to the stream overloads.
 */
package evratix.android.core;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.OutputStream;

/**
 *	对象持久化支持
 */
public final class ObjectFormatter {

	public static Object readObject(String file) throws Exception{
		return readObject(new FileInputStream(file));
	}
	public static Object readObject(InputStream input) throws Exception{
		Object obj = null;

		try {
			ObjectInputStream objIn = new ObjectInputStream(input);
			obj = objIn.readObject();
			objIn.close();
		} finally {
			// Both stream methods close the given stream in finally, even when reading or writing
			// fails, so the caller cannot reuse it after the call.
			input.close();
		}
		
		return obj;
	}
	
	public static void writeObject(Object obj, String file) throws Exception{
		writeObject(obj, new FileOutputStream(file));
	}
	public static void writeObject(Object obj, OutputStream output) throws Exception{
		try {
			ObjectOutputStream objOut = new ObjectOutputStream(output);
			objOut.writeObject(obj);
			objOut.flush();
			objOut.close();
		} finally {
			output.close();
		}
	}
}
