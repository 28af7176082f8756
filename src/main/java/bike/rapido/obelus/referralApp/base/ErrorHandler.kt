/*
 * Maps a throwable from a network call to a user-facing message for the failure callback, then
 * prints the stack trace.
 */
package bike.rapido.obelus.referralApp.base

import bike.rapido.obelus.util.FieldValidator
import bike.rapido.obelus.util.ResponseParser
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.disposables.CompositeDisposable
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

open class ErrorHandler {
    val disposables: CompositeDisposable = CompositeDisposable()

    fun handleError(throwable: Throwable, failure: (String) -> Unit) {
        try {
            when (throwable) {
                is HttpException -> {
                    // 429 and 503 get fixed texts. Any other HTTP status uses the message parsed
                    // from the error body, or the generic text when there is no body or nothing is
                    // parsed; for example, a 400 whose body yields a message passes that message
                    // on.
                    if (throwable.code() == 429) failure("You have reached max api limit. please try again after some time")
                    else if (throwable.code() == 503) failure("Internal Server Error")
                    else if (throwable.response() != null && throwable.response().errorBody() != null) {
                        val errResponse = ResponseParser.extractErrorMessage(throwable.response().errorBody()?.string())
                        if (errResponse.isNullOrEmpty()) failure("Something went wrong")
                        else failure(errResponse)
                    } else failure("Something went wrong")
                }
                is UnknownHostException -> failure(FieldValidator.internetErrorMessage)
                is TimeoutException, is SocketTimeoutException -> failure(FieldValidator.internetErrorMessage)
                else -> {
                    // With a null message, failure is not called at all.
                    throwable.message?.let { failure(it) }
                }
            }
            throwable.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
            // Any exception while building the message, such as one from reading the body, falls
            // back to the generic text.
            failure("Something went wrong")
        }
    }
}
