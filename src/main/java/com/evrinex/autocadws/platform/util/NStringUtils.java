package com.evrinex.autocadws.platform.util;

/**
 * Path helpers for the external storages' entries.
 */
public class NStringUtils {

	/**
	 * The folder part of a path ("/a/b/c.dwg" gives "/a/b"); the root ("/") for a top-level
	 * entry.
	 */
	public static String parentFolderFromPath(String path) {
		if (path == null) {
			return "/";
		}
		String trimmed = path.endsWith("/") && path.length() > 1 ? path.substring(0, path.length() - 1) : path;
		int slash = trimmed.lastIndexOf('/');
		return slash <= 0 ? "/" : trimmed.substring(0, slash);
	}
}
