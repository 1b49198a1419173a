/*
 * Appends text to a file and reads a file back whole, both under one static lock, so these calls
 * never overlap within one process. The String-path overloads wrap the path in a File and
 * delegate.
 */
package evratix.android.core;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;

public final class Loger {
	private static Object lockObject = new Object();

	public static String lineValue = "\r\n";

	public static void write(File file, String text) throws Exception {
		synchronized (lockObject) {
			FileWriter fw = new FileWriter(file, true);
			try {
				fw.append(text);
				fw.flush();
			} finally {
				fw.close();
			}
		}
	}

	public static void write(String path, String text) throws Exception {
		write(new File(path), text);
	}

	public static String read(String path) throws Exception {
		return read(new File(path));
	}

	public static String read(File file) throws Exception {
		String text = "";
		synchronized (lockObject) {
			FileReader fr = new FileReader(file);
			BufferedReader br = new BufferedReader(fr);
			StringBuilder sb = new StringBuilder();
			try {
				while (br.ready()) {
					// Each line is rejoined with CRLF, including the last one, whatever the file's
					// own line endings were.
					sb.append(br.readLine()).append("\r\n");
				}
			} finally {
				br.close();
				fr.close();
			}
			text = sb.toString();
		}
		return text;
	}
}
