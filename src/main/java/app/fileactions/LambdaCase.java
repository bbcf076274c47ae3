/*
 * One Function0 class whose kind field selects among thirty behaviors, each casting target to the
 * type that behavior needs, so a target of the wrong type fails with a ClassCastException. Most
 * kinds supply a ViewModelStoreOwner: some return a fragment's or dialog's parent fragment, while
 * others call another LambdaCase and cast its result, so wrapping a parent-fragment kind yields
 * that parent as the owner. Kinds 2 to 7 do unrelated work on the target: running a callback,
 * searching a node chain and then its children for a match, setting flags on state objects, a
 * multi-pass update over child state, a single call on a(), and running a block on a shared scope.
 */
package app.fileactions;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStoreOwner;

import ao.a0_2;

import app.darwin.survey.DarwinFragmentLambda;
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
import app.ui.support.ContactSupportFragmentProvider;

import e1.p_2;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import y.d0_2;
import y.e_2;

import y1.a1_2;
import y1.e0_2;
import y1.f0_2;
import y1.j0_2;
import y1.k0_2;
import y1.m0_2;
import y1.m_2;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LambdaCase extends Lambda implements Function0 {
    public final int kind;
    public final Object target;

    public LambdaCase(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Whatever the inner LambdaCase returns is cast to ViewModelStoreOwner; a Fragment
                // from a parent-fragment kind passes because AndroidX fragments implement that
                // interface.
                return (ViewModelStoreOwner) ((LambdaCase) this.target).invoke();
            case 1:
                Fragment requireParentFragment = ((FileActionsFragment) this.target).requireParentFragment();
                // requireParentFragment throws IllegalStateException when the fragment has no
                // parent fragment, so these kinds only work for a fragment nested inside another.
                Intrinsics.checkNotNullExpressionValue(requireParentFragment, "requireParentFragment(...)");
                return requireParentFragment;
            // Runs the target's q0 callback and always reports true.
            case 2:
                ((e_2) this.target).q0.invoke();
                return Boolean.TRUE;
            case 3: {
                // Starts at root.d and follows its chain first; result is the return value, with 1
                // meaning true. A p_2 node ends the search: if its x0().a is false, the answer
                // comes from e1.c_2.i with 7 and direction; otherwise it comes from e1.c_2.B,
                // where a null from B yields false.
                z0.l_2 root = (d0_2) this.target;
                e1.g_2 direction = e1.g_2.p;
                z0.l_2 node = root.d;
                p0.d_2 pending = null;
                int result;
                while (true) {
                    // result is reset on each pass because the delegate walk below borrows it as a
                    // counter.
                    result = 0;
                    Boolean focused;
                    l2: {
                        if (node == null) {
                            // Nothing found along the own chain: search the children instead.
                            z0.l_2 self = root.d;
                            // Z must be set on root.d, or the search throws IllegalStateException
                            // before any child is visited.
                            if (!self.Z) {
                                throw new IllegalStateException("visitChildren called on an unattached node");
                            }
                            // branches is used as a stack: entries are taken from index k-1, so
                            // the last one pushed is handled first. A node without bit 0x400 in n
                            // is passed to y1.f_2.b with the stack instead of being examined
                            // itself.
                            p0.d_2 branches = new p0.d_2(new z0.l_2[16]);
                            z0.l_2 child = self.q;
                            // With no q on the start node, y1.f_2.b seeds the stack from it;
                            // otherwise q is pushed directly.
                            if (child == null) {
                                y1.f_2.b(branches, self);
                            } else {
                                branches.c(child);
                            }
                            // If the stack empties without reaching a p_2, result stays 0 and
                            // false is returned.
                            l3: while (branches.o()) {
                                z0.l_2 current = (z0.l_2) branches.q(branches.k - 1);
                                if ((current.n & 0x400) == 0) {
                                    y1.f_2.b(branches, current);
                                    continue;
                                }
                                // Along the q chain, the first node with bit 0x400 in k is
                                // resolved the same way as in the own-chain walk. After that node
                                // is handled, the for loop ends and the next stack entry is taken.
                                for (; current != null; current = current.q) {
                                    if ((current.k & 0x400) != 0) {
                                        p0.d_2 siblings = null;
                                        while (current != null) {
                                            if (current instanceof p_2) {
                                                p_2 focusTarget = (p_2) current;
                                                if (focusTarget.x0().a) {
                                                    focused = e1.c_2.B(focusTarget);
                                                    if (focused != null) {
                                                        // A non-null B result skips the rest of the search
                                                        // and goes straight to the line that turns it into
                                                        // result.
                                                        break l2;
                                                    }
                                                    break l3;
                                                }
                                                result = e1.c_2.i(focusTarget, 7, direction) ? 1 : 0;
                                                break l3;
                                            }
                                            if ((current.k & 0x400) != 0 && current instanceof m_2) {
                                                z0.l_2 delegate = ((m_2) current).l0;
                                                int count = 0;
                                                for (; delegate != null; delegate = delegate.q) {
                                                    if ((delegate.k & 0x400) != 0) {
                                                        if (++count == 1) {
                                                            current = delegate;
                                                        } else {
                                                            if (siblings == null) {
                                                                siblings = new p0.d_2(new z0.l_2[16]);
                                                            }
                                                            if (current != null) {
                                                                siblings.c(current);
                                                                current = null;
                                                            }
                                                            siblings.c(delegate);
                                                        }
                                                    }
                                                }
                                                if (count == 1) {
                                                    continue;
                                                }
                                            }
                                            current = y1.f_2.f(siblings);
                                        }
                                        break;
                                    }
                                }
                            }
                            break;
                        }
                        if (!(node instanceof p_2)) {
                            // For an m_2 with bit 0x400, its l0 chain is scanned for nodes with
                            // that bit. Exactly one match replaces node, and the loop continues.
                            // With several matches, the first is moved into pending and all later
                            // ones follow. Example: three matches give a count of 3, pending holds
                            // all three, and none is taken directly.
                            if ((node.k & 0x400) != 0 && node instanceof m_2) {
                                for (z0.l_2 delegate = ((m_2) node).l0; delegate != null; delegate = delegate.q) {
                                    if ((delegate.k & 0x400) != 0) {
                                        if (++result == 1) {
                                            node = delegate;
                                        } else {
                                            if (pending == null) {
                                                pending = new p0.d_2(new z0.l_2[16]);
                                            }
                                            if (node != null) {
                                                pending.c(node);
                                                node = null;
                                            }
                                            pending.c(delegate);
                                        }
                                    }
                                }
                                if (result == 1) {
                                    continue;
                                }
                            }
                            // With no single match, node comes from y1.f_2.f(pending); pending may
                            // still be null here, and if node ends up null, the next pass runs the
                            // child search.
                            node = y1.f_2.f(pending);
                            continue;
                        }
                        p_2 focusTarget = (p_2) node;
                        if (!focusTarget.x0().a) {
                            result = e1.c_2.i(focusTarget, 7, direction) ? 1 : 0;
                            break;
                        }
                        focused = e1.c_2.B(focusTarget);
                        if (focused == null) {
                            break;
                        }
                    }
                    result = focused.booleanValue() ? 1 : 0;
                    break;
                }
                return result != 0;
            }
            case 4: {
                // Sets r0 on the r object and o0 on s; s may be null and is then skipped.
                m0_2 layoutState = ((e0_2) this.target).s0;
                layoutState.r.r0 = true;
                j0_2 lookahead = layoutState.s;
                if (lookahead != null) {
                    lookahead.o0 = true;
                }
                return a0_2.a;
            }
            case 5: {
                // Runs four passes over the children of layoutState.a in order. size is read once
                // per pass, and each do-while is guarded by size > 0, so an empty list skips the
                // pass. The values saved in the first pass are compared in the third, after
                // passDelegate.e().g0().g() has run, so the passes must stay in this order.
                k0_2 passDelegate = (k0_2) this.target;
                m0_2 layoutState = passDelegate.B0;
                e0_2 layoutNode = layoutState.a;
                int index = 0;
                layoutState.k = 0;
                p0.d_2 children = layoutState.a.u();
                int size = children.k;
                if (size > 0) {
                    Object[] content = children.d;
                    int i = 0;
                    do {
                        k0_2 child = ((e0_2) content[i]).s0.r;
                        // The old t is saved into r and t is set to Integer.MAX_VALUE; o0 is
                        // cleared, and an X of 2 becomes 3 while other X values are kept.
                        child.r = child.t;
                        child.t = Integer.MAX_VALUE;
                        child.o0 = false;
                        if (child.X == 2) {
                            child.X = 3;
                        }
                    } while (++i < size);
                }
                p0.d_2 children2 = layoutNode.u();
                int size2 = children2.k;
                if (size2 > 0) {
                    Object[] content = children2.d;
                    int i = 0;
                    do {
                        ((e0_2) content[i]).s0.r.p0.d = false;
                    } while (++i < size2);
                }
                passDelegate.e().g0().g();
                p0.d_2 children3 = layoutNode.u();
                int size3 = children3.k;
                if (size3 > 0) {
                    Object[] content = children3.d;
                    int i = 0;
                    do {
                        e0_2 child = (e0_2) content[i];
                        // For each child whose saved r differs from s(), the parent calls I() and
                        // x(), so these run once per such child; if that child's s() is
                        // Integer.MAX_VALUE, its r also gets X(). Example: a saved r of 2 with s()
                        // now Integer.MAX_VALUE runs I(), x() and X(), while a saved r of 2 with
                        // s() of 2 runs nothing.
                        if (child.s0.r.r != child.s()) {
                            layoutNode.I();
                            layoutNode.x();
                            if (child.s() == Integer.MAX_VALUE) {
                                child.s0.r.X();
                            }
                        }
                    } while (++i < size3);
                }
                p0.d_2 children4 = layoutNode.u();
                int size4 = children4.k;
                if (size4 > 0) {
                    Object[] content = children4.d;
                    do {
                        f0_2 alignment = ((e0_2) content[index]).s0.r.p0;
                        // Copies d into e for each child after the second pass cleared d; index,
                        // unused until now, starts at 0.
                        alignment.e = alignment.d;
                    } while (++index < size4);
                }
                return a0_2.a;
            }
            case 6: {
                m0_2 layoutState = (m0_2) this.target;
                layoutState.a().p(layoutState.t);
                return a0_2.a;
            }
            case 7: {
                Function1 block = (Function1) this.target;
                // a1_2.B0 is a static scope shared by every caller, so values the block leaves on
                // it carry over to later runs. l0 is recomputed from y.g(Y, k0, Z) only after the
                // block, so it reflects what the block set.
                g1.k0_2 scope = a1_2.B0;
                block.invoke(scope);
                scope.l0 = scope.y.g(scope.Y, scope.k0, scope.Z);
                return a0_2.a;
            }
            case 8:
                return (ViewModelStoreOwner) ((DarwinFragmentLambda) this.target).invoke();
            case 9:
                return (ViewModelStoreOwner) ((LambdaCase) this.target).invoke();
            case 10:
                Fragment requireParentFragment2 = ((DistoDisconnectDialog) this.target).requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(requireParentFragment2, "requireParentFragment(...)");
                return requireParentFragment2;
            case 11:
                return (ViewModelStoreOwner) ((LambdaCase) this.target).invoke();
            case 12:
                Fragment requireParentFragment3 = ((DynamicInputInvalidDialog) this.target).requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(requireParentFragment3, "requireParentFragment(...)");
                return requireParentFragment3;
            case 13:
                Fragment requireParentFragment4 = ((LicenseErrorDialog) this.target).requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(requireParentFragment4, "requireParentFragment(...)");
                return requireParentFragment4;
            case 14:
                return (ViewModelStoreOwner) ((LambdaCase) this.target).invoke();
            case 15:
                return (ViewModelStoreOwner) ((LambdaCase) this.target).invoke();
            case 16:
                Fragment requireParentFragment5 = ((MTextEditDialogFragment) this.target).requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(requireParentFragment5, "requireParentFragment(...)");
                return requireParentFragment5;
            case 17:
                return (ViewModelStoreOwner) ((LambdaCase) this.target).invoke();
            case 18:
                Fragment requireParentFragment6 = ((FileConflictDialogFragment) this.target).requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(requireParentFragment6, "requireParentFragment(...)");
                return requireParentFragment6;
            case 19:
                return (ViewModelStoreOwner) ((LambdaCase) this.target).invoke();
            case 20:
                Fragment requireParentFragment7 = ((SaveTriggerDialogFragment) this.target).requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(requireParentFragment7, "requireParentFragment(...)");
                return requireParentFragment7;
            case 21:
                return (ViewModelStoreOwner) ((LambdaCase) this.target).invoke();
            case 22:
                Fragment requireParentFragment8 = ((SaveChangesDialog) this.target).requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(requireParentFragment8, "requireParentFragment(...)");
                return requireParentFragment8;
            case 23:
                return (ViewModelStoreOwner) ((LambdaCase) this.target).invoke();
            case 24:
                Fragment requireParentFragment9 = ((SaveOfflineDialogFragment) this.target).requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(requireParentFragment9, "requireParentFragment(...)");
                return requireParentFragment9;
            case 25:
                return (ViewModelStoreOwner) ((LambdaCase) this.target).invoke();
            case 26:
                Fragment requireParentFragment10 = ((LeicaLocationDialog) this.target).requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(requireParentFragment10, "requireParentFragment(...)");
                return requireParentFragment10;
            case 27:
                Fragment requireParentFragment11 = ((UnsupportedImageTypeDialogFragment) this.target).requireParentFragment();
                Intrinsics.checkNotNullExpressionValue(requireParentFragment11, "requireParentFragment(...)");
                return requireParentFragment11;
            case 28:
                return (ViewModelStoreOwner) ((LambdaCase) this.target).invoke();
            // Any kind not listed, including negative ones, lands here and needs a
            // ContactSupportFragmentProvider target.
            default:
                return (ViewModelStoreOwner) ((ContactSupportFragmentProvider) this.target).invoke();
        }
    }
}
