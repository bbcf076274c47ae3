package outcome

/** The app's outcome types under the package some callers name them by; one class serves both. */
typealias Outcome<T, E> = app.result.Outcome<T, E>

typealias Result<T> = app.result.Result<T>

typealias Success<T> = app.result.Result.Success<T>

typealias Failure<T> = app.result.Result.Failure<T>
