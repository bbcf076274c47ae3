package parts.app

import app.di3.AppModule
import app.di3.CacheDirectoryProvider
import java.io.File
import java.nio.file.Files
import javax.inject.Provider
import org.junit.Assert.assertEquals
import org.junit.Test

/** The app's cache folders under its storage root: cache, profile images and recent files are made, cloud storage is not. */
class CacheDirectoriesTest {
    @Test
    fun eachFolderIsResolvedUnderTheRoot() {
        val root = Files.createTempDirectory("root").toFile()
        val made = (0..3).map { CacheDirectoryProvider(AppModule(), Provider<Any> { root }, it).get() as File }
        assertEquals(listOf("cache", "cloudstorage", "_profileImages", "_recent").map { File(root, it) }, made)
        assertEquals(listOf(true, false, true, true), made.map { it.isDirectory })
    }
}
