/*
 * Retrofit endpoints for document uploads and fetches, where each caller passes the full target
 * through @Url instead of a fixed path. The upload variants post multipart bodies, and all methods
 * but invoiceupload also send role, cid and pmrefcode headers.
 */
package bike.rapido.obelus.referralApp.retrofit.DocumentUpload;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface DocumentApi {

    @Multipart
    @POST
    Call<UploadResponse> upload(@Header("role") String role,
                                @Header("cid") String cid,
                                @Header("pmrefcode") String mgrCode,
                                @Url String url,
                                @Part MultipartBody.Part file);

    @Multipart
    @POST
    Call<UploadResponse> rcUpload(@Header("role") String role,
                                  @Header("cid") String cid,
                                  @Header("pmrefcode") String mgrCode,
                                  @Url String url,
                                  @Part MultipartBody.Part file,
                                  @Part("body") RequestBody metadata);

    @Multipart
    @POST
    Call<UploadResponse> invoiceupload(@Url String url,
                                       @Part MultipartBody.Part file,
                                       @Part("body") RequestBody metadata);

    @GET
    Call<?> getDocumentDataApi(@Header("role") String role,
                               @Header("cid") String cid,
                               @Header("pmrefcode") String mgrCode,
                               @Url String url);
}
