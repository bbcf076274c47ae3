/*
 * Builds a top app bar from three composable functions that follow the composer's restart-group
 * protocol. TopAppBar records which arguments changed, fills in defaults, and draws a surface
 * whose content is a TopAppBarTitleContent row. That row calls NavigationIcon, the title text and
 * ActionRow. NavigationIcon and ActionRow each emit one top-start box node holding an icon button
 * with the back or close icon from NavIconComposables. Each function ends its restart group and,
 * when the composer returns a scope, registers a lambda that calls it again with the same
 * arguments.
 */
package app.ui2;

import app.ui.compose.ComposableLambda;

import kotlin.jvm.functions.Function0;

import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.jvm.internal.Intrinsics;
import app.checks.StringConcat;

import layout.BoxLayouts;

import material.ColorSchemeHolder;
import material.ColorSchemeLocal;
import material.ElevationDefaults;
import material.IconButtonHelper;
import material.SurfaceComponents;

import measure.MeasurePolicy;

import androidx.compose.ui.node.ComposeUiNode;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.ProvidableCompositionLocal;
import androidx.compose.runtime.Composer;
import runtime.ComposerUtils;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.ScopeUpdateScope;

import androidx.compose.ui.Alignment;
import ui.Alignments;
import ui.LayoutModifier;
import androidx.compose.ui.Modifier;
import ui.ModifierCompanion;

public abstract class AppBarComponents {
    /**
     * Height passed with the modifier to c_2.c in TopAppBar.
     */
    public static final float appBarHeight;

    public AppBarComponents() {
    }

    static {
        appBarHeight = 70.0F;
    }

    /**
     * defaultFlags marks the arguments that take defaults: value 1 for modifier, 4 for elevation,
     * 8 for hasNavIcon and 32 for actionsContent. title and navIconContent have none.
     */
    public static final void TopAppBar(Modifier modifier, String title, float elevation, boolean hasNavIcon, 
                                     Function0 navIconContent, Function0 actionsContent, 
                                     Composer composer, int changed, int defaultFlags) {
        composer.startRestartGroup(1889654248);
        
        int modifierDefault = defaultFlags & 1;
        Modifier actualModifier = modifier;
        
        int flags;
        // Each argument owns a three-bit slot in flags, starting at bit 1. A defaulted argument
        // sets its whole slot (6 for modifier). Otherwise the composer is asked, and 4 (changed)
        // or 2 (same) is set, scaled by 8 for each later slot.
        if (modifierDefault != 0) {
            flags = changed | 6;
        } else if ((changed & 14) == 0) {
            flags = changed | (composer.changed(actualModifier) ? 4 : 2);
        } else {
            flags = changed;
        }
        // title and navIconContent are compared every time, even when the caller has already
        // filled their slots in changed.
        flags |= composer.changed(title) ? 32 : 16;
        if ((changed & 896) == 0) {
            // A defaulted elevation reports 128, meaning unchanged, because the passed value is
            // replaced by the default below.
            flags |= ((defaultFlags & 4) == 0 && composer.changed(elevation)) ? 256 : 128;
        }
        int navIconDefault = defaultFlags & 8;
        if (navIconDefault != 0) {
            flags |= 3072;
        } else {
            flags |= composer.changed(hasNavIcon) ? 2048 : 1024;
        }
        flags |= composer.changedInstance(navIconContent) ? 16384 : 8192;
        int actionsDefault = defaultFlags & 32;
        Function0 actualActionsContent = actionsContent;
        if (actionsDefault != 0) {
            flags |= 196608;
        } else {
            flags |= composer.changedInstance(actionsContent) ? 131072 : 65536;
        }

        // 74898 is 2+16+128+1024+8192+65536, the unchanged value of each of the six slots. The
        // body is skipped only when every slot masked by 374491 holds that value and the composer
        // allows skipping.
        if ((flags & 374491) == 74898 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // When bit 0 of changed is set (TopAppBarWrapper ORs it in before updateChangedFlags)
            // and defaults are still valid, the defaults group is skipped and the passed values
            // are used as they are. -897 is ~896 and clears the elevation slot.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                if ((defaultFlags & 4) != 0) {
                    flags &= -897;
                }
            } else {
                // On first composition or with invalid defaults, each flagged argument gets its
                // default; a defaulted hasNavIcon becomes true, and defaulted actions become null,
                // so ActionRow then draws no button.
                if (modifierDefault != 0) {
                    actualModifier = ModifierCompanion.instance;
                }
                if ((defaultFlags & 4) != 0) {
                    elevation = ElevationDefaults.topAppBarElevation;
                    flags &= -897;
                }
                if (navIconDefault != 0) {
                    hasNavIcon = true;
                }
                if (actionsDefault != 0) {
                    actualActionsContent = null;
                }
            }
            
            composer.endDefaults();
            Modifier appBarModifier = androidx.compose.foundation.layout.c_2.c(actualModifier, appBarHeight);
            ProvidableCompositionLocal surfaceKey = ColorSchemeLocal.localColors;
            // The background and content colors are read from the color scheme in the composition.
            // (flags << 3) & 0x1c00 moves the elevation slot from bits 7-9 to bits 10-12, which is
            // the slot of the fourth argument.
            SurfaceComponents.topAppBar(
                appBarModifier,
                ((ColorSchemeHolder)composer.consume(surfaceKey)).backgroundColor(),
                ((ColorSchemeHolder)composer.consume(surfaceKey)).contentColor(),
                elevation,
                null,
                ComposableLambdaKt.composableLambda(composer, -136424873, true, new TopAppBarTitleContent(hasNavIcon, navIconContent, flags, title, actualActionsContent)),
                composer,
                196608 | ((flags << 3) & 0x1c00)
            );
        }
        
        // A null scope leaves nothing to register; otherwise TopAppBarWrapper calls TopAppBar
        // again with the values as resolved above plus the original changed and defaultFlags.
        ScopeUpdateScope updater = composer.endRestartGroup();
        if (updater == null) {
            return;
        }
        updater.updateScope(new TopAppBarWrapper(actualModifier, title, elevation, hasNavIcon, navIconContent, actualActionsContent, changed, defaultFlags));
    }

    /**
     * The button is drawn only when show is true and navIconContent is non-null; otherwise only
     * the empty box node is emitted.
     */
    public static final void NavigationIcon(Modifier modifier, boolean show, Function0 navIconContent, Composer composer, int changed) {
        int flags = 0;
        composer.startRestartGroup(-486320449);
        if ((changed & 14) == 0) {
            flags = changed | (composer.changed(modifier) ? 4 : 2);
        } else {
            flags = changed;
        }
        if ((changed & 112) == 0) {
            flags |= composer.changed(show) ? 32 : 16;
        }
        if ((changed & 896) == 0) {
            flags |= composer.changedInstance(navIconContent) ? 256 : 128;
        }
        // Uses the same three-bit slots as TopAppBar; 146 is 2+16+128, meaning all three arguments
        // are unchanged.
        if ((flags & 731) == 146 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MeasurePolicy boxMeasurePolicy = BoxLayouts.measurePolicy(Alignments.topStart, false);
            int hash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier mergedModifier = LayoutModifier.materialize(composer, modifier);
            
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            // The node is created on insertion and reused afterwards. Measure policy, composition
            // locals and modifier are written each time; the key hash is written only on insertion
            // or when it differs from the remembered value.
            composer.startReusableNode();
            
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            
            ComposerUtils.set(boxMeasurePolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerUtils.set(locals, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                StringConcat.updateKeyHash(hash, composer, hash, setKeyHash);
            }
            ComposerUtils.set(mergedModifier, composer, ComposeUiNode.Companion.getSetModifier());
            
            // The replaceable group keeps the slot layout stable whether or not the button is
            // present.
            composer.startReplaceableGroup(341504501);
            if (show && navIconContent != null) {
                Alignment center = Alignments.center;
                // (flags >> 6) & 0xe moves the navIconContent slot from bits 7-9 to bits 1-3, the
                // slot of the first argument of iconButton.
                IconButtonHelper.iconButton(navIconContent, androidx.compose.foundation.layout.a_2.a.a(center), false, NavIconComposables.backIconLambda, composer, ((flags >> 6) & 0xe) | 0x6000);
            }
            composer.endReplaceableGroup();
            composer.endNode();
        }
        
        ScopeUpdateScope updater = composer.endRestartGroup();
        if (updater == null) {
            return;
        }
        // Mode 0 makes DelegatingComposable call NavigationIcon again with these arguments.
        updater.updateScope(new DelegatingComposable(modifier, show, navIconContent, changed, 0));
    }

    /**
     * Uses the same node setup as NavigationIcon, but the close-icon button is drawn whenever
     * content is non-null; 18 is 2+16, meaning both arguments are unchanged.
     */
    public static final void ActionRow(Modifier modifier, Function0 content, Composer composer, int changed) {
        int flags = 0;
        composer.startRestartGroup(357386826);
        if ((changed & 14) == 0) {
            flags = changed | (composer.changed(modifier) ? 4 : 2);
        } else {
            flags = changed;
        }
        if ((changed & 112) == 0) {
            flags |= composer.changedInstance(content) ? 32 : 16;
        }
        if ((flags & 91) == 18 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            MeasurePolicy boxMeasurePolicy = BoxLayouts.measurePolicy(Alignments.topStart, false);
            int hash = composer.getCompoundKeyHash();
            CompositionLocalMap locals = composer.getCurrentCompositionLocalMap();
            Modifier mergedModifier = LayoutModifier.materialize(composer, modifier);
            
            Function0 factory = ComposeUiNode.Companion.getConstructor();
            composer.startReusableNode();
            
            if (composer.getInserting()) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            
            ComposerUtils.set(boxMeasurePolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
            ComposerUtils.set(locals, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
            Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
            if (composer.getInserting() || !Intrinsics.areEqual(composer.rememberedValue(), hash)) {
                StringConcat.updateKeyHash(hash, composer, hash, setKeyHash);
            }
            ComposerUtils.set(mergedModifier, composer, ComposeUiNode.Companion.getSetModifier());
            
            composer.startReplaceableGroup(-1146646983);
            if (content != null) {
                Alignment center = Alignments.center;
                // (flags >> 3) & 0xe moves the content slot from bits 4-6 to bits 1-3 for the
                // first argument of iconButton.
                IconButtonHelper.iconButton(content, androidx.compose.foundation.layout.a_2.a.a(center), false, NavIconComposables.closeIconLambda, composer, ((flags >> 3) & 0xe) | 0x6000);
            }
            composer.endReplaceableGroup();
            composer.endNode();
        }
        
        ScopeUpdateScope updater = composer.endRestartGroup();
        if (updater == null) {
            return;
        }
        updater.updateScope(new ComposableLambda(modifier, content, changed, 3));
    }
}
