// Compose UI's UriHandler under a short name: a(uri) is openUri, handing on to the real handler.
package z1

import androidx.compose.ui.platform.UriHandler

interface m0_2 : UriHandler {
    /** openUri */
    fun a(uri: String) = openUri(uri)
}
