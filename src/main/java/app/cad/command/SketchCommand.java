/*
 * Shares a SKETCH command, type 124 with no prefix or suffix, whose mutable label is set to Draw
 * once during class initialization.
 */
package app.cad.command;

public final class SketchCommand extends BaseCommand {
   public static final SketchCommand SKETCH;
   public String label;

   static {
      SketchCommand sketch = new SketchCommand("SKETCH", 124, null, null);
      sketch.label = "Draw";
      SKETCH = sketch;
   }

   public SketchCommand(String command, int type, String prefix, String suffix) {
      super(command, type, prefix, suffix);
   }
}
