package app.cloud.ui

/** Keys of the bundle that hands an external file's uri and its provider to the sources screens. */
object DataUri {
    /** The external file's Uri; FileFragmentFactory and the editor read it under the same key. */
    const val EXTERNAL_URI_EXTRA = "EXTERNAL_URI_EXTRA"

    /** The FileSourceType id of the provider the uri comes from. */
    const val MAPPING_PROVIDER_ID_EXTRA = "MAPPING_PROVIDER_ID_EXTRA"
}
