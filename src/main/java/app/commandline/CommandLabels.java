/*
 * Maps each command or tool object to how it is presented: an event label, a group, a display
 * title, an icon and a title string resource. The static block builds the command lists once.
 * getCategory finds a command's group by testing those lists in a fixed order, so a command listed
 * twice takes the group of the first list that holds it. getEventLabel, getIconResId and
 * getTitleResId are separate chains of equals and instanceof tests; the first match wins, and an
 * unmatched command falls back to fabricCommand or to -1. getDisplayTitle builds on getTitleResId,
 * using the string resource when there is one and the command's own name otherwise.
 */
package app.commandline;

import android.content.Context;

import com.evrinex.autocadws.R;

import java.util.List;

import app.cad.command.AngleCommand;
import app.cad.command.ArcCommand;
import app.cad.command.AreaCommand;
import app.cad.command.AttachImageCommand;
import app.cad.command.BaseCommand;
import app.cad.command.BlockCommand;
import app.cad.command.CircleCommand;
import app.cad.command.CopyCommandType;
import app.cad.command.DefaultCommand;
import app.cad.command.DistanceCommand;
import app.cad.command.EmptyGeomCommand;
import app.cad.command.EraseType;
import app.cad.command.ExplodeType;
import app.cad.command.FilletCommand;
import app.cad.command.FindCommand;
import app.cad.command.FindIncludeCommand;
import app.cad.command.FindMatchCommand;
import app.cad.command.GeomCommand;
import app.cad.command.JoinCommand;
import app.cad.command.LineCommand;
import app.cad.command.MLeaderCommandType;
import app.cad.command.MirrorCommand;
import app.cad.command.MoveCommand;
import app.cad.command.MTextEditCommand;
import app.cad.command.MtextType;
import app.cad.command.NamedSubCommand;
import app.cad.command.OffsetCommand;
import app.cad.command.PolylineCommand;
import app.cad.command.RadiusCommand;
import app.cad.command.RectangleCommand;
import app.cad.command.RevCloudType;
import app.cad.command.RotateToolType;
import app.cad.command.ScaleTypeCommand;
import app.cad.command.SilentCommand;
import app.cad.command.SketchCommand;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract with only static members, so it cannot be instantiated directly and is used through its
 * static lists and lookup methods.
 */
public abstract class CommandLabels {
    /**
     * getCategory tests this list first, so SketchCommand.SKETCH resolves to DrawToolGroup even
     * though annotateCommands holds the same object.
     */
    public static final List drawCommands;
    /**
     * getCategory tests this list second, so only members not already in drawCommands get
     * AnnotateToolGroup; sketch is the one shared member that never reaches it.
     */
    public static final List annotateCommands;
    /**
     * This initializer runs before the static block because Java runs static field initializers
     * and static blocks in the order they appear. getCategory never tests this list, so its
     * members, such as DistanceCommand.INSTANCE, reach the MeasureToolGroup default.
     */
    public static final List measureCommands = CollectionsKt.listOf(new GeomCommand[]{DistanceCommand.INSTANCE, AreaCommand.AREA, RadiusCommand.INSTANCE, AngleCommand.ANGLE, EmptyGeomCommand.INSTANCE});
    /**
     * getCategory does not test this list either, so Measurable.INSTANCE and the two find commands
     * also resolve to MeasureToolGroup.
     */
    public static final List findCommands;
    /**
     * A one-element list. Its only member, EraseTool.INSTANCE, shares the find label, find icon
     * and Find title with Measurable.INSTANCE in the methods below.
     */
    public static final List findPaletteCommands;
    /**
     * getCategory tests this list third; members not claimed by the draw or annotate lists get
     * LayoutToolGroup.
     */
    public static final List editCommands;
    /**
     * getCategory tests this list fourth, so the shared zoomTool never gets PaletteToolGroup,
     * because editCommands claims it first.
     */
    public static final List paletteCommands;
    /**
     * getCategory never tests this list. Its three members get camera, file-manager and
     * file-picker icons and titles, but no event-label branch.
     */
    public static final List imageSourceCommands;
    /**
     * getCategory never tests this list. Its members get the attach-image event labels from
     * getEventLabel.
     */
    public static final List attachImageCommands;
    /**
     * getCategory never tests this list, so PanTool.INSTANCE falls to the MeasureToolGroup
     * default.
     */
    public static final List plotCommands;
    /**
     * getCategory tests this list fifth and last. Its members get ModelToolGroup; anything not
     * found by this point gets MeasureToolGroup.
     */
    public static final List historyCommands;

    static {
        SketchCommand sketchCommand = SketchCommand.SKETCH;
        // This one SKETCH object goes into both drawCommands and annotateCommands, so the order in
        // which getCategory tests the lists decides its group.
        SketchCommand sketch = SketchCommand.SKETCH;
        // Lists built with listOf are read-only through Kotlin's List. A Java caller calling add
        // or remove on them gets UnsupportedOperationException, so the contents are fixed once
        // this block finishes.
        drawCommands = CollectionsKt.listOf(new BaseCommand[]{LineCommand.LINE, PolylineCommand.POLYLINE, RectangleCommand.RECTANGLE, ArcCommand.ARC, CircleCommand.CIRCLE, sketch});
        findCommands = CollectionsKt.listOf(new FindCommand[]{Measurable.INSTANCE, FindIncludeCommand.FIND_INCLUDE, FindMatchCommand.FIND_MATCH});
        findPaletteCommands = CollectionsKt.listOf(EraseTool.INSTANCE);
        // getClass() here only dereferences the companion: a null Companion throws
        // NullPointerException, and the result is discarded. The list itself uses INSTANCE.
        NewTraceCommand.Companion.getClass();
        annotateCommands = CollectionsKt.listOf(new BaseCommand[]{NewTraceCommand.INSTANCE, ImageSourceToolGroup.INSTANCE, MtextType.MTEXT, RevCloudType.REVCLOUD, MLeaderCommandType.MLEADER, AttachToolGroup.INSTANCE, sketch});
        // The same discarded null-dereference pattern is repeated for each tool's companion before
        // its INSTANCE is read.
        ColorTool.Companion.getClass();
        BlockTool.Companion.getClass();
        DimensionTool.Companion.getClass();
        // ColorTool, BlockTool and DimensionTool get the camera, file-manager and file-picker
        // event labels and titles in the methods below.
        attachImageCommands = CollectionsKt.listOf(new ModeTool[]{ColorTool.INSTANCE, BlockTool.INSTANCE, DimensionTool.INSTANCE});
        RotateTool.Companion.getClass();
        CloudViewModel.Companion.getClass();
        LayerItem.Companion.getClass();
        // Unlike the members of attachImageCommands, RotateTool, CloudViewModel and LayerItem have
        // icon and title branches but no getEventLabel branch.
        imageSourceCommands = CollectionsKt.listOf(new ModeTool[]{RotateTool.INSTANCE, CloudViewModel.INSTANCE, LayerItem.INSTANCE});
        // The companion is held in a local so the same object can be dereferenced again before
        // paletteCommands is built.
        ZoomToolCompanion zoomToolCompanion = ZoomTool.Companion;
        zoomToolCompanion.getClass();
        // One ZoomTool object is shared by editCommands and paletteCommands, so contains() matches
        // it in both. getCategory's order then gives it LayoutToolGroup.
        ZoomTool zoomTool = ZoomTool.INSTANCE;
        // BlockCommand.block is included here. getEventLabel and getTitleResId label it through
        // their BlockCommand instanceof branches, not an equals test.
        editCommands = CollectionsKt.listOf(new BaseCommand[]{EraseType.ERASE, CopyCommandType.COPY, MoveCommand.MOVE, ScaleTypeCommand.SCALE, MTextEditCommand.MTEDIT, OffsetCommand.OFFSET, RotateToolType.ROTATE, MirrorCommand.mirror, JoinCommand.join, ExplodeType.EXPLODE, FilletCommand.fillet, zoomTool, BlockCommand.block});
        zoomToolCompanion.getClass();
        // Except for zoomTool, every member resolves to PaletteToolGroup. Their event labels are
        // layers, trace, views, blocks, xref and settings respectively.
        paletteCommands = CollectionsKt.listOf(new ModeTool[]{CommandSession.INSTANCE, ArcTool.INSTANCE, ViewsPalette.INSTANCE, zoomTool, DrawTool.INSTANCE, FillTool.INSTANCE, LineTool.INSTANCE});
        // The single member gets the plot-to-pdf label, icon and title.
        plotCommands = CollectionsKt.listOf(PanTool.INSTANCE);
        TextTool.Companion.getClass();
        SelectTool.Companion.getClass();
        // TextTool maps to the undo label, icon and title, and SelectTool to redo, in all three
        // lookup methods.
        historyCommands = CollectionsKt.listOf(new ModeTool[]{TextTool.INSTANCE, SelectTool.INSTANCE});
    }

    /**
     * Returns the event label for a command. label starts as fabricCommand and is returned
     * whenever no branch matches. A NamedSubCommand returns its displayName when forEvent is
     * false; when forEvent is true it skips every test and returns fabricCommand. Any other
     * command ignores forEvent. For example, CircleCommand.CIRCLE gives the circle string whatever
     * forEvent is.
     */
    public static final String getEventLabel(BaseCommand command, Context context, boolean forEvent) {
        // A null command throws here before fabricCommand is read. The message names the parameter
        // "<this>".
        Intrinsics.checkNotNullParameter(command, "<this>");
        // This default survives for a NamedSubCommand with forEvent true, and for any
        // non-NamedSubCommand that matches none of the branches below.
        String label = command.fabricCommand;
        // The context check comes after the fallback is read but before any getString call, so a
        // null context always throws, even for commands that would not need a resource.
        Intrinsics.checkNotNullParameter(context, "context");
        // This test runs before all the equality tests, so a NamedSubCommand that also equals a
        // singleton below is never labelled by that branch.
        if (command instanceof NamedSubCommand) {
            if (!forEvent) {
                return ((NamedSubCommand) command).displayName;
            }
        } else {
            // Each branch below tests one singleton with equals, or a whole class with instanceof,
            // and returns on the first hit. Order matters only where a command could pass more
            // than one test.
            if (command.equals(DefaultCommand.INSTANCE)) {
                label = context.getString(R.string.event_key_user_action_no_tool);
                // getString returns the resource text. This check throws if that value is null, so
                // the method never returns null from a branch.
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(SelectCategory.INSTANCE)) {
                label = context.getString(R.string.event_key_user_action_select);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            // Measurable.INSTANCE and EraseTool.INSTANCE both produce this same find label, so
            // event data cannot tell them apart.
            if (command.equals(Measurable.INSTANCE)) {
                label = context.getString(R.string.event_key_user_action_find);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            // FilesFragmentCompanion.INSTANCE gets the measure label here, and likewise the
            // measure category icon and ToolbarTitle_Measure in the icon and title lookups.
            if (command.equals(FilesFragmentCompanion.INSTANCE)) {
                label = context.getString(R.string.event_key_user_action_measure);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(DrawToolGroup.INSTANCE)) {
                label = context.getString(R.string.event_key_user_action_draw);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(AnnotateToolGroup.INSTANCE)) {
                label = context.getString(R.string.event_key_user_action_annotate);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            // AttachToolGroup.INSTANCE is also in annotateCommands. Its event label is the
            // attach-xref key, not the annotate key.
            if (command.equals(AttachToolGroup.INSTANCE)) {
                label = context.getString(R.string.event_key_user_action_annotate_attach_xref);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            // ImageSourceToolGroup.INSTANCE is in annotateCommands too, and gets the import-markup
            // label.
            if (command.equals(ImageSourceToolGroup.INSTANCE)) {
                label = context.getString(R.string.event_key_value_import_markup);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(TrimTool.INSTANCE)) {
                label = context.getString(R.string.event_key_value_quick_trim);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(FlagState.INSTANCE)) {
                label = context.getString(R.string.event_key_value_dimension);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(LayoutToolGroup.INSTANCE)) {
                label = context.getString(R.string.event_key_value_edit);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            // PaletteToolGroup and ModelToolGroup both map to the none label, so the two groups
            // produce identical event values.
            if (command.equals(PaletteToolGroup.INSTANCE)) {
                label = context.getString(R.string.event_key_value_none);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(ModelToolGroup.INSTANCE)) {
                label = context.getString(R.string.event_key_value_none);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(EraseTool.INSTANCE)) {
                label = context.getString(R.string.event_key_user_action_find);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            // The palette singletons from here on pair CommandSession with layers, ViewsPalette
            // with views, DrawTool with blocks, LineTool with settings, FillTool with xref and
            // ArcTool with trace. The icon and title lookups use the same pairing.
            if (command.equals(CommandSession.INSTANCE)) {
                label = context.getString(R.string.event_key_value_layers);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(ViewsPalette.INSTANCE)) {
                label = context.getString(R.string.event_key_value_views);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(DrawTool.INSTANCE)) {
                label = context.getString(R.string.event_key_value_blocks);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(LineTool.INSTANCE)) {
                label = context.getString(R.string.event_key_value_settings);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(FillTool.INSTANCE)) {
                label = context.getString(R.string.event_key_value_xref);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(ArcTool.INSTANCE)) {
                label = context.getString(R.string.event_key_value_trace);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(PanTool.INSTANCE)) {
                label = context.getString(R.string.event_key_value_plot_to_pdf);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            // instanceof matches any ZoomTool, not only the shared zoomTool, so every ZoomTool
            // gets the properties label.
            if (command instanceof ZoomTool) {
                label = context.getString(R.string.event_key_value_properties);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command instanceof TextTool) {
                label = context.getString(R.string.event_key_value_undo);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command instanceof SelectTool) {
                label = context.getString(R.string.event_key_value_redo);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            // Any NewTraceCommand instance gets the new-trace label, including
            // NewTraceCommand.INSTANCE from annotateCommands.
            if (command instanceof NewTraceCommand) {
                label = context.getString(R.string.event_key_value_new_trace);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            // This matches BlockCommand.block from editCommands, which has no equals branch of its
            // own.
            if (command instanceof BlockCommand) {
                label = context.getString(R.string.event_key_value_new_block);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            // The measure commands follow. EmptyGeomCommand.INSTANCE maps to the quick-measure
            // label, not a label of its own name.
            if (command.equals(DistanceCommand.INSTANCE)) {
                label = context.getString(R.string.event_key_value_distance);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(AreaCommand.AREA)) {
                label = context.getString(R.string.event_key_value_area);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(EmptyGeomCommand.INSTANCE)) {
                label = context.getString(R.string.event_key_value_quick_measure);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(RadiusCommand.INSTANCE)) {
                label = context.getString(R.string.event_key_value_radius);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(AngleCommand.ANGLE)) {
                label = context.getString(R.string.event_key_value_angle);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            // The draw commands follow, except SketchCommand, which is matched last by instanceof.
            if (command.equals(ArcCommand.ARC)) {
                label = context.getString(R.string.event_key_value_arc);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(LineCommand.LINE)) {
                label = context.getString(R.string.event_key_value_line);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(PolylineCommand.POLYLINE)) {
                label = context.getString(R.string.event_key_value_polyline);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(RectangleCommand.RECTANGLE)) {
                label = context.getString(R.string.event_key_value_rectangle);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(CircleCommand.CIRCLE)) {
                label = context.getString(R.string.event_key_value_circle);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(MtextType.MTEXT)) {
                label = context.getString(R.string.event_key_value_mtext);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(RevCloudType.REVCLOUD)) {
                label = context.getString(R.string.event_key_value_rev_cloud);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(MLeaderCommandType.MLEADER)) {
                label = context.getString(R.string.event_key_value_mleader);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            // Because this instanceof test comes first, any ColorTool, DimensionTool or BlockTool
            // that is also an AttachImageCommand gets this generic label instead of the more
            // specific ones below.
            if (command instanceof AttachImageCommand) {
                label = context.getString(R.string.event_key_user_action_annotate_attach_image);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            // ColorTool maps to camera, DimensionTool to file picker and BlockTool to file
            // manager. getTitleResId uses the same trio for its camera, file_picker and
            // file_manager titles.
            if (command instanceof ColorTool) {
                label = context.getString(R.string.event_key_user_action_annotate_attach_image_camera);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command instanceof DimensionTool) {
                label = context.getString(R.string.event_key_user_action_annotate_attach_image_filepicker);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command instanceof BlockTool) {
                label = context.getString(R.string.event_key_user_action_annotate_attach_image_file_manager);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            // The edit commands follow. Each is a singleton tested with equals, so another
            // instance of the same class would not match.
            if (command.equals(CopyCommandType.COPY)) {
                label = context.getString(R.string.event_key_value_copy);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(MoveCommand.MOVE)) {
                label = context.getString(R.string.event_key_value_move);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(RotateToolType.ROTATE)) {
                label = context.getString(R.string.event_key_value_rotate);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(EraseType.ERASE)) {
                label = context.getString(R.string.event_key_value_erase);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(MTextEditCommand.MTEDIT)) {
                label = context.getString(R.string.event_key_value_mtedit);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(ScaleTypeCommand.SCALE)) {
                label = context.getString(R.string.event_key_value_scale);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(OffsetCommand.OFFSET)) {
                label = context.getString(R.string.event_key_value_offset);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(MirrorCommand.mirror)) {
                label = context.getString(R.string.event_key_value_mirror);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(ExplodeType.EXPLODE)) {
                label = context.getString(R.string.event_key_value_explode);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(FilletCommand.fillet)) {
                label = context.getString(R.string.event_key_value_fillet);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(JoinCommand.join)) {
                label = context.getString(R.string.event_key_value_join);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            // FIND_INCLUDE and FIND_MATCH get their own labels, while Measurable.INSTANCE, the
            // third member of findCommands, gets the plain find label above.
            if (command.equals(FindIncludeCommand.FIND_INCLUDE)) {
                label = context.getString(R.string.event_key_user_action_find_include);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            if (command.equals(FindMatchCommand.FIND_MATCH)) {
                label = context.getString(R.string.event_key_user_action_find_match);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }

            // This test is reached only after every earlier test fails, so SKETCH is labelled here
            // whether it came from the draw list or the annotate list.
            if (command instanceof SketchCommand) {
                label = context.getString(R.string.event_key_value_sketch);
                Intrinsics.checkNotNullExpressionValue(label, "getString(...)");
                return label;
            }
        }

        // Reached for a NamedSubCommand with forEvent true, and for any other unmatched command.
        // For example, a RotateTool that is not a NamedSubCommand returns its fabricCommand.
        return label;
    }

    /**
     * Returns a command's group by testing list membership in the order draw, annotate, edit,
     * palette, history, with MeasureToolGroup as the default. For example, SKETCH resolves to
     * DrawToolGroup, zoomTool to LayoutToolGroup, and PanTool.INSTANCE and
     * DistanceCommand.INSTANCE to MeasureToolGroup. The result is never null.
     */
    public static final ToolGroup getCategory(BaseCommand command) {
        Intrinsics.checkNotNullParameter(command, "<this>");
        // contains() uses equals, so a command equal to a list member counts as listed even if it
        // is a different object.
        if (drawCommands.contains(command)) {
            return DrawToolGroup.INSTANCE;
        } else if (annotateCommands.contains(command)) {
            return AnnotateToolGroup.INSTANCE;
        } else if (editCommands.contains(command)) {
            return LayoutToolGroup.INSTANCE;
        } else if (CollectionsKt.contains((Iterable) paletteCommands, command)) {
            return PaletteToolGroup.INSTANCE;
        } else {
            // Everything not found in the five tested lists lands here, including every measure,
            // find, image-source, attach-image and plot command.
            return CollectionsKt.contains((Iterable) historyCommands, command) ? ModelToolGroup.INSTANCE : MeasureToolGroup.INSTANCE;
        }
    }

    /**
     * Returns a user-facing title. Android resource ids are positive and getTitleResId returns -1
     * when no branch matches, so a value above zero means a string resource exists. For example,
     * CopyCommandType.COPY yields the ToolbarTitle_Copy text, while an unmatched NamedSubCommand
     * yields its displayName.
     */
    public static final String getDisplayTitle(BaseCommand command,
                                               Context context) {
        Intrinsics.checkNotNullParameter(command, "<this>");
        Intrinsics.checkNotNullParameter(context, "context");
        // getTitleResId walks the whole chain on each call. It depends only on the command, so
        // both calls return the same id.
        if (getTitleResId(command) > 0) {
            String title = context.getString(getTitleResId(command));
            Intrinsics.checkNotNullExpressionValue(title, "getString(...)");
            return title;
        } else {
            // Used only when the lookup gave -1. A NamedSubCommand supplies its displayName, and
            // any other command its fabricCommand.
            return command instanceof NamedSubCommand ? ((NamedSubCommand) command).displayName : command.fabricCommand;
        }
    }

    /**
     * Returns a drawable resource id, or -1 when no branch matches, so callers must test for -1
     * before using the result. There is no explicit null check here: a null command throws
     * NullPointerException at the first equals call.
     */
    public static final int getIconResId(BaseCommand command) {
        if (command.equals(FilesFragmentCompanion.INSTANCE)) {
            return R.drawable.ic_commandcategory_measure_l_24;
        } else if (command.equals(DrawToolGroup.INSTANCE)) {
            return R.drawable.ic_commandcategory_draw_l_24;
        } else if (command.equals(AnnotateToolGroup.INSTANCE)) {
            return R.drawable.ic_commandcategory_annotate_l_24;
        } else if (command.equals(ImageSourceToolGroup.INSTANCE)) {
            return R.drawable.ic_command_importmarkup_li;
        } else if (command.equals(AttachToolGroup.INSTANCE)) {
            // AttachToolGroup.INSTANCE uses the generic add icon rather than a category icon.
            return R.drawable.ic_add_plus;
        } else if (command.equals(TrimTool.INSTANCE)) {
            return R.drawable.ic_command_quicktrim_l_24;
        } else if (command.equals(FlagState.INSTANCE)) {
            return R.drawable.ic_command_dim_l_24;
        } else if (command.equals(SelectCategory.INSTANCE)) {
            return R.drawable.ic_commandcategory_select_l_24;
        } else if (command.equals(Measurable.INSTANCE)) {
            // Measurable.INSTANCE shares this find category icon with EraseTool.INSTANCE further
            // down.
            return R.drawable.ic_commandcategory_find_l_24;
        } else if (command.equals(DistanceCommand.INSTANCE)) {
            return R.drawable.ic_command_distance_l_24;
        } else if (command.equals(AreaCommand.AREA)) {
            return R.drawable.ic_command_area_l_24;
        } else if (command.equals(EmptyGeomCommand.INSTANCE)) {
            return R.drawable.ic_command_quickmeas_l_24;
        } else if (command.equals(RadiusCommand.INSTANCE)) {
            return R.drawable.ic_command_radius_l_24;
        } else if (command.equals(AngleCommand.ANGLE)) {
            return R.drawable.ic_command_angle_l_24;
        } else if (command.equals(ArcCommand.ARC)) {
            return R.drawable.ic_command_arc_startenddirect_l_24;
        } else if (command.equals(LineCommand.LINE)) {
            return R.drawable.ic_command_line_l_24;
        } else if (command.equals(PolylineCommand.POLYLINE)) {
            return R.drawable.ic_command_pline_l_24;
        } else if (command.equals(RectangleCommand.RECTANGLE)) {
            return R.drawable.ic_command_rectangle_l_24;
        } else if (command.equals(CircleCommand.CIRCLE)) {
            return R.drawable.ic_command_circle_l_24;
        } else if (command.equals(MtextType.MTEXT)) {
            return R.drawable.ic_command_mtext_l_24;
        } else if (command.equals(RevCloudType.REVCLOUD)) {
            return R.drawable.ic_command_revcloud_l_24;
        } else if (command.equals(MLeaderCommandType.MLEADER)) {
            return R.drawable.command_mleader_li;
        } else if (command.equals(CopyCommandType.COPY)) {
            return R.drawable.ic_command_copy_l_24;
        } else if (command.equals(MoveCommand.MOVE)) {
            return R.drawable.ic_command_move_l_24;
        } else if (command.equals(RotateToolType.ROTATE)) {
            return R.drawable.ic_command_rotate_l_24;
        } else if (command.equals(EraseType.ERASE)) {
            return R.drawable.ic_command_erase_l_24;
        } else if (command.equals(MTextEditCommand.MTEDIT)) {
            return R.drawable.ic_command_textedit_l_24;
        } else if (command.equals(ScaleTypeCommand.SCALE)) {
            return R.drawable.ic_command_scale_l_24;
        } else if (command.equals(OffsetCommand.OFFSET)) {
            return R.drawable.ic_command_offset_l_24;
        } else if (command.equals(MirrorCommand.mirror)) {
            return R.drawable.ic_command_mirror_l_24;
        } else if (command.equals(ExplodeType.EXPLODE)) {
            return R.drawable.ic_command_explode_l_24;
        } else if (command.equals(FilletCommand.fillet)) {
            return R.drawable.ic_command_fillet_l_24;
        } else {
            // The nested else only continues the same first-match chain; the remaining tests
            // behave exactly as the ones above.
            if (command.equals(JoinCommand.join)) {
                return R.drawable.ic_command_join_l_24;
            } else if (command.equals(EraseTool.INSTANCE)) {
                return R.drawable.ic_commandcategory_find_l_24;
            } else if (command.equals(PanTool.INSTANCE)) {
                return R.drawable.ic_plot_to_pdf;
            } else if (command.equals(CommandSession.INSTANCE)) {
                return R.drawable.ic_palette_layers_l_24;
            } else if (command.equals(LineTool.INSTANCE)) {
                return R.drawable.ic_palette_settings_l_24;
            } else if (command.equals(FillTool.INSTANCE)) {
                return R.drawable.ic_palette_xrefs_l_24;
            } else if (command.equals(DrawTool.INSTANCE)) {
                return R.drawable.ic_palette_blocks_l_24;
            } else if (command.equals(ArcTool.INSTANCE)) {
                return R.drawable.palette_trace_li;
            } else if (command instanceof ZoomTool) {
                return R.drawable.ic_palette_properties_l_24;
            } else if (command instanceof NewTraceCommand) {
                return R.drawable.trace_new_li;
            } else if (command instanceof BlockCommand) {
                return R.drawable.block_new_li;
            } else if (command instanceof RotateTool) {
                // RotateTool, CloudViewModel and LayerItem get camera, file-manager and
                // file-picker icons here, and matching titles in getTitleResId.
                return R.drawable.ic_image_camera_li;
            } else if (command instanceof CloudViewModel) {
                return R.drawable.image_filemanager_li;
            } else if (command instanceof LayerItem) {
                return R.drawable.image_filepicker_li;
            } else if (command instanceof TextTool) {
                return R.drawable.undo;
            } else if (command instanceof SelectTool) {
                return R.drawable.redo;
            } else {
                // SketchCommand is tested last. Anything still unmatched returns -1, which no
                // drawable id equals.
                return command instanceof SketchCommand ? R.drawable.ic_command_sketch_l_24 : -1;
            }
        }
    }

    /**
     * Returns a string resource id, or -1 when nothing matches; getDisplayTitle treats -1 as the
     * signal to use the command's own name. The order here differs from the icon and label chains,
     * but each command still has at most one matching branch before the instanceof tests.
     */
    public static final int getTitleResId(BaseCommand command) {
        Intrinsics.checkNotNullParameter(command, "<this>");
        if (command.equals(FilesFragmentCompanion.INSTANCE)) {
            return R.string.ToolbarTitle_Measure;
        } else if (command.equals(DrawToolGroup.INSTANCE)) {
            return R.string.ToolbarTitle_Draw;
        } else if (command.equals(AnnotateToolGroup.INSTANCE)) {
            return R.string.ToolbarTitle_Annotate;
        } else if (command.equals(TrimTool.INSTANCE)) {
            return R.string.ToolbarTitle_QuickTrim;
        } else if (command.equals(FlagState.INSTANCE)) {
            return R.string.ToolbarTitle_Dimensions;
        } else if (command.equals(SelectCategory.INSTANCE)) {
            return R.string.toolbarSelect;
        } else if (command.equals(Measurable.INSTANCE)) {
            return R.string.ToolbarTitle_Find;
        } else if (command.equals(AttachToolGroup.INSTANCE)) {
            // AttachToolGroup.INSTANCE takes the attach-xref title, matching its attach-xref event
            // label.
            return R.string.attach_xref;
        } else if (command.equals(ImageSourceToolGroup.INSTANCE)) {
            return R.string.connected_paper_import_markup;
        } else if (command.equals(EraseTool.INSTANCE)) {
            // EraseTool.INSTANCE reuses the Find title, so it displays the same as
            // Measurable.INSTANCE.
            return R.string.ToolbarTitle_Find;
        } else if (command.equals(CommandSession.INSTANCE)) {
            return R.string.layersPalleteTitle;
        } else if (command.equals(ViewsPalette.INSTANCE)) {
            return R.string.titlePaletteViews;
        } else if (command.equals(LineTool.INSTANCE)) {
            return R.string.settings_palette_title;
        } else if (command.equals(FillTool.INSTANCE)) {
            return R.string.titlePaletteXrefs;
        } else if (command.equals(DrawTool.INSTANCE)) {
            return R.string.titlePaletteBlocks;
        } else if (command.equals(ArcTool.INSTANCE)) {
            return R.string.trace_palette_title;
        } else if (command.equals(PanTool.INSTANCE)) {
            return R.string.ToolbarTitle_Plot;
        } else if (command instanceof ZoomTool) {
            return R.string.titlePaletteProperties;
        } else if (command instanceof NewTraceCommand) {
            return R.string.trace_new;
        } else if (command instanceof TextTool) {
            return R.string.undo;
        } else if (command instanceof SelectTool) {
            return R.string.redo;
        } else if (command.equals(DistanceCommand.INSTANCE)) {
            return R.string.ToolbarTitle_Distance;
        } else if (command.equals(AreaCommand.AREA)) {
            return R.string.ToolbarTitle_Area;
        } else if (command.equals(EmptyGeomCommand.INSTANCE)) {
            return R.string.ToolbarTitle_QuickMeasure;
        } else if (command.equals(RadiusCommand.INSTANCE)) {
            return R.string.ToolbarTitle_Radius;
        } else if (command.equals(AngleCommand.ANGLE)) {
            return R.string.ToolbarTitle_Angle;
        } else if (command.equals(FindIncludeCommand.FIND_INCLUDE)) {
            return R.string.ToolbarTitle_FindInclude;
        } else if (command.equals(FindMatchCommand.FIND_MATCH)) {
            return R.string.ToolbarTitle_FindMatch;
        } else if (command.equals(ArcCommand.ARC)) {
            return R.string.ToolbarTitle_Arc;
        } else if (command.equals(LineCommand.LINE)) {
            return R.string.ToolbarTitle_Line;
        } else if (command.equals(PolylineCommand.POLYLINE)) {
            return R.string.ToolbarTitle_Polyline;
        } else if (command.equals(RectangleCommand.RECTANGLE)) {
            return R.string.ToolbarTitle_Rectangle;
        } else if (command.equals(CircleCommand.CIRCLE)) {
            return R.string.ToolbarTitle_Circle;
        } else if (command.equals(MtextType.MTEXT)) {
            return R.string.ToolbarTitle_MText;
        } else if (command.equals(RevCloudType.REVCLOUD)) {
            return R.string.ToolbarTitle_Revcloud;
        } else if (command.equals(MLeaderCommandType.MLEADER)) {
            return R.string.ToolbarTitle_Mleader;
        } else if (command instanceof ColorTool) {
            return R.string.camera;
        } else if (command instanceof DimensionTool) {
            return R.string.file_picker;
        } else if (command instanceof BlockTool) {
            return R.string.file_manager;
        } else if (command instanceof RotateTool) {
            return R.string.camera;
        } else if (command instanceof LayerItem) {
            return R.string.file_picker;
        } else if (command instanceof CloudViewModel) {
            return R.string.file_manager;
        } else if (command.equals(CopyCommandType.COPY)) {
            return R.string.ToolbarTitle_Copy;
        } else if (command.equals(MoveCommand.MOVE)) {
            return R.string.ToolbarTitle_Move;
        } else if (command.equals(RotateToolType.ROTATE)) {
            return R.string.ToolbarTitle_Rotate;
        } else if (command.equals(EraseType.ERASE)) {
            return R.string.ToolbarTitle_Erase;
        } else if (command.equals(MTextEditCommand.MTEDIT)) {
            return R.string.ToolbarTitle_MTEdit;
        } else if (command.equals(ScaleTypeCommand.SCALE)) {
            return R.string.ToolbarTitle_Scale;
        } else if (command.equals(OffsetCommand.OFFSET)) {
            return R.string.ToolbarTitle_Offset;
        } else if (command.equals(MirrorCommand.mirror)) {
            return R.string.ToolbarTitle_Mirror;
        } else if (command.equals(FilletCommand.fillet)) {
            return R.string.ToolbarTitle_Fillet;
        } else if (command.equals(ExplodeType.EXPLODE)) {
            return R.string.ToolbarTitle_Explode;
        } else if (command.equals(JoinCommand.join)) {
            return R.string.ToolbarTitle_Join;
        } else if (command instanceof SilentCommand) {
            return R.string.Toolbar_Tokens_Blocks_Insert;
        } else if (command instanceof BlockCommand) {
            return R.string.newBlock;
        } else {
            // SketchCommand is matched last. Any other command returns -1, which sends
            // getDisplayTitle to its name fallback.
            return command instanceof SketchCommand ? R.string.ToolbarTitle_Sketch : -1;
        }
    }
}
