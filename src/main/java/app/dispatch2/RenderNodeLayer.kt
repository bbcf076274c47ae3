/*
 * Wraps an android.view.RenderNode as a drawing layer behind the j1.e_2 interface. Most setters
 * store the value in a field and forward it to the node, so the matching getters return the cached
 * field without querying the node. Clipping is derived from clipEnabled and hasOutline, and it is
 * pushed to the node only when the result changes. L records drawing into the node between start
 * and end while it temporarily swaps the shared canvas and draw context, and z replays the
 * recorded node into a parent DisplayListCanvas. A process-wide flag makes the first instance run
 * a one-time warm-up pass over the node's accessors.
 */
package app.dispatch2

import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Outline
import android.os.Build
import android.view.DisplayListCanvas
import android.view.RenderNode
import java.util.concurrent.atomic.AtomicBoolean

class RenderNodeLayer(
    ownerView: z1.p_2,
    val canvasHolder: g1.s_2,
    val drawScope: i1.b_2,
) : j1.e_2 {

    var matrix: Matrix? = null
    var hasOutline = false
    var pivotCentered = false
    var elevation = 0.0f
    var clipEnabled = false
    var appliedClipToBounds = false
    var appliedClipToOutline = false
    val renderNode: RenderNode = RenderNode.create("Compose", ownerView)
    /**
     * Width sits in the upper 32 bits and height in the lower 32; for example, 100 by 50 is stored
     * as (100 shl 32) or 50. outlineSize uses the same packing.
     */
    var size = 0L
    var outlineSize = 0L
    var compositingStrategy = 0
    val defaultLayerType = 3
    var alpha = 1.0f
    var scaleX = 1.0f
    var scaleY = 1.0f
    var ambientShadowColor: Long = g1.u_2.b
    var spotShadowColor: Long = ambientShadowColor
    var cameraDistance = 8.0f

    init {
        // getAndSet on the shared AtomicBoolean lets exactly one constructor in the process run
        // the warm-up, even when layers are built on several threads at once.
        if (firstLayer.getAndSet(false)) {
            // The first layer calls every accessor of the RenderNode once with its current value
            renderNode.setScaleX(renderNode.getScaleX())
            renderNode.setScaleY(renderNode.getScaleY())
            renderNode.setTranslationX(renderNode.getTranslationX())
            renderNode.setTranslationY(renderNode.getTranslationY())
            renderNode.setElevation(renderNode.getElevation())
            renderNode.setRotation(renderNode.getRotation())
            renderNode.setRotationX(renderNode.getRotationX())
            renderNode.setRotationY(renderNode.getRotationY())
            renderNode.setCameraDistance(renderNode.getCameraDistance())
            renderNode.setPivotX(renderNode.getPivotX())
            renderNode.setPivotY(renderNode.getPivotY())
            renderNode.setClipToOutline(renderNode.getClipToOutline())
            renderNode.setClipToBounds(false)
            renderNode.setAlpha(renderNode.getAlpha())
            renderNode.isValid()
            renderNode.setLeftTopRightBottom(0, 0, 0, 0)
            renderNode.offsetLeftAndRight(0)
            renderNode.offsetTopAndBottom(0)
            if (Build.VERSION.SDK_INT >= 28) {
                val shadowHelper = j1.n_2.a
                shadowHelper.c(renderNode, shadowHelper.a(renderNode))
                shadowHelper.d(renderNode, shadowHelper.b(renderNode))
            }
            j1.m_2.a.a(renderNode)
            renderNode.setLayerType(0)
            renderNode.setHasOverlappingRendering(renderNode.hasOverlappingRendering())
        }
        // Every layer starts unclipped, with no layer type and overlapping rendering on, which
        // matches the false initial values of appliedClipToBounds and appliedClipToOutline.
        renderNode.setClipToBounds(false)
        applyLayerType(0)
    }

    override fun A(): Float = cameraDistance

    /**
     * Places the node at x and y with the unpacked width and height. The pivot is recentred only
     * while pivotCentered is set; for example, a size of 200 by 80 gives a pivot of 100 and 40.
     */
    override fun B(size: Long, x: Int, y: Int) {
        val width = (size shr 32).toInt()
        val height = (size and 0xffffffffL).toInt()
        renderNode.setLeftTopRightBottom(x, y, x + width, y + height)
        if (!s2.i_2.a(this.size, size)) {
            if (pivotCentered) {
                renderNode.setPivotX(width / 2.0f)
                renderNode.setPivotY(height / 2.0f)
            }
            this.size = size
        }
    }

    /**
     * C, E, s, t and w return a constant 0, and the rotation and translation methods below (g, i,
     * j, l and m) likewise only ever write 0 to the node.
     */
    override fun C(): Float = 0.0f

    override fun D(clip: Boolean) {
        clipEnabled = clip
        applyClipping()
    }

    override fun E(): Float = 0.0f

    /**
     * The chosen strategy is kept for r(). With defaultLayerType fixed at 3, the node receives the
     * strategy value through applyLayerType either way.
     */
    override fun F(strategy: Int) {
        compositingStrategy = strategy
        if (strategy == 1 || defaultLayerType != 3) {
            applyLayerType(1)
            return
        }
        applyLayerType(strategy)
    }

    /**
     * Below API 28 the node is not touched and the stored colour stays as it was, so x() keeps
     * returning the previous value.
     */
    override fun G(spotShadowColor: Long) {
        if (Build.VERSION.SDK_INT >= 28) {
            this.spotShadowColor = spotShadowColor
            val node = renderNode
            val argb = g1.i0_2.w(spotShadowColor)
            j1.n_2.a.d(node, argb)
        }
    }

    /**
     * One Matrix is created lazily and reused, so every call returns the same instance refilled
     * from the node.
     */
    override fun H(): Matrix {
        var layerMatrix = matrix
        if (layerMatrix == null) {
            layerMatrix = Matrix()
            matrix = layerMatrix
        }
        renderNode.getMatrix(layerMatrix)
        return layerMatrix
    }

    override fun I(): Float = elevation

    override fun J(): Float = scaleY

    override fun K(): Int = defaultLayerType

    /**
     * The recording canvas is sized to the larger of the layer and the outline in each dimension;
     * for example, a 100 by 50 layer with a 120 by 40 outline records at 120 by 50. The previous
     * density, layout direction, target, size and layer are saved, then replaced for the block and
     * restored afterwards. c() runs before the block, and n() runs after it on both the normal and
     * the exception path. The finally block always ends the recording, so the node is never left
     * open.
     */
    override fun L(density: s2.b_2, layoutDirection: s2.j, layer: androidx.compose.ui.graphics.layer.GraphicsLayer, block: j1.a_2) {
        val canvas = renderNode.start(
            Math.max((size shr 32).toInt(), (outlineSize shr 32).toInt()),
            Math.max((size and 0xffffffffL).toInt(), (outlineSize and 0xffffffffL).toInt())
        )
        try {
            val androidCanvas = canvasHolder.a
            val previousCanvas = androidCanvas.a
            androidCanvas.a = canvas
            val scope = drawScope
            val drawContext = scope.e
            val drawSize = lf.a_2.M(size)
            val previousParams = (drawContext.n as i1.b_2).d
            val previousDensity = previousParams.a
            val previousLayoutDirection = previousParams.b
            val previousTarget = drawContext.u()
            val previousSize = drawContext.y()
            val previousLayer = drawContext.k as androidx.compose.ui.graphics.layer.GraphicsLayer?
            drawContext.K(density)
            drawContext.L(layoutDirection)
            drawContext.J(androidCanvas)
            drawContext.M(drawSize)
            drawContext.k = layer
            androidCanvas.c()
            try {
                block.invoke(scope)
            } catch (e: Throwable) {
                androidCanvas.n()
                val restoreContext = scope.e
                restoreContext.K(previousDensity)
                restoreContext.L(previousLayoutDirection)
                restoreContext.J(previousTarget)
                restoreContext.M(previousSize)
                restoreContext.k = previousLayer
                throw e
            }
            androidCanvas.n()
            drawContext.K(previousDensity)
            drawContext.L(previousLayoutDirection)
            drawContext.J(previousTarget)
            drawContext.M(previousSize)
            drawContext.k = previousLayer
            androidCanvas.a = previousCanvas
        } finally {
            renderNode.end(canvas)
        }
    }

    override fun a(): Float = alpha

    /**
     * Clips to the bounds when there is no outline and to the outline otherwise.
     */
    fun applyClipping() {
        // For example, clipping on with no outline clips to the bounds, and clipping on with an
        // outline clips to the outline; with clipping off, neither applies.
        val shouldClipToBounds = clipEnabled && !hasOutline
        val shouldClipToOutline = clipEnabled && hasOutline
        if (shouldClipToBounds != appliedClipToBounds) {
            appliedClipToBounds = shouldClipToBounds
            renderNode.setClipToBounds(shouldClipToBounds)
        }
        if (shouldClipToOutline != appliedClipToOutline) {
            appliedClipToOutline = shouldClipToOutline
            renderNode.setClipToOutline(shouldClipToOutline)
        }
    }

    override fun c() {
        j1.m_2.a.a(renderNode)
    }

    override fun d(scaleY: Float) {
        this.scaleY = scaleY
        renderNode.setScaleY(scaleY)
    }

    /**
     * Layer types follow Android's View constants: strategy 1 uses a hardware layer (2), strategy
     * 2 uses no layer and turns overlapping rendering off, and every other value uses no layer
     * with overlapping rendering on.
     */
    fun applyLayerType(compositingStrategy: Int) {
        with(renderNode) {
            when {
                compositingStrategy == 1 -> {
                    setLayerType(2)
                    setLayerPaint(null)
                    setHasOverlappingRendering(true)
                }
                compositingStrategy == 2 -> {
                    setLayerType(0)
                    setLayerPaint(null)
                    setHasOverlappingRendering(false)
                }
                else -> {
                    setLayerType(0)
                    setLayerPaint(null)
                    setHasOverlappingRendering(true)
                }
            }
        }
    }

    override fun f(): Boolean = renderNode.isValid()

    override fun g() {
        renderNode.setRotationX(0.0f)
    }

    override fun h(alpha: Float) {
        this.alpha = alpha
        renderNode.setAlpha(alpha)
    }

    override fun i() {
        renderNode.setTranslationY(0.0f)
    }

    override fun j() {
        renderNode.setRotationY(0.0f)
    }

    override fun k(scaleX: Float) {
        this.scaleX = scaleX
        renderNode.setScaleX(scaleX)
    }

    override fun l() {
        renderNode.setTranslationX(0.0f)
    }

    override fun m() {
        renderNode.setRotation(0.0f)
    }

    /**
     * The positive value is kept for A(), while the node receives it negated.
     */
    override fun n(cameraDistance: Float) {
        this.cameraDistance = cameraDistance
        renderNode.setCameraDistance(-cameraDistance)
    }

    override fun o(): Float = scaleX

    override fun p(elevation: Float) {
        this.elevation = elevation
        renderNode.setElevation(elevation)
    }

    /**
     * outlineSize is used by L to size the recording, and a null outline clears hasOutline, which
     * moves clipping back to the bounds.
     */
    override fun q(outline: Outline?, size: Long) {
        outlineSize = size
        renderNode.setOutline(outline)
        hasOutline = outline != null
        applyClipping()
    }

    override fun r(): Int = compositingStrategy

    override fun s(): Float = 0.0f

    override fun t(): Float = 0.0f

    override fun u(pivot: Long) {
        // An unspecified pivot keeps the pivot at the center of the layer
        if (so.a_2.y(pivot)) {
            pivotCentered = true
            renderNode.setPivotX((size shr 32).toInt() / 2.0f)
            renderNode.setPivotY((size and 0xffffffffL).toInt() / 2.0f)
            return
        }
        // An explicit pivot clears pivotCentered, so later size changes in B no longer move it.
        pivotCentered = false
        renderNode.setPivotX(f1.c_2.d(pivot))
        renderNode.setPivotY(f1.c_2.e(pivot))
    }

    override fun v(): Long = ambientShadowColor

    override fun w(): Float = 0.0f

    override fun x(): Long = spotShadowColor

    override fun y(ambientShadowColor: Long) {
        if (Build.VERSION.SDK_INT >= 28) {
            this.ambientShadowColor = ambientShadowColor
            val node = renderNode
            val argb = g1.i0_2.w(ambientShadowColor)
            j1.n_2.a.c(node, argb)
        }
    }

    /**
     * The parent canvas must unwrap to a DisplayListCanvas; drawRenderNode then adds this layer's
     * node to the parent's display list.
     */
    override fun z(canvas: g1.r_2) {
        val nativeCanvas: Canvas = g1.e_2.a(canvas)
        (nativeCanvas as DisplayListCanvas).drawRenderNode(renderNode)
    }

    companion object {
        @JvmField
        val firstLayer = AtomicBoolean(true)
    }
}
