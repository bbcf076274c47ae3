/*
 * Read-only list of seven sketch colors, built once in the static initialiser, in the order red,
 * yellow, green, cyan, blue, magenta, white.
 */
package app.sketch.colors;

import kotlin.collections.CollectionsKt;

import java.util.List;

import app.cad.command.ColorType2;
import app.cad.command.ColorSettingCommand;

import app.cad.command.AcadColor;

public abstract class SketchColors {
	public static final List colors;

	static {
		// Touches ColorKind so that it is initialised before the palette
		ColorType2[] kinds = ColorType2.values();
		// Each entry pairs a named display color with an unnamed second color given by its own hex
		// value; white uses the same hex for both.
		colors = CollectionsKt.listOf(new ColorSettingCommand[]{new ColorSettingCommand(AcadColor.fromHex("#EC4A41", "red"), AcadColor.fromHex("#FF0000", null)), new ColorSettingCommand(AcadColor.fromHex("#FEFA51", "yellow"), AcadColor.fromHex("#FFFF00", null)), new ColorSettingCommand(AcadColor.fromHex("#83F26B", "green"), AcadColor.fromHex("#00FF00", null)), new ColorSettingCommand(AcadColor.fromHex("#6BF9FD", "cyan"), AcadColor.fromHex("#00FFFF", null)), new ColorSettingCommand(AcadColor.fromHex("#023CF5", "blue"), AcadColor.fromHex("#0000FF", null)), new ColorSettingCommand(AcadColor.fromHex("#EE58F7", "magenta"), AcadColor.fromHex("#FF00FF", null)), new ColorSettingCommand(AcadColor.fromHex("#FFFFFF", "white"), AcadColor.fromHex("#FFFFFF", null))});
	}
}
