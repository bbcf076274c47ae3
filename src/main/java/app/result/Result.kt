package app.result

/** Outcome of an operation: [Success] with its value, or [Failure] with the error it met. */
sealed class Result<out T> {

    data class Success<out T>(override val value: T) : Result<T>(), Outcome.Success<T>

    data class Failure<out T>(override val error: Any?) : Result<T>(), Outcome.Failure<T> {
        /** The error, under the name some callers read it by. */
        val value: Any? get() = error

        /** The error as the Throwable the loggers take, under the name the layer tasks read it by. */
        val exception: Throwable? get() = error as? Throwable
    }
}

/**
 * The same outcome where callers name the error's type too: `Outcome<Value, Error>`. Its
 * Success and Failure are Result's, under the names `Outcome.Success` and `Outcome.Failure`.
 */
sealed interface Outcome<out T, out E> {

    sealed interface Success<out T> : Outcome<T, Nothing> {
        val value: T

        companion object {
            operator fun <T> invoke(value: T): Success<T> = Result.Success(value)
        }
    }

    sealed interface Failure<out T> : Outcome<T, Nothing> {
        val error: Any?

        companion object {
            operator fun invoke(error: Any?): Failure<Nothing> = Result.Failure(error)
        }
    }
}
