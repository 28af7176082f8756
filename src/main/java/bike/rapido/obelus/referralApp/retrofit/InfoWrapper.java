/*
 * Wraps the info block of an error reply; ApiRequest passes one to ResultCallback on any failure
 * or non-2xx status.
 */
package bike.rapido.obelus.referralApp.retrofit;

import com.google.gson.annotations.SerializedName;

public class InfoWrapper {

    @SerializedName("info")
    public BaseResponse info;

    public BaseResponse getInfo() {
        return info;
    }

    public void setInfo(BaseResponse info) {
        this.info = info;
    }
}
