package app.result

/** Outcome of an operation: [Success] with its value, or [Failure] with the error it met. */
sealed class Result<out T> {

    data class Success<out T>(val value: T) : Result<T>(), Outcome<T, Nothing>

    data class Failure<out T>(val error: Any?) : Result<T>(), Outcome<T, Nothing> {
        /** The error, under the name some callers read it by. */
        val value: Any? get() = error
    }
}

/** The same outcome where callers name the error's type too: `Outcome<Value, Error>`. */
sealed interface Outcome<out T, out E>
