/*
 * Wraps CleverTap's default instance in a process-wide singleton. Every method forwards to it
 * through ?., so all of them do nothing when getDefaultInstance returns null. The profile methods
 * read their values from PrefsManager at call time. getInstance uses double-checked locking on the
 * companion object, and only the first caller's context is used.
 */
package bike.rapido.obelus.referralApp.analytics

import android.content.Context
import bike.rapido.obelus.referralApp.util.PrefsManager
import com.clevertap.android.sdk.CleverTapAPI

/**
 * The app's analytics over CleverTap, one instance per process.
 */
class AnalyticsManager private constructor(context: Context) {

    private val cleverTap: CleverTapAPI? = CleverTapAPI.getDefaultInstance(context.applicationContext)

    /**
     * A screen or step the user reached.
     */
    fun logEvent(eventName: String) {
        cleverTap?.pushEvent(eventName)
    }

    /**
     * An action the user took, stamped with the device time.
     */
    fun trackEvent(eventName: String) {
        pushEvent(eventName, mapOf("timestamp" to System.currentTimeMillis()))
    }

    @JvmOverloads
    fun pushEvent(eventName: String, properties: Map<String, Any?> = emptyMap()) {
        cleverTap?.pushEvent(eventName, HashMap(properties))
    }

    fun setPushToken(token: String) {
        cleverTap?.pushFcmRegistrationId(token, true)
    }

    /**
     * Identifies the signed-in manager by mobile number.
     */
    fun pushUserProfile() {
        val prefs = PrefsManager.getInstance()
        // Identity holds the bare number, and Phone holds the same number with +91 prepended.
        cleverTap?.onUserLogin(
            hashMapOf<String, Any>(
                "Identity" to prefs.managerMobileNumber,
                "Name" to prefs.managerName,
                "Phone" to "+91" + prefs.managerMobileNumber,
                "ReferralCode" to prefs.managerReferralCode
            )
        )
    }

    /**
     * Updates the current profile with the manager's onboarding details.
     */
    fun pushCaptainProfile() {
        val prefs = PrefsManager.getInstance()
        cleverTap?.pushProfile(
            hashMapOf<String, Any>(
                "Name" to prefs.managerName,
                "ReferralCode" to prefs.managerReferralCode,
                "RegisteredDate" to prefs.registeredDate,
                "UserType" to "rpm"
            )
        )
    }

    fun getCleverTapId(): String? = cleverTap?.cleverTapID

    companion object {
        @Volatile
        private var instance: AnalyticsManager? = null

        @JvmStatic
        fun getInstance(context: Context): AnalyticsManager =
            instance ?: synchronized(this) {
                // The second null check inside the lock stops two racing first callers from each
                // building an instance.
                instance ?: AnalyticsManager(context).also { instance = it }
            }
    }
}
