package app.drawing;

import app.analytics.ValueFlagEvent;
import app.cad.command.Trace2;
import app.cloud2.TraceDeleteRequest;
import app.cloud2.TraceEvent2;
import app.cloud2.TraceRenameRequest;
import app.cloud2.TypeAction;

import com.evrinex.autocadws.ui.canvas.palettes.common.PaletteType;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * The editor's observers of the view models' streams that ScreenEventHandler case 11 binds, picked
 * by index. Each stream's value goes to the editor handler that deals with that kind of value:
 * screen objects, commands, snackbar messages, modes and flags are handled by the matching case of
 * ScreenEventHandler or TraceScreenHandler, so both paths behave alike. A mismatched index and
 * value fails at the handler's cast.
 */
public final class EditorObserver extends Lambda implements Function1 {
    public final EditorFragment fragment;
    public final int index;

    public EditorObserver(EditorFragment fragment, int index) {
        super(1);
        this.fragment = fragment;
        this.index = index;
    }

    @Override
    public final Object invoke(Object value) {
        EditorFragment editorFragment = this.fragment;
        switch (this.index) {
            case 0:
                // paletteSelection: the palette to show.
                editorFragment.scrollToPalette((PaletteType) value);
                return Unit.INSTANCE;
            case 1:
                // layoutMode: the canvas mode for the toolbar.
                return new ScreenEventHandler(editorFragment, 6).invoke(value);
            case 19:
                // A trace row's rename, delete and close are the traces palette's to take (its own
                // observer of the trace navigation, registered after this one): left unhandled.
                if (value instanceof TraceRenameRequest || value instanceof TraceDeleteRequest || value instanceof TraceEvent2) {
                    ((ValueFlagEvent) editorFragment.getTraceViewModel().navigationEvent.getValue()).setFlag(false);
                    return Unit.INSTANCE;
                }
                // Back to the traces palette: the editor scrolls to it, and the palette's observer
                // closes the rename sheet.
                if (value instanceof TypeAction) {
                    ((ValueFlagEvent) editorFragment.getTraceViewModel().navigationEvent.getValue()).setFlag(false);
                }
            case 2:
                // The view model's commands and the trace navigation: screen objects; a trace on the
                // trace navigation (the visor's avatars of several authors) asks for its
                // contributors list.
                if (value instanceof Trace2) {
                    return new TraceScreenHandler(editorFragment, 18).invoke(value);
                }
                return new ScreenEventHandler(editorFragment, 16).invoke(value);
            case 3:
                // toastEvents: a message resource, shown over the canvas.
                return new TraceScreenHandler(editorFragment, 13).invoke(value);
            case 4:
                // keyboardVisible: the command line has the focus while the keyboard shows.
                return new ScreenEventHandler(editorFragment, 5).invoke(value);
            case 5:
                // attachEvents: the image attach dialogs.
                return new TraceScreenHandler(editorFragment, 6).invoke(value);
            case 6:
                // placementEvents: the picked image to place.
                return new TraceScreenHandler(editorFragment, 0).invoke(value);
            case 7:
                // errorEvents: an error message resource.
                return new TraceScreenHandler(editorFragment, 22).invoke(value);
            case 8:
                // attachMode: placing an image leaves full screen.
                return new ScreenEventHandler(editorFragment, 9).invoke(value);
            case 9:
                // drawingOptionsRequest: the inline drawing options (shown, plot disabled), as the
                // pair form the handler reads.
                Pair request = (Pair) value;
                return new TraceScreenHandler(editorFragment, 9).invoke(new ao.j(request.getFirst(), request.getSecond()));
            case 10:
                // openFileRequest: the path of the drawing to open in the canvas.
                return new ScreenEventHandler(editorFragment, 10).invoke(value);
            case 11:
                // The toolbar's commands.
                return new TraceScreenHandler(editorFragment, 11).invoke(value);
            case 12:
                // canvasReady: an active trace is synced once the canvas is ready.
                return new TraceScreenHandler(editorFragment, 4).invoke(value);
            case 13:
                // toolEvents: a snackbar message.
                return new TraceScreenHandler(editorFragment, 17).invoke(value);
            case 14:
                // licenseCheckRequired.
                return new ScreenEventHandler(editorFragment, 14).invoke(value);
            case 15:
                // traceLoaded: the drawing is reloaded.
                return new ScreenEventHandler(editorFragment, 15).invoke(value);
            case 16:
                // traceState: whether the trace settings are shown.
                return new TraceScreenHandler(editorFragment, 16).invoke(value);
            case 17:
                // traceEvents: drawing events for the trace.
                return new TraceScreenHandler(editorFragment, 2).invoke(value);
            case 20:
                // currentItem: the drawing's item goes to the drawing's models.
                return new TraceScreenHandler(editorFragment, 12).invoke(value);
            default:
                // traceMessages: a snackbar message over the canvas.
                return new ScreenEventHandler(editorFragment, 3).invoke(value);
        }
    }
}
