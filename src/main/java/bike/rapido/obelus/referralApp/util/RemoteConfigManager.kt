/*
 * Fetches Firebase Remote Config values and copies selected keys into PrefsManager. fetchConfig
 * sets a 10-second minimum fetch interval and the XML defaults, then fetches and activates. On a
 * successful task, handleFetchResult copies the values on an io thread. getInstance hands out one
 * shared instance, and init wraps fetchConfig so that a synchronous exception is printed rather
 * than thrown.
 */
package bike.rapido.obelus.referralApp.util

import android.content.Context
import bike.rapido.obelus.R
import com.google.android.gms.tasks.Task
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import io.reactivex.Flowable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class RemoteConfigManager(private var context: Context) {
    var remoteConfig: FirebaseRemoteConfig = FirebaseRemoteConfig.getInstance()
        private set
    private val fetchInterval = 10L
    /**
     * Takes Any so that the getStringValue and getBooleanValue helpers accept either a
     * FirebaseRemoteConfig or a map. Here it is called with the Firebase instance.
     */
    private fun storeConfigValues(remoteConfig: Any) {
        val prefsManager = PrefsManager.getInstance()
        prefsManager.setCaptainCities(getStringValue(remoteConfig,"captain_cities"))
        prefsManager.setSupportContactNumber(getStringValue(remoteConfig,"support_contact_number"))
        prefsManager.setReferralMessage(getStringValue(remoteConfig,"referral_message"))
        prefsManager.setTncLink(getStringValue(remoteConfig,"tnc_link"))
        prefsManager.setTncLink(getStringValue(remoteConfig,"tnc_link"))
        prefsManager.setMandatoryUpdateVersion(getStringValue(remoteConfig,"mandatory_update_version"))
        prefsManager.setMandatoryUpdate(getBooleanValue(remoteConfig,"mandatory_update"))
    }

    fun fetchConfig() {
        val settings = FirebaseRemoteConfigSettings.Builder()
            .setMinimumFetchIntervalInSeconds(getMinimumFetchInterval())
            .build()

        // Both calls are asynchronous and are not awaited before fetchAndActivate starts.
        remoteConfig.setConfigSettingsAsync(settings)
        remoteConfig.setDefaultsAsync(R.xml.remote_config_defaults)

        remoteConfig.fetchAndActivate()
            .addOnCompleteListener { task -> handleFetchResult(task) }
            .addOnFailureListener { error -> logError(error) }
    }

    private fun getMinimumFetchInterval(): Long {
        return fetchInterval
    }

    private fun logError(e: Exception) {
        e.printStackTrace()
        FirebaseCrashlytics.getInstance().recordException(e)
    }

    private fun handleFetchResult(task: Task<Boolean>) {
        // A failed task is skipped here, because the failure listener records it to Crashlytics.
        // The copy into prefs runs on Schedulers.io().
        if (task.isSuccessful) {
            Flowable.just(task)
                .subscribeOn(Schedulers.io())
                .map { storeConfigValues(remoteConfig) }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        }
    }

    companion object {
        private var instance: RemoteConfigManager? = null

        @JvmStatic
        fun getInstance(context: Context): RemoteConfigManager? {
            if (instance == null) {
                synchronized(RemoteConfigManager::class.java) {
                    instance = RemoteConfigManager(context)
                }
            }
            return instance
        }
    }

    fun init() {
        try {
            fetchConfig()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

    }
}
