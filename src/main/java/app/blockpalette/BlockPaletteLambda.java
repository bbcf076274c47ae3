/*
 * Holds many two-argument lambda bodies in one class: the constructor stores two captured objects
 * and a kind, and invoke casts first and second by kind and runs that body. Kind 0 turns a long
 * press on a block row into a drag and drop. Most other kinds are Compose content or layout bodies
 * that receive a Composer and change flags. Every branch returns a0_2.a except kind 2, which
 * returns the measure result, and kinds outside 0 to 14 run the default branch.
 */
package app.blockpalette;

import android.content.ClipData;
import android.view.View;

import ao.a0_2;

import app.cad.command.BlockInfo;
import screens.SerializerFactory;
import app.darwin.survey.TrialOnBoardingViewModel;
import app.screens.Screens;
import onboarding.OnboardingScreens;
import app.settings.flags.FeatureFlagsViewModel;
import app.settings.flags.FragmentLambda;
import app.window.WindowSize;

import com.launchdarkly.sdk.android.h0_2;

import d0.b0_2;
import d0.p0_2;
import d0.q0_2;
import d0.x_2;

import androidx.compose.ui.text.TextStyle;

import k0.a2;
import k0.v2_2;
import k0.w2_2;
import k0.y1_2;


import ue.c1_2;

import androidx.compose.ui.layout.SubcomposeMeasureScope;
import w1.z_2;

import z1.j0_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

// Several two-argument lambdas merged into one class; kind selects the body.
public final class BlockPaletteLambda extends Lambda implements Function2 {
    /**
     * Captured value whose type depends on kind, for example the BlockViewHolder for kind 0.
     */
    public final Object first;
    public final int kind;
    /**
     * Second captured value; for kind 0 it is the BlockInfo whose blockName labels the drag data.
     */
    public final Object second;

    public BlockPaletteLambda(Object obj, int i, Object obj2) {
        super(2);
        this.kind = i;
        this.first = obj;
        this.second = obj2;
    }

    /**
     * Takes kind as the last argument, after both captured values.
     */
    public BlockPaletteLambda(Object obj, Object obj2, int i, int i2) {
        super(2);
        this.kind = i2;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // z gates the drag and z2 picks its shadow; with z false nothing happens. For
                // example, (true, true) drags with the preview image as shadow, while (true,
                // false) uses a BlockDragShadowBuilder built with null.
                boolean z = ((Boolean) obj).booleanValue();
                boolean z2 = ((Boolean) obj2).booleanValue();
                String str = ((BlockInfo) this.second).blockName;
                BlockViewHolder vh = (BlockViewHolder) this.first;
                if (z) {
                    View.DragShadowBuilder shadowBuilder = z2 ? new View.DragShadowBuilder(vh.previewImage) : new BlockDragShadowBuilder(null);
                    // The clip's label and its single item both carry the block name, typed as
                    // application/octet-stream, so a drop target can read the name from the item
                    // text.
                    ClipData data = new ClipData(str, new String[]{"application/octet-stream"}, new ClipData.Item(str));
                    // Flags are 0 and local state is null, so the drag carries only the clip data.
                    vh.container.startDragAndDrop(data, shadowBuilder, null, 0);
                    break;
                }
                break;
            case 1:
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) obj;
                int changed = ((Number) obj2).intValue();
                x_2 itemProviderHolder = (x_2) this.first;
                d0.w_2 keyIndexHolder = (d0.w_2) this.second;
                Object key = keyIndexHolder.a;
                // The value 2 in the low two bits, together with a skipping composer, means
                // nothing changed, so the else branch skips the whole group; any other combination
                // recomposes. Later kinds use the same check.
                if ((changed & 3) != 2 || !$composer.getSkipping()) {
                    c0.j itemProvider = (c0.j) itemProviderHolder.b.invoke();
                    // The cached index c is used only while it is below itemProvider.c() and the
                    // entry at it still equals key; otherwise it is searched again through
                    // d.b(key). For example, a cached 5 when c() is 4 forces the search, and a
                    // result of -1 leaves the cache untouched.
                    int it = keyIndexHolder.c;
                    if (it >= itemProvider.c() || !itemProvider.d(it).equals(key)) {
                        it = itemProvider.d.b(key);
                        if (it != -1) {
                            keyIndexHolder.c = it;
                        }
                    }
                    if (it != -1) {
                        // The two branches open groups with different keys, which keeps the found
                        // and not-found cases apart in the composition.
                        $composer.startReplaceGroup(-660479623);
                        c1_2.i(itemProvider, itemProviderHolder.a, it, key, $composer, 0);
                        $composer.endReplaceGroup();
                    } else {
                        $composer.startReplaceGroup(-660272047);
                        $composer.endReplaceGroup();
                    }
                    boolean changed2 = $composer.changedInstance(keyIndexHolder);
                    Object w$iv = $composer.rememberedValue();
                    // A new a6.a_2 is built only when keyIndexHolder changed or G() returns
                    // Composer.Empty. Otherwise the stored one is reused.
                    if (changed2 || w$iv == androidx.compose.runtime.Composer.Companion.getEmpty()) {
                        w$iv = new a6.a_2(13, keyIndexHolder);
                        $composer.updateRememberedValue(w$iv);
                    }
                    // Runs for the key on every pass that is not skipped, whether or not the item
                    // was found, with the remembered a6.a_2 built around keyIndexHolder.
                    n0.d_2.c(key, (Function1) w$iv, $composer);
                    break;
                } else {
                    $composer.skipToGroupEnd();
                    break;
                }
            case 2:
                SubcomposeMeasureScope $this$layout = (SubcomposeMeasureScope) obj;
                long constraints = ((s2.a_2) obj2).a;
                x_2 itemProviderHolder2 = (x_2) this.first;
                // The layout scope is wrapped together with itemProviderHolder, and the raw
                // constraints are boxed again in a new s2.a_2 before the measure function receives
                // them.
                b0_2 measureScopeImpl = new b0_2(itemProviderHolder2, $this$layout);
                Function2 measure = (Function2) this.second;
                return (z_2) measure.invoke(measureScopeImpl, new s2.a_2(constraints));
            case 3:
                androidx.compose.runtime.Composer $composer2 = (androidx.compose.runtime.Composer) obj;
                int changed$iv = ((Number) obj2).intValue();
                p0_2 itemInfo = (p0_2) this.first;
                if ((changed$iv & 3) != 2 || !$composer2.getSkipping()) {
                    $composer2.startReplaceGroup(-796080049);
                    // The holder is fetched, its c field set from the value read through w0.k_2.a,
                    // and only then stored in itemInfo.b, so the call to second's c below runs
                    // after it is in place.
                    w0.g_2 stateHolder = (w0.g_2) h0_2.S(new Object[0], w0.g_2.d, w0.h_2.e, $composer2, 3072, 4);
                    stateHolder.c = (androidx.compose.runtime.saveable.SaveableStateRegistry) $composer2.consume(w0.k_2.a);
                    $composer2.endReplaceGroup();
                    itemInfo.b.setValue(stateHolder);
                    ((v0.a_2) this.second).c(itemInfo, $composer2, 0);
                    break;
                } else {
                    $composer2.skipToGroupEnd();
                    break;
                }
            case 4:
                float f = ((Number) obj).floatValue();
                float f2 = ((Number) obj2).floatValue();
                k0.k_2 state = ((k0.i_2) this.first).a;
                // Both floats are written into the state read from first, and f alone is also
                // copied into second's d.
                state.i.i(f);
                state.j.i(f2);
                ((qo.t_2) this.second).d = f;
                break;
            case 5:
                androidx.compose.runtime.Composer $composer3 = (androidx.compose.runtime.Composer) obj;
                int changed$iv2 = ((Number) obj2).intValue();
                if ((changed$iv2 & 3) != 2 || !$composer3.getSkipping()) {
                    v2_2.a(((w2_2) this.first).i, v0.b_2.c(181426554, new q0_2((v0.a_2) this.second), $composer3), $composer3, 48);
                    break;
                } else {
                    $composer3.skipToGroupEnd();
                    break;
                }
            case 6:
                androidx.compose.runtime.Composer $composer4 = (androidx.compose.runtime.Composer) obj;
                int changed$iv3 = ((Number) obj2).intValue();
                if ((changed$iv3 & 3) != 2 || !$composer4.getSkipping()) {
                    ((po.g_2) this.first).c(((a2) this.second).a, $composer4, 0);
                    break;
                } else {
                    $composer4.skipToGroupEnd();
                    break;
                }
            case 7:
                androidx.compose.runtime.Composer $composer5 = (androidx.compose.runtime.Composer) obj;
                int changed$iv4 = ((Number) obj2).intValue();
                if ((changed$iv4 & 3) != 2 || !$composer5.getSkipping()) {
                    n0.d_2.a(y1_2.a.a((com.launchdarkly.sdk.android.l_2) this.first), (Function2) this.second, $composer5, 8);
                    break;
                } else {
                    $composer5.skipToGroupEnd();
                    break;
                }
            case 8:
                androidx.compose.runtime.Composer $composer6 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // Kinds 8, 11, 12, 13 and the default branch read the change flags without using
                // them and never skip; each passes a value built by n0.d_2.S instead.
                v2_2.a((TextStyle) this.first, (v0.a_2) this.second, $composer6, n0.d_2.S(49));
                break;
            case 9:
                androidx.compose.runtime.Composer $composer7 = (androidx.compose.runtime.Composer) obj;
                int changed$iv6 = ((Number) obj2).intValue();
                if ((changed$iv6 & 3) != 2 || !$composer7.getSkipping()) {
                    Screens.Label((String) this.first, (String) this.second, $composer7);
                    break;
                } else {
                    $composer7.skipToGroupEnd();
                    break;
                }
            case 10:
                androidx.compose.runtime.Composer $composer8 = (androidx.compose.runtime.Composer) obj;
                int changed$iv7 = ((Number) obj2).intValue();
                if ((changed$iv7 & 3) != 2 || !$composer8.getSkipping()) {
                    Boolean targetState = (Boolean) ((w1.m_2) this.first).f.getValue();
                    boolean visible = targetState;
                    Function2 content3 = (Function2) this.second;
                    // The library's public composable does this work: the content is composed
                    // while visible, and its nodes are kept for reuse while hidden.
                    androidx.compose.runtime.ComposablesKt.ReusableContentHost(visible, content3, $composer8, 0);
                    break;
                } else {
                    $composer8.skipToGroupEnd();
                    break;
                }
            case 11:
                androidx.compose.runtime.Composer $composer9 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                SerializerFactory.FeatureFlagsScreen((FeatureFlagsViewModel) this.first, (FragmentLambda) this.second, $composer9, n0.d_2.S(9));
                break;
            case 12:
                androidx.compose.runtime.Composer $composer10 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                pq.d_2.a((androidx.compose.ui.Modifier) this.first, (Function1) this.second, $composer10, n0.d_2.S(1));
                break;
            case 13:
                androidx.compose.runtime.Composer $composer11 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                OnboardingScreens.trialOnBoarding((TrialOnBoardingViewModel) this.first, (WindowSize) this.second, $composer11, n0.d_2.S(9));
                break;
            case 14:
                s1.o_2 change = (s1.o_2) obj;
                long dragAmount = ((f1.c_2) obj2).a;
                // h0_2.e runs on the change first. The drag amount is then sent only when q0 is
                // set, and is dropped otherwise.
                h0_2.e((pb.d_2) this.first, change);
                dp.u_2 channel = ((z.z_2) this.second).q0;
                if (channel != null) {
                    channel.p(new z.n_2(dragAmount));
                    break;
                }
                break;
            default:
                androidx.compose.runtime.Composer $composer12 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                j0_2.a((z1.p_2) this.first, (Function2) this.second, $composer12, n0.d_2.S(1));
                break;
        }
        return a0_2.a;
    }
}
