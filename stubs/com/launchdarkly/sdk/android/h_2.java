// Stand-in for LaunchDarkly Android's environment attribute getters under a short name: each kind
// gives one value of the automatic application/device contexts, read from the platform and, for
// the application values, from the owner when it is a Context (else they are null).
// 0 model, 1 os, 2 application key, 3 id, 4 name, 5 version, 6 versionName, 7 locale, 8 manufacturer.
package com.launchdarkly.sdk.android;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;

import com.launchdarkly.sdk.LDValue;
import com.launchdarkly.sdk.ObjectBuilder;

import java.util.Locale;
import java.util.concurrent.Callable;

public final class h_2 implements Callable<Object> {
    public final Object owner;
    public final int kind;

    public h_2(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    private Context context() {
        return this.owner instanceof Context ? (Context) this.owner : null;
    }

    private PackageInfo packageInfo() {
        Context context = context();
        if (context == null) {
            return null;
        }
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException exception) {
            return null;
        }
    }

    private String applicationId() {
        Context context = context();
        return context == null ? null : context.getPackageName();
    }

    @Override
    public Object call() {
        switch (this.kind) {
            case 0:
                return LDValue.of(Build.MODEL);
            case 1: {
                ObjectBuilder os = LDValue.buildObject();
                os.put("family", "Android");
                os.put("name", "Android");
                os.put("version", Build.VERSION.RELEASE);
                return os.build();
            }
            case 2: {
                // The application context's key: a hash of the application id.
                String id = applicationId();
                return Integer.toHexString((id == null ? "" : id).hashCode());
            }
            case 3:
                return LDValue.of(applicationId());
            case 4: {
                Context context = context();
                return LDValue.of(context == null ? null
                        : String.valueOf(context.getApplicationInfo().loadLabel(context.getPackageManager())));
            }
            case 5: {
                PackageInfo info = packageInfo();
                return LDValue.of(info == null ? null : String.valueOf(info.versionCode));
            }
            case 6: {
                PackageInfo info = packageInfo();
                return LDValue.of(info == null ? null : info.versionName);
            }
            case 7:
                return LDValue.of(Locale.getDefault().toLanguageTag());
            default:
                return LDValue.of(Build.MANUFACTURER);
        }
    }
}
