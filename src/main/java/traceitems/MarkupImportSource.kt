package traceitems

/**
 * Where a markup to import into a trace comes from: the camera, the app's file manager, the photo
 * library, or a file another app handed over.
 */
enum class MarkupImportSource {
    CAMERA,
    FILE_MANAGER,
    PHOTO,
    EXTERNAL_FILE,
}
