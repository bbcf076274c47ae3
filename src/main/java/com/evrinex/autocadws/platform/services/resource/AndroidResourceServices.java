/*
 * Reads bundled app assets through the application context's AssetManager: one method checks
 * whether a named asset is listed in an asset folder, and the other loads an asset's full contents
 * into a byte array. Both first reduce a path such as "fonts/arial.ttf" to its last segment and
 * look that name up under the given folder. Both return false or null when the app manager or its
 * context is not yet available, or when the asset cannot be listed or read.
 */
package com.evrinex.autocadws.platform.services.resource;

import android.content.res.AssetManager;
import android.util.Log;

import com.evrinex.autocadws.platform.app.manager.AndroidAppConstants;
import com.evrinex.autocadws.platform.app.manager.NAndroidAppManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class AndroidResourceServices {

    /**
     * Lists the entries of dirPath and compares each exactly against the file name; returns false
     * if there is no context, the listing throws, or no entry matches.
     */
    public static boolean resourceExists(String dirPath, String filePath) {
        boolean result = false;

        if (null != NAndroidAppManager.getInstance() &&
            null != NAndroidAppManager.getInstance().getApplicationContext()) {

            AssetManager mngr = NAndroidAppManager.getInstance().getApplicationContext().getAssets();
            String resourceName;
            try {
                // dirPath - e.g. images, fonts
                String[] list = mngr.list(dirPath);

                // filePath may be fullPath - e.g. fonts/arial... - so it will be trimmed to arial... during check
                int index = filePath.indexOf('/');
                if (index > -1)
                {
                    // Keeps only the last segment, so "fonts/sub/arial.ttf" is looked up as
                    // "arial.ttf" directly inside dirPath.
                    String[] parts = filePath.split("/");
                    resourceName = parts[parts.length - 1];
                }
                else
                {
                    resourceName = filePath;
                }

                for (int i = 0; i < list.length; i++) {
                    if (resourceName.equals(list[i])) {
                        result = true;
                        break;
                    }
                }
            } catch (IOException e) {}
        }
        return result;
    }

    public static byte[] getFileFromResource(String dirPath, String filePath) {
        byte[] result = null;

        if (null != NAndroidAppManager.getInstance() &&
            null != NAndroidAppManager.getInstance().getApplicationContext()) {

            AssetManager mngr = NAndroidAppManager.getInstance().getApplicationContext().getAssets();

            // filePath may be fullPath - e.g. fonts/arial... - so it will be trimmed to arial... during check
            int index = filePath.indexOf('/');
            if (index > -1)
            {
                String[] parts = filePath.split("/");
                filePath = parts[parts.length - 1];
            }

            InputStream     in;
            try {
                // dirPath - e.g. images, fonts
                in = mngr.open(dirPath + "/" + filePath);
            } catch (IOException e) {
                Log.e(AndroidAppConstants.APP_NAME, "IOException while getting resource " + dirPath + "/" + filePath);
                return null;
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();


            byte[] buffer = new byte[1024];
            int len = 0;

            // Copies the stream into memory in 1 KB chunks; a read error logs, closes the input
            // stream and returns null instead of a partial array.
            try {
                while((len = in.read(buffer)) != -1) {
                   out.write(buffer, 0, len);
                }

                result = out.toByteArray();
                in.close();
                out.close();
            } catch (IOException e) {
                Log.e(AndroidAppConstants.APP_NAME, "IOException while reading resource " + dirPath + "/" + filePath);
                result = null;
                try {
                    in.close();
                } catch (IOException closeException) {}
            }
        }

        return result;
    }
}
