/*
 * Two kinds of OTP request: the first generation, or a resend.
 */
package bike.rapido.obelus.referralApp.v2.ui.captainonboard.data

enum class OtpRequestType {
    GENERATE, RESEND
}
