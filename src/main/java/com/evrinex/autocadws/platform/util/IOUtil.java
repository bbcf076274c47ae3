package com.evrinex.autocadws.platform.util;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * File helpers for the data files that the native core reads (localization, entitlements,
 * resources configuration, style sheets).
 */
public class IOUtil {

	/**
	 * Copies the stream into the file at path, making its folders. Returns false on any error.
	 */
	public static boolean writeFile(InputStream input, String path) {
		if (input == null || path == null) {
			return false;
		}
		File file = new File(path);
		if (file.getParentFile() != null) {
			file.getParentFile().mkdirs();
		}
		try (OutputStream output = new FileOutputStream(file)) {
			writeStream(input, output);
			return true;
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * The file's content, or null when there is no such file.
	 */
	public static InputStream readFile(String path) {
		if (path == null) {
			return null;
		}
		try {
			return new FileInputStream(path);
		} catch (IOException e) {
			return null;
		}
	}

	public static void writeStream(InputStream input, OutputStream output) throws IOException {
		byte[] buffer = new byte[8192];
		int read;
		while ((read = input.read(buffer)) != -1) {
			output.write(buffer, 0, read);
		}
		output.flush();
	}
}
