/*
 * Emits one UI node for each annotated range. Every node uses the PLACE_ALL measure policy and has
 * its content composed by the range's item, using the part of the text that the range covers.
 * drawRuns builds a dirty mask from the caller's changed bits. It skips the whole body when
 * neither argument changed and the composer allows skipping. Finally it registers a kind 0
 * ComposableLambda, so that the same text and ranges can be composed again.
 */
package app.ui.compose;

import kotlin.collections.CollectionsKt;

import java.util.List;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;

import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;

public abstract class TextRunRenderer {
    /**
     * Both halves of the pair are the same emptyList() instance.
     */
    public static final Pair defaultTextStyle;

    static {
        List emptyList = CollectionsKt.emptyList();
        defaultTextStyle = new Pair(emptyList, emptyList);
    }

    /**
     * Each range must carry a po.g_2 item and have start and end inside text, because subSequence
     * receives them directly.
     */
    public static final void drawRuns(AnnotatedString text, List list, androidx.compose.runtime.Composer composer, int changed) {
        int dirty;
        composer.startRestartGroup(-1794596951);
        // When the caller left the mask-6 bits clear, composer.changed decides the value for text:
        // 4 if it changed and 2 if not. Otherwise the caller's bits are used as they are.
        if ((changed & 6) == 0) {
            if (composer.changed(text)) {
                dirty = 4;
            } else {
                dirty = 2;
            }
            dirty = changed | dirty;
        } else {
            dirty = changed;
        }
        // The list is handled the same way in mask 48, with 32 for changed and 16 for unchanged,
        // decided by changedInstance.
        if ((changed & 48) == 0) {
            dirty |= composer.changedInstance(list) ? 32 : 16;
        }
        // With changed 0 and neither argument changed, dirty is 2 | 16 = 18, and dirty & 19 is 18,
        // so the body is skipped if the composer is skipping. A changed text gives 20 & 19 = 16,
        // and a set bit 1 gives 19, and both of these run the body.
        if ((dirty & 19) != 18 || !composer.getSkipping()) {
            int size = list.size();
            for (int index = 0; index < size; index++) {
                AnnotatedString.Range range = (AnnotatedString.Range) list.get(index);
                po.g_2 content = (po.g_2) range.getItem();
                int start = range.getStart();
                int end = range.getEnd();
                ListMeasurePolicy measurePolicy = ListMeasurePolicy.PLACE_ALL;
                int keyHash = composer.getCompoundKeyHash();
                CompositionLocalMap localMap = composer.getCurrentCompositionLocalMap();
                Modifier modifier = androidx.compose.ui.ComposedModifierKt.materializeModifier(composer, Modifier.Companion);
                kotlin.jvm.functions.Function0 nodeFactory = androidx.compose.ui.node.ComposeUiNode.Companion.getConstructor();
                // The node is created when the composer is inserting and reused otherwise. endNode
                // closes it at the end of each iteration.
                composer.startReusableNode();
                if (composer.getInserting()) {
                    composer.createNode(nodeFactory);
                } else {
                    composer.useNode();
                }
                // The measure policy, locals, key hash and modifier are all set before the item
                // composes its content into the node.
                n0.d_2.O(measurePolicy, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetMeasurePolicy());
                n0.d_2.O(localMap, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetResolvedCompositionLocals());
                kotlin.jvm.functions.Function2 hashSetter = androidx.compose.ui.node.ComposeUiNode.Companion.getSetCompositeKeyHash();
                // The key hash is written only on insertion, or when the remembered value differs
                // from the current hash.
                if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                    qo.i_2.t(keyHash, composer, keyHash, hashSetter);
                }
                n0.d_2.O(modifier, composer, androidx.compose.ui.node.ComposeUiNode.Companion.getSetModifier());
                // Passes the plain text of the slice with changed 0. For example, start 2 and end
                // 5 over "abcdefg" gives "cde".
                content.c(text.subSequence(start, end).getText(), composer, 0);
                composer.endNode();
            }
        } else {
            composer.skipToGroupEnd();
        }
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the caller's original changed value, not dirty.
            scope.updateScope(new ComposableLambda(text, list, changed, 0));
        }
    }
}
