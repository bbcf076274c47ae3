// Stand-in for the drawing engine's native text style, dimension style and multileader style
// collections (the engine's native library can't be had here): the open drawing's styles, at first a
// new drawing's Standard (current) and Annotative of each kind. The command line's style commands
// (EngineCommandLineHost hands each command run on) change them: _-STYLE makes a text style current,
// adding it if the drawing has none of that name; _-DIMSTYLE _RESTORE and _MLEADERSTYLE make one of
// the drawing's dimension or multileader styles current; _MTEXTPROPERTIES _Style, _DIMPROPERTIES
// _Style and _MLEADERPROPERTIES _MLstyle give the selected object (EngineSelectionHost) one of the
// drawing's styles. Asked for the styles of a kind, it answers them, with the current one's id.
package hosts

import com.evrinex.autocad.engine.MessagingApiCallback
import com.evrinex.autocad.engine.generated.AllDimStyles
import com.evrinex.autocad.engine.generated.AllMleaderStyles
import com.evrinex.autocad.engine.generated.AllTextStyles
import com.evrinex.autocad.engine.generated.DimStyle
import com.evrinex.autocad.engine.generated.DimStylesCollection
import com.evrinex.autocad.engine.generated.MleaderStyle
import com.evrinex.autocad.engine.generated.MleaderStylesCollection
import com.evrinex.autocad.engine.generated.TextStyle
import com.evrinex.autocad.engine.generated.TextStyleFontFormat
import com.evrinex.autocad.engine.generated.TextStylesCollection
import kotlinx.serialization.json.Json
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

class EngineStylesHost {
    /** The drawing's styles of one kind, by name in the order added (each one's id is its place, from 1), and the current one's id. */
    class Styles {
        val names = ArrayList<String>()
        var current = 1L

        /** The id of the style named [name], 0 if the drawing has none. */
        fun id(name: String): Long = names.indexOfFirst { it.equals(name, true) } + 1L
    }

    companion object {
        @JvmField val text = Styles()
        @JvmField val dimension = Styles()
        @JvmField val leader = Styles()

        @JvmStatic
        fun reset() {
            for (styles in listOf(text, dimension, leader)) {
                styles.names.clear()
                styles.names.addAll(listOf("Standard", "Annotative"))
                styles.current = 1L
            }
        }

        init {
            reset()
        }

        /** The command line ran [command]; a style command with a style's name changes the current style or the selected object's. */
        @JvmStatic
        fun commandRun(command: String) {
            val words = command.trim().split(Regex("\\s+"))
            when (words.take(2).joinToString(" ").uppercase()) {
                "_MTEXTPROPERTIES _STYLE" -> if (words.size > 2 && text.id(words[2]) > 0) EngineSelectionHost.setProperty("TextStyle", words[2])
                "_DIMPROPERTIES _STYLE" -> if (words.size > 2 && dimension.id(words[2]) > 0) EngineSelectionHost.setProperty("DimensionStyle", words[2])
                "_MLEADERPROPERTIES _MLSTYLE" -> if (words.size > 2 && leader.id(words[2]) > 0) EngineSelectionHost.setProperty("MLeaderStyle", words[2])
                "_-DIMSTYLE _RESTORE" -> if (words.size > 2 && dimension.id(words[2]) > 0) dimension.current = dimension.id(words[2])
                else -> when (words[0].uppercase()) {
                    "_-STYLE" -> if (words.size > 1) {
                        if (text.id(words[1]) == 0L) text.names.add(words[1])
                        text.current = text.id(words[1])
                    }
                    "_MLEADERSTYLE" -> if (words.size > 1 && leader.id(words[1]) > 0) leader.current = leader.id(words[1])
                }
            }
        }
    }

    @Implements(TextStylesCollection::class)
    class TextStylesHost {
        @Implementation
        protected fun jniGetTextStyles(args: String, callback: MessagingApiCallback) {
            val styles = text.names.mapIndexed { place, name -> TextStyle(name, place + 1L, false, "txt", TextStyleFontFormat.TextStyleShx, place + 1L == text.current) }
            callback.onSuccess("{\"result\":" + Json.encodeToString(AllTextStyles.serializer(), AllTextStyles(text.current, styles)) + "}")
        }
    }

    @Implements(DimStylesCollection::class)
    class DimStylesHost {
        @Implementation
        protected fun jniGetDimStyles(args: String, callback: MessagingApiCallback) {
            val styles = dimension.names.mapIndexed { place, name -> DimStyle(name, place + 1L, false, place + 1L == dimension.current) }
            callback.onSuccess("{\"result\":" + Json.encodeToString(AllDimStyles.serializer(), AllDimStyles(dimension.current, styles)) + "}")
        }
    }

    @Implements(MleaderStylesCollection::class)
    class MleaderStylesHost {
        @Implementation
        protected fun jniGetMleaderStyles(args: String, callback: MessagingApiCallback) {
            val styles = leader.names.mapIndexed { place, name -> MleaderStyle(name, place + 1L) }
            callback.onSuccess("{\"result\":" + Json.encodeToString(AllMleaderStyles.serializer(), AllMleaderStyles(leader.current, styles)) + "}")
        }
    }
}
