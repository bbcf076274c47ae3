/*
 * Runs one of many unrelated zero-argument actions, chosen by the fixed caseId, on the receiver
 * and argument passed to the constructor. Most branches resolve a ViewModelProvider.Factory. They
 * ask a lazily supplied owner for its default factory and fall back to the receiver fragment's own
 * factory. The other branches build a JSON alternative-name index for a serial descriptor, fetch a
 * database or compile an SQL statement, delete a Box file or folder, compute and cache a text
 * layout value, build a preferences file path, or toggle a floating action button from the visible
 * window height. All three fields are final, so a given instance always runs the same branch with
 * the same inputs.
 */
package app.clicks;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;
import android.graphics.Rect;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.Lazy;
import app.core.Unit;

import app.actions.DraftingSettingsFragment;
import app.pricing.PricingPageFragment;
import app.actions.PaletteSettingsFragment;
import app.console.ui.ConsolePaletteFragment;
import app.layers.DeleteLayerDialogFragment;
import app.layers.LayerActionsFragment;
import app.layers.NewLayerDialog;
import app.layers.PaletteEditableItemListFragment;
import app.layers.LayerPropertyListFragment;
import app.layers.RenamePaletteItemFragment;
import app.layers2.ViewsPaletteFragment;
import app.palette.ObjectPropertiesFragment;
import app.palette.PropertiesPaletteFragment;
import app.palette.PropertyEditorFragment;

import com.evrinex.autocad.crosscloudfs.core.cloudfs.Item;
import com.box.sdk.BoxAPIConnection;
import com.box.sdk.BoxFile;
import com.box.sdk.BoxFolder;
import com.google.android.gms.internal.play_billing.j3_2;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import stitch.PlotContainerFragment;

import subscription.PricingSuccessMessageFragment;
import subscription.ReverificationDialogFragment;

import ui.canvas.animation.FragmentOwner;
import ui.onboarding.StudentWelcomeFragment;
import ui.onboarding.TrialEndedFragment;

import kotlinx.serialization.json.JsonNames;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.json.internal.JsonException;

/**
 * Extends the Kotlin Lambda base with arity 0 and implements Function0, so instances can be passed
 * wherever a no-argument Kotlin function is expected. The result type depends on the branch: a
 * factory, a map, a database, a statement wrapper, a File, a layout value or Unit.
 */
public final class SwitchLambda2 extends Lambda implements Function0 {
	/**
	 * Typed only as Object, so each branch casts it to the type that case expects; a receiver of
	 * the wrong type fails with ClassCastException when invoke runs, not at construction.
	 */
	public final Object receiver;
	/**
	 * Like receiver, cast per case; for most factory branches this is the Lazy that supplies the
	 * ViewModelStoreOwner.
	 */
	public final Object argument;
	/**
	 * Selects the branch in invoke; values 0 to 28 have their own branches and any other value,
	 * including negatives, takes the default branch.
	 */
	public final int caseId;

	/**
	 * Parameters come in the order receiver, caseId, argument, which differs from the field order,
	 * so callers must pass the case number second.
	 */
	public SwitchLambda2(Object receiver, int caseId, Object argument) {
		// Arity 0 matches the Function0 contract.
		super(0);
		this.caseId = caseId;
		this.receiver = receiver;
		this.argument = argument;
	}

	@Override
	public final Object invoke() {
		// Every branch returns a value or throws; there is no fall-through between cases.
		switch (caseId) {
			// Factory lookup for a DynamicInputDialog receiver; the same pattern repeats for many
			// fragment types below.
			case 0 -> {
				// Reading the Lazy may create the owner on first use, so the owner is resolved
				// before any factory is chosen.
				ViewModelStoreOwner owner = ((Lazy<ViewModelStoreOwner>) argument).getValue();
				// Owners that cannot supply a default factory are treated the same as owners whose
				// factory is null, and both reach the fallback below.
				HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
				ViewModelProvider.Factory factory;
				if (hasFactory != null) {
					factory = hasFactory.getDefaultViewModelProviderFactory();
					// A non-null factory from the owner wins and the receiver's factory is never
					// consulted.
					if (factory != null)
						return factory;
				}
				// Fallback: the receiver's own default factory is used when the owner has none.
				factory = ((DynamicInputDialog) receiver).getDefaultViewModelProviderFactory();
				// Fails at once if the receiver also returns null, so callers never get a null
				// factory.
				Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
				return factory;
			}
			// Builds a map from each alternative JSON name to the index of the element that
			// declares it.
			case 1 -> {
				SerialDescriptor serialDescriptor = (SerialDescriptor) receiver;
				zp.b_2 json = (zp.b_2) argument;
				// maps every alternative name to the index of its element, rejecting duplicates
				Map<String, Integer> builder = new LinkedHashMap<String, Integer>();
				// Called with the descriptor and json before any element is read, so anything it
				// throws stops the build before the map is filled.
				aq.m_2.n(serialDescriptor, json);
				// Elements are scanned by index from 0 to count minus 1; a descriptor with no
				// elements skips the loop and yields the empty map.
				int elementCount = serialDescriptor.getElementsCount();
				for (int i = 0; i < elementCount; ++i) {
					Iterable iterable = serialDescriptor.getElementAnnotations(i);
					// Keeps only JsonNames annotations of this element; other annotation types are
					// dropped before one is picked.
					ArrayList list = new ArrayList();
					for (Object object : iterable) {
						if (object instanceof JsonNames) {
							list.add(object);
						}
					}
					// A null result means the element contributes no names and is skipped.
					JsonNames jsonNames = (JsonNames) bo.m_2.P0(list);
					if (jsonNames != null) {
						String names[] = jsonNames.names();
						if (names != null) {
							for (String name : names) {
								// Any repeat throws, whether from another element or the same one.
								// For example, element 0 declaring names a and b, then element 1
								// declaring b, finds b already mapped to 0 and fails at i = 1.
								if (builder.containsKey(name)) {
									// The message names the current element, the element that
									// already holds the name (looked up through the map), and the
									// descriptor itself.
									String message = j3_2.p("The suggested name '", name, "' for property ").append(serialDescriptor.getElementName(i)).append(" is already one of the names for property ").append(serialDescriptor.getElementName(((Number) kotlin.collections.MapsKt.getValue(builder, name)).intValue())).append(" in ").append(serialDescriptor).toString();
									Intrinsics.checkNotNullParameter(message, "message");
									throw new JsonException(message);
								}
								// Recorded only after the duplicate check passes, so the map never
								// holds two indices for one name.
								builder.put(name, i);
							}
						}
					}
				}
				// An empty builder is replaced by the shared empty map; otherwise the
				// LinkedHashMap is returned, keeping names in element-then-declaration order.
				return builder.isEmpty() ? kotlin.collections.MapsKt.emptyMap() : builder;
			}
			// Same owner-first lookup as case 0, falling back to the FragmentOwner receiver.
			case 2 -> {
				ViewModelStoreOwner owner = ((Lazy<ViewModelStoreOwner>) argument).getValue();
				HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
				ViewModelProvider.Factory factory;
				if (hasFactory != null) {
					factory = hasFactory.getDefaultViewModelProviderFactory();
					if (factory != null)
						return factory;
				}
				factory = ((FragmentOwner) receiver).getDefaultViewModelProviderFactory();
				Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
				return factory;
			}
			// Same lookup, falling back to the StudentWelcomeFragment receiver.
			case 3 -> {
				ViewModelStoreOwner owner = ((Lazy<ViewModelStoreOwner>) argument).getValue();
				HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
				ViewModelProvider.Factory factory;
				if (hasFactory != null) {
					factory = hasFactory.getDefaultViewModelProviderFactory();
					if (factory != null)
						return factory;
				}
				factory = ((StudentWelcomeFragment) receiver).getDefaultViewModelProviderFactory();
				Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
				return factory;
			}
			// Same lookup, falling back to the TrialEndedFragment receiver.
			case 4 -> {
				ViewModelStoreOwner owner = ((Lazy<ViewModelStoreOwner>) argument).getValue();
				HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
				ViewModelProvider.Factory factory;
				if (hasFactory != null) {
					factory = hasFactory.getDefaultViewModelProviderFactory();
					if (factory != null)
						return factory;
				}
				factory = ((TrialEndedFragment) receiver).getDefaultViewModelProviderFactory();
				Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
				return factory;
			}
			// Returns the database reached through the receiver's field d when that path yields
			// one, else the database passed as argument.
			case 5 -> {
				com.launchdarkly.sdk.android.f_2 holder = ((c6.j) receiver).d;
				// A null holder skips the Lazy entirely and goes straight to the fallback; reading
				// the Lazy may create its value.
				j5.c_2 database = holder != null ? ((j5.f_2) ((Lazy) holder.n).getValue()).c() : null;
				if (database != null)
					return database;
				database = (j5.c_2) argument;
				// Throws if the fallback argument is also null, so this branch never returns null.
				Intrinsics.checkNotNull(database);
				return database;
			}
			// Compiles the SQL text in argument against the receiver's database and wraps the
			// statement in two layers before returning it.
			case 6 -> {
				j5.c_2 database = ((c6.j) receiver).f();
				String sql = (String) argument;
				// Dereferencing the database here makes a null result fail before any SQL is
				// compiled.
				database.getClass();
				SQLiteStatement sQLiteStatement = database.d.compileStatement(sql);
				// Guards against a null statement coming back from compileStatement before it is
				// wrapped.
				Intrinsics.checkNotNullExpressionValue(sQLiteStatement, "delegate.compileStatement(sql)");
				j5.h_2 statement = new j5.h_2(sQLiteStatement);
				return new c6.b_2(statement);
			}
			// Deletes the remote Box item named by the receiver's remote id, using the connection
			// passed as argument.
			case 7 -> {
				BoxAPIConnection boxAPIConnection = (BoxAPIConnection) argument;
				Item item = (Item) receiver;
				// Folders and files need different Box classes, so the item's folder flag picks
				// the call.
				if (item.isFolder()) {
					BoxFolder boxFolder = new BoxFolder(boxAPIConnection, item.getRemoteId());
					// Passing true asks Box to delete the folder together with its contents; any
					// error the SDK raises propagates out of invoke.
					boxFolder.delete(true);
				} else {
					BoxFile boxFile = new BoxFile(boxAPIConnection, item.getRemoteId());
					boxFile.delete();
				}
				return Unit.INSTANCE;
			}
			// Forwards the argument to the receiver's m0 function and returns Unit, ignoring what
			// m0 returns.
			case 8 -> {
				((d1.b_2) receiver).m0.invoke((d1.c_2) argument);
				return Unit.INSTANCE;
			}
			// Same lookup, falling back to the PlotContainerFragment receiver.
			case 9 -> {
				ViewModelStoreOwner owner = ((Lazy<ViewModelStoreOwner>) argument).getValue();
				HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
				ViewModelProvider.Factory factory;
				if (hasFactory != null) {
					factory = hasFactory.getDefaultViewModelProviderFactory();
					if (factory != null)
						return factory;
				}
				factory = ((PlotContainerFragment) receiver).getDefaultViewModelProviderFactory();
				Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
				return factory;
			}
			// Overwrites the receiver's field d with the value x0 returns from the argument, then
			// returns Unit.
			case 10 -> {
				((app.checks.w_2) receiver).d = ((e1.p_2) argument).x0();
				return Unit.INSTANCE;
			}
			// Same lookup, falling back to the ConsolePaletteFragment receiver.
			case 11 -> {
				ViewModelStoreOwner owner = ((Lazy<ViewModelStoreOwner>) argument).getValue();
				HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
				ViewModelProvider.Factory factory;
				if (hasFactory != null) {
					factory = hasFactory.getDefaultViewModelProviderFactory();
					if (factory != null)
						return factory;
				}
				factory = ((ConsolePaletteFragment) receiver).getDefaultViewModelProviderFactory();
				Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
				return factory;
			}
			// Same lookup, falling back to the PaletteEditableItemListFragment receiver.
			case 12 -> {
				ViewModelStoreOwner owner = ((Lazy<ViewModelStoreOwner>) argument).getValue();
				HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
				ViewModelProvider.Factory factory;
				if (hasFactory != null) {
					factory = hasFactory.getDefaultViewModelProviderFactory();
					if (factory != null)
						return factory;
				}
				factory = ((PaletteEditableItemListFragment) receiver).getDefaultViewModelProviderFactory();
				Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
				return factory;
			}
			// Same lookup, falling back to the DeleteLayerDialogFragment receiver.
			case 13 -> {
				ViewModelStoreOwner owner = ((Lazy<ViewModelStoreOwner>) argument).getValue();
				HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
				ViewModelProvider.Factory factory;
				if (hasFactory != null) {
					factory = hasFactory.getDefaultViewModelProviderFactory();
					if (factory != null)
						return factory;
				}
				factory = ((DeleteLayerDialogFragment) receiver).getDefaultViewModelProviderFactory();
				Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
				return factory;
			}
			// Same lookup, falling back to the LayerActionsFragment receiver.
			case 14 -> {
				ViewModelStoreOwner owner = ((Lazy<ViewModelStoreOwner>) argument).getValue();
				HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
				ViewModelProvider.Factory factory;
				if (hasFactory != null) {
					factory = hasFactory.getDefaultViewModelProviderFactory();
					if (factory != null)
						return factory;
				}
				factory = ((LayerActionsFragment) receiver).getDefaultViewModelProviderFactory();
				Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
				return factory;
			}
			// Same lookup, falling back to the LayerPropertyListFragment receiver.
			case 15 -> {
				ViewModelStoreOwner owner = ((Lazy<ViewModelStoreOwner>) argument).getValue();
				HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
				ViewModelProvider.Factory factory;
				if (hasFactory != null) {
					factory = hasFactory.getDefaultViewModelProviderFactory();
					if (factory != null)
						return factory;
				}
				factory = ((LayerPropertyListFragment) receiver).getDefaultViewModelProviderFactory();
				Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
				return factory;
			}
			// Same lookup, falling back to the NewLayerDialog receiver.
			case 16 -> {
				ViewModelStoreOwner owner = ((Lazy<ViewModelStoreOwner>) argument).getValue();
				HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
				ViewModelProvider.Factory factory;
				if (hasFactory != null) {
					factory = hasFactory.getDefaultViewModelProviderFactory();
					if (factory != null)
						return factory;
				}
				factory = ((NewLayerDialog) receiver).getDefaultViewModelProviderFactory();
				Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
				return factory;
			}
			// Same lookup, falling back to the RenamePaletteItemFragment receiver.
			case 17 -> {
				ViewModelStoreOwner owner = ((Lazy<ViewModelStoreOwner>) argument).getValue();
				HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
				ViewModelProvider.Factory factory;
				if (hasFactory != null) {
					factory = hasFactory.getDefaultViewModelProviderFactory();
					if (factory != null)
						return factory;
				}
				factory = ((RenamePaletteItemFragment) receiver).getDefaultViewModelProviderFactory();
				Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
				return factory;
			}
			// Same lookup, falling back to the ReverificationDialogFragment receiver.
			case 18 -> {
				ViewModelStoreOwner owner = ((Lazy<ViewModelStoreOwner>) argument).getValue();
				HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
				ViewModelProvider.Factory factory;
				if (hasFactory != null) {
					factory = hasFactory.getDefaultViewModelProviderFactory();
					if (factory != null)
						return factory;
				}
				factory = ((ReverificationDialogFragment) receiver).getDefaultViewModelProviderFactory();
				Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
				return factory;
			}
			// Same lookup, falling back to the PricingSuccessMessageFragment receiver.
			case 19 -> {
				ViewModelStoreOwner owner = ((Lazy<ViewModelStoreOwner>) argument).getValue();
				HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
				ViewModelProvider.Factory factory;
				if (hasFactory != null) {
					factory = hasFactory.getDefaultViewModelProviderFactory();
					if (factory != null)
						return factory;
				}
				factory = ((PricingSuccessMessageFragment) receiver).getDefaultViewModelProviderFactory();
				Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
				return factory;
			}
			// Same lookup, falling back to the PricingPageFragment receiver.
			case 20 -> {
				ViewModelStoreOwner owner = ((Lazy<ViewModelStoreOwner>) argument).getValue();
				HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
				ViewModelProvider.Factory factory;
				if (hasFactory != null) {
					factory = hasFactory.getDefaultViewModelProviderFactory();
					if (factory != null)
						return factory;
				}
				factory = ((PricingPageFragment) receiver).getDefaultViewModelProviderFactory();
				Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
				return factory;
			}
			// Same lookup, falling back to the ViewsPaletteFragment receiver.
			case 21 -> {
				ViewModelStoreOwner owner = ((Lazy<ViewModelStoreOwner>) argument).getValue();
				HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
				ViewModelProvider.Factory factory;
				if (hasFactory != null) {
					factory = hasFactory.getDefaultViewModelProviderFactory();
					if (factory != null)
						return factory;
				}
				factory = ((ViewsPaletteFragment) receiver).getDefaultViewModelProviderFactory();
				Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
				return factory;
			}
			// Computes a value from the holder's transform list, caches it in the holder's field
			// c, and falls back to the argument when none results.
			case 22 -> {
				h0.r_2 holder = (h0.r_2) receiver;
				g2.e_2 textLayoutStyle;
				// A null receiver skips computing and caching and returns the argument directly.
				if (holder != null) {
					x0.p_2 transforms = holder.d;
					// With no transforms, the cached value in c is reused as is, and it may be
					// null.
					if (transforms.isEmpty()) {
						textLayoutStyle = holder.c;
					} else {
						g2.c_2 builder = new g2.c_2();
						// The builder is seeded from the holder's field a before any transform
						// runs, so each transform sees that starting state.
						builder.b(holder.a);
						h0.o_2 layoutResultHolder = new h0.o_2(builder);
						int size = transforms.size();
						int i = 0;
						// Transforms run in list order, each receiving the same wrapper around the
						// one builder, so later ones act on what earlier ones left.
						while (i < size) {
							((Function1) transforms.get(i)).invoke(layoutResultHolder);
							++i;
						}
						// The result is read from the builder only after every transform has run.
						textLayoutStyle = builder.c();
					}
					// Written back even when the empty-list path reused the old value, so c always
					// holds the latest result, null included.
					holder.c = textLayoutStyle;
					if (textLayoutStyle != null)
						return textLayoutStyle;
				}
				// Reached when the receiver is null or the computed value is null.
				textLayoutStyle = (g2.e_2) argument;
				return textLayoutStyle;
			}
			// Builds the preferences file under the application's files directory; for a name of
			// settings the path is datastore/settings.preferences_pb below that directory.
			case 23 -> {
				Context context = (Context) receiver;
				String name = ((h4.b_2) argument).a;
				Intrinsics.checkNotNullParameter(name, "name");
				String fileName = Intrinsics.stringPlus(name, ".preferences_pb");
				Intrinsics.checkNotNullParameter(fileName, "fileName");
				// Uses the application context's files directory, so the result does not depend on
				// which Context was passed as receiver.
				File file = context.getApplicationContext().getFilesDir();
				String path = Intrinsics.stringPlus("datastore/", fileName);
				// Only a File object is returned; nothing here creates the directory or the file.
				return new File(file, path);
			}
			// Same lookup, falling back to the ObjectPropertiesFragment receiver.
			case 24 -> {
				ViewModelStoreOwner owner = ((Lazy<ViewModelStoreOwner>) argument).getValue();
				HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
				ViewModelProvider.Factory factory;
				if (hasFactory != null) {
					factory = hasFactory.getDefaultViewModelProviderFactory();
					if (factory != null)
						return factory;
				}
				factory = ((ObjectPropertiesFragment) receiver).getDefaultViewModelProviderFactory();
				Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
				return factory;
			}
			// Same lookup, falling back to the PropertyEditorFragment receiver.
			case 25 -> {
				ViewModelStoreOwner owner = ((Lazy<ViewModelStoreOwner>) argument).getValue();
				HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
				ViewModelProvider.Factory factory;
				if (hasFactory != null) {
					factory = hasFactory.getDefaultViewModelProviderFactory();
					if (factory != null)
						return factory;
				}
				factory = ((PropertyEditorFragment) receiver).getDefaultViewModelProviderFactory();
				Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
				return factory;
			}
			// Same lookup, falling back to the PropertiesPaletteFragment receiver.
			case 26 -> {
				ViewModelStoreOwner owner = ((Lazy<ViewModelStoreOwner>) argument).getValue();
				HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
				ViewModelProvider.Factory factory;
				if (hasFactory != null) {
					factory = hasFactory.getDefaultViewModelProviderFactory();
					if (factory != null)
						return factory;
				}
				factory = ((PropertiesPaletteFragment) receiver).getDefaultViewModelProviderFactory();
				Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
				return factory;
			}
			// Shows or hides the floating action button depending on how much of the root view the
			// visible window frame covers.
			case 27 -> {
				Rect rect = new Rect();
				// Both layout and button are held weakly, so each is re-read and null-checked
				// rather than kept alive by this function.
				WeakReference conLayout = (WeakReference) receiver;
				ConstraintLayout layout = (ConstraintLayout) conLayout.get();
				// If the layout is gone, rect keeps its zeroed bounds; the layout is looked up
				// again below.
				if (layout != null) {
					layout.getWindowVisibleDisplayFrame(rect);
				}
				ConstraintLayout currentLayout = (ConstraintLayout) conLayout.get();
				if (currentLayout != null) {
					View rootView = currentLayout.getRootView();
					if (rootView != null) {
						// Example: height 2000 with a frame bottom of 1500 gives 500, above the
						// 300 threshold, so the button is hidden; a bottom of 1900 gives 100 and
						// the button is shown.
						int height = rootView.getHeight();
						WeakReference weakReference = (WeakReference) argument;
						// hide the button while the visible frame is more than 15% shorter than the root view
						if (height - rect.bottom > 0.15 * (double) height) {
							FloatingActionButton button = (FloatingActionButton) weakReference.get();
							if (button != null) {
								// Value 4 is View.INVISIBLE, which hides the button while it keeps
								// its layout space.
								button.setVisibility(4);
							}
						} else {
							FloatingActionButton button = (FloatingActionButton) weakReference.get();
							if (button != null) {
								// Value 0 is View.VISIBLE.
								button.setVisibility(0);
							}
						}
					}
				}
				return Unit.INSTANCE;
			}
			// Same lookup, falling back to the DraftingSettingsFragment receiver.
			case 28 -> {
				ViewModelStoreOwner owner = ((Lazy<ViewModelStoreOwner>) argument).getValue();
				HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
				ViewModelProvider.Factory factory;
				if (hasFactory != null) {
					factory = hasFactory.getDefaultViewModelProviderFactory();
					if (factory != null)
						return factory;
				}
				factory = ((DraftingSettingsFragment) receiver).getDefaultViewModelProviderFactory();
				Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
				return factory;
			}
			// Any caseId outside 0 to 28 lands here and runs the same lookup with a
			// PaletteSettingsFragment receiver, so an unexpected id fails only if the casts fail.
			default -> {
				ViewModelStoreOwner owner = ((Lazy<ViewModelStoreOwner>) argument).getValue();
				HasDefaultViewModelProviderFactory hasFactory = owner instanceof HasDefaultViewModelProviderFactory ? (HasDefaultViewModelProviderFactory) owner : null;
				ViewModelProvider.Factory factory;
				if (hasFactory != null) {
					factory = hasFactory.getDefaultViewModelProviderFactory();
					if (factory != null)
						return factory;
				}
				factory = ((PaletteSettingsFragment) receiver).getDefaultViewModelProviderFactory();
				Intrinsics.checkNotNullExpressionValue(factory, "defaultViewModelProviderFactory");
				return factory;
			}
		}
	}
}
