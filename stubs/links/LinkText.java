// Renamed androidx.compose.foundation.text.ClickableText, handing on to the real one.
package links;

import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function1;
import material.MaterialBridge;
import runtime.UiComposer;
import styledtext.StyleSpec;
import styledtext.StyledString;
import ui.UiModifier;

public final class LinkText {
    private LinkText() {
    }

    public static void clickableText(StyledString text, UiModifier modifier, StyleSpec style, boolean softWrap, int overflow, int maxLines, Object onTextLayout,
            Function1 onClick, UiComposer composer, int changed) {
        MaterialBridge.clickableText(text.text, modifier != null ? modifier : Modifier.Companion, style.style, onClick, composer.composer, 0);
    }
}
