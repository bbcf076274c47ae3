/*
 * Collects native crash dumps and uploads each one, along with a generated text log, to a crash
 * endpoint built from an app id. start must run first. It stores the application context, the
 * files directory and the upload URL in static fields that every other method reads. When
 * handleDump is set, start passes that directory to the native setup and then sends the .dmp files
 * already in it. sendEvent uses the same log writer to upload a free-text description on its own.
 * Uploads are asynchronous, and their callbacks delete the local files by name.
 */
package com.lanvavex.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.lanvavex.services.controller.RestClient.ApiService;

import d.MediaType;
import d.MultipartBody;
import d.RequestBody;
import d.ResponseBody;

import f.Call;
import f.Callback;
import f.Response;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.util.Date;
import java.util.UUID;

@Deprecated
public class NativeCrashManager {

	public static final String TAG = NativeCrashManager.class.getSimpleName();
	private static String mHockeyUrl;
	/**
	 * Files directory of the application context. Dumps, generated logs and logcat.txt are all
	 * looked up here by bare file name, the same place Context.deleteFile resolves names.
	 */
	private static String mCrashesPath;
	private static Context mContext;

	public static void start(Context context, String appId, boolean handleDump) {
		mHockeyUrl = "https://rink.hockeyapp.net" + "/api/2/apps/" + appId + "/crashes" + "/upload";
		mContext = context.getApplicationContext();
		mCrashesPath = mContext.getFilesDir().getAbsolutePath();
		if(handleDump) {
			// The native side receives the same directory that is then scanned for .dmp files.
			jniSetUpBreakpad(mCrashesPath);
			handleDumpFiles();
		}
	}

	public static void sendEvent(String description) {
		// createLogFile returns a bare name, not a path, so it is joined to mCrashesPath here and
		// passed unchanged to deleteFile.
		final String logPath = createLogFile(description);
		if (logPath == null)
			return;
		File log = new File(mCrashesPath, logPath);
		MultipartBody.Part body = MultipartBody.Part.createFormData("log", log.getName(),
				RequestBody.create(MediaType.parse("multipart/form-data"), log));
		// Only the log part is filled; the other four multipart slots are passed as null.
		ApiService.getInstance().uploadNativeCrash(mHockeyUrl, body, null, null, null, null).enqueue(new Callback<ResponseBody>() {
			public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				mContext.deleteFile(logPath);
			}

			public final void onFailure(Call<ResponseBody> call, Throwable error) {
				mContext.deleteFile(logPath);
				Log.e(TAG, "Could not upload native crash: " + error.getMessage());
			}
		});
	}

	private static void handleDumpFiles() {
		String[] dumpFiles = searchForDumpFiles();
		for(String dumpFile : dumpFiles) {
			// A dump is sent only when a network is connected or connecting and its log was
			// written; otherwise it stays for a later start.
			if(hasConnection()) {
				String logFilePath = createLogFile(null);
				if(logFilePath != null) {
					uploadDumpAndLog(dumpFile, logFilePath);
				}
			}
		}
	}

	/**
	 * Writes a UUID-named .faketrace file with package, version code, OS release, manufacturer,
	 * model and current date, then a blank line. After that comes the description, or the fixed
	 * text MinidumpContainer when the description is null or empty. Returns the file name only.
	 */
	private static String createLogFile(String description) {
		Date dateNow = new Date();
		PackageManager pm = mContext.getPackageManager();
		PackageInfo pi = null;
		try {
			// If the lookup fails, pi stays null and the first write throws, which the catch below
			// turns into a null result.
			pi = pm.getPackageInfo(mContext.getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		try {
			final String name = UUID.randomUUID().toString();
			final String logFilename = name + ".faketrace";
			final BufferedWriter writer = new BufferedWriter(new FileWriter(mCrashesPath + "/" + name + ".faketrace"));
			writer.write("Package: " + pi.packageName + "\n");
			writer.write("Version: " + pi.versionCode + "\n");
			writer.write("Android: " + Build.VERSION.RELEASE + "\n");
			writer.write("Manufacturer: " + Build.MANUFACTURER + "\n");
			writer.write("Model: " + Build.MODEL + "\n");
			writer.write("Date: " + dateNow + "\n");
			writer.write("\n");
			if (!TextUtils.isEmpty(description)) {
				writer.write(description+"\n");
			} else {
				writer.write("MinidumpContainer");
			}
			writer.flush();
			writer.close();
			return logFilename;
		} catch (Exception e) {
			// a log file that cannot be written is reported as null
		}
		return null;
	}

	private static boolean hasConnection() {
		ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo networkInfo = cm.getActiveNetworkInfo();
		if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
			return true;
		}
		return false;
	}

	private static void uploadDumpAndLog(final String dumpFilename, final String logFilename) {
		// The dump goes in attachment0, the log in the log part, and logcat.txt from the same
		// directory in the description part. All three parts carry the dump's name as their file
		// name.
		MultipartBody.Part attachment0 = MultipartBody.Part.createFormData("attachment0", dumpFilename,
				RequestBody.create(MediaType.parse("multipart/form-data"), new File(mCrashesPath, dumpFilename)));

		MultipartBody.Part log = MultipartBody.Part.createFormData("log", dumpFilename,
				RequestBody.create(MediaType.parse("multipart/form-data"), new File(mCrashesPath, logFilename)));

		MultipartBody.Part description = MultipartBody.Part.createFormData("description", dumpFilename,
				RequestBody.create(MediaType.parse("multipart/form-data"), new File(mCrashesPath, "logcat.txt")));

		ApiService.getInstance().uploadNativeCrash(mHockeyUrl, log, description,attachment0,null, null).enqueue(new Callback<ResponseBody>() {
			public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
				// Any reply deletes both files, whatever its status; onFailure deletes only the log,
				// so the dump is retried on a later start.
				mContext.deleteFile(dumpFilename);
				mContext.deleteFile(logFilename);
			}

			public final void onFailure(Call<ResponseBody> call, Throwable error) {
				mContext.deleteFile(logFilename);
				Log.e(TAG, "Could not upload native crash: " + error.getMessage());
			}
		});
	}

	private static String[] searchForDumpFiles() {
		if(mCrashesPath != null) {
			File pathAsDir = new File(mCrashesPath + "/");
			// mkdir returns false when the directory already exists, so exists() is also checked.
			// The filter keeps only names ending in .dmp.
			if(pathAsDir.mkdir() || pathAsDir.exists()) {
				return pathAsDir.list(new FilenameFilter() {
					public final boolean accept(File dir, String name) {
						return name.endsWith(".dmp");
					}
				});
			}
		}
		// With no path set yet, an empty array makes handleDumpFiles loop zero times.
		return new String[]{};
	}

	/**
	 * Only entry point to jniCrash; no Java-side state is read or changed.
	 */
	public static void crash() {
		jniCrash();
	}

	private static native void jniSetUpBreakpad(final String crashPath);

	private static native void jniCrash();
}
