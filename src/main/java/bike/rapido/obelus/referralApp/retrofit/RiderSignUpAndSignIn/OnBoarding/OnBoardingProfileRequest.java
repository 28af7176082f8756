package bike.rapido.obelus.referralApp.retrofit.RiderSignUpAndSignIn.OnBoarding;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

/**
 * There is no constructor, so callers in this package set the fields directly.
 */
public class OnBoardingProfileRequest {
    @SerializedName("userId")
    String userId;
    /**
     * The JSON key keeps the m prefix that the field name lacks, and renaming the annotation
     * changes what is sent.
     */
    @SerializedName("mCaptainCity")
    String captainCity;
    @SerializedName("referralCode")
    String referralCode;
    @SerializedName("gender")
    String gender;
    @SerializedName("languages")
    ArrayList<String> languages;
    @SerializedName("birthDate")
    String birthDate;
    @SerializedName("email")
    String email;
    @SerializedName("lastName")
    String lastName;
    @SerializedName("firstName")
    String firstName;
}
