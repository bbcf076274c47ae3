/*
 * Mirrors the lisp_scripts asset tree into the app's files directory, then asks the executor to
 * load every .lsp or .scr file found there. loadLispScripts runs on the IO dispatcher. The asset
 * copy is guarded by a companion flag, so it happens at most once per process, but the scripts are
 * reloaded on every call.
 */
package com.evrinex.autocad.cadcanvas.lisp

import android.content.Context
import app.cad.command.LoadLispScriptFunction
import java.io.File
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import logging.Logger3
import app.result.Result.Failure
import app.result.Result.Success

class LispLoader(
    val context: Context,
    private val lispExecutor: LispExecutor
) {

    private val lispScriptsRoot: File = File(context.filesDir, LISPS_SCRIPTS_DIR_NAME)

    private fun getLispScripts() = ArrayList<File>().apply {
        val rootDir = lispScriptsRoot
        rootDir.walkTopDown().forEach {
            // The extension is lowercased before the check, so "MAIN.LSP" matches. Directories are
            // skipped.
            if (!it.isDirectory && SCRIPT_EXTENSIONS.contains(it.extension.lowercase(Locale.ROOT))) {
                add(it)
            }
        }
    }

    fun copyLispScriptsFromAssetsToDisk() =
        copyLispScriptsFromAssetsToDisk(LISPS_SCRIPTS_DIR_NAME, context.filesDir)

    suspend fun loadLispScripts() = withContext(Dispatchers.IO) {
        // The flag lives in the companion object, so it is shared by all instances.
        if (isLoaded.not()) {
            copyLispScriptsFromAssetsToDisk()
            isLoaded = true
        }
        getLispScripts().forEach { file ->
           val result = lispExecutor.executeLispFunction(LoadLispScriptFunction(file))
           when (result) {
               is Success -> Logger3.logger.e("Lisp script loaded: ${file.name}")
               is Failure -> Logger3.logError(result.error)
           }
        }
    }

    private fun copyLispScriptsFromAssetsToDisk(assetPath: String, targetFolder: File) {
        val source = context.assets.list(assetPath)
        // The asset path is kept relative under the target, so "lisp_scripts/a/b.lsp" lands at
        // filesDir/lisp_scripts/a/b.lsp.
        val destPath = targetFolder.resolve(assetPath)

        if (source != null) {
            if (source.isEmpty()) // it's a file
            {
                // An existing file at the destination is overwritten.
                context.assets.open(assetPath).use { inputStream ->
                    destPath.outputStream().use { outputStream ->
                        inputStream.copyTo(outputStream)
                    }
                }
            } else // it's a folder
            {
                // mkdir is enough because the recursion creates each parent folder before its
                // children.
                if (!destPath.exists()) destPath.mkdir()
                for (file in source) {
                    copyLispScriptsFromAssetsToDisk("$assetPath${File.separator}$file", targetFolder)
                }
            }
        }
    }

    companion object {

        const val LISPS_SCRIPTS_DIR_NAME = "lisp_scripts"
        private var isLoaded = false

        /**
         * These are compared against lowercased extensions.
         */
        val SCRIPT_EXTENSIONS = arrayOf("lsp", "scr")
    }
}
