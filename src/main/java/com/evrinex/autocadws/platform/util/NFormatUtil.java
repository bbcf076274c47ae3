/*
 * Divides by 1024 until the value is under 1024 or the unit is TB, so 1536 gives "1.5 KB" and 512
 * gives "512 B"; bytes get no decimals.
 */
package com.evrinex.autocadws.platform.util;

import java.util.Locale;

/**
 * Formats disk sizes for the settings screen.
 */
public class NFormatUtil {

	private static final String[] UNITS = { "B", "KB", "MB", "GB", "TB" };

	public static String formatBytes(double bytes) {
		int unit = 0;
		while (bytes >= 1024 && unit < UNITS.length - 1) {
			bytes /= 1024;
			unit++;
		}
		return unit == 0 ? String.format(Locale.US, "%.0f %s", bytes, UNITS[unit])
				: String.format(Locale.US, "%.1f %s", bytes, UNITS[unit]);
	}
}
