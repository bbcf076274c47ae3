/*
 * Turns the inflated root of the item info screen into an ItemInfoFragmentBinding, with an
 * ItemInfoContentBinding nested inside for the scrolling content. invoke checks root-level IDs
 * against the root view and content IDs against the scrollingContent view. It tracks the latest ID
 * in i or i2 respectively. The first null result ends the chain with a NullPointerException whose
 * message names that ID, resolved through the view it was checked against. DrawableResultListener
 * decorates the availableOffline and syncStatus views of this content binding type.
 */
package app.filebrowser;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.Barrier;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;

import app.ui.binding.ItemInfoContentBinding;
import app.ui.binding.ItemInfoFragmentBinding;

import com.evrinex.autocadws.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.button.MaterialButton;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class ItemInfoBinder extends FunctionReferenceImpl implements Function1 {
    /**
     * Metadata for Kotlin reflection on the referenced bind method; invoke itself does the
     * binding.
     */
    public static final ItemInfoBinder INSTANCE = new ItemInfoBinder(1, ItemInfoFragmentBinding.class, "bind", "bind(Landroid/view/View;)Lcom/evrinex/autocadws/databinding/ItemInfoFragmentBinding;", 0);

    public ItemInfoBinder(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object invoke(Object arg) {
        View view = (View) arg;
        Intrinsics.checkNotNullParameter(view, "p0");
        // The root-level order is appBar, icon and scrollingContent, then title, toolbar and
        // toolbar_layout after the content binding; a missing one is reported through i.
        int i = R.id.appBar;
        AppBarLayout appBarLayout = (AppBarLayout) pe.d_2.w(view, i);
        // Views missing from the root layout are reported against the root view
        outer: {
            if (appBarLayout != null) {
                i = R.id.icon;
                ImageView imageView = (ImageView) pe.d_2.w(view, i);
                if (imageView != null) {
                    i = R.id.scrollingContent;
                    View scrollingContent = pe.d_2.w(view, i);
                    if (scrollingContent != null) {
                        // From here each ID is checked with scrollingContent as the first argument
                        // rather than the root. i2 tracks it, so a content failure is named apart
                        // from i, which stays at R.id.scrollingContent.
                        int i2 = R.id.availableOffline;
                        TextView textView = (TextView) pe.d_2.w(scrollingContent, i2);
                        if (textView != null) {
                            i2 = R.id.barrier2;
                            // barrier2 is checked but not handed to ItemInfoContentBinding.
                            Barrier barrier = (Barrier) pe.d_2.w(scrollingContent, i2);
                            if (barrier != null) {
                                i2 = R.id.modified;
                                TextView textView2 = (TextView) pe.d_2.w(scrollingContent, i2);
                                if (textView2 != null) {
                                    i2 = R.id.modifiedTitle;
                                    TextView textView3 = (TextView) pe.d_2.w(scrollingContent, i2);
                                    if (textView3 != null) {
                                        i2 = R.id.offlineTitle;
                                        TextView textView4 = (TextView) pe.d_2.w(scrollingContent, i2);
                                        if (textView4 != null) {
                                            i2 = R.id.shared;
                                            TextView textView5 = (TextView) pe.d_2.w(scrollingContent, i2);
                                            if (textView5 != null) {
                                                i2 = R.id.sharedTitle;
                                                TextView textView6 = (TextView) pe.d_2.w(scrollingContent, i2);
                                                if (textView6 != null) {
                                                    i2 = R.id.size;
                                                    TextView textView7 = (TextView) pe.d_2.w(scrollingContent, i2);
                                                    if (textView7 != null) {
                                                        i2 = R.id.sizeTitle;
                                                        TextView textView8 = (TextView) pe.d_2.w(scrollingContent, i2);
                                                        if (textView8 != null) {
                                                            i2 = R.id.syncRetry;
                                                            MaterialButton materialButton = (MaterialButton) pe.d_2.w(scrollingContent, i2);
                                                            if (materialButton != null) {
                                                                i2 = R.id.syncStatus;
                                                                TextView textView9 = (TextView) pe.d_2.w(scrollingContent, i2);
                                                                if (textView9 != null) {
                                                                    i2 = R.id.syncTitle;
                                                                    TextView textView10 = (TextView) pe.d_2.w(scrollingContent, i2);
                                                                    if (textView10 != null) {
                                                                        i2 = R.id.type;
                                                                        TextView textView11 = (TextView) pe.d_2.w(scrollingContent, i2);
                                                                        if (textView11 != null) {
                                                                            i2 = R.id.typeTitle;
                                                                            TextView textView12 = (TextView) pe.d_2.w(scrollingContent, i2);
                                                                            if (textView12 != null) {
                                                                                // scrollingContent is cast to NestedScrollView here,
                                                                                // so another view type throws ClassCastException.
                                                                                // The other arguments follow availableOffline,
                                                                                // modified, modifiedTitle, offlineTitle, shared,
                                                                                // sharedTitle, size, sizeTitle, syncRetry,
                                                                                // syncStatus, syncTitle, type, typeTitle.
                                                                                ItemInfoContentBinding itemInfoContentBinding = new ItemInfoContentBinding((NestedScrollView) scrollingContent, textView, textView2, textView3, textView4, textView5, textView6, textView7, textView8, materialButton, textView9, textView10, textView11, textView12);
                                                                                // i is reused for the remaining root-level IDs once
                                                                                // every content view has been found.
                                                                                i = R.id.title;
                                                                                TextView textView13 = (TextView) pe.d_2.w(view, i);
                                                                                if (textView13 != null) {
                                                                                    i = R.id.toolbar;
                                                                                    Toolbar toolbar = (Toolbar) pe.d_2.w(view, i);
                                                                                    if (toolbar != null) {
                                                                                        i = R.id.toolbar_layout;
                                                                                        // toolbar_layout must be present, though the binding
                                                                                        // does not keep it.
                                                                                        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) pe.d_2.w(view, i);
                                                                                        if (collapsingToolbarLayout != null) {
                                                                                            // The root is cast to CoordinatorLayout, so the
                                                                                            // layout's top-level view must be one.
                                                                                            return new ItemInfoFragmentBinding((CoordinatorLayout) view, appBarLayout, imageView, itemInfoContentBinding, textView13, toolbar);
                                                                                        }
                                                                                    }
                                                                                }
                                                                                // Reached only when title, toolbar or toolbar_layout
                                                                                // is missing. Breaking out skips the content-level
                                                                                // throw below, which would otherwise report i2,
                                                                                // still R.id.typeTitle, instead of the root ID in i.
                                                                                // For example, a missing toolbar yields a message
                                                                                // naming toolbar.
                                                                                break outer;
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        // Reached when a content check failed, and the ID in i2 is resolved with
                        // scrollingContent's resources. Example: if sizeTitle is missing, i2 is
                        // R.id.sizeTitle and the message names it.
                        String resourceName = scrollingContent.getResources().getResourceName(i2);
                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                    }
                }
            }
        }
        // Reached when appBar, icon or scrollingContent is missing, or through the break above; i
        // holds the ID that failed.
        String resourceName2 = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
    }
}
