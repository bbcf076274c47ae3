// Stand-in for the drawing engine's native layers collection (the engine's native library can't be
// had here): the open drawing's layers, at first a new drawing's one layer "0", which is current.
// The command line's -LAYER commands change them (EngineCommandLineHost hands each command run on):
// _NEW (and _MAKE) adds a layer, _ON and _OFF turn one on or off, _RENAME renames one; after a change the engine's Changed event goes
// out, and asked for the layers or their usage, it answers them. It checks a new layer's name as the engine does.
package hosts

import com.evrinex.autocad.engine.EventCallback
import com.evrinex.autocad.engine.MessagingApiCallback
import com.evrinex.autocad.engine.generated.AllLayers
import com.evrinex.autocad.engine.generated.Color
import com.evrinex.autocad.engine.generated.Layer
import com.evrinex.autocad.engine.generated.LayersCollection
import com.evrinex.autocad.engine.generated.LineWeight
import com.evrinex.autocad.engine.generated.Transparency
import com.evrinex.autocad.engine.generated.TransparencyType
import com.evrinex.autocad.engine.generated.ViewportOverridesProperties
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.Resetter

@Implements(LayersCollection::class)
class EngineLayersHost {
    companion object {
        private var handler: EventCallback? = null
        private val layers = ArrayList<Layer>()

        private fun layer(name: String, id: Long): Layer {
            val white = Color(255, 255, 255, "7", 7, true)
            val transparency = Transparency(TransparencyType.ByLayer, 0)
            val overrides = ViewportOverridesProperties(false, white, false, LineWeight.ByLayer, false, transparency, false, "Continuous", false, "")
            return Layer(name, "", false, false, false, true, true, white, LineWeight.ByLineWeightDefault, transparency, "Continuous",
                "Normal", "Global", id == 1L, id, false, id != 1L, true, id != 1L, overrides)
        }

        @Resetter
        @JvmStatic
        fun reset() {
            handler = null
            layers.clear()
            layers.add(layer("0", 1L))
        }

        init {
            reset()
        }

        /** The colours of the drawing's layers, each once, as the engine gives a colour. */
        @JvmStatic
        fun colors(): List<String> = layers.map { Json.encodeToString(Color.serializer(), it.color) }.distinct()

        private fun answer(): String = "{\"result\":" + Json.encodeToString(AllLayers.serializer(), AllLayers(1L, layers)) + "}"

        /** The command line ran [command]; a -LAYER command with an option and a layer name changes the layers. */
        @JvmStatic
        fun commandRun(command: String) {
            val words = command.trim().split(Regex("\\s+"))
            if (words.size < 3 || !words[0].trimStart('\'', '_').equals("-LAYER", true)) return
            val name = words[2].removePrefix("=")
            val index = layers.indexOfFirst { it.name.equals(name, true) }
            when (words[1].trimStart('_').uppercase()) {
                "NEW", "MAKE" -> if (index < 0) layers.add(layer(name, layers.maxOf { it.id } + 1)) else return
                "ON", "OFF" -> if (index >= 0) layers[index] = layers[index].copy(isOff = words[1].endsWith("OFF", true)) else return
                "RENAME" -> if (index >= 0 && words.size > 3) layers[index] = layers[index].copy(name = words[3]) else return
                else -> return
            }
            handler?.onEvent("Changed", "{\"obj\":{\"itemsReset\":[],\"itemsAdded\":[],\"itemsRemoved\":[],\"itemsChanged\":[],\"current\":1}}")
        }
    }

    @Implementation
    protected fun jniRegisterEventHandler(callback: EventCallback) {
        handler = callback
    }

    /** A new layer's name: refused when empty (EmptyString) or another layer's, in any case (DuplicateKey), else Ok. */
    @Implementation
    protected fun jniValidateName(args: String, callback: MessagingApiCallback) {
        val name = Json.parseToJsonElement(args).jsonObject.getValue("layerName").jsonPrimitive.content
        callback.onSuccess("{\"result\":" + (if (name.isEmpty()) -251 else if (layers.any { it.name.equals(name, true) }) 23 else 0) + "}")
    }

    @Implementation
    protected fun jniGetLayers(args: String, callback: MessagingApiCallback) = callback.onSuccess(answer())

    @Implementation
    protected fun jniGenerateUsageData(args: String, callback: MessagingApiCallback) = callback.onSuccess(answer())
}
