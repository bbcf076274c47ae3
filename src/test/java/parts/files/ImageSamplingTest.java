package parts.files;

import static org.junit.Assert.assertEquals;


import app.analytics.ImageUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowBitmapFactory;
import start.HostRunner;

/** An attached photo is read at the largest power-of-two step that keeps both sides at or above the bound. */
@RunWith(HostRunner.class)
@GraphicsMode(GraphicsMode.Mode.LEGACY)
public class ImageSamplingTest {
    private static int sample(int width, int height) {
        String path = "/photos/" + width + "x" + height + ".jpg";
        ShadowBitmapFactory.provideWidthAndHeightHints(path, width, height);
        return ImageUtils.calculateInSampleSize(40, path, 40);
    }

    @Test
    public void sampleSizeKeepsBothSidesAtLeastTheBound() {
        // Bounds of 40 pixels here (4096 in the app), so the test's bitmaps stay small.
        assertEquals(1, sample(40, 40));
        assertEquals(2, sample(100, 100));
        assertEquals(4, sample(200, 200));
        // The short side decides: a long strip is read whole.
        assertEquals(1, sample(200, 30));
    }
}
