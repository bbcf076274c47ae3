/*
 * Handles two engine events for a LispScriptRunner, chosen by the variant fixed at construction.
 * Variant 0 receives the list of missing fonts; any other variant receives save-blocked event
 * arguments. Both paths write their outcome into fields of the shared runner, hasMissingFonts or
 * saveBlockedStatus, for other code to read. Missing TrueType fonts are mapped to one bundled font
 * file and handed to Application.reloadFonts together with a FontReloadCallback and the font
 * substitution error logger.
 */
package app.canvas;

import com.evrinex.autocad.engine.generated.Application;
import com.evrinex.autocad.engine.generated.FontSubstitution;
import com.evrinex.autocad.engine.generated.MissingFontEventArgs;
import com.evrinex.autocad.engine.generated.MissingFontType;
import com.evrinex.autocad.engine.generated.SaveBlockedEventArgs;
import com.evrinex.autocad.engine.generated.SaveBlockedReason;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import app.cad.command.SaveBlockedStatus;
import logging.Logger3;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FontSubstitutionHandler extends Lambda implements Function1 {
   public final int variant;
   public final LispScriptRunner runner;

   public FontSubstitutionHandler(LispScriptRunner runner, int variant) {
      super(1);
      this.variant = variant;
      this.runner = runner;
   }

   @Override
   public final Object invoke(Object value) {
      Object result;
      switch(this.variant) {
      case 0:
         result = this.onMissingFonts((List)value);
         break;
      default:
         result = this.onSaveBlocked((SaveBlockedEventArgs)value);
      }

      return result;
   }

   // Replaces missing TrueType fonts with the bundled Arial Unicode font.
   private final Unit onMissingFonts(List fonts) {
      Intrinsics.checkNotNullParameter(fonts, "fonts");
      // Set true for any non-empty list, even when none of the fonts is TrueType and nothing is
      // substituted below.
      boolean hasMissingFonts = !((Collection)fonts).isEmpty();
      this.runner.hasMissingFonts = hasMissingFonts;
      ArrayList<FontSubstitution> substitutions = new ArrayList<>();
      for (MissingFontEventArgs missingFont : (List<MissingFontEventArgs>)fonts) {
         if (missingFont.getFontType() == MissingFontType.kTrueType) {
            substitutions.add(new FontSubstitution(missingFont.getFontName(), "engine_assets/Fonts/ARIALUNI.ttf"));
         }
      }

      // With no TrueType fonts in the list, nothing is logged and no reload is requested. The
      // names go into the log text in the list's own string form, so fonts A and B appear as [A,
      // B].
      if (!substitutions.isEmpty()) {
         StringBuilder builder = new StringBuilder("Substituting ");
         // collectionSizeOrDefault sizes the name list to the substitution count; the 10 applies
         // only to a non-collection.
         ArrayList fontNames = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(substitutions, 10));
         for (FontSubstitution substitution : substitutions) {
            fontNames.add(substitution.getFontName());
         }

         String message = builder.append(fontNames).append(" for Arial Unicode").toString();
         Object[] formatArgs = new Object[0];
         Logger3.INSTANCE.info(message, formatArgs);
         Application.INSTANCE.reloadFonts(substitutions, new FontReloadCallback(0, substitutions), EngineLogAction.FONT_SUBSTITUTION_ERROR);
      }

      return Unit.INSTANCE;
   }

   private final Unit onSaveBlocked(SaveBlockedEventArgs args) {
      Intrinsics.checkNotNullParameter(args, "it");
      // The reason taken from the event is looked up in SaveBlockedStatus.byValue. A value with no
      // entry throws IllegalStateException and leaves the runner's status as it was.
      int value = ((SaveBlockedReason)bo.m_2.B0((Iterable)args.getReasons())).getValue();
      SaveBlockedStatus status = (SaveBlockedStatus)SaveBlockedStatus.byValue.get(value);
      if (status == null) {
         throw new IllegalStateException("Invalid SaveBlockedReason type");
      }

      this.runner.saveBlockedStatus = status;
      return Unit.INSTANCE;
   }
}
