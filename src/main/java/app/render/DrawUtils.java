/*
 * Provides static Android drawing helpers. They trim a Path to a fraction of its length with an
 * offset, read the scale of a Matrix, cache the system display density, save a canvas layer, and
 * close a Closeable while dropping checked errors. The trim and scale helpers reuse the static
 * PathMeasure, Path and float array fields, so calls to them must not run at the same time.
 */
package app.render;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.RectF;

import java.io.Closeable;

import app.utils.j;

public abstract class DrawUtils {
   public static final PathMeasure pathMeasure = new PathMeasure();
   public static final Path tmpPath;
   public static final Path tmpSegment;
   public static final float[] matrixValues;
   public static final float halfSqrt2;
   public static float density;


   static {
      Path path = new Path();
      tmpPath = path;
      path = new Path();
      tmpSegment = path;
      matrixValues = new float[4];
      double sqrt2 = Math.sqrt(2.0D);
      // sqrt(2)/2, about 0.7071; a point at (0.7071, 0.7071) lies at distance 1 from the origin.
      halfSqrt2 = (float)(sqrt2 / 2);
      // -1 marks the density as not yet read; getDensity replaces it on first use.
      density = -1.0F;
   }

   public static final void trimPath(Path path, float start, float end, float offset) {
      PathMeasure measure = pathMeasure;
      measure.setPath(path, false);
      float length = measure.getLength();
      // A start of 1 with an end of 0 leaves the path unchanged.
      if(start == 1.0F && end == 0.0F) {
         j.l();
         return;
      }

      // Too short to trim, or the trim already spans the whole path
      if(length < 1.0F || Math.abs(end - start - 1.0F) < 0.01D) {
         j.l();
         return;
      }

      // Start and end are fractions of the length and may come in either order; e.g. length 100,
      // start 0.8, end 0.2 gives min 20 and max 80.
      float startLength = start * length;
      float endLength = end * length;
      float min = Math.min(startLength, endLength);
      float max = Math.max(startLength, endLength);
      // The offset shifts both bounds; with offset 0.3 the range 20..80 becomes 50..110.
      float offsetLength = offset * length;
      float newStart = min + offsetLength;
      float newEnd = max + offsetLength;
      if(newStart >= length && newEnd >= length) {
         // floorMod returns an int, so bounds reduced here lose their fractional part; e.g. 130
         // and 150 on length 100 become 30 and 50.
         newStart = MiscUtils.floorMod(newStart, length);
         newEnd = (float)MiscUtils.floorMod(newEnd, length);
      }

      if(newStart < 0.0F) {
         newStart = (float)MiscUtils.floorMod(newStart, length);
      }

      if(newEnd < 0.0F) {
         newEnd = (float)MiscUtils.floorMod(newEnd, length);
      }

      // An empty range leaves the caller's path empty.
      if(newStart == newEnd) {
         path.reset();
         j.l();
         return;
      } else {
         // A start past the end means the range wraps; e.g. 90..10 on length 100 becomes -10..10.
         if(newStart >= newEnd) {
            newStart -= length;
         }

         Path trimmed = tmpPath;
         trimmed.reset();
         // getSegment clamps to 0..length, so 50..110 yields 50..100 and -10..10 yields 0..10; the
         // branches below add the wrapped remainder.
         measure.getSegment(newStart, newEnd, trimmed, true);
         Path segment = tmpSegment;
         // Append the part that wraps around the start of the path
         if(newEnd > length) {
            segment.reset();
            // For 50..110 this appends 0..10.
            measure.getSegment(0.0F, newEnd % length, segment, true);
            trimmed.addPath(segment);
         } else if(newStart < 0.0F) {
            segment.reset();
            // For -10..10 this appends 90..100.
            measure.getSegment(newStart + length, length, segment, true);
            trimmed.addPath(segment);
         }

         // The trimmed shape is copied into the caller's path, because tmpPath is reset by the
         // next call.
         path.set(trimmed);
         j.l();
      }
   }

   /**
    * Null is ignored; an unchecked exception from close propagates, while a checked one is
    * dropped.
    */
   public static final void closeQuietly(Closeable closeable) {
      if(closeable != null) {
         try {
            closeable.close();
         } catch (RuntimeException rethrown) {
            throw rethrown;
         } catch (Exception ignored) {
         }
      }

   }

   public static final float getDensity() {
      // Reads the density from Resources.getSystem() once, then returns the cached value.
      if(density == -1.0F) {
         Resources resources = Resources.getSystem();
         density = resources.getDisplayMetrics().density;
      }

      return density;
   }

   /**
    * Returns the length of a unit vector after mapping. For example, a uniform scale of 2 maps
    * (0.7071, 0.7071) to (1.414, 1.414), which gives 2. Subtracting the mapped origin removes any
    * translation.
    */
   public static final float getMatrixScale(Matrix matrix) {
      // Map a 45-degree unit vector and measure its transformed length
      float[] points = matrixValues;
      points[0] = 0.0F;
      points[1] = 0.0F;
      float value = halfSqrt2;
      points[2] = value;
      points[3] = value;
      matrix.mapPoints(points);
      float dx = points[2] - points[0];
      float dy = points[3] - points[1];
      return (float)Math.hypot((double)dx, (double)dy);
   }

   public static final void saveLayer(Canvas canvas, RectF rect, Paint paint) {
      canvas.saveLayer(rect, paint);
      j.l();
   }
}
