package bike.rapido.obelus.referralApp.callback

import android.os.Bundle

/**
 * Implemented by a host of the onboarding sheets: told when a captain's OTP was sent and when the
 * captain is verified.
 */
interface OnboardingListener {
    fun onCaptainVerified(captainId : String, captainName: String)

    fun onOtpSent(otpArguments: Bundle)
}
