/*
 * Runs one of fifteen behaviours when invoked, chosen by kind: a branch for each value from 0 to
 * 13, plus a fallback for any other value. Each branch casts the three untyped fields to the types
 * it needs, so callers must pair kind with matching arguments. The branches build a value from
 * Compose state, offset a bounds rect, filter certificate chains, open URL links, format a
 * conflict message, compute an outline, run a child placement pass, dispatch
 * ScrollToQuestionAction, resume pending requests, or remove view listeners. The fields are never
 * reassigned, so one instance always runs the same branch.
 */
package app.functions

import android.view.View
import app.darwin.survey.ScrollToQuestionAction
import java.security.cert.Certificate
import java.security.cert.X509Certificate
import kotlin.coroutines.resume
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import sources.ActionSource
import targets.ActionTarget

/**
 * receiver, first and second have no fixed types; invoke casts them according to kind, so a
 * mismatched combination fails with ClassCastException only when invoke runs, not at construction.
 * The 0 passed to Lambda is the arity of this zero-argument function.
 */
class LambdaFunction(
    @JvmField val receiver: Any?,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val kind: Int,
) : Lambda<Any?>(0), Function0<Any?> {

    /**
     * Fixes kind to 1, whose branch casts the three arguments back to exactly these parameter
     * types.
     */
    constructor(node: e0.c_2, coordinator: y1.a1_2, boundsProvider: Function0<*>) : this(node, coordinator, boundsProvider, 1)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                // The State is read at invoke time, so the result follows its current value; the
                // index map is built from the state's d.e value and that content before both go to
                // c0.j together with second.
                val content = (receiver as androidx.compose.runtime.State<*>).value as c0.g_2
                val state = first as c0.a0_2
                val indexMap = aq.o_2((state.d.e as d0.c0_2).value as wo.g_2, content)
                return c0.j(state, content, second as c0.c_2, indexMap)
            }

            1 -> {
                val node = receiver as e0.c_2
                @Suppress("UNCHECKED_CAST")
                val rect = e0.c_2.x0(node, first as y1.a1_2, second as Function0<f1.d_2?>)
                if (rect == null) {
                    return null
                }
                val scrollNode = node.k0
                if (s2.i_2.a(scrollNode.r0, 0L)) {
                    throw IllegalStateException("Expected BringIntoViewRequester to not be used before parents are placed.")
                }
                // flipping the sign bits of both packed float coordinates negates the offset
                return rect.f(scrollNode.B0(rect, scrollNode.r0) xor (Long.MIN_VALUE or 0x80000000L))
            }

            2 -> {
                @Suppress("UNCHECKED_CAST")
                val certificates = first as List<Certificate>
                // When receiver.b is null the safe call gives null and the input list is used
                // unchanged.
                val cleaned = (receiver as gq.l_2).b?.f(second as String, certificates) ?: certificates

                // Each entry is cast rather than filtered, so a certificate that is not an
                // X509Certificate throws ClassCastException instead of being dropped.
                return cleaned.map { it as X509Certificate }
            }

            3 -> {
                val link = (first as androidx.compose.ui.text.AnnotatedString.Range<*>).item as androidx.compose.ui.text.LinkAnnotation
                val uriHandler = second as androidx.compose.ui.platform.UriHandler
                // Only LinkAnnotation.Url links are passed to the handler; any other link returns Unit with
                // nothing done.
                if (link is androidx.compose.ui.text.LinkAnnotation.Url) {
                    try {
                        uriHandler.openUri(link.url)
                    } catch (e: IllegalArgumentException) {
                        // a link that cannot be opened is ignored
                    }
                }
                return Unit
            }

            4 -> {
                // Unlike kind 2 there is no fallback here: a null b throws NullPointerException,
                // and the list from f is returned without the X509Certificate cast.
                val cleaner = (receiver as gq.l_2).b!!
                val certificates = (first as gq.u_2).a()
                return cleaner.f((second as gq.a_2).i.d, certificates)
            }

            5 -> {
                val field = (second as qh.e_2).e as qp.m_2
                // receiver and first go through string templates, so a null value appears as
                // 'null' in the message.
                return "Attempting to assign conflicting values '$receiver' and '$first' to field '${field.c}'"
            }

            6 -> {
                @Suppress("UNCHECKED_CAST")
                val outlineRef = receiver as Ref.ObjectRef<Any?>
                val shape = (first as y.j).l0
                val drawScope = second as y1.g0_2
                // The outline is handed back through outlineRef.element, and invoke itself returns
                // Unit.
                outlineRef.element = shape.g(drawScope.d.c(), drawScope.layoutDirection, drawScope)
                return Unit
            }

            7 -> {
                val layoutDelegate = second as y1.m0_2
                val passDelegate = receiver as y1.j0_2
                val nodeDelegate = passDelegate.t0
                nodeDelegate.j = 0
                val children = nodeDelegate.a.u()
                val childCount = children.k
                // Each do-while loop is guarded by its count, so an empty child vector skips the
                // body instead of reading index 0.
                if (childCount > 0) {
                    val content = children.d
                    var i = 0
                    do {
                        val child = (content[i] as y1.e0_2).s0.s!!
                        // Int.MAX_VALUE in t marks a child not yet placed in this pass, and the
                        // old t is kept in r for the detach check below. Example: a child with t =
                        // 2 gets r = 2 and t = MAX_VALUE. If the g() call does not assign t again,
                        // r != t and t == MAX_VALUE, so V() runs. A child that already had t =
                        // MAX_VALUE gets r = MAX_VALUE and is left alone.
                        child.r = child.t
                        child.t = Int.MAX_VALUE
                        if (child.x_3 == 2) {
                            child.x_3 = 3
                        }
                    } while (++i < childCount)
                }
                val layoutNode = nodeDelegate.a
                val usedChildren = layoutNode.u()
                val usedCount = usedChildren.k
                if (usedCount > 0) {
                    val content = usedChildren.d
                    var i = 0
                    do {
                        val child = (content[i] as y1.e0_2).s0.s!!
                        child.m0.d = false
                    } while (++i < usedCount)
                }
                val lookahead = passDelegate.e().G0
                if (lookahead != null) {
                    // The w0() result of each child has t set from lookahead.t only for the
                    // duration of the g() call below, and is reset to false afterwards. A null
                    // w0() is skipped both times.
                    val placingForAlignment = lookahead.t
                    val childList = layoutDelegate.a.m() as p0.a_2<*>
                    val size = childList.d.k
                    for (i in 0 until size) {
                        ((childList[i] as y1.e0_2).r0.d as y1.a1_2).w0()?.t = placingForAlignment
                    }
                }
                (first as y1.q0_2).g0().g()
                if (passDelegate.e().G0 != null) {
                    val childList = layoutDelegate.a.m() as p0.a_2<*>
                    val size = childList.d.k
                    for (i in 0 until size) {
                        ((childList[i] as y1.e0_2).r0.d as y1.a1_2).w0()?.t = false
                    }
                }
                val placedChildren = layoutNode.u()
                val placedCount = placedChildren.k
                if (placedCount > 0) {
                    val content = placedChildren.d
                    var i = 0
                    do {
                        val child = (content[i] as y1.e0_2).s0.s!!
                        val previousOrder = child.r
                        val order = child.t
                        // children that were placed before but not in this pass get detached
                        if (previousOrder != order && order == Int.MAX_VALUE) {
                            child.V()
                        }
                    } while (++i < placedCount)
                }
                val alignmentChildren = layoutNode.u()
                val alignmentCount = alignmentChildren.k
                if (alignmentCount > 0) {
                    val content = alignmentChildren.d
                    var i = 0
                    do {
                        val child = (content[i] as y1.e0_2).s0.s!!
                        val lines = child.m0
                        // d was set to false for every child before the g() call, so copying it
                        // into e now keeps the value this pass left.
                        lines.e = lines.d
                    } while (++i < alignmentCount)
                }
                return Unit
            }

            8 -> {
                (receiver as y1.a1_2).s0(first as g1.r_2, second as androidx.compose.ui.graphics.layer.GraphicsLayer?)
                return Unit
            }

            9 -> {
                // Kinds 9 to 12 differ only in the last argument given to ScrollToQuestionAction,
                // 0 to 3, and the handler's return value is discarded.
                val handler = receiver as (Any?) -> Any?
                val source = first as ActionSource
                val target = second as ActionTarget
                handler.invoke(ScrollToQuestionAction(source, target, 0))
                return Unit
            }

            10 -> {
                val handler = receiver as (Any?) -> Any?
                val source = first as ActionSource
                val target = second as ActionTarget
                handler.invoke(ScrollToQuestionAction(source, target, 1))
                return Unit
            }

            11 -> {
                val handler = receiver as (Any?) -> Any?
                val source = first as ActionSource
                val target = second as ActionTarget
                handler.invoke(ScrollToQuestionAction(source, target, 2))
                return Unit
            }

            12 -> {
                val handler = receiver as (Any?) -> Any?
                val source = first as ActionSource
                val target = second as ActionTarget
                handler.invoke(ScrollToQuestionAction(source, target, 3))
                return Unit
            }

            13 -> {
                val node = receiver as z.i_2
                val requests = node.n0
                // resume pending requests from the newest while their bounds are fully visible
                while (true) {
                    val vector = requests.a
                    if (!vector.o()) {
                        break
                    }
                    if (vector.n()) {
                        throw NoSuchElementException("MutableVector is empty.")
                    }
                    // Only the last element, at index k - 1, is examined. Null bounds count as
                    // acceptable, so that request is also removed with q and resumed.
                    val bounds = (vector.d[vector.k - 1] as z.h_2).a.invoke() as f1.d_2?
                    if (bounds != null && !node.z0(bounds, node.r0)) {
                        break
                    }
                    (vector.q(vector.k - 1) as z.h_2).b.resume(Unit)
                }
                // The q0 flag is cleared only when y0() gives non-null bounds that z0 accepts
                // against r0.
                if (node.q0) {
                    val focused = node.y0()
                    if (focused != null && node.z0(focused, node.r0)) {
                        node.q0 = false
                    }
                }
                (first as z.q1_2).e = z.i_2.x0(node, second as z.d_2)
                return Unit
            }

            else -> {
                // Unregisters the attach listener from the view and also removes the PoolingContainerListener
                // listener from fe.u0_2.s(vc).a.
                val vc: View = receiver as androidx.compose.ui.platform.AbstractComposeView
                // Any kind outside 0 to 13 lands here, so a wrong kind shows up as a
                // ClassCastException on these casts.
                vc.removeOnAttachStateChangeListener(first as View.OnAttachStateChangeListener)
                val listener = second as androidx.customview.poolingcontainer.PoolingContainerListener
                fe.u0_2.s(vc).a.remove(listener)
                return Unit
            }
        }
    }
}
