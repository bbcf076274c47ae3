/*
 * Logging handler that turns each record at or above its level into a text report file in the app
 * cache directory and passes it on for upload. The constructor reads the package name and version
 * once from PackageManager. publish filters by level, generateHockeyDataFile writes package,
 * version, device, date, message and the current stack trace to a temp file, and sendDataToHockey
 * reads the identifier through the weak delegate set by Printer and wraps the file as a multipart
 * TypedFile. Write failures are printed and the record is dropped.
 */
package com.evrinex.sdk.Printer;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Random;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import retrofit.mime.TypedFile;

public class PrinterHockeyHandler extends MaggicalPrinterHandler {

    private Context mContext;
    private String mHockeyToken;


    // Package Info
    private final String mPackage;
    private final int mVersionCode;
    private final String mVersionName;


    public PrinterHockeyHandler(Context context, String appToken) {
        PackageInfo pInfo = null;
        PackageManager packageManager = context.getPackageManager();

        try {
            pInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        this.mContext = context;
        this.mHockeyToken = appToken;

        this.mPackage = pInfo.packageName;
        this.mVersionCode = pInfo.versionCode;
        this.mVersionName = pInfo.versionName;

        // Starting at WARNING means INFO and lower records are dropped in publish even though
        // Printer opens the logger to ALL.
        this.setLevel(Level.WARNING);
    }

    // PUBLIC METHODS
    @Override
    public void publish(LogRecord logRecord) {
        // Check Level
        if (getLevel().intValue() > logRecord.getLevel().intValue()) {
            // Example: this handler at WARNING (900) against an INFO record (800) returns here; a
            // SEVERE record (1000) goes on.
            return;
        }

        File logFile = null;
        try {
            logFile = generateHockeyDataFile(logRecord);
        } catch (IOException e) {
            e.printStackTrace();
        }

        // A null file, from a failed write or from an IOException during temp-file creation or
        // close, skips the upload step.
        if (logFile != null) {
            sendDataToHockey(logFile);
        }
    }

    @Override
    public void close() {}

    @Override
    public void flush() {}


    // PRIVATE METHODS
    private File generateHockeyDataFile(LogRecord logRecord) throws IOException {
        // The trace is taken inside the handler, so it also lists the logging and handler frames
        // above the original caller.
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        String message = logRecord.getMessage();
        // Only WARNING and SEVERE get a prefix; any other level keeps the raw message.
        if (logRecord.getLevel().equals(Level.WARNING)) {
            message = "Warning message: " + logRecord.getMessage();

        } else if (logRecord.getLevel().equals(Level.SEVERE)) {
            message = "Error message: " + logRecord.getMessage();
        }


        DateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy HH:mm:ss");
        Date date = new Date();
        String dateAsString = dateFormat.format(date);

        // OUTPUT
        StringBuilder stringBuilder = new StringBuilder();

        stringBuilder.append("Package: " + mPackage + "\n");
        stringBuilder.append("Version Code: " + mVersionCode + "\n");
        stringBuilder.append("Version Name: " + mVersionName + "\n");
        stringBuilder.append("OS: " + Build.VERSION.RELEASE + "\n");
        stringBuilder.append("Manufacturer: " + Build.MANUFACTURER + "\n");
        stringBuilder.append("Model: " + Build.MODEL + "\n");
        stringBuilder.append("Date: " + dateAsString + "\n");
        stringBuilder.append("\n");
        stringBuilder.append(message +"\n");
        stringBuilder.append("  at " + mPackage +"\n");


        // STACK TRACE
        for (int iii = 0; iii < stackTrace.length; iii += 1) {
            stringBuilder.append("\n   at "
                    + stackTrace[iii].getClassName() + ":"
                    + stackTrace[iii].getMethodName() + " ("
                    + stackTrace[iii].getFileName() + ":"
                    + stackTrace[iii].getLineNumber() + ")");
        }


        Random rnd = new Random();
        // createTempFile adds its own unique part to the name, so the random 0 to 999 number only
        // shapes it; the suffix "log" is appended as given, with no dot.
        File logFile = File.createTempFile("logfile_" + String.valueOf(rnd.nextInt(1000)), "log", mContext.getCacheDir());

        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(logFile);
            // getBytes encodes with the platform default charset.
            fileOutputStream.write(stringBuilder.toString().getBytes());

        } catch (IOException e) {
            e.printStackTrace();
            return null;

        } finally {
            if (fileOutputStream != null) {
                // Closing in finally also releases the stream on the failure path; an IOException
                // from close itself propagates to publish, which prints it.
                fileOutputStream.close();
            }
        }

        return logFile;
    }

    private void sendDataToHockey(File logFile) {
        // Get identifier
        if (mHandlerDelegate != null) {
            String identifier = mHandlerDelegate.get().getIdentifier();
        }

        // The multipart type matches the form-data parts taken by the upload API interface.
        TypedFile logFileAsAttachment = new TypedFile("multipart/form-data", logFile);

    }
}
