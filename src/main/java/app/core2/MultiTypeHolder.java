package app.core2;

import android.accounts.Account;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import androidx.datastore.preferences.protobuf.h1_2;
import androidx.recyclerview.widget.RecyclerView;

import ao.a0_2;

import org.jose4j.jwa.Algorithm;

import ch.leica.sdk.ErrorHandling.DeviceException;
import ch.leica.sdk.ErrorHandling.IllegalArgumentCheckedException;

import cj.n_2;
import cj.p_2;

import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;
import com.evrinex.autocad.crosscloudfs.core.cloudfs.ErrorCode;
import com.evrinex.autocad.crosscloudfs.core.native_.CommitCallback;
import com.evrinex.autocad.crosscloudfs.core.native_.NativeConflictResolutionCallback;
import com.google.android.gms.auth.GoogleAuthException;
import com.google.android.gms.auth.TokenData;
import com.google.android.gms.auth.UserRecoverableAuthException;
import com.google.android.gms.internal.measurement.f4_2;
import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.firebase.encoders.EncodingException;
import com.launchdarkly.sdk.LDContext;
import com.launchdarkly.sdk.LDValue;
import com.launchdarkly.sdk.android.LDFailure;
import com.launchdarkly.sdk.android.LDInvalidResponseCodeFailure;
import com.launchdarkly.sdk.android.c0_2;
import com.launchdarkly.sdk.android.e0_2;
import com.launchdarkly.sdk.android.q_2;
import com.launchdarkly.sdk.android.w_2;

import app.engine.query.g_2;

import app.delegate.b1_2;
import app.delegate.o3;
import app.delegate.z_2;

import g1.r_2;

import g5.m1_2;
import g5.o0_2;

import okhttp3.MediaType;
import gq.d0_2;
import okhttp3.Callback;
import gq.v_2;

import i.j0_2;

import ij.l_2;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import command.TaggedLogger;
import command.i_2;

import app.canvas.a1_2;

import app.cad.command.r0_2;

import androidx.compose.ui.unit.LayoutDirection;

import u3.u0_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;
import com.google.api.client.util.Preconditions;

/**
 * Holder shared by several unrelated helpers; {@code kind} selects which one an instance is and
 * what the three generic slots hold.
 */
public final class MultiTypeHolder implements w_2, Callback, vl.a_2, CommitCallback, g_2, gg.b_2 {
    public static MultiTypeHolder sharedInstance;
    public final int kind;

    public Object secondary;
    public Object primary;

    public Object tertiary;

    /** Kind 28, the head-up display state: the queue its window events are dispatched on. */
    public app.events.EventQueue eventQueue;
    /** Kind 28: the head-up display windows by window id. */
    public Map windows;
    /** Kind 28: the handler text-extent requests are handed on to; none until one is set. */
    public Object textExtentsHandler;

    public MultiTypeHolder(char marker, int kind) {
        this.kind = kind;
    }

    /** Kind 28: stores the window under its id and tells the listeners the new window list. */
    public final void updateWindow(app.cad.command.HeadupDisplayWindow window) {
        this.windows.put(window.windowId, window);
        this.eventQueue.dispatch(new app.canvas.WindowEventHandler(this, 8));
    }

    public static final URL buildSettingsUrl(MultiTypeHolder holder) throws MalformedURLException {
        Uri.Builder builder =
                new Uri.Builder()
                        .scheme("https")
                        .authority((String) holder.secondary)
                        .appendPath("spi")
                        .appendPath("v2")
                        .appendPath("platforms")
                        .appendPath("android")
                        .appendPath("gmp")
                        .appendPath(((hl.b_2) holder.primary).a)
                        .appendPath("settings")
                        .appendQueryParameter("build_version", ((hl.b_2) holder.primary).b.c)
                        .appendQueryParameter(
                                "display_version", ((hl.b_2) holder.primary).b.b);

        return new URL(builder.build().toString());
    }

    public View getChildView(int index) {
        o0_2 callback = (o0_2) this.primary;

        return callback.a.getChildAt(index);
    }

    public int getChildCount() {
        o0_2 callback = (o0_2) this.primary;

        return callback.a.getChildCount();
    }

    public void hideChild(View view) {
        ((ArrayList) this.tertiary).add(view);
        o0_2 callback = (o0_2) this.primary;

        m1_2 holder = (m1_2) callback.a.findContainingViewHolder(view);
        if (holder != null) {
            View itemView = holder.a;
            RecyclerView recyclerView = callback.a;
            int pendingState = holder.q;
            if (pendingState != -1) {
                holder.p = pendingState;
            } else {
                WeakHashMap viewProperties = u0_2.a;
                holder.p = itemView.getImportantForAccessibility();
            }
            if (recyclerView.isComputingLayout()) {
                holder.q = 4;
                recyclerView.post(() -> holder.a.setImportantForAccessibility(holder.q));
            } else {
                WeakHashMap viewProperties = u0_2.a;
                itemView.setImportantForAccessibility(4);
            }
        }
    }

    public void enterScope() {
        ThreadLocal flags = (ThreadLocal) this.tertiary;
        ThreadLocal cache = (ThreadLocal) this.primary;
        ThreadLocal depth = (ThreadLocal) this.secondary;

        if (depth.get() == null) {
            depth.set(1);
        } else {
            depth.set(((Integer) depth.get()) + 1);
        }

        if (cache.get() == null) {
            cache.set(new HashMap<>());
        }

        if (flags.get() == null) {
            flags.set(Boolean.FALSE);
        }
    }

    public void checkResponse(p_2 response) throws GoogleJsonResponseException {
        MultiTypeHolder parent = (MultiTypeHolder) this.primary;
        if (parent != null) {
            parent.checkResponse(response);
        }

        if (!lf.a_2.D(response.b) && ((n_2) this.secondary).t) {
            throw ((l_2) this.tertiary).o(response);
        }
    }

    public boolean measureWidget(int strategy, d3.e_2 measurer, z2.e_2 widget) {
        a3.b_2 measure = (a3.b_2) this.secondary;

        z2.d_2[] behaviors = widget.T;
        int[] matchConstraintDefaults = widget.t;
        measure.a = behaviors[0];
        measure.b = behaviors[1];
        measure.c = widget.r();
        measure.d = widget.l();
        measure.i = false;
        measure.j = strategy;
        z2.d_2 horizontalBehavior = measure.a;
        z2.d_2 matchConstraint = z2.d_2.MATCH_CONSTRAINT;
        boolean horizontalMatch = horizontalBehavior == matchConstraint;

        boolean verticalMatch = measure.b == matchConstraint;

        boolean horizontalUsesRatio = horizontalMatch && widget.X > 0.0F;

        boolean verticalUsesRatio = verticalMatch && widget.X > 0.0F;

        z2.d_2 fixed = z2.d_2.FIXED;
        if (horizontalUsesRatio && matchConstraintDefaults[0] == 4) {
            measure.a = fixed;
        }

        if (verticalUsesRatio && matchConstraintDefaults[1] == 4) {
            measure.b = fixed;
        }

        measurer.b(widget, measure);
        widget.P(measure.e);
        widget.M(measure.f);
        widget.E = measure.h;
        widget.J(measure.g);
        measure.j = 0;
        return measure.i;
    }

    public void parseResponseText(String text) throws DeviceException {
        String errorMessage = "Error Caused by: ";
        logging.AppLog.d(1, "receivedDataText: ".concat(text));
        boolean empty = text.isEmpty();
        String receivedData = null;
        if (empty) {
            logging.AppLog.d(8, "Empty Response Text");
        } else {
            String firstLine;
            if (text.contains("\r")) {
                firstLine = text.split("\r")[0];
            } else {
                firstLine = text;
            }

            this.tertiary = "";
            int separator = firstLine.indexOf(": ");
            String message;
            if (separator <= 0) {
                message = "Wrong Response Text";
            } else {
                this.tertiary = firstLine.substring(0, separator);
                receivedData = firstLine.substring(separator + 2).trim();
                StringBuilder builder = new StringBuilder();
                builder.append("commandStr: ");
                builder.append((String) this.tertiary);
                builder.append(", receivedData: ");
                builder.append(receivedData);
                message = builder.toString();
            }

            logging.AppLog.d(1, message);
        }

        if (receivedData == null) {
            throw new DeviceException("Null Response Text", 0);
        }

        if ("!".equals(receivedData)) {
            logging.AppLog.d(2, "Successfully executed command");
            return;
        }

        IllegalArgumentCheckedException failure;
        if (!text.startsWith("empty")) {
            if (receivedData.startsWith("@E")) {
                throw new DeviceException(receivedData.substring(1), 0);
            }

            try {
                this.primary = new i_2((String) this.tertiary, receivedData);
                return;
            } catch (IllegalArgumentCheckedException exception) {
                failure = exception;
            } catch (DeviceException exception) {
                logging.AppLog.log(6, exception, "Error Caused by: ");
                throw new DeviceException(receivedData.substring(1), 0);
            }
        } else {
            logging.AppLog.d(2, "Empty GetBattery: id: EVBAT value:1");
            errorMessage = "Error Creating the Wifi Packet";

            try {
                this.primary = new i_2((String) this.tertiary, "empty");
                return;
            } catch (IllegalArgumentCheckedException exception) {
                failure = exception;
            }
        }

        logging.AppLog.log(6, failure, errorMessage);
    }

    public void addFieldValue(Field field, Class<?> cls, Serializable value) {
        com.google.api.client.util.ArrayMap values = (com.google.api.client.util.ArrayMap) this.secondary;
        com.google.api.client.util.d_2 collected = (com.google.api.client.util.d_2) values.get(field);
        if (collected == null) {
            collected = new com.google.api.client.util.d_2(cls);
            values.put(field, collected);
        }
        Preconditions.checkArgument(cls == collected.a);
        collected.b.add(value);
    }

    public void registerAlgorithm(Algorithm algorithmProvider) {
        String algorithmType = (String) this.secondary;
        org.slf4j.Logger logger =
                (org.slf4j.Logger)
                        this.primary;

        String algorithm = algorithmProvider.getAlgorithmIdentifier();
        boolean isAvailable;
        try {
            isAvailable = algorithmProvider.isAvailable();
        } catch (Throwable t) {
            logger.warn(
                    "Unexpected problem checking for availability of "
                            + algorithmProvider.getAlgorithmIdentifier()
                            + " algorithm: "
                            + org.jose4j.lang.ExceptionHelp.toStringWithCauses(t));
            isAvailable = false;
        }

        if (isAvailable) {
            ((LinkedHashMap) this.tertiary).put(algorithm, algorithmProvider);
            logger.debug(
                    "{} registered for {} algorithm {}",
                    algorithmProvider,
                    algorithmType,
                    algorithm);
        } else {
            logger.debug(
                    "{} is unavailable so will not be registered for {} algorithms.",
                    algorithm,
                    algorithmType);
        }
    }

    public void setLayoutConfig(r_2 layoutConfig) {
        i1.b_2 owner = (i1.b_2) this.tertiary;
        owner.d.c = layoutConfig;
    }

    public void setStorage(s2.b_2 storage) {
        i1.b_2 owner = (i1.b_2) this.tertiary;
        owner.d.a = storage;
    }

    public void setPolicy(LayoutDirection policy) {
        i1.b_2 owner = (i1.b_2) this.tertiary;
        owner.d.b = policy;
    }

    public void setTimestamp(long timestamp) {
        i1.b_2 owner = (i1.b_2) this.tertiary;
        owner.d.d = timestamp;
    }

    public void setMediaType(MediaType type) {
        if (!type.type().equals("multipart")) {
            String message = "multipart != " + type;
            throw new IllegalArgumentException(message.toString());
        }
        this.secondary = type;
    }

    public void applyFieldValues() {
        Object target = this.tertiary;
        com.google.api.client.util.ArrayMap keyedValues = (com.google.api.client.util.ArrayMap) this.primary;

        Iterator iterator = new h1_2(1, keyedValues).iterator();
        while (true) {
            com.google.api.client.util.b_2 entries = (com.google.api.client.util.b_2) iterator;
            if (!entries.hasNext()) {
                break;
            }
            Map.Entry entry = (Map.Entry) entries.next();
            Map map = (Map) target;
            Object key = entry.getKey();
            com.google.api.client.util.d_2 value = (com.google.api.client.util.d_2) entry.getValue();
            map.put(key, com.google.api.client.util.Types.toArray(value.b, value.a));
        }

        com.google.api.client.util.ArrayMap fieldValues = (com.google.api.client.util.ArrayMap) this.secondary;

        Iterator fieldIterator = new h1_2(1, fieldValues).iterator();
        while (true) {
            com.google.api.client.util.b_2 entries = (com.google.api.client.util.b_2) fieldIterator;
            if (!entries.hasNext()) {
                return;
            }
            Map.Entry entry = (Map.Entry) entries.next();
            Field field = (Field) entry.getKey();
            com.google.api.client.util.d_2 value = (com.google.api.client.util.d_2) entry.getValue();
            com.google.api.client.util.FieldInfo.setFieldValue(field, target, com.google.api.client.util.Types.toArray(value.b, value.a));
        }
    }

    public void setWidgetBounds(z2.f_2 container, int level, int width, int height) {
        int minWidth = container.c0;
        int minHeight = container.d0;
        container.c0 = 0;
        container.d0 = 0;
        container.P(width);
        container.M(height);
        if (minWidth < 0) {
            container.c0 = 0;
        } else {
            container.c0 = minWidth;
        }

        if (minHeight < 0) {
            container.d0 = 0;
        } else {
            container.d0 = minHeight;
        }

        z2.f_2 root = (z2.f_2) this.tertiary;
        root.w0 = level;
        root.V();
    }

    public void showChild(View view) {
        if (((ArrayList) this.tertiary).remove(view)) {
            o0_2 callback = (o0_2) this.primary;

            m1_2 holder = (m1_2) callback.a.findContainingViewHolder(view);
            if (holder != null) {
                RecyclerView recyclerView = callback.a;

                int savedState = holder.p;
                if (recyclerView.isComputingLayout()) {
                    holder.q = savedState;
                    recyclerView.post(() -> holder.a.setImportantForAccessibility(holder.q));
                } else {
                    View itemView = holder.a;

                    WeakHashMap viewProperties = u0_2.a;
                    itemView.setImportantForAccessibility(savedState);
                }

                holder.p = 0;
            }
        }
    }

    public void addDelegate(r0_2 delegate) {
        ((LinkedHashMap) this.tertiary).put(delegate.d, delegate);
        ((v_2) this.primary).q(new a1_2(this, 8));
    }

    public void updateMatchConstraints(z2.f_2 container) {
        ArrayList arrayList = (ArrayList) this.primary;

        arrayList.clear();
        int size = container.t0.size();

        for (int i = 0; i < size; ++i) {
            z2.e_2 widget = (z2.e_2) container.t0.get(i);
            z2.d_2[] behaviors = widget.T;
            z2.d_2 widthBehavior = behaviors[0];
            z2.d_2 matchConstraint = z2.d_2.MATCH_CONSTRAINT;
            if (widthBehavior == matchConstraint || behaviors[1] == matchConstraint) {
                arrayList.add(widget);
            }
        }

        container.v0.b = true;
    }

    public void ensureInitialised() {
        if (((ThreadLocal) this.primary).get() == null) {
            throw new IllegalStateException("Cache not initialised, call init() first");
        }
    }

    @Override
    public Object a(IBinder binder) {
        try {
            int stubVersion = xg.c_2.a;
            xg.b_2 service;
            if (binder == null) {
                service = null;
            } else {
                IInterface localInterface = binder.queryLocalInterface("com.google.android.auth.IAuthManagerService");
                service = localInterface instanceof xg.b_2 ? (xg.b_2) localInterface
                        : new xg.d_2(binder, "com.google.android.auth.IAuthManagerService");
            }

            Account account = (Account) this.primary;
            String scope = (String) this.secondary;
            Bundle options = (Bundle) this.tertiary;

            xg.d_2 proxy = (xg.d_2) service;

            Parcel data = Parcel.obtain();
            data.writeInterfaceToken(proxy.b);

            int parcelVersion = xg.a_2.a;
            data.writeInt(1);
            int index = 0;
            account.writeToParcel(data, 0);

            data.writeString(scope);

            data.writeInt(1);
            options.writeToParcel(data, 0);

            Parcel reply = proxy.b(data, 5);

            Parcelable.Creator<Bundle> creator = Bundle.CREATOR;
            Bundle result = reply.readInt() == 0 ? null : creator.createFromParcel(reply);
            reply.recycle();
            if (result == null) {
                TaggedLogger logger = gg.a_2.c;
                Object[] args = {"Binder call returned null."};
                Log.w(logger.tag, logger.formatMessage("GoogleAuthUtil", args));
                throw new IOException("Service unavailable.");
            }

            result.setClassLoader(TokenData.class.getClassLoader());
            Bundle tokenDetails = result.getBundle("tokenDetails");
            TokenData tokenData;
            if (tokenDetails == null) {
                tokenData = null;
            } else {
                tokenDetails.setClassLoader(TokenData.class.getClassLoader());
                tokenData = (TokenData) tokenDetails.getParcelable("TokenData");
            }

            if (tokenData != null) {
                return tokenData;
            }

            String error = result.getString("Error");
            Intent recoveryIntent = (Intent) result.getParcelable("userRecoveryIntent");

            // Find the status whose server name matches the returned error.
            int[] statuses = x.g_2.f(53);
            int length = statuses.length;
            int status = 0;
            String name;
            while (true) {
                name = "INVALID_SCOPE";
                if (index >= length) {
                    break;
                }
                int candidate = statuses[index];
                switch (candidate) {
                    case 1:
                        name = "ClientLoginDisabled";
                        break;
                    case 2:
                        name = "DeviceManagementRequiredOrSyncDisabled";
                        break;
                    case 3:
                        name = "SocketTimeout";
                        break;
                    case 4:
                        name = "Ok";
                        break;
                    case 5:
                        name = "UNKNOWN_ERR";
                        break;
                    case 6:
                        name = "NetworkError";
                        break;
                    case 7:
                        name = "ServiceUnavailable";
                        break;
                    case 8:
                        name = "InternalError";
                        break;
                    case 9:
                        name = "BadAuthentication";
                        break;
                    case 10:
                        name = "EmptyConsumerPackageOrSig";
                        break;
                    case 11:
                        name = "InvalidSecondFactor";
                        break;
                    case 12:
                        name = "PostSignInFlowRequired";
                        break;
                    case 13:
                        name = "NeedsBrowser";
                        break;
                    case 14:
                        name = "Unknown";
                        break;
                    case 15:
                        name = "NotVerified";
                        break;
                    case 16:
                        name = "TermsNotAgreed";
                        break;
                    case 17:
                        name = "AccountDisabled";
                        break;
                    case 18:
                        name = "CaptchaRequired";
                        break;
                    case 19:
                        name = "AccountDeleted";
                        break;
                    case 20:
                        name = "ServiceDisabled";
                        break;
                    case 21:
                        name = "NeedPermission";
                        break;
                    case 22:
                        name = "NeedRemoteConsent";
                        break;
                    case 23:
                        break;
                    case 24:
                        name = "UserCancel";
                        break;
                    case 25:
                        name = "PermissionDenied";
                        break;
                    case 26:
                        name = "INVALID_AUDIENCE";
                        break;
                    case 27:
                        name = "UNREGISTERED_ON_API_CONSOLE";
                        break;
                    case 28:
                        name = "ThirdPartyDeviceManagementRequired";
                        break;
                    case 29:
                        name = "DeviceManagementInternalError";
                        break;
                    case 30:
                        name = "DeviceManagementSyncDisabled";
                        break;
                    case 31:
                        name = "DeviceManagementAdminBlocked";
                        break;
                    case 32:
                        name = "DeviceManagementAdminPendingApproval";
                        break;
                    case 33:
                        name = "DeviceManagementStaleSyncRequired";
                        break;
                    case 34:
                        name = "DeviceManagementDeactivated";
                        break;
                    case 35:
                        name = "DeviceManagementScreenlockRequired";
                        break;
                    case 36:
                        name = "DeviceManagementRequired";
                        break;
                    case 37:
                        name = "ALREADY_HAS_GMAIL";
                        break;
                    case 38:
                        name = "WeakPassword";
                        break;
                    case 39:
                        name = "BadRequest";
                        break;
                    case 40:
                        name = "BadUsername";
                        break;
                    case 41:
                        name = "DeletedGmail";
                        break;
                    case 42:
                        name = "ExistingUsername";
                        break;
                    case 43:
                        name = "LoginFail";
                        break;
                    case 44:
                        name = "NotLoggedIn";
                        break;
                    case 45:
                        name = "NoGmail";
                        break;
                    case 46:
                        name = "RequestDenied";
                        break;
                    case 47:
                        name = "ServerError";
                        break;
                    case 48:
                        name = "UsernameUnavailable";
                        break;
                    case 49:
                        name = "GPlusOther";
                        break;
                    case 50:
                        name = "GPlusNickname";
                        break;
                    case 51:
                        name = "GPlusInvalidChar";
                        break;
                    case 52:
                        name = "GPlusInterstitial";
                        break;
                    case 53:
                        name = "ProfileUpgradeError";
                        break;
                    default:
                        throw null;
                }
                if (name.equals(error)) {
                    status = candidate;
                }
                index++;
            }

            if (!x.g_2.c(9, status) && !x.g_2.c(18, status) && !x.g_2.c(21, status) && !x.g_2.c(22, status)
                    && !x.g_2.c(13, status) && !x.g_2.c(24, status) && !x.g_2.c(2, status)
                    && !x.g_2.c(29, status) && !x.g_2.c(30, status) && !x.g_2.c(31, status)
                    && !x.g_2.c(32, status) && !x.g_2.c(33, status) && !x.g_2.c(34, status)
                    && !x.g_2.c(36, status) && !x.g_2.c(28, status) && !x.g_2.c(35, status)) {
                if (!x.g_2.c(6, status) && !x.g_2.c(7, status) && !x.g_2.c(8, status)) {
                    throw new GoogleAuthException(error);
                }
                throw new IOException(error);
            }

            TaggedLogger logger = gg.a_2.c;
            switch (status) {
                case 1:
                    name = "CLIENT_LOGIN_DISABLED";
                    break;
                case 2:
                    name = "DEVICE_MANAGEMENT_REQUIRED";
                    break;
                case 3:
                    name = "SOCKET_TIMEOUT";
                    break;
                case 4:
                    name = "SUCCESS";
                    break;
                case 5:
                    name = "UNKNOWN_ERROR";
                    break;
                case 6:
                    name = "NETWORK_ERROR";
                    break;
                case 7:
                    name = "SERVICE_UNAVAILABLE";
                    break;
                case 8:
                    name = "INTNERNAL_ERROR";
                    break;
                case 9:
                    name = "BAD_AUTHENTICATION";
                    break;
                case 10:
                    name = "EMPTY_CONSUMER_PKG_OR_SIG";
                    break;
                case 11:
                    name = "NEEDS_2F";
                    break;
                case 12:
                    name = "NEEDS_POST_SIGN_IN_FLOW";
                    break;
                case 13:
                    name = "NEEDS_BROWSER";
                    break;
                case 14:
                    name = "UNKNOWN";
                    break;
                case 15:
                    name = "NOT_VERIFIED";
                    break;
                case 16:
                    name = "TERMS_NOT_AGREED";
                    break;
                case 17:
                    name = "ACCOUNT_DISABLED";
                    break;
                case 18:
                    name = "CAPTCHA";
                    break;
                case 19:
                    name = "ACCOUNT_DELETED";
                    break;
                case 20:
                    name = "SERVICE_DISABLED";
                    break;
                case 21:
                    name = "NEED_PERMISSION";
                    break;
                case 22:
                    name = "NEED_REMOTE_CONSENT";
                    break;
                case 23:
                    break;
                case 24:
                    name = "USER_CANCEL";
                    break;
                case 25:
                    name = "PERMISSION_DENIED";
                    break;
                case 26:
                    name = "INVALID_AUDIENCE";
                    break;
                case 27:
                    name = "UNREGISTERED_ON_API_CONSOLE";
                    break;
                case 28:
                    name = "THIRD_PARTY_DEVICE_MANAGEMENT_REQUIRED";
                    break;
                case 29:
                    name = "DM_INTERNAL_ERROR";
                    break;
                case 30:
                    name = "DM_SYNC_DISABLED";
                    break;
                case 31:
                    name = "DM_ADMIN_BLOCKED";
                    break;
                case 32:
                    name = "DM_ADMIN_PENDING_APPROVAL";
                    break;
                case 33:
                    name = "DM_STALE_SYNC_REQUIRED";
                    break;
                case 34:
                    name = "DM_DEACTIVATED";
                    break;
                case 35:
                    name = "DM_SCREENLOCK_REQUIRED";
                    break;
                case 36:
                    name = "DM_REQUIRED";
                    break;
                case 37:
                    name = "ALREADY_HAS_GMAIL";
                    break;
                case 38:
                    name = "BAD_PASSWORD";
                    break;
                case 39:
                    name = "BAD_REQUEST";
                    break;
                case 40:
                    name = "BAD_USERNAME";
                    break;
                case 41:
                    name = "DELETED_GMAIL";
                    break;
                case 42:
                    name = "EXISTING_USERNAME";
                    break;
                case 43:
                    name = "LOGIN_FAIL";
                    break;
                case 44:
                    name = "NOT_LOGGED_IN";
                    break;
                case 45:
                    name = "NO_GMAIL";
                    break;
                case 46:
                    name = "REQUEST_DENIED";
                    break;
                case 47:
                    name = "SERVER_ERROR";
                    break;
                case 48:
                    name = "USERNAME_UNAVAILABLE";
                    break;
                case 49:
                    name = "GPLUS_OTHER";
                    break;
                case 50:
                    name = "GPLUS_NICKNAME";
                    break;
                case 51:
                    name = "GPLUS_INVALID_CHAR";
                    break;
                case 52:
                    name = "GPLUS_INTERSTITIAL";
                    break;
                case 53:
                    name = "GPLUS_PROFILE_ERROR";
                    break;
                default:
                    name = "null";
                    break;
            }
            Object[] args = new Object[1];
            int capacity = name.length() + 31;
            args[0] = new StringBuilder(capacity).append("isUserRecoverableError status: ").append(name).toString();
            Log.w(logger.tag, logger.formatMessage("GoogleAuthUtil", args));
            throw new UserRecoverableAuthException(error, recoveryIntent);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void onResponse(okhttp3.Call call, okhttp3.Response response) {
        String body = "";

        try {
            okhttp3.ResponseBody responseBody = response.body();
            if (responseBody != null) {
                body = responseBody.string();
            }

            if (response.isSuccessful()) {
                ((com.launchdarkly.sdk.android.v_2) this.tertiary).n.u(body);
                com.launchdarkly.sdk.android.v_2 fetcher = (com.launchdarkly.sdk.android.v_2) this.tertiary;
                qh.e_2 logger = fetcher.n;

                okhttp3.Cache cache = fetcher.k.cache();
                int hitCount;
                synchronized (cache) {
                    hitCount = cache.hitCount();
                }

                Integer hits = hitCount;

                okhttp3.Cache networkCache = ((com.launchdarkly.sdk.android.v_2) this.tertiary).k.cache();
                int networkCount;
                synchronized (networkCache) {
                    networkCount = networkCache.networkCount();
                }

                logger.v(hits, networkCount, "Cache hit count: {} Cache network Count: {}");

                ((com.launchdarkly.sdk.android.v_2) this.tertiary).n.w(response.cacheResponse(), "Cache response: {}");
                ((com.launchdarkly.sdk.android.v_2) this.tertiary).n.w(response.networkResponse(), "Network response: {}");

                ((q_2) this.primary).onSuccess(body);
                return;
            }

            if (response.code() == 400) {
                ((sl.a_2) ((com.launchdarkly.sdk.android.v_2) this.tertiary).n.e)
                        .d(4,
                        "Received 400 response when fetching flag values. Please check recommended ProGuard settings");
            }

            ((q_2) this.primary)
                    .a(new LDInvalidResponseCodeFailure("Unexpected response when retrieving Feature Flags: " + response
                    + " using url: " + ((okhttp3.Request) this.secondary).url() + " with body: " + body, response.code(), true));
        } catch (Exception exception) {
            e0_2.a(
                    ((com.launchdarkly.sdk.android.v_2) this.tertiary).n,
                    exception,
                    true,
                    "Exception when handling response for url: {} with body: {}",
                    ((okhttp3.Request) this.secondary).url(),
                    body);
            ((q_2) this.primary)
                    .a(
                            new LDFailure(
                                    "Exception while handling flag fetch response",
                                    exception,
                                    c0_2.INVALID_RESPONSE_BODY));
        } finally {
            response.close();
        }
    }

    public g6.a_2 buildResultFor(String id, String text) {
        logging.AppLog.d(1, "ID: " + id + " receivedDataText: " + text);
        if (text == null) {
            logging.AppLog.d(8, "Null Response Text");
            return new g6.a_2(6704, "Unknown response received, unable to parse the response.");
        } else {
            this.tertiary = "";
            if (text.isEmpty()) {
                logging.AppLog.d(8, "Empty Response Text");
                return new g6.a_2(6704, "Unknown response received, unable to parse the response.");
            } else {
                return null;
            }
        }
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        switch (this.kind) {
            case 4:
                com.google.android.gms.internal.measurement.c_2 current = (com.google.android.gms.internal.measurement.c_2) ((com.google.android.gms.internal.measurement.c_2) this.primary).clone();
                MultiTypeHolder copy = new MultiTypeHolder('\u0000', 4);
                copy.primary = current;
                copy.secondary = (com.google.android.gms.internal.measurement.c_2) current.clone();
                copy.tertiary = new ArrayList<>();

                for (com.google.android.gms.internal.measurement.c_2 item : (ArrayList<com.google.android.gms.internal.measurement.c_2>) this.tertiary) {
                    ((ArrayList) copy.tertiary).add((com.google.android.gms.internal.measurement.c_2) item.clone());
                }

                return copy;
            default:
                return super.clone();
        }
    }

    @Override
    public void onFailure(okhttp3.Call call, IOException exception) {
        e0_2.a(((com.launchdarkly.sdk.android.v_2) this.tertiary).n, exception, true, "Exception when fetching flags");
        ((q_2) this.primary).a(new LDFailure("Exception while fetching flags", exception, c0_2.NETWORK_FAILURE));
    }

    @Override
    public LDContext f(LDContext context) {
        com.launchdarkly.sdk.d_2 builder = new com.launchdarkly.sdk.d_2();
        builder.a(context);
        com.launchdarkly.sdk.android.i_2[] records = new com.launchdarkly.sdk.android.i_2[2];
        com.launchdarkly.sdk.c_2 applicationKind = com.launchdarkly.sdk.c_2.a("ld_application");
        HashMap applicationAttributes = new HashMap<>();
        applicationAttributes.put("envAttributesVersion", new com.launchdarkly.sdk.android.g_2(0));
        applicationAttributes.put("id", new com.launchdarkly.sdk.android.h_2(this, 3));
        applicationAttributes.put("name", new com.launchdarkly.sdk.android.h_2(this, 4));
        applicationAttributes.put("version", new com.launchdarkly.sdk.android.h_2(this, 5));
        applicationAttributes.put("versionName", new com.launchdarkly.sdk.android.h_2(this, 6));
        applicationAttributes.put("locale", new com.launchdarkly.sdk.android.h_2(this, 7));
        com.launchdarkly.sdk.c_2 deviceKind = com.launchdarkly.sdk.c_2.a("ld_device");
        HashMap deviceAttributes = new HashMap<>();
        deviceAttributes.put("envAttributesVersion", new com.launchdarkly.sdk.android.g_2(1));
        deviceAttributes.put("manufacturer", new com.launchdarkly.sdk.android.h_2(this, 8));
        deviceAttributes.put("model", new com.launchdarkly.sdk.android.h_2(this, 0));
        deviceAttributes.put("os", new com.launchdarkly.sdk.android.h_2(this, 1));
        records[0] = new com.launchdarkly.sdk.android.i_2(applicationKind,
                new com.launchdarkly.sdk.android.h_2(this, 2), applicationAttributes);
        records[1] = new com.launchdarkly.sdk.android.i_2(deviceKind,
                new com.evrinex.autocad.crosscloudfs.googledrive.TaskCallable(this, 2, deviceKind), deviceAttributes);

        for (com.launchdarkly.sdk.android.i_2 envAttributeRecord : Arrays.asList(records)) {
            com.launchdarkly.sdk.c_2 contextKind = envAttributeRecord.a;
            if (context.getIndividualContext(contextKind.d) == null) {
                LDContext envAttributesContext;
                try {
                    com.launchdarkly.sdk.b_2 contextBuilder =
                            new com.launchdarkly.sdk.b_2(contextKind, (String) envAttributeRecord.b.call());
                    for (Map.Entry attribute : (Set<Map.Entry>) envAttributeRecord.c.entrySet()) {
                        contextBuilder.c((String) attribute.getKey(),
                                (LDValue) ((Callable) attribute.getValue()).call());
                    }

                    envAttributesContext = contextBuilder.a();
                } catch (Exception exception) {
                    throw new RuntimeException(exception);
                }

                builder.a(envAttributesContext);
                continue;
            }
            ((sl.a_2) ((qh.e_2) this.tertiary).e)
                    .a(3, contextKind, contextKind,
                            "Unable to automatically add environment attributes for kind:{}. {} already exists.");
        }

        return builder.b();
    }

    public void addFormField(String name, String value) {
        this.addPart(okhttp3.MultipartBody.Part.createFormData(name, value));
    }

    public void addPart(okhttp3.MultipartBody.Part part) {
        ((ArrayList) this.tertiary).add(part);
    }

    public void addAnimator(int[] runDuring, ValueAnimator animator) {
        hi.e_2 target = new hi.e_2(runDuring, animator);
        animator.addListener((ac.p_2) this.tertiary);

        ((ArrayList) this.primary).add(target);
    }

    public void addChildView(View view, int index, boolean hide) {
        RecyclerView recyclerView = ((o0_2) this.primary).a;

        int position = index < 0 ? recyclerView.getChildCount() : this.getChildPosition(index);
        ((o3) this.secondary).e(position, hide);
        if (hide) {
            this.hideChild(view);
        }

        recyclerView.addView(view, position);
        m1_2 viewHolder = (m1_2) recyclerView.findContainingViewHolder(view);
        RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (adapter != null && viewHolder != null) {
            adapter.onViewAttachedToWindow(viewHolder);
        }

        ArrayList listeners = ((o0_2) this.primary).B0;
        if (listeners != null) {
            for (int i = listeners.size() - 1; i >= 0; --i) {
                ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) view.getLayoutParams();
                if (layoutParams.width != -1 || layoutParams.height != -1) {
                    throw new IllegalStateException("Pages must fill the whole ViewPager2 (use match_parent)");
                }
            }
        }
    }

    public void attachView(View view, int index, ViewGroup.LayoutParams layoutParams, boolean hide) {
        RecyclerView recyclerView = ((o0_2) this.primary).a;

        int adjustedIndex = index < 0 ? recyclerView.getChildCount() : this.getChildPosition(index);
        ((o3) this.secondary).e(adjustedIndex, hide);
        if (hide) {
            this.hideChild(view);
        }

        m1_2 viewHolder = (m1_2) recyclerView.findContainingViewHolder(view);
        if (viewHolder != null) {
            if (!viewHolder.j() && !viewHolder.o()) {
                throw new IllegalArgumentException(
                        "Called attach on a child which is not detached: " + viewHolder + " " + recyclerView);
            }
            viewHolder.j &= ~0x100;
        }

        recyclerView.getLayoutManager().attachView(view, adjustedIndex, (RecyclerView.LayoutParams) layoutParams);
    }

    public void appendPartialMessage(String message) {
        logging.AppLog.d(1, "DistocomPartialMessage: ".concat(message));
        this.secondary = b5.a_2.o(new StringBuilder(), (String) this.secondary, message);
        logging.AppLog.d(1, "DistocomString: " + (String) this.secondary);
    }

    @Override
    public Object o(ep.h_2 collector, kotlin.coroutines.Continuation continuation) {
        kotlinx.coroutines.flow.Flow combined = kotlinx.coroutines.flow.FlowKt.combine((kotlinx.coroutines.flow.Flow) this.primary, (g_2) this.secondary, (kotlin.jvm.functions.Function3) this.tertiary);
        Object result = combined.collect(collector, continuation);
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        a0_2 unit = a0_2.a;
        if (result != suspended) {
            result = unit;
        }
        if (result == suspended) {
            return result;
        }
        return unit;
    }

    @Override
    public void onConflict(CloudStorageVersion localVersion, CloudStorageVersion remoteVersion, NativeConflictResolutionCallback resolutionCallback) {
        ((po.g_2) this.tertiary).c(localVersion, remoteVersion, resolutionCallback);
    }

    @Override
    public void onError(ErrorCode error) {
        ((Function1) this.secondary).invoke(error);
    }

    @Override
    public void onSuccess() {
        ((Function0) this.primary).invoke();
    }

    public d0_2 buildMultipartBody() {
        ArrayList parts = (ArrayList) this.tertiary;
        if (parts.isEmpty()) {
            throw new IllegalStateException("Multipart body must have at least one part.");
        } else {
            return new d0_2((okio.ByteString) this.primary, (MediaType) this.secondary, Collections.unmodifiableList(new ArrayList<>(parts)));
        }
    }

    public void release() {
        this.ensureInitialised();
        ThreadLocal depth = (ThreadLocal) this.secondary;

        depth.set(((Integer) depth.get()) - 1);

        if (((Integer) depth.get()) == 0) {
            ((ThreadLocal) this.primary).set(null);
            ((ThreadLocal) this.tertiary).set(null);
            depth.set(null);
        }
    }

    public void createEagerInstances() {
        z_2 logger = (z_2) this.tertiary;

        logger.f("Create eager instances ...");
        long start = System.nanoTime();

        ((org.koin.core.Koin) this.secondary).createEagerInstances();

        logger.f("Created eager instances in "
                + ((Number) Double.valueOf((System.nanoTime() - start) / 1E06)).doubleValue() + " ms");
    }

    public void detachView(int index) {
        int pos = this.getChildPosition(index);
        ((o3) this.secondary).f(pos);
        RecyclerView recyclerView = ((o0_2) this.primary).a;

        View child = recyclerView.getChildAt(pos);
        if (child != null) {
            m1_2 vh = (m1_2) recyclerView.findContainingViewHolder(child);
            if (vh != null) {
                if (vh.j() && !vh.o()) {
                    throw new IllegalArgumentException("called detach on an already detached child " + vh + " " + recyclerView);
                }

                vh.a(256);
            }
        }

        recyclerView.getLayoutManager().detachViewAt(pos);
    }

    public void writeEncoded(wf.b_2 report, ByteArrayOutputStream stream) throws IOException {
        HashMap objectEncoders = (HashMap) this.primary;
        ek.d_2 encoderContext = new ek.d_2(stream, objectEncoders, (HashMap) this.secondary, (bk.d_2) this.tertiary);

        bk.b_2 encoder = (bk.d_2) objectEncoders.get(wf.b_2.class);
        if (encoder == null) {
            throw new EncodingException("No encoder for " + String.valueOf(wf.b_2.class));
        }
        encoder.encode(report, encoderContext);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 5: {
                StringBuilder buffer = new StringBuilder(32);

                buffer.append((String) this.secondary);
                buffer.append('{');
                com.google.android.gms.internal.play_billing.k_2 holder = ((com.google.android.gms.internal.play_billing.k_2) this.primary).b;

                String separator = "";

                while (holder != null) {
                    Object value = holder.a;
                    buffer.append(separator);
                    if (value != null && value.getClass().isArray()) {
                        String arrayString = Arrays.deepToString(new Object[]{value});
                        buffer.append(arrayString, 1, arrayString.length() - 1);
                    } else {
                        buffer.append(value);
                    }
                    holder = holder.b;
                    separator = ", ";
                }

                return buffer.append('}').toString();
            }

            case 15: {
                StringBuilder guarded = new StringBuilder("[ClassStack (self-refs: ");

                ArrayList selfRefs = (ArrayList) this.tertiary;

                guarded.append(selfRefs == null ? "0" : String.valueOf(selfRefs.size()));

                guarded.append(')');

                for (MultiTypeHolder curr = this; curr != null; curr = (MultiTypeHolder) curr.primary) {
                    guarded.append(' ');
                    guarded.append(((Class) curr.secondary).getName());
                }

                return guarded.append(']').toString();
            }

            case 17:
                return ((o3) this.secondary).toString() + ", hidden list:" + ((ArrayList) this.tertiary).size();

            case 29: {
                StringBuilder buffer = new StringBuilder(32);

                buffer.append((String) this.secondary);
                buffer.append('{');

                f4_2 holder = (f4_2) ((f4_2) this.primary).k;

                String separator = "";

                while (holder != null) {
                    Object value = holder.e;
                    buffer.append(separator);
                    if (value != null && value.getClass().isArray()) {
                        String arrayString = Arrays.deepToString(new Object[]{value});
                        buffer.append(arrayString, 1, arrayString.length() - 1);
                    } else {
                        buffer.append(value);
                    }
                    holder = (f4_2) holder.k;
                    separator = ", ";
                }

                return buffer.append('}').toString();
            }

            default:
                return super.toString();
        }
    }

    public r_2 getLayoutConfig() {
        i1.b_2 owner = (i1.b_2) this.tertiary;

        return owner.d.c;
    }

    public View getViewAt(int index) {
        int pos = this.getChildPosition(index);
        o0_2 callback = (o0_2) this.primary;

        return callback.a.getChildAt(pos);
    }

    public int getVisibleChildCount() {
        o0_2 callback = (o0_2) this.primary;

        return callback.a.getChildCount() - ((ArrayList) this.tertiary).size();
    }

    public int getChildPosition(int index) {
        o3 bucket = (o3) this.secondary;
        if (index < 0) {
            return -1;
        }

        int childCount = ((o0_2) this.primary).a.getChildCount();

        // Skip ahead by the number of hidden children before the candidate offset.
        int offset = index;
        while (offset < childCount) {
            int diff = index - (offset - bucket.b(offset));
            if (diff == 0) {
                while (bucket.d(offset)) {
                    ++offset;
                }

                return offset;
            }

            offset += diff;
        }

        return -1;
    }

    public long getTimestamp() {
        i1.b_2 owner = (i1.b_2) this.tertiary;

        return owner.d.d;
    }

    public Set getKeySet() {
        return Collections.unmodifiableSet(((LinkedHashMap) this.tertiary).keySet());
    }

    public MultiTypeHolder(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.tertiary = first;
        this.primary = second;

        this.secondary = third;
    }

    public void onSuccess(Object object) {
        if (((AtomicInteger) this.primary).decrementAndGet() == 0) {
            ((com.launchdarkly.sdk.android.y_2) this.secondary).c((com.launchdarkly.sdk.android.z_2) this.tertiary);
        }
    }

    public MultiTypeHolder(Object first, Object second, Object third, int kind, boolean initialized) {
        this.kind = kind;
        this.primary = first;
        this.secondary = second;
        this.tertiary = third;
    }

    public MultiTypeHolder(String isLong, int kind) {
        this.kind = kind;

        switch (kind) {
            case 29:
                this.tertiary = this.primary = new f4_2(26, false);

                this.secondary = isLong;
                return;

            default:
                this.tertiary = this.primary = new com.google.android.gms.internal.play_billing.k_2();
                this.secondary = isLong;
                return;
        }
    }

    public MultiTypeHolder(List<com.airbnb.lottie.model.content.Mask> keyframes) {
        this.kind = 22;
        this.tertiary = keyframes;

        this.primary = new ArrayList<>(keyframes.size());
        this.secondary = new ArrayList<>(keyframes.size());

        for (int i = 0; i < keyframes.size(); ++i) {
            ((ArrayList) primary).add(keyframes.get(i).getMaskPath().createAnimation());
            com.airbnb.lottie.model.animatable.AnimatableIntegerValue animatable = keyframes.get(i).getOpacity();
            ((ArrayList) secondary).add(animatable.createAnimation());
        }
    }

    public MultiTypeHolder(MultiTypeHolder holder, Class number) {
        this.kind = 15;
        this.primary = holder;
        this.secondary = number;
    }

    public MultiTypeHolder(int kind, byte marker) {
        this.kind = kind;

        switch (kind) {
            case 25: {
                this.secondary = new org.koin.core.Koin();
                this.tertiary = new z_2(19);
                return;
            }

            case 26: {
                this.primary = new j2.b_2();
                j2.c_2 settings = new j2.c_2();
                settings.a = j2.a_2.a;
                settings.b = j2.a_2.b;
                settings.c = 0;
                this.secondary = settings;
                this.tertiary = new z_2(18);
                return;
            }

            case 27:
                this.secondary = "";
                return;

            default:
                this.primary = new ArrayList<>();
                this.secondary = null;
                this.tertiary = new ac.p_2(1, this);
                return;
        }
    }

    public MultiTypeHolder(hl.b_2 appInfo, kotlin.coroutines.CoroutineContext continuationSL) {
        this.kind = 24;
        this.primary = appInfo;
        this.tertiary = continuationSL;
        this.secondary = "firebase-settings.crashlytics.com";
    }

    public MultiTypeHolder(String isTimelineExpanded, Class cls) {
        this.kind = 0;
        this.tertiary = new LinkedHashMap<>();
        this.secondary = isTimelineExpanded;
        this.primary = org.slf4j.LoggerFactory.getLogger(MultiTypeHolder.class.getName() + "->" + cls.getSimpleName());
    }

    public MultiTypeHolder(o0_2 holder) {
        this.kind = 17;
        this.primary = holder;
        this.secondary = new o3();
        this.tertiary = new ArrayList<>();
    }

    public MultiTypeHolder(i1.b_2 task) {
        this.kind = 21;
        this.tertiary = task;
        this.primary = new b1_2(this);
    }

    public MultiTypeHolder(Context context, LocationManager locationManager) {
        this.kind = 20;
        this.tertiary = new j0_2();
        this.primary = context;
        this.secondary = locationManager;
    }

    public MultiTypeHolder(z2.f_2 context) {
        kind = 1;
        primary = new ArrayList<>();
        secondary = new a3.b_2();
        tertiary = context;
    }

    public MultiTypeHolder(com.google.api.client.util.GenericData httpFactory) {
        kind = 6;
        primary = com.google.api.client.util.ArrayMap.create();
        secondary = com.google.api.client.util.ArrayMap.create();
        tertiary = httpFactory;
    }

    public MultiTypeHolder(int initialIndex) {
        this.kind = 19;

        String boundary = UUID.randomUUID().toString();
        okio.ByteString emptyBytes = okio.ByteString.EMPTY;

        this.primary = okio.ByteString.encodeUtf8(boundary);

        this.secondary = d0_2.p;
        this.tertiary = new ArrayList<>();
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
