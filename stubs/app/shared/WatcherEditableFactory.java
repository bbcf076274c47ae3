// emoji2's EmojiEditableFactory (package-private in emoji2-views-helper, not in the build) under a
// given name: one shared factory (instance, made under lock) whose editables keep the layout's
// change watcher (watcherClass) behind emoji spans, through the real emoji2 SpannableBuilder.
package app.shared;

import android.text.Editable;
import androidx.emoji2.text.SpannableBuilder;

public final class WatcherEditableFactory extends Editable.Factory {
    public static final Object lock = new Object();
    public static volatile Editable.Factory instance;
    public static Class<?> watcherClass;

    @Override
    public Editable newEditable(CharSequence source) {
        if (watcherClass != null) {
            return SpannableBuilder.create(watcherClass, source);
        }
        return super.newEditable(source);
    }
}
