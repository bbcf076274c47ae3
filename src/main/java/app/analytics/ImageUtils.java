/*
 * Image helpers for photo files. They compute a power-of-two downsample factor from a file's
 * bounds and decode at that factor. They also rewrite very large photos smaller as JPEG, turn
 * photos upright from their EXIF orientation, and build new photo paths in the app's pictures
 * folder. compressInPlace and fixOrientation both decode, transform and then overwrite the same
 * file, so the bitmap must be complete before the file is opened for writing.
 */
package app.analytics;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import app.layers.DelegateProvider;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;

public final class ImageUtils {
    /**
     * i bounds the width and i2 bounds the height, and only the bounds are read. The factor
     * doubles while both half-sides divided by it stay at or above their bounds. Example: 10000
     * wide by 9000 high with bounds of 4096 gives halves 5000 and 4500; factor 1 passes and 2
     * gives 2250, so 2 is returned. An 8000 by 6000 image returns 1, because half its height is
     * already under 4096.
     */
    public static int calculateInSampleSize(int i, String str, int i2) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(str, options);
        int intValue = ((Number) options.outHeight).intValue();
        int intValue2 = ((Number) options.outWidth).intValue();
        if (intValue > i2 || intValue2 > i) {
            int halfHeight = intValue / 2;
            int halfWidth = intValue2 / 2;
            int inSampleSize = 1;
            while (halfHeight / inSampleSize >= i2 && halfWidth / inSampleSize >= i) {
                inSampleSize *= 2;
            }
            return inSampleSize;
        }
        return 1;
    }

    public static final void compressInPlace(File file) throws IOException {
        String absolutePath = file.getAbsolutePath();
        int calculateInSampleSize = calculateInSampleSize(4096, absolutePath, 4096);
        // At factor 1 nothing is rewritten, so smaller photos keep their original bytes and
        // format.
        if (calculateInSampleSize > 1) {
            String absolutePath2 = file.getAbsolutePath();
            Bitmap decodeScaled = decodeScaled(absolutePath2, 4096, 4096, Integer.valueOf(calculateInSampleSize));
            // The stream opens only after decoding finishes, because opening it truncates the file
            // being read.
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                decodeScaled.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            } catch (Throwable th) {
                // Close the stream and keep a close failure as suppressed.
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(fileOutputStream, th);
                }
            }
            fileOutputStream.close();
        }
    }

    public static Bitmap decodeScaled(String str, int i, int i2, Integer num) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A null num recomputes the factor from the bounds; compressInPlace passes its own factor
        // to skip a second bounds read. decodeFile returns null when the file cannot be decoded.
        options.inSampleSize = num != null ? num.intValue() : calculateInSampleSize(i, str, i2);
        options.inJustDecodeBounds = false;
        Bitmap decodeFile = BitmapFactory.decodeFile(str, options);
        return decodeFile;
    }

    public static final String createPhotoPath(Context context) {
        Date date = new Date();
        // Locale.US keeps digits and the AM/PM marker fixed on any device. The time has one-second
        // resolution, so two calls within the same second return the same path.
        String concat = "Photo_" + new SimpleDateFormat("MM_dd_yyyy", Locale.US).format(date) + "_at_" + new SimpleDateFormat("h.mm.ss_aa", Locale.US).format(date) + ".jpg";
        File externalFilesDir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // Only a path is returned; the photo file itself is not created.
        String absolutePath = FilesKt.resolve(externalFilesDir, concat).getAbsolutePath();
        return absolutePath;
    }

    public static Bitmap rotateBitmap(Bitmap bitmap, float f) {
        Matrix matrix = new Matrix();
        matrix.postRotate(f);
        Bitmap createBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        // The source is recycled, so callers must use only the returned bitmap afterwards.
        bitmap.recycle();
        return createBitmap;
    }

    // Rewrites the file upright according to its EXIF orientation.
    public static final void fixOrientation(File file) {
        try {
            // The Lazy's value is computed only on getValue, which just the three rotation
            // branches call.
            Lazy create = LazyKt.lazy(new DelegateProvider(22, file));
            FileInputStream fileInputStream = new FileInputStream(file);
            int attributeInt;
            try {
                // A missing tag reads as 1, which falls through to the early return below.
                attributeInt = new ExifInterface(fileInputStream).getAttributeInt("Orientation", 1);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(fileInputStream, th);
                }
            }
            fileInputStream.close();
            Bitmap bitmap;
            // Value 3 rotates 180 degrees, 6 rotates 90 and 8 rotates 270; any other value returns
            // with the file untouched.
            if (attributeInt == 3) {
                bitmap = rotateBitmap((Bitmap) create.getValue(), 180.0f);
            } else if (attributeInt == 6) {
                bitmap = rotateBitmap((Bitmap) create.getValue(), 90.0f);
            } else if (attributeInt != 8) {
                return;
            } else {
                bitmap = rotateBitmap((Bitmap) create.getValue(), 270.0f);
            }
            // Rotation is complete in memory before the old file is deleted. The rewritten JPEG
            // carries no EXIF orientation, so a second call reads 1 and leaves the file alone.
            file.delete();
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream);
            } catch (Throwable th) {
                try {
                    throw th;
                } finally {
                    CloseableKt.closeFinally(fileOutputStream, th);
                }
            }
            fileOutputStream.close();
        } catch (Throwable th) {
            // Checked IOExceptions from the streams escape undeclared. Java callers therefore
            // cannot name IOException in a catch around this call and must catch a broader type
            // such as Exception.
            throw sneakyThrow(th);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
