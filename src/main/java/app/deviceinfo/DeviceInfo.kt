/*
 * Gathers a snapshot of device and OS facts from Build, system properties, the locale,
 * ActivityManager, display metrics and the sensor list, and serializes it to JSON entries. Every
 * property is computed by its initializer when the object is constructed, so
 * AppContext.application() must already be usable then. The companion helpers read platform values
 * and normalise them through capitalize(). collectData encodes an instance with the generated
 * serializer and returns its entries as a map keyed by the serialized property names. @Transient
 * properties stay in memory and in toString but are left out of that map.
 */
package app.deviceinfo

import android.annotation.SuppressLint
import android.app.ActivityManager
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Build
import android.provider.Settings
import android.util.DisplayMetrics
import app.context.AppContext
import collections.JsonElements
import facets.Facet
import java.lang.reflect.Field
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import app.setup.ConfigBlock
import zp.e_2

@SuppressLint("StaticFieldLeak")
@Serializable
class DeviceInfo() : Facet() {
    /**
     * Holds the same value as deviceModelName, since both come from getDeviceModel().
     */
    val deviceName: String? = DeviceInfo.getDeviceModel()
    val deviceDesc: String = ""
    val osName: String? = DeviceInfo.getCodename()
    val osVersion: String? = DeviceInfo.getOsVersion()
    val osType: String = DeviceInfo.getCpuBitness()
    val osVendor: String? = DeviceInfo.getOsVendor()
    /**
     * Language and country joined by a dash, e.g. "en-US"; a locale with no country gives "en-".
     */
    val osLocales: String = DeviceInfo.getDeviceLocales()
    val deviceVendor: String = DeviceInfo.getDeviceVendor()
    /**
     * The processor count as a string, e.g. "8".
     */
    val deviceProcessors: String = Runtime.getRuntime().availableProcessors().toString()
    /**
     * Total RAM in bytes as a string; it is 0 when no ActivityManager is found.
     */
    val deviceRam: String = getTotalMemory().toString()
    @Transient
    val moreThan5Inch: Boolean = DeviceInfo.isLargeScreen()
    val deviceForm: String = computeDeviceForm()
    val deviceInput: List<String> = DeviceInfo.getInputDevices()
    val deviceDisplay: String = DeviceInfo.getScreenSize()
    /**
     * Secure setting "android_id", or "Unknown" when the resolver returns null.
     */
    val deviceId: String = Settings.Secure.getString(AppContext.application().contentResolver, "android_id") ?: "Unknown"
    val deviceModelName: String? = DeviceInfo.getDeviceModel()
    @Transient
    val totalMemory: Long = getTotalMemory()
    @Transient
    val totalMemoryOfDevice: Long = getTotalMemory()

    companion object {
        // Scans every public field of Build.VERSION_CODES and keeps the name of an int constant
        // equal to the running SDK level. There is no break, so if several constants share that
        // value, the last one in the order getFields returns wins. Returns null when none match.
        fun getCodename(): String? {
            var result: String? = null
            val fields: Array<Field> = Build.VERSION_CODES::class.java.fields
            val len = fields.size
            var i = 0
            while (i < len) {
                val f: Field = fields[i]
                if (f.type == Int::class.javaPrimitiveType && f.getInt(null) == Build.VERSION.SDK_INT) {
                    result = f.name
                }
                i++
            }
            return result
        }

        // Example: manufacturer "samsung", release "13" gives "Samsung 13". A release that already
        // starts with the manufacturer is only capitalized. Returns null when either value is
        // null.
        fun getOsVersion(): String? {
            val manufacturer: String? = Build.MANUFACTURER
            val `val`: String? = Build.VERSION.RELEASE
            if (`val` != null && manufacturer != null) {
                if (`val`!!.startsWith(manufacturer)) {
                    return capitalize(`val`)
                } else {
                    return capitalize(manufacturer!!) + " " + `val`
                }
            }
            return null
        }

        // Examples: "armv7l" strips to "7" and gives "32-bit", "armv8l" strips to "8" and also
        // gives "32-bit", and "x86_64" gives "64-bit". An arm name with no digits makes parseInt
        // throw NumberFormatException, which is caught so the method falls through to "32-bit". A
        // null property also gives "32-bit".
        fun getCpuBitness(): String {
            val arch = System.getProperty("os.arch")
            if (arch != null) {
                try {
                    if (arch!!.contains("arm")) {
                        val oSType = Pattern.compile("[^0-9]").matcher(arch).replaceAll("")
                        if (Integer.parseInt(oSType) > 8) {
                            return "64-bit"
                        } else {
                            return "32-bit"
                        }
                    } else if (arch!!.contains("_64") || arch.contains("aarch64")) {
                        return "64-bit"
                    } else {
                        return "32-bit"
                    }
                } catch (e: NumberFormatException) {
                    e.printStackTrace()
                }
            }
            return "32-bit"
        }

        // Returns the capitalized manufacturer, e.g. "Google", or null when Build.MANUFACTURER is
        // null.
        fun getOsVendor(): String? {
            val manufacturer: String? = Build.MANUFACTURER
            if (manufacturer != null) {
                if (manufacturer!!.startsWith(manufacturer)) {
                    return capitalize(manufacturer!!)
                } else {
                    return capitalize(manufacturer!!) + " " + manufacturer
                }
            }
            return null
        }

        fun getDeviceLocales(): String {
            val locale: Locale = Locale.getDefault()
            return locale.getLanguage() + "-" + locale.getCountry()
        }

        // Same result as getOsVendor, except that a null manufacturer yields "" instead of null.
        fun getDeviceVendor(): String {
            val manufacturer: String? = Build.MANUFACTURER
            if (manufacturer != null) {
                if (manufacturer!!.startsWith(manufacturer)) {
                    return capitalize(manufacturer!!)
                } else {
                    return capitalize(manufacturer!!) + " " + manufacturer
                }
            }
            return ""
        }

        // Example: manufacturer "Google", model "Pixel 7" gives "Google Pixel 7". A model that
        // already starts with the vendor (case-sensitive) is only capitalized, which avoids
        // repeating the vendor.
        fun getDeviceModel(): String? {
            val vendor: String? = Build.MANUFACTURER
            val model: String? = Build.MODEL
            if (model != null && vendor != null) {
                if (model!!.startsWith(vendor)) {
                    return capitalize(model!!)
                } else {
                    return capitalize(vendor!!) + " " + model
                }
            }
            return null
        }

        // Changes only the first character and appends the rest unchanged, e.g. "samsung" becomes
        // "Samsung". An empty string is returned as is, and a first character that is not
        // lower-case is kept.
        fun capitalize(s: String): String {
            if (s.length == 0) {
                return s
            }
            val first: Char = s[0]
            val capitalized: String = if (Character.isLowerCase(first)) {
                val `val`: String = first.toString().uppercase(Locale.ROOT)
                if (`val`.length > 1) {
                    // Upper-casing gave several chars: all but U+0149 keep only the first one upper-case
                    if (first == '\u0149') {
                        `val`
                    } else {
                        `val`.get(0) + `val`.substring(1).lowercase(Locale.ROOT)
                    }
                } else {
                    if (`val` == first.toString().uppercase(Locale.ROOT)) {
                        // A single-character result is replaced by the title-case form of the
                        // original character, which differs from upper case for digraph letters.
                        Character.toTitleCase(first).toString()
                    } else {
                        `val`
                    }
                }
            } else {
                first.toString()
            }
            return capitalized + s.substring(1)
        }

        // When the service cast fails, getMemoryInfo is skipped and the untouched MemoryInfo
        // reports totalMem 0.
        fun getTotalMemory(): Long {
            val activityManager: ActivityManager? = AppContext.application().getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            val memInfo: ActivityManager.MemoryInfo = ActivityManager.MemoryInfo()
            if (activityManager != null) {
                activityManager!!.getMemoryInfo(memInfo)
            }
            return memInfo.totalMem
        }

        fun isLargeScreen(): Boolean {
            try {
                val metrics: DisplayMetrics = AppContext.application().getResources().getDisplayMetrics()
                // Pixels divided by dots per inch give inches. Example: 1080x2400 at 400 dpi gives
                // 2.7 by 6.0 inches, a diagonal of about 6.58, so the result is false. Any
                // exception also yields false.
                val yinches: Float = metrics.heightPixels.toFloat() / metrics.ydpi
                val xinches: Float = metrics.widthPixels.toFloat() / metrics.xdpi
                val size: Double = Math.sqrt((yinches * yinches + xinches * xinches).toDouble())
                if (size.toFloat() >= 7.0f) {
                    return true
                }
            } catch (e: Exception) {
                // ignore
            }
            return false
        }

        fun getScreenSize(): String {
            try {
                val resources: Resources = AppContext.application().getResources()
                val metrics: DisplayMetrics = resources.getDisplayMetrics()
                // Produces "width, height, dpi", where 160 times density is the density in dpi;
                // e.g. 1080, 2400 and density 2.75 give "1080, 2400, 440". Any exception yields
                // "-1".
                return String.format(metrics.widthPixels.toString() + ", " + metrics.heightPixels + ", " + (160f * metrics.density).toInt())
            } catch (e: Exception) {
                return "-1"
            }
        }

        // Maps each sensor type to a label and skips unlisted types. contains() keeps each label
        // once, in the order it is first seen, so several sensor types that share a label add one
        // entry.
        fun getInputDevices(): ArrayList<String> {
            val sensorManager: SensorManager = AppContext.application().getSystemService(Context.SENSOR_SERVICE) as SensorManager
            val deviceSensors: MutableList<Sensor>? = sensorManager.getSensorList(Sensor.TYPE_ALL)
            val deviceInputs: ArrayList<String> = ArrayList()
            if (deviceSensors != null) {
                for (sensor in deviceSensors) {
                    var sensorType: String? = null
                    when (sensor.getType()) {
                        Sensor.TYPE_ACCELEROMETER -> sensorType = "accel"
                        Sensor.TYPE_AMBIENT_TEMPERATURE -> sensorType = "ambient"
                        Sensor.TYPE_MAGNETIC_FIELD -> sensorType = "gps"
                        Sensor.TYPE_ORIENTATION -> sensorType = "gps"
                        Sensor.TYPE_TEMPERATURE -> sensorType = "temp"
                        Sensor.TYPE_PRESSURE -> sensorType = "touch"
                        Sensor.TYPE_PROXIMITY -> sensorType = "airview"
                        Sensor.TYPE_MAGNETIC_FIELD_UNCALIBRATED -> sensorType = "gps"
                        Sensor.TYPE_GAME_ROTATION_VECTOR -> sensorType = "gps"
                        Sensor.TYPE_GEOMAGNETIC_ROTATION_VECTOR -> sensorType = "gps"
                        else -> {}
                    }
                    if (sensorType != null) {
                        if (!deviceInputs.contains(sensorType)) {
                            deviceInputs.add(sensorType)
                        }
                    }
                }
            }
            return deviceInputs
        }
    }

    /**
     * The name under which this facet's data is reported.
     */
    override fun getValue(): String {
        return "device"
    }

    override fun collectData(deviceInfo: Facet): Map<String, JsonElement> {
        // The Json instance is configured by the e_2 builder after ConfigBlock(1) is applied to
        // it.
        val json: Json = Json { e_2().also { ConfigBlock(1).invoke(it) }.applyTo(this) }
        // The argument must be a DeviceInfo; any other Facet makes this cast throw
        // ClassCastException.
        val info = deviceInfo as DeviceInfo
        val jElement: JsonElement = json.encodeToJsonElement(DeviceInfo.serializer(), info)
        val jsonObject: JsonObject = jElement.jsonObject
        // A LinkedHashMap keeps the serializer's property order, and its capacity comes from the
        // element count so the copy does not rehash.
        val mutableMap: MutableMap<String, JsonElement> = LinkedHashMap(JsonElements.mapCapacity(jsonObject.size))
        for (element in jsonObject) {
            val key: String = element.key
            val jsonElement: JsonElement = element.value
            mutableMap.put(key, `jsonElement`)
        }
        return AppContext.immutableMap(mutableMap)
    }

    /**
     * "Tablet" needs both a large-or-bigger screen layout class and a physical diagonal of at
     * least 7 inches (moreThan5Inch); anything else is "Mobile".
     */
    fun computeDeviceForm(): String {
        val configuration: Configuration = AppContext.application().getResources().getConfiguration()
        if ((configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            if (moreThan5Inch == true) {
                return "Tablet"
            }
        }
        return "Mobile"
    }

    override fun toString(): String {
        var result: String = "DeviceInfo(deviceName='"
        result = result + deviceName
        result = result + "', deviceDesc="
        result = result + deviceDesc
        result = result + ", osName="
        result = result + osName
        result = result + ", osVersion='"
        result = result + osVersion
        result = result + "', osType='"
        result = result + osType
        result = result + "', oSVendor='"
        result = result + osVendor
        result = result + "', osLocales='"
        result = result + osLocales
        result = result + "', oSVideos="
        result = result + null
        result = result + ", deviceVendor='"
        result = result + deviceVendor
        result = result + "', deviceProcessors='"
        result = result + deviceProcessors
        result = result + "', deviceRAM='"
        result = result + deviceRam
        result = result + "', deviceMoreThan5Inch="
        result = result + moreThan5Inch
        result = result + ", deviceForm='"
        result = result + deviceForm
        result = result + "', deviceInput="
        result = result + deviceInput
        result = result + ", deviceDisplay='"
        result = result + deviceDisplay
        result = result + "', deviceId="
        result = result + deviceId
        result = result + ", totalMemory="
        result = result + totalMemory
        result = result + ", totalMemoryOfDevice="
        result = result + totalMemoryOfDevice
        result = result + ")"
        return result
    }
}
