/*
 * Zero-argument producer whose kind, fixed at construction, picks one of many unrelated jobs on
 * target. The jobs are supplying a ViewModelStoreOwner, by calling another producer or taking a
 * fragment's parent; returning a list with an empty fallback; returning or packing a value;
 * decoding a bitmap from a file; resetting a text node; or checking a preferences file. Producers
 * chain, since several kinds take another SharedProducer as their target. Every failure leaves
 * invoke through sneakyThrow, so checked exceptions escape without being declared.
 */
package app.layers;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import closing.Closeables;
import collections.EmptyList;
import common.ValueProducer;
import extensions.PackingExtensions;
import files.FileExtensions;
import kotlin.jvm.functions.Function0;
import geometry.PackedPair;
import geometry.ValuePair;
import graphics.GraphicsState;
import groups.GroupsOwnerProducer;
import kotlin.jvm.internal.Lambda;
import nodeupdates.NodeInvalidation;
import options.OptionsOwnerProducer;
import options.OptionsStoreProducer;
import palettepages.DetailsPageFragment;
import palettepages.OptionsPageFragment;
import palettepages.ValuesPageFragment;
import styles.StyleDetailsFragment;
import styles.StyleListFragment;
import styles.StylesOwnerProducer;
import textnodes.SimpleTextNode;
import textnodes.TextNode;

import java.io.File;
import java.io.FileInputStream;
import java.util.List;

import javax.net.ssl.SSLPeerUnverifiedException;

// one producer class shared by many call sites; kind selects what is produced from target
public final class SharedProducer extends Lambda implements Function0 {
    /**
     * Values 0 to 28 select a case; a value above 28, or a negative one, runs the same
     * OptionsStoreProducer call as 28.
     */
    public final int kind;
    /**
     * Its expected type depends on kind; a mismatched target fails with ClassCastException, which
     * the outer catch rethrows.
     */
    public final Object target;

    public SharedProducer(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        try {
            switch (kind) {
                case 0:
                    // Delegates to LayersPaletteProducer, whose result must also be a
                    // ViewModelStoreOwner for this cast to pass.
                    return (ViewModelStoreOwner) ((LayersPaletteProducer) this.target).invoke();
                case 1:
                    // Chained kinds call another SharedProducer. For example, kind 1 wrapping a
                    // kind 2 producer yields the parent fragment of a LayerDetailsFragment.
                    return (ViewModelStoreOwner) ((SharedProducer) this.target).invoke();
                case 2:
                    {
                        // requireParentFragment throws IllegalStateException when the fragment has
                        // no parent fragment, so this owner exists only while the fragment is
                        // nested.
                        Fragment parent = ((LayerDetailsFragment) this.target).requireParentFragment();
                        return parent;
                    }
                case 3:
                    return (ViewModelStoreOwner) ((SharedProducer) this.target).invoke();
                case 4:
                    {
                        Fragment parent = ((RenameLayerFragment) this.target).requireParentFragment();
                        return parent;
                    }
                case 5:
                    {
                        Fragment parent = ((OptionsPageFragment) this.target).requireParentFragment();
                        return parent;
                    }
                case 6:
                    return (ViewModelStoreOwner) ((SharedProducer) this.target).invoke();
                case 7:
                    return (ViewModelStoreOwner) ((SharedProducer) this.target).invoke();
                case 8:
                    {
                        Fragment parent = ((DetailsPageFragment) this.target).requireParentFragment();
                        return parent;
                    }
                case 9:
                    return (ViewModelStoreOwner) ((SharedProducer) this.target).invoke();
                case 10:
                    {
                        Fragment parent = ((ValuesPageFragment) this.target).requireParentFragment();
                        return parent;
                    }
                case 11:
                    return (ViewModelStoreOwner) ((GroupsOwnerProducer) this.target).invoke();
                case 12:
                    return (ViewModelStoreOwner) ((GroupsOwnerProducer) this.target).invoke();
                case 13:
                    {
                        List list;
                        try {
                            // lets the checked exception below be caught
                            if (false) {
                                throw (SSLPeerUnverifiedException) null;
                            }
                            // Only SSLPeerUnverifiedException becomes an empty list; any other
                            // failure of the target goes on to the outer catch.
                            list = (List) ((Function0) (Lambda) this.target).invoke();
                        } catch (SSLPeerUnverifiedException e) {
                            list = EmptyList.INSTANCE;
                        }
                        return list;
                    }
                case 14:
                    // Returns the target unchanged, only cast to GraphicsState.
                    return (GraphicsState) this.target;
                case 15:
                    {
                        ValuePair pair = (ValuePair) this.target;
                        // Both halves go into one long through PackingExtensions, and the long is
                        // wrapped in PackedPair.
                        long packed = PackingExtensions.packPair(pair.first, pair.second);
                        return new PackedPair(packed);
                    }
                case 16:
                    return (ViewModelStoreOwner) ((SharedProducer) this.target).invoke();
                case 17:
                    {
                        Fragment parent = ((StyleDetailsFragment) this.target).requireParentFragment();
                        return parent;
                    }
                case 18:
                    return (ViewModelStoreOwner) ((SharedProducer) this.target).invoke();
                case 19:
                    {
                        Fragment parent = ((StyleListFragment) this.target).requireParentFragment();
                        return parent;
                    }
                case 20:
                    return (ViewModelStoreOwner) ((StylesOwnerProducer) this.target).invoke();
                case 21:
                    return (ViewModelStoreOwner) ((StylesOwnerProducer) this.target).invoke();
                case 22:
                    {
                        // A missing or unreadable file throws here, before the stream exists, so
                        // nothing needs closing.
                        FileInputStream stream = new FileInputStream((File) this.target);
                        Bitmap bitmap;
                        try {
                            bitmap = BitmapFactory.decodeStream(stream);
                        } catch (Throwable thrown) {
                            try {
                                throw thrown;
                            } finally {
                                Closeables.closeFinally(stream, thrown);
                            }
                        }
                        // Only the success path reaches this close; the failing path closed the
                        // stream above.
                        stream.close();
                        // decodeStream returns null instead of throwing when the data cannot be
                        // decoded, so this check turns that case into an exception.
                        if (bitmap == null) {
                            throw new Exception("Fail to decode the image");
                        }
                        return bitmap;
                    }
                case 23:
                    {
                        TextNode node = (TextNode) this.target;
                        // pendingState is cleared first, then state, layout and drawing are
                        // invalidated in that order; this case and the next always return TRUE.
                        node.pendingState = null;
                        NodeInvalidation.invalidateState(node);
                        NodeInvalidation.invalidateLayout(node);
                        NodeInvalidation.invalidateDrawing(node);
                        return Boolean.TRUE;
                    }
                case 24:
                    {
                        SimpleTextNode node = (SimpleTextNode) this.target;
                        node.pendingState = null;
                        NodeInvalidation.invalidateState(node);
                        NodeInvalidation.invalidateLayout(node);
                        NodeInvalidation.invalidateDrawing(node);
                        return Boolean.TRUE;
                    }
                case 25:
                    {
                        File file = (File) ((ValueProducer) this.target).invoke();
                        // The extension must equal preferences_pb exactly; for instance, a file
                        // whose extension is pb throws IllegalStateException naming the file.
                        if (!FileExtensions.extension(file).equals("preferences_pb")) {
                            String message = "File extension for file: " + file
                                    + " does not match required extension for Preferences file: preferences_pb";
                            throw new IllegalStateException(message.toString());
                        }
                        return file;
                    }
                case 26:
                    return (ViewModelStoreOwner) ((OptionsOwnerProducer) this.target).invoke();
                case 27:
                    return (ViewModelStoreOwner) ((OptionsOwnerProducer) this.target).invoke();
                case 28:
                    return (ViewModelStoreOwner) ((OptionsStoreProducer) this.target).invoke();
                default:
                    return (ViewModelStoreOwner) ((OptionsStoreProducer) this.target).invoke();
            }
        } catch (Throwable failure) {
            // Every case's failure, checked or unchecked, passes through here and propagates as
            // the same throwable.
            throw sneakyThrow(failure);
        }
    }

    /**
     * Always sets kind 13, so the given producer must return a List.
     */
    public SharedProducer(Function0 producer) {
        super(0);
        kind = 13;
        target = (Lambda) producer;
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
