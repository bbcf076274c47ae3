/*
 * Bundles many unrelated no-argument callbacks into one Function0 class: the constructor fixes an
 * integer kind and two captured objects, and invoke() switches on kind to decide how to cast and
 * use them. Most kinds resolve a ViewModelProvider.Factory from a lazily obtained store owner and
 * fall back to the target fragment's or dialog's own default factory. The other kinds toggle and
 * persist a feature flag, select a cloud storage version and start a view-model coroutine, walk a
 * node chain to build a configuration, place a layout element, build a serializer or enum
 * descriptor, forward a key event, or report scroll movement to accessibility. Kind, target and
 * argument must match what the chosen case casts to, or invoke() throws ClassCastException.
 */
package app.dalrelix;

import android.graphics.Rect;
import android.view.KeyEvent;

import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import app.cloud.ui.CloudAccountFragment;
import app.cloud.ui.CloudSourceFragment;
import app.cloud.ui.DisconnectDialogFragment;
import app.cloud.ui.SourceInfoFragment;
import app.cloud.ui.SwitchGoogleAccountDialog;

import app.dialogs.DistoDisconnectDialog;
import app.dialogs.DynamicInputInvalidDialog;
import app.dialogs.FileConflictDialogFragment;
import app.dialogs.LeicaLocationDialog;
import app.dialogs.LicenseErrorDialog;
import app.dialogs.MTextEditDialogFragment;
import app.dialogs.SaveChangesDialog;
import app.dialogs.SaveOfflineDialogFragment;
import app.dialogs.SaveTriggerDialogFragment;
import app.dialogs.UnsupportedImageTypeDialogFragment;

import app.drawing.DrawingViewModel;
import app.drawing.ViewModelActionCoroutine;

import app.fileactions.FileActionsFragment;

import app.settings.flags.FeatureFlagState;

import app.settings2.LocalFilesDialog;

import bp.f0_2;

import com.evrinex.autocad.compose.settings.featureflags.FeatureFlagValue;
import com.evrinex.autocad.crosscloudfs.core.CloudStorageVersion;

import cq.b0_2;

import g1.u_2;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import app.ui.motion.FeatureFlagSaver;

import w1.c0_2;
import w1.d0_2;

import y.e0_2;

import y1.h0_2;
import y1.k0_2;
import y1.k1_2;
import y1.m0_2;
import y1.n1_2;
import y1.o0_2;
import y1.o1_2;
import y1.p0_2;

import yp.z_2;

import z1.p_2;
import kotlin.reflect.KClass;

/**
 * Shared no-argument lambda; {@code kind} selects which behaviour runs on the two captured values.
 */
public final class SwitchLambda extends Lambda implements Function0 {
    /**
     * Chooses the branch of invoke(). Kinds 0 to 27 each have their own case, and every other
     * value, including negatives, falls into the default scroll-reporting branch. The field is
     * final, so one instance always runs the same behaviour.
     */
    public final int kind;
    /**
     * Receiver for the chosen kind, such as a fragment, a view model, a flag state or an
     * ObjectRef. It is held as Object and cast only inside invoke(), so a wrong type surfaces on
     * the call and not at construction.
     */
    public final Object target;
    /**
     * Second captured value. For every factory-resolving kind it must be a Lazy whose value is a
     * ViewModelStoreOwner. Other kinds read it as a version, a saver, a request, a KClass, a
     * serial name, a KeyEvent or a scroll delegate.
     */
    public final Object argument;

    /**
     * The parameters arrive as target, kind, argument, which is not the order the fields are
     * declared in, so callers must pass the receiver first and the integer second.
     */
    public SwitchLambda(Object target, int kind, Object argument) {
        // Arity 0 matches Function0: the lambda takes no parameters and reads everything from the
        // three fields.
        super(0);
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    /**
     * Returns a ViewModelProvider.Factory for the factory kinds, a serializer or descriptor for
     * kinds 25 and 26, whatever p_2.a returns for kind 27, and Unit.INSTANCE for the side-effect
     * kinds.
     */
    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                {
                    // Prefer the owner's default factory, otherwise fall back to the fragment's own.
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                    // Calling getValue() on the Lazy first resolves the owner. An owner that does
                    // not implement HasDefaultViewModelProviderFactory leaves this null, so the
                    // fallback below is used.
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    ViewModelProvider.Factory factory;
                    if (factoryOwner != null) {
                        factory = factoryOwner.getDefaultViewModelProviderFactory();
                        // A non-null owner whose default factory is null also drops through to the
                        // fallback, so this case never returns null from the owner path.
                        if (factory != null) {
                            return factory;
                        }
                    }
                    // Fallback used when the owner is not a factory holder or supplies no factory.
                    // For example, a plain ViewModelStoreOwner with no default factory yields the
                    // fragment's own default factory here.
                    factory = ((DalreLixFragment) this.target).getDefaultViewModelProviderFactory();
                    return factory;
                }
            // Same owner-first resolution as kind 0. Only the fallback receiver differs: the
            // target is cast to FileActionsFragment.
            case 1:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    ViewModelProvider.Factory factory;
                    if (factoryOwner != null) {
                        factory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    factory = ((FileActionsFragment) this.target).getDefaultViewModelProviderFactory();
                    return factory;
                }
            // Same owner-first factory resolution, falling back to the target cast as
            // CloudAccountFragment.
            case 2:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    ViewModelProvider.Factory factory;
                    if (factoryOwner != null) {
                        factory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    factory = ((CloudAccountFragment) this.target).getDefaultViewModelProviderFactory();
                    return factory;
                }
            // Same owner-first factory resolution, falling back to the target cast as
            // CloudSourceFragment.
            case 3:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    ViewModelProvider.Factory factory;
                    if (factoryOwner != null) {
                        factory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    factory = ((CloudSourceFragment) this.target).getDefaultViewModelProviderFactory();
                    return factory;
                }
            // Same owner-first factory resolution, falling back to the target cast as
            // DisconnectDialogFragment.
            case 4:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    ViewModelProvider.Factory factory;
                    if (factoryOwner != null) {
                        factory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    factory = ((DisconnectDialogFragment) this.target).getDefaultViewModelProviderFactory();
                    return factory;
                }
            // Same owner-first factory resolution, falling back to the target cast as
            // SourceInfoFragment.
            case 5:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    ViewModelProvider.Factory factory;
                    if (factoryOwner != null) {
                        factory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    factory = ((SourceInfoFragment) this.target).getDefaultViewModelProviderFactory();
                    return factory;
                }
            // Same owner-first factory resolution, falling back to the target dialog's own default
            // factory.
            case 6:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    ViewModelProvider.Factory factory;
                    if (factoryOwner != null) {
                        factory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    factory = ((SwitchGoogleAccountDialog) this.target).getDefaultViewModelProviderFactory();
                    return factory;
                }
            // Passes the argument to the target's p method and discards its result. Unit is
            // returned so the call site sees a plain side-effect callback.
            case 7:
                {
                    ((dp.k_2) this.target).p((u_2) this.argument);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    // Toggles the override flag while keeping the current value.
                    FeatureFlagState flagState = (FeatureFlagState) this.target;
                    // Only the override flag is negated. For example, a current value with
                    // isOverrideLD() true produces false, while getValue() is copied unchanged
                    // into the new FeatureFlagValue.
                    boolean overrideLD = !flagState.getFlagValue().isOverrideLD();
                    FeatureFlagValue value = new FeatureFlagValue(flagState.getFlagValue().getValue(), overrideLD);
                    // A new FeatureFlagValue replaces the held one rather than mutating it. The
                    // state is written before the saver runs, so the saver receives flagState
                    // already carrying the toggled value.
                    flagState.state.setValue(value);
                    ((FeatureFlagSaver) this.argument).invoke(flagState);
                    return Unit.INSTANCE;
                }
            // Selects the given cloud storage version in the drawing view model: it records the
            // item, marks that a version was chosen, queues the item, then launches follow-up
            // work.
            case 9:
                {
                    DrawingViewModel viewModel = (DrawingViewModel) this.target;
                    CloudStorageVersion version = (CloudStorageVersion) this.argument;
                    // The same version.getItem() result is used both as the current item and as
                    // the queued entry. versionSelected is set before the coroutine is launched,
                    // so the launched work can observe it.
                    viewModel.setCurrentItem(version.getItem());
                    viewModel.versionSelected = true;
                    viewModel.itemQueue.enqueue(version.getItem());
                    // Starts a ViewModelActionCoroutine through f0_2.w, using the view model's
                    // viewModelScope and its main dispatcher. The extra 0 and 2 arguments are
                    // passed through as given.
                    f0_2.w(ViewModelKt.getViewModelScope(viewModel), viewModel.coroutineDispatcher.main, 0,
                            new ViewModelActionCoroutine(viewModel, null, 4), 2);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    ViewModelProvider.Factory factory;
                    if (factoryOwner != null) {
                        factory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    factory = ((LocalFilesDialog) this.target).getDefaultViewModelProviderFactory();
                    return factory;
                }
            // Stores the result of y1.f_2.i in the ObjectRef's element. A caller holding the same
            // ref reads the value after invoke() returns.
            case 11:
                ((Ref.ObjectRef) this.target).element = y1.f_2.i((e0_2) this.argument, c0_2.a);
                return Unit.INSTANCE;
            case 12:
                {
                    // Walks the semantics nodes from tail to head, collecting them into the configuration.
                    b0_2 nodes = ((y1.e0_2) this.target).r0;
                    // The ObjectRef holds the configuration being filled. It can be replaced
                    // mid-walk when a node asks for a fresh one, so later nodes write into
                    // whichever object it holds at that moment.
                    Ref.ObjectRef config = (Ref.ObjectRef) this.argument;
                    // The whole walk is skipped when the n field of nodes.f lacks bit 8. In that
                    // case no node is visited and Unit is returned at once.
                    if ((((z0.l_2) nodes.f).n & 8) != 0) {
                        // Starts at nodes.e and follows each node's p link until null. Only nodes
                        // whose k has bit 8 are expanded.
                        for (z0.l_2 node = (o1_2) nodes.e; node != null; node = node.p) {
                            if ((node.k & 8) != 0) {
                                z0.l_2 current = node;
                                // The stack is created lazily, only when a delegating node has two
                                // or more matching delegates. Single-delegate chains never
                                // allocate it.
                                p0.d_2 stack = null;
                                while (current != null) {
                                    if (current instanceof n1_2) {
                                        n1_2 semanticsNode = (n1_2) current;
                                        // When B() is true a fresh configuration replaces the
                                        // shared one and its k flag is set. Every w call after
                                        // that, for this node and later ones, writes into the new
                                        // object.
                                        if (semanticsNode.B()) {
                                            e2.j newConfig = new e2.j();
                                            config.element = newConfig;
                                            newConfig.k = true;
                                        }
                                        // Sets e on whichever configuration is current, which may
                                        // be the one just created above.
                                        if (semanticsNode.g0()) {
                                            ((e2.j) config.element).e = true;
                                        }
                                        semanticsNode.w((e2.j) config.element);
                                    } else if ((current.k & 8) != 0 && current instanceof y1.m_2) {
                                        z0.l_2 delegate = ((y1.m_2) current).l0;
                                        int count = 0;
                                        for (; delegate != null; delegate = delegate.q) {
                                            if ((delegate.k & 8) != 0) {
                                                // The first match simply becomes current. On the
                                                // second match the pending current is pushed and
                                                // cleared, then each further match is pushed too.
                                                // For example, matching delegates a, b and c push a,
                                                // b, c onto the stack and leave current null.
                                                if (++count == 1) {
                                                    current = delegate;
                                                } else {
                                                    if (stack == null) {
                                                        // Backing array of initial capacity 16 for the
                                                        // pending nodes.
                                                        stack = new p0.d_2(new z0.l_2[16]);
                                                    }
                                                    if (current != null) {
                                                        stack.c(current);
                                                        current = null;
                                                    }
                                                    stack.c(delegate);
                                                }
                                            }
                                        }
                                        // With exactly one matching delegate the loop continues
                                        // directly on it, without touching the stack.
                                        if (count == 1) {
                                            continue;
                                        }
                                    }
                                    // Otherwise the next node comes from the stack through
                                    // y1.f_2.f. The inner while ends once this yields null.
                                    current = y1.f_2.f(stack);
                                }
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
            case 13:
                {
                    m0_2 placer = (m0_2) this.target;
                    // Uses the x field of the lookahead k0 when both are present. Otherwise the
                    // placement scope comes from the p_2 returned by h0_2.a for placer.a.
                    p0_2 lookahead = placer.a().k0;
                    d0_2 scope;
                    if (lookahead == null || (scope = lookahead.x) == null) {
                        scope = ((p_2) h0_2.a(placer.a)).getPlacementScope();
                    }
                    k0_2 request = (k0_2) this.argument;
                    Function1 layerBlock = request.w0;
                    // The two branches differ only in the third argument to L: null when the
                    // request has no w0 block, and the block itself otherwise.
                    if (layerBlock == null) {
                        w1.e0_2 placeable = placer.a();
                        long position = request.x0;
                        float zIndex = request.y0;
                        // d0_2.a is applied to the scope and placeable before L is called. The
                        // position handed to L is request.x0 combined with placeable.p through
                        // s2.g_2.c, and zIndex is request.y0.
                        d0_2.a(scope, placeable);
                        placeable.L(s2.g_2.c(position, placeable.p), zIndex, null);
                    } else {
                        w1.e0_2 placeable = placer.a();
                        long position = request.x0;
                        float zIndex = request.y0;
                        d0_2.a(scope, placeable);
                        placeable.L(s2.g_2.c(position, placeable.p), zIndex, layerBlock);
                    }
                    return Unit.INSTANCE;
                }
            case 14:
                {
                    // The callback is read from the target's d on each call. When it is null
                    // nothing happens; otherwise the argument node is wrapped in a new o0_2 before
                    // being passed on.
                    Function1 callback = ((k1_2) this.target).d.h();
                    if (callback != null) {
                        p0_2 node = (p0_2) this.argument;
                        callback.invoke(new o0_2(node));
                    }
                    return Unit.INSTANCE;
                }
            // Same owner-first factory resolution, falling back to the target dialog's own default
            // factory.
            case 15:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    ViewModelProvider.Factory factory;
                    if (factoryOwner != null) {
                        factory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    factory = ((DistoDisconnectDialog) this.target).getDefaultViewModelProviderFactory();
                    return factory;
                }
            // Same owner-first factory resolution, falling back to the target cast as
            // DynamicInputInvalidDialog.
            case 16:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    ViewModelProvider.Factory factory;
                    if (factoryOwner != null) {
                        factory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    factory = ((DynamicInputInvalidDialog) this.target).getDefaultViewModelProviderFactory();
                    return factory;
                }
            // Same owner-first factory resolution, falling back to the target cast as
            // FileConflictDialogFragment.
            case 17:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    ViewModelProvider.Factory factory;
                    if (factoryOwner != null) {
                        factory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    factory = ((FileConflictDialogFragment) this.target).getDefaultViewModelProviderFactory();
                    return factory;
                }
            // Same owner-first factory resolution, falling back to the target dialog's own default
            // factory.
            case 18:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    ViewModelProvider.Factory factory;
                    if (factoryOwner != null) {
                        factory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    factory = ((LeicaLocationDialog) this.target).getDefaultViewModelProviderFactory();
                    return factory;
                }
            // Same owner-first factory resolution, falling back to the target cast as
            // LicenseErrorDialog.
            case 19:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    ViewModelProvider.Factory factory;
                    if (factoryOwner != null) {
                        factory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    factory = ((LicenseErrorDialog) this.target).getDefaultViewModelProviderFactory();
                    return factory;
                }
            // Same owner-first factory resolution, falling back to the target cast as
            // MTextEditDialogFragment.
            case 20:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    ViewModelProvider.Factory factory;
                    if (factoryOwner != null) {
                        factory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    factory = ((MTextEditDialogFragment) this.target).getDefaultViewModelProviderFactory();
                    return factory;
                }
            // Same owner-first factory resolution, falling back to the target cast as
            // SaveChangesDialog.
            case 21:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    ViewModelProvider.Factory factory;
                    if (factoryOwner != null) {
                        factory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    factory = ((SaveChangesDialog) this.target).getDefaultViewModelProviderFactory();
                    return factory;
                }
            // Same owner-first factory resolution, falling back to the target cast as
            // SaveOfflineDialogFragment.
            case 22:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    ViewModelProvider.Factory factory;
                    if (factoryOwner != null) {
                        factory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    factory = ((SaveOfflineDialogFragment) this.target).getDefaultViewModelProviderFactory();
                    return factory;
                }
            // Same owner-first factory resolution, falling back to the target cast as
            // SaveTriggerDialogFragment.
            case 23:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    ViewModelProvider.Factory factory;
                    if (factoryOwner != null) {
                        factory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    factory = ((SaveTriggerDialogFragment) this.target).getDefaultViewModelProviderFactory();
                    return factory;
                }
            // Same owner-first factory resolution, falling back to the target cast as
            // UnsupportedImageTypeDialogFragment.
            case 24:
                {
                    ViewModelStoreOwner owner = (ViewModelStoreOwner) ((Lazy) this.argument).getValue();
                    HasDefaultViewModelProviderFactory factoryOwner;
                    if (owner instanceof HasDefaultViewModelProviderFactory) {
                        factoryOwner = (HasDefaultViewModelProviderFactory) owner;
                    } else {
                        factoryOwner = null;
                    }
                    ViewModelProvider.Factory factory;
                    if (factoryOwner != null) {
                        factory = factoryOwner.getDefaultViewModelProviderFactory();
                        if (factory != null) {
                            return factory;
                        }
                    }
                    factory = ((UnsupportedImageTypeDialogFragment) this.target).getDefaultViewModelProviderFactory();
                    return factory;
                }
            case 25:
                // Looks up a KSerializer by calling the Function1 held in the target's e with the
                // KClass argument, then wraps the result in a new yp.k_2.
                return new yp.k_2((KSerializer) ((Function1) ((l4.m_2) this.target).e).invoke((KClass) this.argument));
            case 26:
                {
                    z_2 serializer = (z_2) this.target;
                    String serialName = (String) this.argument;
                    Enum[] values;
                    // The element count given to the descriptor equals the number of enum
                    // constants in serializer.a, so the elements added below fill it exactly.
                    PluginGeneratedSerialDescriptor descriptor = new yp.y_2(serialName, (values = serializer.a).length);
                    for (Enum value : values) {
                        // Each constant becomes one element named by name(), in array order, with
                        // isOptional false. An enum with constants A, B and C yields three
                        // required elements A, B, C, and an empty array yields a descriptor with
                        // none.
                        descriptor.addElement(value.name(), false);
                    }
                    return descriptor;
                }
            case 27:
                // Key handling is forwarded to the static p_2.a with the target and the event, and
                // its result is returned unchanged.
                return p_2.a((p_2) this.target, (KeyEvent) this.argument);
            default:
                {
                    // Reports scroll changes to accessibility and remembers the latest scroll positions.
                    z1.y_2 delegate = (z1.y_2) this.argument;
                    z1.n1_2 scrollScope = (z1.n1_2) this.target;
                    e2.h_2 horizontal = scrollScope.p;
                    e2.h_2 vertical = scrollScope.q;
                    Float oldX = scrollScope.k;
                    Float oldY = scrollScope.n;
                    // A delta is computed only when both the position provider and the previously
                    // stored value exist. On the first call the stored value is null, so the delta
                    // is 0. For example, a stored 10.0 and a current 25.0 give deltaX 15.0.
                    float deltaX = horizontal != null && oldX != null
                            ? ((Number) ((Function0) horizontal.a).invoke()).floatValue() - oldX.floatValue() : 0.0F;
                    float deltaY = vertical != null && oldY != null
                            ? ((Number) ((Function0) vertical.a).invoke()).floatValue() - oldY.floatValue() : 0.0F;
                    // When neither axis moved, the accessibility work is skipped, but the
                    // positions are still recorded below.
                    if (deltaX != 0.0F || deltaY != 0.0F) {
                        // The virtual id is taken from delegate.D for the scroll scope's d and
                        // used for both the node lookup and the per-id maps below.
                        int virtualId = delegate.D(scrollScope.d);
                        z1.p1_2 focusedNode = (z1.p1_2) delegate.t().f(delegate.n);
                        if (focusedNode != null) {
                            // An IllegalStateException while computing or applying the bounds is
                            // swallowed, so the rest of the scroll reporting still runs.
                            try {
                                v3.i_2 nodeInfo = delegate.o;
                                if (nodeInfo != null) {
                                    Rect rect = delegate.k(focusedNode);
                                    nodeInfo.a.setBoundsInScreen(rect);
                                }
                            } catch (IllegalStateException ignored) {}
                        }
                        // The view is invalidated whenever there was movement, whether or not a
                        // focused node was found.
                        delegate.d.invalidate();
                        z1.p1_2 scrolledNode = (z1.p1_2) delegate.t().f(virtualId);
                        if (scrolledNode != null) {
                            e2.m_2 semanticsNode = scrolledNode.a;
                            if (semanticsNode != null) {
                                y1.e0_2 layoutNode = semanticsNode.c;
                                if (layoutNode != null) {
                                    // Each non-null axis provider is stored under the virtual id
                                    // in q or r. z is then called only when the full chain of
                                    // scrolled node, semantics node and layout node exists.
                                    if (horizontal != null) {
                                        delegate.q.i(virtualId, horizontal);
                                    }
                                    if (vertical != null) {
                                        delegate.r.i(virtualId, vertical);
                                    }
                                    delegate.z(layoutNode);
                                }
                            }
                        }
                    }
                    // These writes happen whatever the delta was, so the next invocation measures
                    // movement from these values. The providers are invoked again here, so the
                    // stored values are the ones current at this point.
                    if (horizontal != null) {
                        scrollScope.k = (Float) ((Function0) horizontal.a).invoke();
                    }
                    if (vertical != null) {
                        scrollScope.n = (Float) ((Function0) vertical.a).invoke();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
