package app.sketch.colors;

import bo.n_2;

import java.util.List;

import app.cad.command.ColorKind;
import app.cad.command.ColorSettingCommand;

import qe.o_2;

public abstract class SketchColors {
	/**
	 * The list is built once, when the class is first used.
	 */
	public static final List colors;

	static {
		// Touches ColorKind so that it is initialised before the palette
		ColorKind[] kinds = ColorKind.values();
		// Seven entries whose order is the palette order. Each pairs a named hex with a second,
		// unnamed hex. White uses #FFFFFF for both.
		colors = n_2.l0(new ColorSettingCommand[]{new ColorSettingCommand(o_2.x("#EC4A41", "red"), o_2.x("#FF0000", null)), new ColorSettingCommand(o_2.x("#FEFA51", "yellow"), o_2.x("#FFFF00", null)), new ColorSettingCommand(o_2.x("#83F26B", "green"), o_2.x("#00FF00", null)), new ColorSettingCommand(o_2.x("#6BF9FD", "cyan"), o_2.x("#00FFFF", null)), new ColorSettingCommand(o_2.x("#023CF5", "blue"), o_2.x("#0000FF", null)), new ColorSettingCommand(o_2.x("#EE58F7", "magenta"), o_2.x("#FF00FF", null)), new ColorSettingCommand(o_2.x("#FFFFFF", "white"), o_2.x("#FFFFFF", null))});
	}
}
