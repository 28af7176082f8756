/*
 * Turns raw JSON response text into an InfoWrapper whose BaseResponse carries a message, status
 * and code. When there is no info object, it falls back to the error-message extractor. Parsing
 * problems never throw: malformed input just leaves fields unset.
 */
package bike.rapido.obelus.util

import bike.rapido.obelus.referralApp.retrofit.BaseResponse
import bike.rapido.obelus.referralApp.retrofit.InfoWrapper
import com.google.gson.Gson
import com.google.gson.JsonObject

object ResponseParser {

    /**
     * Helper function to always parse the response received into InfoWrapper object
     */
    @JvmStatic
    fun parseResult(result: String?): InfoWrapper {
        // Malformed JSON becomes null and is then handled like a response with no info object.
        val json: JsonObject? = try {
            Gson().fromJson(result, JsonObject::class.java)
        } catch (ignored: Exception) {
            null
        }

        return InfoWrapper().apply {
            info = BaseResponse().apply {
                // Any exception stops the filling partway through, keeping the fields already set.
                // Examples are info not being an object, or a field having the wrong type.
                try {
                    if (json != null && json.has("info")) {
                        val data = json.get("info").asJsonObject
                        if (data.has("message"))
                            message = data.get("message").asString
                        if (data.has("status")) status = data.get("status").asString
                        if (data.has("code")) setCode(data.get("code").asInt)
                    } else {
                        message = extractErrorMessage(result)
                    }
                } catch (ignored: Exception) { }
            }
        }
    }

    @JvmStatic
    fun extractErrorMessage(response: String?): String? {
        val json: JsonObject? = try {
            Gson().fromJson(response, JsonObject::class.java)
        } catch (ignored: Exception) {
            null
        }
        try {
            // A non-object error is returned as its string. An object error prefers displayMessage
            // over message. For example, {"error":{"message":"m"}} yields m. Any other shape
            // yields null.
            if (json != null && json.has("error")) {
                if (!json.get("error").isJsonObject)
                    return json.get("error").asString
                val errorInfo = json.get("error").asJsonObject
                return if (errorInfo.has("displayMessage")) errorInfo.get(
                    "displayMessage"
                ).asString else if (errorInfo.has("message")) errorInfo.get("message").asString else null
            }
        } catch (ignored: Exception) { }
        return null
    }
}
