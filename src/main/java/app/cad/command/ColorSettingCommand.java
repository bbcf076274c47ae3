/*
 * Builds a labeled Color command whose text is Color, a newline, then the primary color's command
 * value; the secondary color is only stored, not sent.
 */
package app.cad.command;

public final class ColorSettingCommand extends LabeledCommand {
   public final AcadColor primaryColor;
   public final AcadColor secondaryColor;

   public ColorSettingCommand(AcadColor primaryColor, AcadColor secondaryColor) {
      super("Color", "Color\n" + primaryColor.toCommandValue());
      this.primaryColor = primaryColor;
      this.secondaryColor = secondaryColor;
   }
}
