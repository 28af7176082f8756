/*
 * Gson model of an upload reply with a data block, an info block and an error string;
 * DocumentUploader reads both successful and error bodies into this same shape, so any of the
 * three may be null.
 */
package bike.rapido.obelus.referralApp.retrofit.DocumentUpload;

import bike.rapido.obelus.referralApp.retrofit.BaseResponse;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadResponse {

    @Expose
    @SerializedName("data")
    private UploadData data;

    @Expose
    @SerializedName("info")
    private BaseResponse info;

    @Expose
    @SerializedName("error")
    private String error;

    public String getError() {
        return error;
    }

    public BaseResponse getInfo() {
        return info;
    }

    public UploadData getData() {
        return data;
    }
}
