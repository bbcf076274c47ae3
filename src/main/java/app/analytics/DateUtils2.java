/*
 * Static helpers for four jobs: formatting epoch milliseconds as a UTC date-time text, measuring
 * time elapsed since a start timestamp in a chosen unit, judging from an activity's content view
 * whether the soft keyboard is showing, and hashing a file stream to an MD5 hex string. The three
 * shared ModuleProvider constants use selectors 0, 1 and 2. Through ModuleProvider.get they
 * produce a CrossCloudLogger, a CompanionHolder and a SystemWrapper.
 */
package app.analytics;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import com.google.android.gms.internal.play_billing.j3_2;

import data.value.TextValue;

import java.io.FileInputStream;
import java.math.BigInteger;
import java.security.DigestInputStream;
import java.security.MessageDigest;
import java.time.DateTimeException;
import java.time.Instant;
import java.time.LocalDateTime;
import java.util.concurrent.TimeUnit;

import kotlin.NoWhenBranchMatchedException;

import kotlinx.datetime.DateTimeArithmeticException;
import kotlin.jvm.internal.Intrinsics;

public abstract class DateUtils2 {
    public static final ModuleProvider firstProvider = new ModuleProvider(0);
    public static final ModuleProvider secondProvider = new ModuleProvider(1);
    public static final ModuleProvider thirdProvider = new ModuleProvider(2);

    /**
     * The instant is converted with java.time in UTC and wrapped in a kotlinx LocalDateTime, whose
     * toString gives ISO-8601 text. For example, 0 gives "1970-01-01T00:00". The empty starting
     * value is always replaced before return.
     */
    public static final TextValue formatTimestamp(long timestamp) {
        TextValue dateText = new TextValue();
        dateText.value = "";

        kotlinx.datetime.Instant.Companion.getClass();
        Object obj = kotlinx.datetime.Instant.Companion;

        Instant instant = Instant.ofEpochMilli(timestamp);
        Intrinsics.checkNotNullExpressionValue(instant, "ofEpochMilli(...)");

        kotlinx.datetime.TimeZone.Companion.getClass();
        kotlinx.datetime.TimeZone zone = kotlinx.datetime.TimeZone.Companion.getUTC();
        Intrinsics.checkNotNullParameter(zone, "timeZone");

        kotlinx.datetime.LocalDateTime time;
        try {
            LocalDateTime time1 = LocalDateTime.ofInstant(instant, kotlinx.datetime.ConvertersKt.toJavaZoneId(zone));
            time = new kotlinx.datetime.LocalDateTime(time1);
        } catch (DateTimeException e1) {
            throw new DateTimeArithmeticException(e1);
        }

        String formatted = time.toString();

        dateText.value = formatted;
        return dateText;
    }

    /**
     * Elapsed time is taken in wall-clock milliseconds and then converted, and each conversion
     * truncates. For example, 90,000 ms in MINUTES gives 1. A start time in the future gives a
     * negative result, and very large NANOSECONDS or MICROSECONDS values saturate at
     * Long.MAX_VALUE or Long.MIN_VALUE.
     */
    public static final long elapsedSince(long startTs, TimeUnit unit) {
        Intrinsics.checkNotNullParameter(unit, "timeUnit");
        switch (unit) {
            case NANOSECONDS:
                return TimeUnit.MILLISECONDS.toNanos(System.currentTimeMillis() - startTs);
            case MICROSECONDS:
                return TimeUnit.MILLISECONDS.toMicros(System.currentTimeMillis() - startTs);
            case MILLISECONDS:
                return TimeUnit.MILLISECONDS.toMillis(System.currentTimeMillis() - startTs);
            case SECONDS:
                return TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis() - startTs);
            case MINUTES:
                return TimeUnit.MILLISECONDS.toMinutes(System.currentTimeMillis() - startTs);
            case HOURS:
                return TimeUnit.MILLISECONDS.toHours(System.currentTimeMillis() - startTs);
            case DAYS:
                return TimeUnit.MILLISECONDS.toDays(System.currentTimeMillis() - startTs);
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * android.R.id.content is the frame that holds the activity's own layout. If the frame is not
     * found, the not-null check throws instead of returning null.
     */
    public static final android.view.View getContentView(Activity activity) {
        View content = activity.findViewById(android.R.id.content);
        Intrinsics.checkNotNullExpressionValue(content, "findViewById(...)");
        return content;
    }

    // The keyboard counts as shown when the visible frame is clearly shorter than the content view
    public static final boolean isKeyboardVisible(Activity activity) {
        Rect outRect = new Rect();
        DateUtils2.getContentView(activity).getWindowVisibleDisplayFrame(outRect);
        int height = DateUtils2.getContentView(activity).getHeight();
        // The content view is looked up twice. The difference between its height and the visible
        // frame height must be strictly greater than the value from j3_2.f(1, 80), cast to int.
        return height - outRect.height() > ((int) j3_2.f(1, 80));
    }

    /**
     * The whole stream is read through a DigestInputStream so that every byte feeds the digest,
     * and the buffer contents themselves are thrown away. The stream is closed only after a full
     * read; on a read failure, dis and the error are passed to pj.b_2.h before the error
     * propagates.
     */
    public static final String md5Of(FileInputStream stream) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            Intrinsics.checkNotNullExpressionValue(digest, "getInstance(...)");

            DigestInputStream dis = new DigestInputStream(stream, digest);
            try {
                byte[] buffer = new byte[8192];
                while (dis.read(buffer) != -1) { }
            } catch (Throwable thrown1) {
                try {
                    throw thrown1;
                } finally {
                    pj.b_2.h(dis, thrown1);
                }
            }

            dis.close();
            byte[] digestBytes = digest.digest();
            Intrinsics.checkNotNullExpressionValue(digestBytes, "digest(...)");

            // Signum 1 keeps the value non-negative. toString(16) drops leading zero nibbles, so
            // the loop pads the result to 32 hex characters, which is 128 bits. For example, a
            // digest starting with byte 0x0a gives 31 characters, and one "0" is inserted.
            BigInteger bigInt = new BigInteger(1, digestBytes);

            StringBuilder hexString = new StringBuilder(bigInt.toString(16));
            while (hexString.length() < 32) {
                hexString.insert(0, '0');
            }

            String resultStr = hexString.toString();
            Intrinsics.checkNotNullExpressionValue(resultStr, "toString(...)");
            return resultStr;
        } catch (Throwable thrown) {
            // Any failure, including checked ones such as IOException, propagates unchanged and
            // unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The RuntimeException return type lets callers write "throw sneakyThrow(t)" to satisfy
        // flow analysis, but the method never returns. The cast is erased at runtime, so the
        // original throwable is thrown.
        throw (T) thrown;
    }
}
