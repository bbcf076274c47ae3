/*
 * Runs Lisp forms through the engine's command line and turns its callback-style reply into a
 * suspending Result. executeLispFunction switches to the main thread, starts the evaluation with a
 * result handler and an error handler, and waits until one of them fills a CompletableDeferred.
 * The four script methods each run one form through it and count the script as successful only
 * when the first parsed reply item is a short equal to 1. Otherwise they log a CanvasException and
 * return it as a Failure.
 */
package com.evrinex.autocad.cadcanvas.lisp

import app.cad.command.FabricEditLispFunction
import app.cad.command.FabricTouchInitLispFunction
import app.cad.command.NamedLispFunction
import app.cad.command.ParenthesizedForm
import com.evrinex.autocad.cadcanvas.lisp.LispJsonParser.LispResponseItem.LispShortResponseItem
import com.evrinex.autocad.cadcanvas.utils.CanvasException
import com.evrinex.autocad.cadcanvas.utils.CanvasException.FabricException
import com.evrinex.autocad.cadcanvas.utils.CanvasException.LispException
import logging.Logger3
import app.result.Result.Failure
import app.result.Result
import app.result.Result.Success
import engine.flags
import com.evrinex.autocad.engine.generated.CommandLine
import com.evrinex.autocad.engine.generated.EvaluateLispFlags
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference

class LispExecutor(private val lispJsonParser:LispJsonParser) {
    /**
     * A response string is decoded by lispJsonParser into a Success list. A parser exception
     * becomes a LispException failure, and an engine error becomes a FabricException carrying the
     * engine's message.
     */
    suspend fun executeLispFunction(function:ParenthesizedForm): Result<List<*>> =
        withContext(Dispatchers.Main) {
            // The pending engine callback holds the executor only weakly. If the executor has been
            // collected by the time the reply arrives, the result is an empty list.
            val weakThis = WeakReference(this@LispExecutor)
            val deferred = CompletableDeferred<Result<List<*>>>()
            CommandLine.INSTANCE.evaluateLisp(
                function.text,
                EvaluateLispFlags.None.flags, // No Flags
                { response:String ->
                  try {
                      val responses = weakThis.get()?.lispJsonParser?.parseResponse(response) ?: emptyList()
                      deferred.complete(Success(responses))
                  } catch ( e:Exception) {
                      deferred.complete(Failure(LispException(e.message)))
                  }
                },	// result handler
                { code:Int, errorMessage:String ->
                    deferred.complete(Failure(FabricException(errorMessage)))
                }      // error handler
            )
            // Suspends until either handler runs. CompletableDeferred keeps only the first
            // completion, so any later completion is ignored.
            deferred.await()
        }

    /**
     * The form has no arguments. Success means the first reply item is a LispShortResponseItem
     * whose value is 1.
     */
    suspend fun executeSaveScript():Result<Unit> =withContext(Dispatchers.Main) {
        when (val result = executeLispFunction(NamedLispFunction("fabric_save", listOf()))) {
            is Success -> {
                val parsedResponse = (result.value as List<*>).first() as LispShortResponseItem
                if (parsedResponse.value == 1.toShort()) {
                    Success(Unit)
                } else {
                    val error = LispException("Fabric save script failed")
                    Logger3.log(error)
                    Failure(error)
                }
            }
            is Failure -> {
                // Failures from executeLispFunction carry a LispException or a FabricException,
                // and this cast expects them to be CanvasException.
                val error = result.exception as CanvasException
                Logger3.log(error)
                Failure(error)
            }
        }
    }
    /**
     * This starts on the IO dispatcher, but executeLispFunction still moves the engine call to the
     * main thread.
     */
    suspend fun executeSaveAsScript(path:String) = withContext(Dispatchers.IO) {
        // Escape the path so it stays a single Lisp string literal
        val escapedPath = path.replace("\\", "\\\\").replace("\"", "\\\"")
        when (val result = executeLispFunction(NamedLispFunction("fabric_save_as", listOf("\"$escapedPath\"")))) {
            is Success -> {
                val parsedResponse = (result.value as List<*>).first() as LispShortResponseItem
                if (parsedResponse.value == 1.toShort()) {
                    Success(Unit)
                } else {
                    val error = LispException("Fabric save as script failed")
                    Logger3.log(error)
                    Failure(error)
                }
            }
            is Failure -> {
                val error = result.exception as CanvasException
                Logger3.log(error)
                Failure(error)
            }
        }
    }
    /**
     * Selection and grip settings are passed into the init form, and the reply is judged by the
     * same short-1 rule as the save scripts.
     */
    suspend fun executeInitScript(selectionEnabled:Boolean,gripsEnabled:Boolean) = withContext(Dispatchers.Main){
        when(val result = executeLispFunction(FabricTouchInitLispFunction(selectionEnabled,gripsEnabled))){
            is Success -> {
                val parsedResponse = (result.value as List<*>).first() as LispShortResponseItem
                if ( parsedResponse.value == 1.toShort()) {
                    Success(Unit)
                } else {
                    val error = LispException("Fabric touch init script failed")
                    Logger3.log(error)
                    Failure(error)
                }
            }
            is Failure -> {
                val error = result.exception as CanvasException
                Logger3.log(error)
                Failure(error)
            }
        }
    }
    /**
     * Like the init script, but clearUndo is also passed to the edit form.
     */
    suspend fun executeEditScript(selectionEnabled:Boolean,gripsEnabled:Boolean,clearUndo:Boolean) = withContext(Dispatchers.Main){
        when(val result = executeLispFunction(FabricEditLispFunction(selectionEnabled,gripsEnabled,clearUndo))){
            is Success -> {
                val parsedResponse = (result.value as List<*>).first() as LispShortResponseItem
                if ( parsedResponse.value == 1.toShort()) {
                    Success(Unit)
                } else {
                    val error = LispException("Fabric edit script failed")
                    Logger3.log(error)
                    Failure(error)
                }
            }
            is Failure -> {
                val error = result.exception as CanvasException
                Logger3.log(error)
                Failure(error)
            }
        }
    }
}
