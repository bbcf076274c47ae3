// Stand-ins for Compose's internal font resolution classes under given names
// (FontListFontFamilyTypefaceAdapter, AsyncTypefaceCache, TypefaceRequest, FontWeight,
// FontListFontFamily, DefaultFontFamily, PlatformTypefaces, TypefaceResult): the fields and calls
// the resolver reads (resolve gives a request's typeface as a state), the typefaces made by android.graphics.Typeface.
package fonts

import android.graphics.Typeface
import cachestore.LruStore
import cachestore.ResultStore
import delegates.SyncLock
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers

class FontResolver(
    @JvmField val asyncLoader: AsyncLoader = AsyncLoader(),
    @JvmField val platformLoader: PlatformLoader = PlatformLoader(),
    @JvmField val fallback: (TypefaceRequest) -> Any? = { PlatformTypefaces().create(it.weight, it.style) },
    @JvmField val fallbackHolder: Lazy<PlatformTypefaces> = lazy { PlatformTypefaces() },
) {
    /** The typeface for a request, as a state holding it: the fallback's typeface for the request's weight and style. */
    fun resolve(request: TypefaceRequest): State<Any?> = mutableStateOf(fallback(request))
}

/** The loader's cache and the scope its asynchronous loads run in. */
class AsyncLoader(
    @JvmField val cache: FontCache = FontCache(),
    @JvmField val scope: CoroutineScope = CoroutineScope(Dispatchers.Default),
)

/** Loaded fonts (primary) and fonts whose load failed, both guarded by lock. */
class FontCache {
    @JvmField
    val lock: SyncLock = SyncLock()

    @JvmField
    val primaryCache: LruStore = LruStore(16)

    @JvmField
    val failedCache: ResultStore = ResultStore()
}

/** Loads a font entry as a platform typeface: the bold/italic style of the default family. */
open class PlatformLoader {
    open fun load(font: FontEntry): Any? = PlatformTypefaces().create(font.weight, font.style)
}

class TypefaceRequest(
    @JvmField val family: Any?,
    @JvmField val weight: Weight,
    @JvmField val style: Int,
    @JvmField val loaderContext: Any? = null,
) {
    /** The font synthesis asked for (Compose's FontSynthesis value); 0 when the request names none. */
    @JvmField
    var synthesis: Int = 0

    /** The resource loader's cache key: the loader context under the name the resolver's callers read. */
    @JvmField
    val cacheKey: Any? = loaderContext

    constructor(family: Any?, weight: Weight, style: Int, synthesis: Int, cacheKey: Any?) : this(family, weight, style, cacheKey) {
        this.synthesis = synthesis
    }
}

class FontListFamily(@JvmField val fonts: List<FontEntry>)

object DefaultFamily

class FontEntry(@JvmField val weight: Weight, @JvmField val style: Int = 0) {
    override fun toString(): String = "Font(weight=${weight.value}, style=$style)"
}

/** A font weight from 1 to 1000; 400 is normal and 700 bold. */
class Weight(@JvmField val value: Int) : Comparable<Weight> {
    fun compareWeight(other: Weight): Int = value.compareTo(other.value)

    override fun compareTo(other: Weight): Int = value.compareTo(other.value)

    override fun equals(other: Any?): Boolean = other is Weight && other.value == value

    override fun hashCode(): Int = value

    companion object {
        @JvmField
        val bold: Weight = Weight(700)

        @JvmField
        val lowerThreshold: Weight = Weight(400)

        @JvmField
        val upperThreshold: Weight = Weight(500)

        @JvmField
        val NORMAL: Weight = Weight(400)

        @JvmField
        val BOLD: Weight = Weight(700)
    }
}

class FontCacheKey(@JvmField val font: FontEntry) {
    override fun equals(other: Any?): Boolean = other is FontCacheKey && other.font == font

    override fun hashCode(): Int = font.hashCode()
}

class CachedFont(@JvmField val value: Any?)

class PlatformTypefaces {
    fun create(weight: Weight, style: Int): Typeface {
        val bold = weight.value >= 600
        val italic = style == 1
        val typefaceStyle = when {
            bold && italic -> Typeface.BOLD_ITALIC
            bold -> Typeface.BOLD
            italic -> Typeface.ITALIC
            else -> Typeface.NORMAL
        }
        return Typeface.defaultFromStyle(typefaceStyle)
    }
}

class ResolvedTypeface(@JvmField val value: Any?, @JvmField val cacheable: Boolean)

class AsyncTypefaceResult(@JvmField val loader: Any?)
