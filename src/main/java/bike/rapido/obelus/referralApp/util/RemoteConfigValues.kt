/*
 * Reads a boolean or string by key, either from FirebaseRemoteConfig or from a map whose values
 * are Strings or Gson LinkedTreeMaps holding a "value" entry.
 */
package bike.rapido.obelus.referralApp.util

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

fun getBooleanValue(remoteConfig: Any, key: String): Boolean {
    if (remoteConfig is FirebaseRemoteConfig) {
        return remoteConfig.getBoolean(key)
    } else {
        remoteConfig as Map<*, *>
        // A missing key gives false here and an empty string in getStringValue. For a String
        // value, characters 19 up to the last one are kept; for example, a 25-character string
        // yields characters 19 to 23.
        return if (remoteConfig[key] == null) {
            false
        } else {
            ((remoteConfig[key] as? String)?.substring(19, remoteConfig[key].toString().length - 1)?.toBoolean()
                    ?: (remoteConfig[key] as com.google.gson.internal.LinkedTreeMap<*, *>)["value"].toString().toBoolean())
        }

    }
}

fun getStringValue(remoteConfig: Any, key: String): String {
    if (remoteConfig is FirebaseRemoteConfig) {
        return remoteConfig.getString(key)
    } else {
        remoteConfig as Map<*, *>
        return (remoteConfig[key] as? String)?.substring(19, remoteConfig[key].toString().length - 1)
            ?: remoteConfig[key]?.let { (it as com.google.gson.internal.LinkedTreeMap<*, *>)["value"].toString() }
            ?: ""
    }
}
