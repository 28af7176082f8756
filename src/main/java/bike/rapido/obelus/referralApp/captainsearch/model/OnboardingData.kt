/*
 * Gson payload holding basic captain details, the OnboardingItem list that CaptainDetailsAdapter
 * can display, an allowOnboarding flag and an error text, all nullable.
 */
package bike.rapido.obelus.referralApp.captainsearch.model

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

class OnboardingData(
    @Expose
    @SerializedName("basicInformation")
    var basicInformation: BasicInformation? = null,
    @Expose
    @SerializedName("onboardingInformation")
    var onboardingInformation: List<OnboardingItem>? = null,
    @Expose
    @SerializedName("allowOnboarding")
    var allowOnboarding: Boolean? = null,
    @Expose
    @SerializedName("error")
    var error: String? = null
)
