/*
 * Acts as a global-layout callback for several unrelated views, and kind selects how target is
 * cast and handled. Kinds 0, 2 and 5 do one-off work after a layout pass and then unregister
 * themselves. Kind 1 stays registered and recomputes the edge-inset flags of a NavigationView on
 * every layout. Kinds 3, 4 and the default also stay registered and call dismiss() on the target
 * when its anchor view is missing, hidden or detached.
 */
package app.signin;

import ai.f0_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.Space;

import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;

import widgets.NavigationView;

import java.util.ArrayList;
import java.util.WeakHashMap;

import app.canvas.tasks.TraceSettingsFragment2;
import app.ui.binding.ProgressBinding;

import m.c0_2;

import n.f2_2;
import n.n0_2;
import n.q0_2;

import u3.u0_2;

import androidx.constraintlayout.widget.ConstraintHelper;
import kotlin.jvm.internal.Intrinsics;

public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * This selects the branch in onGlobalLayout and so fixes the runtime type that target must
     * have; a mismatch fails with ClassCastException.
     */
    public final int kind;
    public final Object target;

    public LayoutListener(final int kind, final Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onGlobalLayout() {
        switch (this.kind) {
            case 5: {
                final q0_2 spinner = (q0_2) this.target;
                if (!spinner.getInternalPopup().a()) {
                    spinner.q.m(spinner.getTextDirection(), spinner.getTextAlignment());
                }

                // The listener is removed after the first call whatever a() returned, so this
                // branch runs once per registration.
                final ViewTreeObserver viewTreeObserver = spinner.getViewTreeObserver();
                if (viewTreeObserver != null) {
                    viewTreeObserver.removeOnGlobalLayoutListener(this);
                }
                return;
            }
            case 0: {
                final ProgressBinding progressBinding = (ProgressBinding) this.target;
                // When the buttons wrap onto two rows, reverse their order.
                if (((Flow) progressBinding.thirdView).getHeight() >= ((Button) progressBinding.fourthView).getHeight() * 2) {
                    // The Flow counts as wrapped when it is at least twice one button's height.
                    // For example, a 48px button and a 96px Flow meet the test.
                    final ConstraintHelper flow = (Flow) progressBinding.thirdView;
                    int[] referencedIds = flow.getReferencedIds();
                    Intrinsics.checkNotNullExpressionValue(referencedIds, "getReferencedIds(...)");
                    if (referencedIds.length != 0) {
                        final int length = referencedIds.length;
                        final int[] referencedIds2 = new int[length];
                        final int n = length - 1;
                        // This copies index i to index n - i, which reverses the order. With ids
                        // [a, b, c], n is 2 and the result is [c, b, a]. An empty array is passed
                        // back unchanged.
                        final wo.f_2 iterator = new wo.g_2(0, n, 1).iterator();
                        while (iterator.k) {
                            final int nextInt = iterator.nextInt();
                            referencedIds2[n - nextInt] = referencedIds[nextInt];
                        }
                        referencedIds = referencedIds2;
                    }
                    flow.setReferencedIds(referencedIds);
                    ((Flow) progressBinding.thirdView).requestLayout();
                }
                // The Space takes the ConstraintLayout's current height, and the LayoutParams are
                // reapplied so the new height is laid out.
                final ViewGroup.LayoutParams layoutParams = ((Space) progressBinding.secondView).getLayoutParams();
                final ViewGroup.LayoutParams layoutParams2 = layoutParams;
                layoutParams2.height = ((ConstraintLayout) progressBinding.firstView).getHeight();
                ((Space) progressBinding.secondView).setLayoutParams(layoutParams2);
                // Unregistering from root's observer means the reversal and the sizing run only on
                // the first layout after registration.
                progressBinding.root.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
                return;
            }
            // Works out which screen edges the NavigationView touches from its on-screen position
            // and sets each inset foreground flag to match.
            case 1: {
                ai.u_2 menuPresenter;
                final NavigationView navigationView = (NavigationView)this.target;
                final int[] l0 = navigationView.l0;
                // l0 is a reused array; after this call l0[0] holds the left x on screen and l0[1]
                // the top y.
                navigationView.getLocationOnScreen(l0);
                final boolean atTop = l0[1] == 0;
                menuPresenter = navigationView.x;
                // Only a change in the at-top state updates t0 and the top padding of d. The
                // padding becomes v0 when the view is at the top and e has no children, and 0
                // otherwise.
                if (menuPresenter.t0 != atTop) {
                    menuPresenter.t0 = atTop;
                    int v0 = 0;
                    if (menuPresenter.e.getChildCount() == 0 && menuPresenter.t0) {
                        v0 = menuPresenter.v0;
                    }
                    final View paddedView = menuPresenter.d;
                    paddedView.setPadding(0, v0, 0, paddedView.getPaddingBottom());
                }
                navigationView.setDrawTopInsetForeground(atTop && navigationView.o0);
                final int screenX = l0[0];
                final NavigationView navigationView2 = navigationView;
                boolean atLeft = false;
                // The left inset is drawn when the view starts at x = 0, or when its right edge
                // sits at x = 0, for example width 300 at x = -300.
                if (screenX == 0) {
                    navigationView.setDrawLeftInsetForeground(true);
                }
                else {
                    if (navigationView2.getWidth() + screenX == 0) {
                        atLeft = true;
                    }
                    navigationView.setDrawLeftInsetForeground(atLeft);
                }
                Context context = navigationView.getContext();
                // ContextWrapper layers are unwrapped until an Activity is found. A context that
                // is neither an Activity nor a wrapper yields null, and then the bottom and right
                // flags keep their previous values.
                while (!(context instanceof Activity) && context instanceof ContextWrapper) {
                    context = ((ContextWrapper)context).getBaseContext();
                }
                Activity activity;
                if (context instanceof Activity) {
                    activity = (Activity) context;
                }
                else {
                    activity = null;
                }
                if (activity != null) {
                    final Rect rect = f0_2.e(activity);
                    // The view is bottom-aligned when the rect height minus the view height equals
                    // its top y, for example 2000 - 600 = 1400. The bottom inset also needs a
                    // navigation bar colour with alpha above 0, and p0.
                    final boolean atBottom = rect.height() - navigationView.getHeight() == l0[1];
                    final boolean opaqueNavigationBar = Color.alpha(activity.getWindow().getNavigationBarColor()) != 0;
                    navigationView.setDrawBottomInsetForeground(atBottom && opaqueNavigationBar && navigationView.p0);
                    // The right inset is drawn when the view's left x equals the rect width, or
                    // when its right edge meets it. For example, rect width 1080 with a view of
                    // width 300 at x = 780.
                    navigationView.setDrawRightInsetForeground(rect.width() == l0[0] || rect.width() - navigationView.getWidth() == l0[0]);
                }
                return;
            }
            case 2: {
                final TraceSettingsFragment2 traceSettingsFragment2 = (TraceSettingsFragment2)this.target;
                View view;
                // If targetView is unset, this throws UninitializedPropertyAccessException before
                // anything else runs.
                if ((view = traceSettingsFragment2.targetView) == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("targetView");
                    throw null;
                }
                // The listener is removed before updatePosition, so the repositioning runs once
                // per registration even if it causes another layout pass.
                view.getViewTreeObserver().removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
                traceSettingsFragment2.updatePosition();
                return;
            }
            case 3: {
                final m.f_2 popup = (m.f_2) this.target;
                final ArrayList items = popup.t;
                // This acts only when a() holds, items is non-empty and the first item's a.v0 is
                // false. Then a null or hidden anchor l0 dismisses the target; otherwise f() is
                // called on each item's a.
                if (popup.a() && items.size() > 0 && !((m.e_2)items.get(0)).a.v0) {
                    final View anchor = popup.l0;
                    if (anchor == null || !anchor.isShown()) {
                        popup.dismiss();
                        return;
                    }
                    for (final m.e_2 item : (ArrayList<m.e_2>) items) {
                        item.a.f();
                    }
                }
                return;
            }
            case 4: {
                final c0_2 popup = (c0_2) this.target;
                final f2_2 popupWindow = popup.t;
                // This follows the same rule as kind 3, but for the single f2_2 held in t, with Z
                // as the anchor.
                if (popup.a() && !popupWindow.v0) {
                    final View anchor = popup.Z;
                    if (anchor == null || !anchor.isShown()) {
                        popup.dismiss();
                        return;
                    }
                    popupWindow.f();
                }
                return;
            }
            default: {
                final n0_2 dropdown = (n0_2) this.target;
                final View anchor = dropdown.D0;
                dropdown.getClass();
                final View view2 = anchor;
                final WeakHashMap a = u0_2.a;
                // The anchor must be attached and must have a visible area, which
                // getGlobalVisibleRect writes into B0. If so, s() runs and then f(); otherwise the
                // target is dismissed. A null anchor throws NullPointerException here.
                if (anchor.isAttachedToWindow() && view2.getGlobalVisibleRect(dropdown.B0)) {
                    dropdown.s();
                    dropdown.f();
                    return;
                }
                dropdown.dismiss();
                return;
            }
        }
    }
}
