// Compose UI's painterResource under another name (the composable's changed flags left at 0),
// handing on to androidx.compose.ui.res.PainterResources_androidKt.
package resources;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.painter.Painter;
import androidx.compose.ui.res.PainterResources_androidKt;

public final class DrawableHelper {
    private DrawableHelper() {
    }

    public static Painter painterResource(int id, Composer composer) {
        return PainterResources_androidKt.painterResource(id, composer, 0);
    }
}
