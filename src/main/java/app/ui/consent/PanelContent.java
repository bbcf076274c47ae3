/*
 * Builds a consent panel as a composable function object whose `variant` field picks one of three
 * layers. Variant 2 is the outermost: it launches a ModelTask once and, while `showDialog` holds
 * true, shows a dialog whose content is a variant-1 instance. Variant 1 draws a rounded surface
 * whose content is a variant-0 instance. Variant 0 lays out the body in a scrolling column: title,
 * divider, subtitle, description, a clickable link, one row per displayed consent item, and a row
 * of two buttons. Each layer passes every field down unchanged, so `selections`, `showDialog` and
 * `onResult` are the same objects in all three layers.
 */
package app.ui.consent;

import androidx.lifecycle.ViewModelKt;

import kotlin.jvm.internal.Intrinsics;
import checks.NodeUpdates;

import collections.Indexes;
import collections.Sorting;

import com.launchdarkly.sdk.android.h0_2;

import composables.ComposableBlock;
import composables.Lambdas;

import consent.model.ConsentCopies;
import consent.model.ConsentCopy;

import kotlin.Unit;

import coroutines.Launcher;

import dialogs.Dialogs;

import androidx.compose.ui.text.font.FontFamily;
import fonts.Weight;

import functions.Callback;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import graphics.Colors;

import app.auth3.DiGraph;

import java.util.Iterator;
import java.util.List;

import comparators.ComparatorLambda;

import layout.ColumnPolicy;
import layout.Columns;
import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.PaddingValues;
import layout.RowPolicy;
import layout.Rows;

import links.LinkText;

import androidx.compose.material.ButtonColors;
import material.Buttons;
import material.Palette;
import material.PaletteLocals;
import material.ShapeLocals;
import material.ShapeSet;
import material.Surfaces;
import material.Texts;
import material.TouchTargetLocals;
import material.TypeScale;
import material.TypographyLocals;

import app.consent5.ConsentViewModel;

import androidx.compose.ui.node.ComposeUiNode;

import platform.UriOpener;

import runtime.EmptyMarker;
import runtime.LocalKey;
import runtime.LocalMap;
import runtime.MutableValue;
import runtime.Slots;
import runtime.UiComposer;
import runtime.Updates;

import saving.StateSaver;

import scrolling.ModelTask;
import scrolling.PositionFactory;
import scrolling.ScrollPosition;

import shapes.CornerRadius;
import shapes.CornerShape;
import shapes.CornerShapes;

import androidx.compose.runtime.snapshots.SnapshotStateMap;

import styledtext.StyleSpec;
import styledtext.StyledString;

import textformat.TextAlignment;

import ui.Alignments;
import androidx.compose.ui.Alignment;
import ui.ModifierCompanion;
import ui.Modifiers;
import ui.UiModifier;

import widgets.Spacers;

import windows.DialogOptions;

public final class PanelContent implements Function2 {
   /**
    * Selects the branch in invoke. 0 draws the panel body and 1 draws the rounded surface. Any
    * other value, including the 2 set by the second constructor, goes to the dialog-host branch.
    */
   public final int variant;
   /**
    * Supplies the title, subtitle and item list to variant 0. Both button actions and both button
    * labels also receive it.
    */
   public final ConsentCopies copies;
   public final long titleSize;
   public final float spacing;
   public final long bodySize;
   public final String description;
   public final long descriptionSize;
   public final StyledString linkText;
   public final UriOpener uriOpener;
   /**
    * Shared selection state. Each ConsentItemRow reads and updates it, and both button actions
    * receive it, so they all see the choices the user has made in the rows.
    */
   public final SnapshotStateMap selections;
   /**
    * Read as a Boolean by the dialog-host branch to decide whether the dialog is shown. It is also
    * handed to the dismiss lambda and to ConsentSaveAction.
    */
   public final MutableValue showDialog;
   public final Callback onResult;

   /**
    * Takes the variant explicitly. invoke uses it to build the variant-0 content inside the
    * surface and the variant-1 content inside the dialog.
    */
   public PanelContent(ConsentCopies copies, long titleSize, float spacing, long bodySize, String description, long descriptionSize,
         StyledString linkText, UriOpener uriOpener, SnapshotStateMap selections, MutableValue showDialog, Callback onResult, int variant) {
      this.variant = variant;
      this.copies = copies;
      this.titleSize = titleSize;
      this.spacing = spacing;
      this.bodySize = bodySize;
      this.description = description;
      this.descriptionSize = descriptionSize;
      this.linkText = linkText;
      this.uriOpener = uriOpener;
      this.selections = selections;
      this.showDialog = showDialog;
      this.onResult = onResult;
   }

   @Override
   public final Object invoke(Object composerArg, Object changedArg) {
      // Captures these values once so all three branches share them. dialogState and
      // resultCallback are used by both variant 0 and the dialog host.
      int currentVariant = variant;
      // Slots.EMPTY marks a remembered slot that has not been filled yet. Comparing against it is
      // how each branch detects its first composition.
      EmptyMarker empty = Slots.EMPTY;
      MutableValue dialogState = showDialog;
      Callback resultCallback = onResult;
      Unit unit = Unit.INSTANCE;
      switch (currentVariant) {
         case 0: {
            // Panel body: texts, link, consent rows and the two buttons
            UiComposer composer = new UiComposer((androidx.compose.runtime.Composer) composerArg);
            int changed = ((Number) changedArg).intValue();
            Alignment.Vertical centerVertical = Alignments.vertical;
            Alignment.Horizontal startHorizontal = Alignments.horizontal;
            // The body runs unless the low change bits equal 2 and the composer is skipping. For
            // example, changed = 2 gives 2 & 0xb = 2 and may skip, while changed = 3 gives 3 and
            // always recomposes.
            if ((changed & 0xb) != 2 || !composer.getSkipping()) {
               ModifierCompanion modifierRoot = ModifierCompanion.INSTANCE;
               UiModifier paddedModifier = androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.layout.c_2.b(modifierRoot,
                     1.0F), 20);
               Object[] saveInputs = new Object[0];
               StateSaver positionSaver = ScrollPosition.saver;
               // The position factory is rebuilt only when changed(0) reports a change or the slot
               // is still empty. Otherwise the remembered factory is reused across recompositions.
               boolean initialChanged = composer.changed(0);
               Object positionFactory = composer.rememberedValue();
               if (initialChanged || positionFactory == empty) {
                  positionFactory = new PositionFactory(0, 2);
                  composer.updateRememberedValue(positionFactory);
               }
               // The scroll position comes from h0_2.S with ScrollPosition.saver and the
               // remembered factory. It is then attached to the column's modifier below.
               ScrollPosition scrollPosition = (ScrollPosition) h0_2.S(saveInputs, positionSaver, (Function0) positionFactory, composer, 0, 4);
               UiModifier scrollModifier = Modifiers.then(paddedModifier, new androidx.compose.foundation.d_2(scrollPosition));
               Arrangement.Horizontal startArrangement = Arrangement.INSTANCE.getStart();
               ColumnPolicy columnPolicy = Columns.measurePolicy(startHorizontal, composer, 0);
               int keyHash = composer.compoundKeyHash;
               LocalMap locals = composer.currentLocals();
               // The modifier is materialized against the composer before the node starts, so the
               // node gets the resolved modifier rather than the raw chain.
               UiModifier materialized = Modifiers.materialize(composer, scrollModifier);
               Function0 nodeFactory = ComposeUiNode.Companion.getConstructor();
               // Opens the column node. The node is created when the composer is inserting and
               // reused otherwise. It is closed by the second endGroup(true) at the end of the
               // branch, so the two calls must stay paired.
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(nodeFactory);
               } else {
                  composer.useNode();
               }
               Updates.set(columnPolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
               Updates.set(locals, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
               Function2 keyHashSetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
               // The composite key hash is written only on insertion or when the remembered value
               // differs from keyHash. This avoids repeating the update on every recomposition.
               if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), keyHash)) {
                  NodeUpdates.applyKeyHash(keyHash, composer, keyHash, keyHashSetter);
               }
               Updates.set(materialized, composer, ComposeUiNode.Companion.getSetModifier());
               ConsentCopies consentCopies = copies;
               String title = consentCopies.title;
               List items = consentCopies.copies;
               LocalKey typographyKey = TypographyLocals.local;
               // Each text reads the body style from the current typography local. The explicit
               // size, weight and sans-serif family passed alongside it override parts of that
               // style.
               StyleSpec titleStyle = ((TypeScale) composer.consume(typographyKey)).body;
               Weight boldWeight = Weight.bold;
               long titleFontSize = this.titleSize;
               FontFamily sansTypeface = FontFamily.Companion.getSansSerif();
               Texts.text(title, null, 0L, titleFontSize, boldWeight, sansTypeface, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 199680, 0, 65430);
               float gap = spacing;
               // The divider's vertical spacing uses the same `spacing` value (gap) that later
               // spaces the description, the spacers and every item row.
               Surfaces.divider(androidx.compose.foundation.layout.b_2.f(modifierRoot, 0.0F, gap, 1), 0L, 1, 0.0F, composer, 390);
               String subtitle = consentCopies.subtitle;
               StyleSpec subtitleStyle = ((TypeScale) composer.consume(typographyKey)).body;
               long bodyFontSize = this.bodySize;
               Texts.text(subtitle, null, 0L, bodyFontSize, boldWeight, sansTypeface, 0L, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 199680, 0, 65430);
               UiModifier descriptionModifier = androidx.compose.foundation.layout.b_2.g(modifierRoot, 0.0F, gap, 0.0F, 0.0F, 13);
               StyleSpec descriptionStyle = ((TypeScale) composer.consume(typographyKey)).body;
               TextAlignment alignment = new TextAlignment(1);
               String descriptionText = this.description;
               long descriptionFontSize = descriptionSize;
               Texts.text(descriptionText, descriptionModifier, 0L, descriptionFontSize, null, sansTypeface, 0L, alignment, 0L, 0, false, 0, 0, null, descriptionStyle, composer, 3120, 0, 64948);
               Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifierRoot, gap));
               // The link style is the body style copied with the palette's primary colour, so the
               // link stands out from the surrounding text.
               StyleSpec linkStyle = StyleSpec.copy(((TypeScale) composer.consume(typographyKey)).body, ((Palette) composer.consume(PaletteLocals.local)).primary(), 0L, null, 0L, 0L, null,
                     16777214);
               StyledString link = this.linkText;
               // The click handler receives the same styled string and the uri opener, so it has
               // everything it needs to act on a clicked link.
               AnnotatedClickLambda linkClick = new AnnotatedClickLambda(link, 0, uriOpener);
               LinkText.clickableText(link, null, linkStyle, false, 0, 0, null, linkClick, composer, 0);
               Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifierRoot, gap));
               // Sorts the consent items in place, then shows a row for each displayed one
               Iterable consentItems = (Iterable) items;
               // Sorts copies.copies in place on every composition of this branch. Anyone else
               // holding the same list also sees the new order.
               Sorting.sortWith(consentItems, new ComparatorLambda(29));
               // This group wraps the whole loop so the number of per-item groups can change
               // between compositions without disturbing the content that follows. It is closed by
               // endGroup(false) after the loop.
               composer.startGroup(1327516099);
               Iterator iterator = consentItems.iterator();
               int index = 0;
               SnapshotStateMap selectionMap;
               while (true) {
                  boolean hasNext = iterator.hasNext();
                  selectionMap = this.selections;
                  if (!hasNext) {
                     break;
                  }
                  Object next = iterator.next();
                  int nextIndex = index + 1;
                  // index turns negative only after wrapping past Integer.MAX_VALUE items. In that
                  // case throwIndexOverflow is called instead of continuing.
                  if (index < 0) {
                     Indexes.throwIndexOverflow();
                     throw null;
                  }
                  ConsentCopy item = (ConsentCopy) next;
                  // Every item gets its own group, even when display is false. This keeps the
                  // group layout per position stable when an item's display flag changes. The
                  // matching endGroup(false) runs for hidden items too.
                  composer.startGroup(1327518208);
                  // Only items with display set get a row. A hidden item contributes nothing
                  // except its empty group.
                  if (item.display) {
                     UiModifier rowModifier = androidx.compose.foundation.layout.b_2.g(modifierRoot, 0.0F, gap, 0.0F, 0.0F, 13);
                     RowPolicy rowPolicy = Rows.measurePolicy(Arrangement.INSTANCE.getStart(), centerVertical, composer, 0);
                     int rowKeyHash = composer.compoundKeyHash;
                     LocalMap rowLocals = composer.currentLocals();
                     UiModifier rowMaterialized = Modifiers.materialize(composer, rowModifier);
                     Function0 rowFactory = ComposeUiNode.Companion.getConstructor();
                     // Opens the item row node. It is closed by the second of the two
                     // endGroup(true) calls below, after the text column inside it.
                     composer.startNode();
                     if (composer.inserting) {
                        composer.createNode(rowFactory);
                     } else {
                        composer.useNode();
                     }
                     Function2 setMeasurePolicy = ComposeUiNode.Companion.getSetMeasurePolicy();
                     Updates.set(rowPolicy, composer, setMeasurePolicy);
                     Function2 setLocals = ComposeUiNode.Companion.getSetResolvedCompositionLocals();
                     Updates.set(rowLocals, composer, setLocals);
                     Function2 setKeyHash = ComposeUiNode.Companion.getSetCompositeKeyHash();
                     if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), rowKeyHash)) {
                        NodeUpdates.applyKeyHash(rowKeyHash, composer, rowKeyHash, setKeyHash);
                     }
                     Function2 setModifier = ComposeUiNode.Companion.getSetModifier();
                     Updates.set(rowMaterialized, composer, setModifier);
                     // The item's leading control comes from ConsentItemRow, built from the shared
                     // selection map and this item. It is composed with touch-target enforcement
                     // set to false.
                     Updates.provide(TouchTargetLocals.enforcement.provides(Boolean.FALSE), Lambdas.composable(1413517842, new ConsentItemRow(selectionMap, item), composer), composer, 56);
                     UiModifier textColumnModifier = androidx.compose.foundation.layout.b_2.g(modifierRoot, 5, 0.0F, 0.0F, 0.0F, 14);
                     ColumnPolicy textColumnPolicy = Columns.measurePolicy(startHorizontal, composer, 0);
                     int columnKeyHash = composer.compoundKeyHash;
                     LocalMap columnLocals = composer.currentLocals();
                     UiModifier columnMaterialized = Modifiers.materialize(composer, textColumnModifier);
                     // Opens the text column nested inside the row. The first endGroup(true) below
                     // closes it, then the second closes the row.
                     composer.startNode();
                     if (composer.inserting) {
                        // rowFactory is the same node constructor used for the row, so the
                        // column node is created the same way.
                        composer.createNode(rowFactory);
                     } else {
                        composer.useNode();
                     }
                     // The column reuses the setter functions fetched for the row. They are the
                     // same ComposeUiNode companion setters.
                     Updates.set(textColumnPolicy, composer, setMeasurePolicy);
                     Updates.set(columnLocals, composer, setLocals);
                     if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), columnKeyHash)) {
                        NodeUpdates.applyKeyHash(columnKeyHash, composer, columnKeyHash, setKeyHash);
                     }
                     Updates.set(columnMaterialized, composer, setModifier);
                     String consentName = item.consentName;
                     LocalKey itemTypographyKey = TypographyLocals.local;
                     StyleSpec nameStyle = ((TypeScale) composer.consume(itemTypographyKey)).body;
                     // The consent name uses the panel's body size in bold. The consent text below
                     // uses the description size, matching the description paragraph's style.
                     Texts.text(consentName, null, 0L, bodyFontSize, Weight.bold, sansTypeface, 0L, null, 0L, 0, false, 0, 0, null, nameStyle, composer,
                           199680, 0, 65430);
                     String consentText = item.consentText;
                     StyleSpec consentTextStyle = ((TypeScale) composer.consume(itemTypographyKey)).body;
                     Texts.text(consentText, null, 0L, descriptionFontSize, null, sansTypeface, 0L, new TextAlignment(1), 0L, 0, false, 0, 0, null, consentTextStyle, composer,
                           3072, 0, 64950);
                     composer.endGroup(true);
                     composer.endGroup(true);
                  }
                  composer.endGroup(false);
                  index = nextIndex;
               }
               composer.endGroup(false);
               // Closes the item loop's group. A spacer then separates the items from the button
               // row.
               Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.c(modifierRoot, 5));
               Arrangement.Horizontal spreadArrangement = Arrangement.INSTANCE.getSpaceBetween();
               UiModifier buttonRowModifier = androidx.compose.foundation.layout.c_2.b(modifierRoot, 1.0F);
               // Uses a space-between arrangement in a full-width row, so the first button, the
               // spacer and the second button are spread across the whole width.
               RowPolicy buttonRowPolicy = Rows.measurePolicy(spreadArrangement, centerVertical, composer, 6);
               int buttonRowKeyHash = composer.compoundKeyHash;
               LocalMap buttonRowLocals = composer.currentLocals();
               UiModifier buttonRowMaterialized = Modifiers.materialize(composer, buttonRowModifier);
               Function0 buttonRowFactory = ComposeUiNode.Companion.getConstructor();
               composer.startNode();
               if (composer.inserting) {
                  composer.createNode(buttonRowFactory);
               } else {
                  composer.useNode();
               }
               Updates.set(buttonRowPolicy, composer, ComposeUiNode.Companion.getSetMeasurePolicy());
               Updates.set(buttonRowLocals, composer, ComposeUiNode.Companion.getSetResolvedCompositionLocals());
               Function2 buttonRowKeySetter = ComposeUiNode.Companion.getSetCompositeKeyHash();
               if (composer.inserting || !Intrinsics.areEqual(composer.rememberedValue(), buttonRowKeyHash)) {
                  NodeUpdates.applyKeyHash(buttonRowKeyHash, composer, buttonRowKeyHash, buttonRowKeySetter);
               }
               Updates.set(buttonRowMaterialized, composer, ComposeUiNode.Companion.getSetModifier());
               // First button: its action gets the copies and the shared selections. It is drawn
               // with a transparent background, primary-coloured content and the theme's small
               // shape. Its label is ConsentButtonLabel variant 0.
               ConsentCallbackLambda firstAction = new ConsentCallbackLambda(consentCopies, 1, selectionMap);
               PaddingValues defaultPadding = Buttons.contentPadding;
               LocalKey paletteKey = PaletteLocals.local;
               long primary = ((Palette) composer.consume(paletteKey)).primary();
               ButtonColors firstColors = Buttons.colors(Colors.transparent, primary, 0L, 0L, composer, 6, 12);
               ComposableBlock firstLabel = Lambdas.composable(1593149967, new ConsentButtonLabel(0, consentCopies), composer);
               Surfaces.button(firstAction, modifierRoot, true, null, ((ShapeSet) composer.consume(ShapeLocals.local)).small, Buttons.elevation(composer), firstColors, Buttons.contentPadding, firstLabel, composer, 805306368,
                     0);
               Spacers.spacer(composer, androidx.compose.foundation.layout.c_2.g(modifierRoot, 10));
               // Second button: ConsentSaveAction gets the copies, the dialog state, the result
               // callback and the selections. It is drawn with a primary background and onPrimary
               // content, and its label is ConsentButtonLabel variant 1.
               ConsentSaveAction saveAction = new ConsentSaveAction(consentCopies, dialogState, resultCallback, selectionMap);
               long onPrimary = ((Palette) composer.consume(paletteKey)).onPrimary();
               Surfaces.button(saveAction, null, false, null, null, null, Buttons.colors(((Palette) composer.consume(paletteKey)).primary(), onPrimary, 0L, 0L, composer, 0, 12),
                     null, Lambdas.composable(-658414195, new ConsentButtonLabel(1, consentCopies), composer), composer, 805306368, 382);
               // Closes the button row node, then the outer scrolling column node. Removing either
               // call would leave the node tree unbalanced.
               composer.endGroup(true);
               composer.endGroup(true);
               return unit;
            }
            // Reached only when the skip check above holds, so the previously composed body is
            // kept.
            composer.skipToGroupEnd();
            return unit;
         }
         case 1: {
            // Rounded surface holding the panel body
            UiComposer composer = new UiComposer((androidx.compose.runtime.Composer) composerArg);
            // Uses the same skip rule as variant 0. The surface is left untouched when nothing
            // changed and the composer is skipping.
            if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               CornerShape defaultShape = CornerShapes.standard;
               CornerRadius radius = new CornerRadius(3);
               // All four corners share one CornerRadius(3), so the panel is uniformly rounded.
               CornerShape panelShape = new CornerShape(radius, radius, radius, radius);
               Callback callback = onResult;
               ComposableBlock content = Lambdas.composable(-1827223997,
                     new PanelContent(copies, this.titleSize, spacing, this.bodySize, this.description, descriptionSize, this.linkText, uriOpener, this.selections, showDialog, callback, 0), composer);
               long surfaceColor = ((Palette) composer.consume(PaletteLocals.local)).surface();
               // The content colour is derived from the surface colour through the palette locals,
               // so text inside matches the surface the panel is drawn on.
               long contentColor = PaletteLocals.contentColorFor(surfaceColor, composer);
               Surfaces.surface(ModifierCompanion.INSTANCE, panelShape, surfaceColor, contentColor, 1, content, composer, 1572864, 0);
            }
            return unit;
         }
         default: {
            // Starts the model task and shows the dialog while it is visible
            UiComposer composer = new UiComposer((androidx.compose.runtime.Composer) composerArg);
            if ((((Number) changedArg).intValue() & 0xb) == 2 && composer.getSkipping()) {
               composer.skipToGroupEnd();
            } else {
               // A ModelTask is launched on the model's scope once, the first time this branch
               // is composed. A remembered marker keeps later recompositions from launching again.
               Object launched = composer.rememberedValue();
               if (launched == empty) {
                  // The view model is fetched from DiGraph. Its own view-model scope owns the
                  // launched ModelTask, so the task is tied to the model's lifetime rather than to
                  // this composition.
                  ConsentViewModel model = DiGraph.getAccountService();
                  Launcher.launch(ViewModelKt.getViewModelScope(model), null, 0, new ModelTask(model, null, 3), 3);
                  // Storing TRUE fills the remembered slot. After that, launched is never EMPTY
                  // again for this composition, so the task is not relaunched on recomposition.
                  composer.updateRememberedValue(Boolean.TRUE);
               }
               // While the value is false, nothing else is emitted and no dialog is shown. Setting
               // showDialog to true brings the dialog up on the next composition.
               if ((Boolean) dialogState.getValue()) {
                  composer.startGroup(-1596602532);
                  boolean callbackChanged = composer.changedInstance(resultCallback);
                  Object dismiss = composer.rememberedValue();
                  // The dismiss lambda is rebuilt only when resultCallback is a different instance
                  // or on first use. Otherwise the remembered one is passed to the dialog again.
                  if (callbackChanged || dismiss == empty) {
                     // The lambda receives the dialog state and the result callback, so dismissing
                     // the dialog can act on both.
                     dismiss = new ConsentCallbackLambda(dialogState, 0, resultCallback);
                     composer.updateRememberedValue(dismiss);
                  }
                  Function0 onDismiss = (Function0) dismiss;
                  composer.endGroup(false);
                  DialogOptions options = new DialogOptions(4);
                  Callback callback = onResult;
                  // The dialog's content is a variant-1 instance, which in turn wraps the
                  // variant-0 body. All of them share this instance's fields.
                  Dialogs.show(onDismiss, options,
                        Lambdas.composable(168545376,
                        new PanelContent(copies, this.titleSize, spacing, this.bodySize, this.description, descriptionSize, this.linkText, uriOpener, this.selections, showDialog, callback, 1), composer), composer,
                        432);
               }
            }
            return unit;
         }
      }
   }

   /**
    * Builds the outermost dialog-host layer: variant is fixed to 2 and no variant argument is
    * taken. Note that the parameter order differs from the first constructor, with showDialog and
    * onResult first.
    */
   public PanelContent(MutableValue showDialog, Callback onResult, ConsentCopies copies, long titleSize, float spacing, long bodySize, String description,
         long descriptionSize, StyledString linkText, UriOpener uriOpener, SnapshotStateMap selections) {
      variant = 2;
      this.showDialog = showDialog;
      this.onResult = onResult;
      this.copies = copies;
      this.titleSize = titleSize;
      this.spacing = spacing;
      this.bodySize = bodySize;
      this.description = description;
      this.descriptionSize = descriptionSize;
      this.linkText = linkText;
      this.uriOpener = uriOpener;
      this.selections = selections;
   }
}
