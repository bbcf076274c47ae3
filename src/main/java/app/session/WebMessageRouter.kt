/*
 * Answers JSON requests from the assistant web page. handleMessage pulls target, requestId and
 * args from the raw message, maps the target's suffix to one of six host lookups, and wraps the
 * result with the reply target and request id. extractJsonField tries a quoted-string scan first
 * and falls back to a full JSON parse. buildResponse runs one lookup and serializes it only when
 * the result is non-empty. On construction, two coroutines give mutableState to the host's
 * assistant state and availability collectors, and state exposes it read-only.
 */
package app.session

import app.assistant.AssistantWebViewHolder
import assistant.AssistantUiState
import app.device.DeviceUtils
import logging.Logger
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject

class WebMessageRouter(
    val host: ConfigSource,
    val webInterface: AssistantWebViewHolder,
) {
    val logger = Logger("AssistantRepository")

    /**
     * Starts from a fixed initial UiState with both flags false, both nullable fields null and an
     * empty list.
     */
    val mutableState =
        MutableStateFlow(
            AssistantUiState(false, null, null, false, emptyList<Any>()),
        )
    val state = mutableState.asStateFlow()

    init {
        // The SupervisorJob keeps one collector's failure from cancelling the other.
        val scope =
            CoroutineScope(
                Dispatchers.Default + SupervisorJob(),
            )

        scope.launch {
            host.collectAssistantState(mutableState)
        }

        scope.launch {
            host.collectAssistantAvailability(mutableState)
        }
    }

    suspend fun handleMessage(messageAsString: String) {
        var target = extractJsonField(messageAsString, "target")
        val requestId = extractJsonField(messageAsString, "requestId")
        val argsString = extractJsonField(messageAsString, "args")

        // "ADPHost.theme" yields "theme". A target without the prefix is used whole, so it usually
        // falls through to the unhandled-target warning.
        val receivedTargetAPI = target.substringAfter(
            "ADPHost.",
            target,
        )

        // With target "ADPHost.theme" and requestId "7", the reply target becomes
        // "ADPHost.theme.return.7".
        target = "$target.return.$requestId"
        val originalResponse =
            hashMapOf<String, Any>(
                "target" to target,
                "requestId" to requestId,
            )
        var response: String? = null

        logger.debug("originalResponse: $originalResponse")
        logger.debug("receivedTargetAPI: $receivedTargetAPI")
        logger.debug("receivedArgs: $argsString")

        // A close action gets no host lookup, so response stays null.
        if (receivedTargetAPI == "webcontaineruseraction" && argsString == "ADP_close") {
            logger.debug("Internal close handler invoked to dismiss dialog")
        } else {
            response =
                when (receivedTargetAPI) {
                    "productinfo" -> buildResponse(
                        originalResponse,
                        { host.getProductInfo() },
                        "responseJSONString getProductInfo",
                        "Product info is empty",
                    )

                    "groupinfo" -> buildResponse(
                        originalResponse,
                        { host.getGroupInfo() },
                        "responseJSONString getGroupInfo",
                        "Group info is empty",
                    )

                    "userconsent" -> buildResponse(
                        originalResponse,
                        { host.getUserConsent() },
                        "responseJSONString getUserConsent",
                        "User consent is empty",
                    )

                    "accesstoken" -> buildResponse(
                        originalResponse,
                        { host.getAccessToken() },
                        "responseJSONString getAccessToken",
                        "User is not logged in",
                    )

                    "theme" -> buildResponse(
                        originalResponse,
                        { host.getTheme() },
                        "responseJSONString getTheme",
                        "Theme is empty",
                    )

                    "sessionid" -> buildResponse(
                        originalResponse,
                        { host.getSessionId() },
                        "responseJSONString getSessionId",
                        "Session ID is empty",
                    )

                    else -> {
                        logger.warning("No message handler registered to handle target: $receivedTargetAPI")
                        null
                    }
                }
        }

        if (response != null) {
            webInterface.logger.error("WebInterface not available, cannot send response to web")
        }
    }

    fun extractJsonField(
        json: String,
        field: String,
    ): String {
        // Fast path: read a quoted string value without parsing the whole message
        val key = "\"${field}\":\""
        // "Not Found" marks a miss for either substring step, so the slow path runs when the key
        // is absent or its value is not a quoted string.
        val value = json.substringAfter(key, "Not Found").substringBefore("\"", "Not Found")

        if (value != "Not Found") return value

        // An object-valued args such as {"args":{"a":1}} comes back as its JSON text. A numeric
        // requestId misses the fast path and returns an empty string here. Malformed JSON makes
        // decodeFromString throw a SerializationException.
        val element =
            Json.decodeFromString(
                JsonElement.serializer(),
                json,
            )

        val values =
            when (element) {
                is JsonObject -> element.jsonObject.toMap()
                else -> emptyMap<String, JsonElement>()
            }

        // Only args is returned from the parsed tree. Any other field that is not a quoted string
        // yields an empty string.
        return if (field == "args" && values[field] != null) {
            values[field].toString()
        } else {
            ""
        }
    }

    suspend fun buildResponse(
        map: HashMap<String, Any>,
        block: suspend () -> Any?,
        logMessage: String,
        warningMessage: String,
    ): String? {
        val value = block()
        // A null result, or one whose text is empty, is logged as a warning and produces no
        // response.
        return if (value != null && value.toString().length > 0) {
            // This writes returnValue into the caller's map before it is serialized.
            map["returnValue"] = value
            val response = DeviceUtils.serialize(map)
            logger.debug("$logMessage: $response")
            response
        } else {
            logger.warning(warningMessage)
            null
        }
    }
}
