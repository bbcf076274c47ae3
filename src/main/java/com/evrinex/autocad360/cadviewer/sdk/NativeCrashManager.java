/*
 * Collects crash reports from native code and uploads them. start records the key and the
 * application context and points native crash capture at the app's files directory. It then
 * uploads every .dmp file already there, each with a freshly written .faketrace log and with
 * logcat.txt from the same directory. sendEvent uploads a log that holds only a description. The
 * static fields are set only by start, so sendEvent must not be called before it. Both upload
 * paths remove their log through Context.deleteFile, which works on that same files directory.
 */
package com.evrinex.autocad360.cadviewer.sdk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Build;
import android.text.TextUtils;
import android.util.Log;

import com.evrinex.sdk.Printer.Printer;
import com.evrinex.sdk.controller.RestClient.RestClientManager;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.util.Date;
import java.util.UUID;

import retrofit.Callback;
import retrofit.RetrofitError;
import retrofit.client.Response;
import retrofit.mime.TypedFile;

/**
 * <h3>NativeCrashManager</h3>
 *
 * Sets up native crash capture and uploads the resulting dumps and logs.
 */
public class NativeCrashManager {

    public static final String TAG = NativeCrashManager.class.getSimpleName();
    private static String mCrashesPath;
    private static Context mContext;
    private static String mHockeyKey;

    public static void start(Context context, String hockeyKey) {

        mHockeyKey= hockeyKey;
        mContext = context.getApplicationContext();
        // The files directory doubles as the crash directory, so names relative to it can later be
        // removed with Context.deleteFile.
        mCrashesPath = mContext.getFilesDir().getAbsolutePath();

        // Native capture is configured before old dumps are collected.
        jniSetUpBreakpad(mCrashesPath);
        handleDumpFiles();

    }

    public static void sendEvent(final String description) {
        // A null path means the log could not be written, so nothing is uploaded.
        final String logPath = createLogFile(description);
        if (logPath == null)
            return;
        final String appIdentifier = mHockeyKey;

        // Only the log is sent. Null is passed in the positions where uploadDumpAndLog passes
        // logcat.txt and the dump.
        TypedFile file = new TypedFile("multipart/form-data", new File(mCrashesPath, logPath));
        RestClientManager.getApi().uploadNativeCrash(appIdentifier, file, null, null, null, null, new Callback<Response>() {
            @Override
            public void success(Response returnValue, Response response) {
                // The log is deleted after the upload, whether it succeeds or fails.
                mContext.deleteFile(logPath);
            }

            @Override
            public void failure(RetrofitError retrofitError) {
                mContext.deleteFile(logPath);
                Log.e(TAG, "Could not upload native crash: " + retrofitError.getMessage());
            }
        });
    }

    private static void handleDumpFiles() {
        // Returns an empty array when no crash directory is available, and the loop then does
        // nothing.
        String[] files = searchForDumpFiles();

        for (String filename : files) {

            // A fresh log file is written for each dump only when connected. Without a connection
            // nothing is uploaded, and the dump is found again on the next start.
            if (hasConnection()) {
                // Each dump gets its own log with no exception text, so the log body holds the
                // MinidumpContainer marker.
                String logFilename = createLogFile(null);

                if (logFilename != null)
                    uploadDumpAndLog(filename, logFilename);
            }
        }
    }

    private static String createLogFile(String exception) {

        String filename = null;
        Date now = new java.util.Date();
        PackageManager pm = mContext.getPackageManager();
        PackageInfo packageInfo = null;

        try {
            packageInfo = pm.getPackageInfo(mContext.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        try {
            // A random UUID keeps log names unique, giving names such as <uuid>.faketrace in the
            // crash directory.
            filename = UUID.randomUUID().toString();
            String path = mCrashesPath + "/" + filename + ".faketrace";
            BufferedWriter write = new BufferedWriter(new FileWriter(path));
            // If the package lookup failed, packageInfo is null and this line throws, which the
            // catch turns into a null result.
            write.write("Package: " + packageInfo.packageName + "\n");
            write.write("Version: " + packageInfo.versionCode + "\n");
            write.write("Android: " + Build.VERSION.RELEASE + "\n");
            write.write("Manufacturer: " + Build.MANUFACTURER + "\n");
            write.write("Model: " + Build.MODEL + "\n");
            write.write("Date: " + now + "\n");
            write.write("\n");

            // A null or empty description writes the MinidumpContainer marker instead of the text.
            if (!TextUtils.isEmpty(exception)){

                write.write(exception + "\n");
            }
            else
                write.write("MinidumpContainer");

            write.flush();
            write.close();

            // The suffix is added only after a successful write. The bare name, not the full path,
            // is returned, so callers can combine it with mCrashesPath or pass it to deleteFile.
            filename += ".faketrace";
        } catch (Exception e) {
            filename = null;
        }

        return filename;
    }

    private static boolean hasConnection() {
        ConnectivityManager cm = (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = cm.getActiveNetworkInfo();
        // test for connection
        if (networkInfo != null && networkInfo.isConnectedOrConnecting()) {
            return true;
        } else {
            return false;
        }
    }

    private static void uploadDumpAndLog(final String dumpFilename, final String logFilename) {
        String appIdentifier = mHockeyKey;

        TypedFile dumpFile = new TypedFile("multipart/form-data", new File(mCrashesPath, dumpFilename));
        TypedFile fakeTraceFile = new TypedFile("multipart/form-data", new File(mCrashesPath, logFilename));
        // logcat.txt is read from the crash directory and is not deleted after the upload.
        TypedFile logcatFile = new TypedFile("multipart/form-data", new File(mCrashesPath, "logcat.txt"));
        RestClientManager.getApi().uploadNativeCrash(appIdentifier, fakeTraceFile, logcatFile, dumpFile, null, null, new Callback<Response>() {
            @Override
            public void success(Response returnValue, Response response) {

                // The dump is removed only on success; the log is removed either way. After a
                // failure the dump is retried on the next start.
                mContext.deleteFile(dumpFilename);
                mContext.deleteFile(logFilename);
            }

            @Override
            public void failure(RetrofitError retrofitError) {

                mContext.deleteFile(logFilename);
                Log.e(TAG, "Could not upload native crash: " + retrofitError.getMessage());
            }
        });
    }

    private static String[] searchForDumpFiles() {

        String[] list = new String[0];
        if (mCrashesPath != null) {
            File dir = new File(mCrashesPath + "/");

            // mkdir is tried first. The directory counts as usable if it was just created or
            // already exists.
            if ((!dir.mkdir() && !dir.exists())) {
                // Failed to get data or to create it.
            } else {
                // Dir exists or was created.

                list = dir.list(new FilenameFilter() {
                    public boolean accept(File dir, String name) {
                        // Only names ending in .dmp are returned, so .faketrace logs and
                        // logcat.txt are excluded.
                        return name.endsWith(".dmp");
                    }
                });
            }
        } else {
            Printer.d(TAG + ": " + "Can't search for exception as file path is null.");
        }
        return list;
    }

    public static void crash() {
        jniCrash();
    }

    private static native void jniSetUpBreakpad(String crashDir);
    private static native void jniCrash();


}
