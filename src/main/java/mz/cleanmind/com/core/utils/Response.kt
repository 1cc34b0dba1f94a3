/*
 * A sealed result: Success with data, Failure with a message, or the Loading and Empty singletons;
 * typing them as Nothing lets them fit any Response<T>.
 */
package mz.cleanmind.com.core.utils

@Suppress("unused")
sealed class Response<out T> {
    data class Success<out T>(val data: T) : Response<T>()

    data class Failure(val message: String) : Response<Nothing>()

    object Loading : Response<Nothing>()

    object Empty : Response<Nothing>()
}
