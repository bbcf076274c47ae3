// Renamed androidx.compose.runtime.Composer (members under short names, some read as fields),
// handing on to the real composer it wraps.
package runtime;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

/**
 * Wraps a real Composer. Unlike the real Composer's live getters, compoundKeyHash and inserting
 * are fields copied only at construction and after startNode, startGroup and endGroup, so they can
 * lag behind the composer after other calls.
 */
public class UiComposer {
    public final Composer composer;
    public int compoundKeyHash;
    public boolean inserting;

    public UiComposer(Composer composer) {
        this.composer = composer;
        sync();
    }

    private void sync() {
        compoundKeyHash = composer.getCompoundKeyHash();
        inserting = composer.getInserting();
    }

    public boolean getSkipping() {
        return composer.getSkipping();
    }

    public boolean changed(int value) {
        return composer.changed(value);
    }

    public boolean changedInstance(Object value) {
        return composer.changedInstance(value);
    }

    /** The remembered value, with Compose's empty marker read as {@link Slots#EMPTY}. */
    public Object rememberedValue() {
        Object value = composer.rememberedValue();
        return value == Composer.Companion.getEmpty() ? Slots.EMPTY : value;
    }

    public void updateRememberedValue(Object value) {
        composer.updateRememberedValue(value);
    }

    public LocalMap currentLocals() {
        return new LocalMap(composer.getCurrentCompositionLocalMap());
    }

    public void startNode() {
        composer.startNode();
        sync();
    }

    public void createNode(Function0 factory) {
        composer.createNode(factory);
    }

    public void useNode() {
        composer.useNode();
    }

    public Object consume(LocalKey key) {
        return key.view.invoke(composer.consume(key.local));
    }

    public void startGroup(int key) {
        composer.startReplaceGroup(key);
        sync();
    }

    /** Ends a node (true) or a replaceable group (false). */
    public void endGroup(boolean node) {
        if (node) {
            composer.endNode();
        } else {
            composer.endReplaceGroup();
        }
        sync();
    }

    public void skipToGroupEnd() {
        composer.skipToGroupEnd();
    }
}
