// kotlin.jvm.functions.Function1 under a renamed name (as app.callbacks.CallbackLambda is): the
// callback that a survey page action (itself a function of the page number) is handed to.
package handlers

typealias ActionHandler = (Any?) -> Any?
