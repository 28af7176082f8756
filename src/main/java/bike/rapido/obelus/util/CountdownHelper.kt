/*
 * Starts an Android countdown timer that forwards each tick's remaining milliseconds, and the
 * finish event, to lambdas supplied by the caller.
 */
package bike.rapido.obelus.util

import android.os.CountDownTimer

object CountdownHelper {
    fun startCountdown(
        millisInFuture: Long,
        countDownInterval: Long,
        actionOnTick: (Long) -> Unit,
        actionOnFinish: () -> Unit
    ) {
        // The timer is started but not returned, so callers have no handle with which to cancel
        // it.
        CallbackCountDownTimer(millisInFuture, countDownInterval, actionOnTick, actionOnFinish).start()
    }

    private class CallbackCountDownTimer(
        millisInFuture: Long,
        countDownInterval: Long,
        private val actionOnTick: (Long) -> Unit,
        private val actionOnFinish: () -> Unit
    ) : CountDownTimer(millisInFuture, countDownInterval) {

        override fun onTick(millisUntilFinished: Long) = actionOnTick(millisUntilFinished)
        override fun onFinish() = actionOnFinish()
    }
}
