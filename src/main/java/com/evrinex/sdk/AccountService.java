package com.evrinex.sdk;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ResultReceiver;

import com.evrinex.helpers.net.service.BaseService;

/**
 * The SDK's account requests for the older screens: each runs on the SDK's account service
 * (controller.service.account.AccountService, declared in the manifest) and answers its callback on
 * the main thread, with the service's result code on failure.
 */
public final class AccountService {

    public interface RegisterCallback extends LoginCallback {
    }

    public interface LoginCallback {
        void onSuccess();

        void onFailure(int errorCode);
    }

    private AccountService() {
    }

    /** Creates an account whose user name is its e-mail address. */
    public static void register(String firstName, String lastName, String password, String email, RegisterCallback callback) {
        Context context = SdkManager.getInstance().context;
        run(context, com.evrinex.sdk.controller.service.account.AccountService.createRegisterIntent(context, firstName, lastName, email, password, email), callback);
    }

    /** Signs in; the SDK keeps the signed-in user (UserSession). */
    public static void login(String email, String password, LoginCallback callback) {
        Context context = SdkManager.getInstance().context;
        run(context, com.evrinex.sdk.controller.service.account.AccountService.createLoginIntent(context, email, password), callback);
    }

    public static int getUserId() {
        return UserSession.getUserId();
    }

    private static void run(Context context, Intent intent, final LoginCallback callback) {
        intent.setClass(context, com.evrinex.sdk.controller.service.account.AccountService.class);
        intent.putExtra(BaseService.EXTRA_RECEIVER, new ResultReceiver(new Handler(Looper.getMainLooper())) {
            @Override
            protected void onReceiveResult(int resultCode, Bundle resultData) {
                if (resultCode == 0) {
                    callback.onSuccess();
                } else {
                    callback.onFailure(resultCode);
                }
            }
        });
        context.startService(intent);
    }
}
