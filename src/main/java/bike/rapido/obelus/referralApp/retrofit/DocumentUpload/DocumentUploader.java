/*
 * Uploads one picture file as multipart to a caller-given URL and reports the outcome to a
 * DocumentUploadListener and to a ProgressRequestBody.ProgressListener. uploadPicture builds the
 * request, with ProgressRequestBody streaming the file and posting progress, then enqueues it
 * through an UploadCallback; handleResponse turns any HTTP reply, success or error, into an
 * UploadResponse. The user id and manager referral code are read from PrefsManager at each call,
 * so a change there affects the next upload.
 */
package bike.rapido.obelus.referralApp.retrofit.DocumentUpload;

import android.app.Activity;

import bike.rapido.obelus.referralApp.RapidoManager;
import bike.rapido.obelus.referralApp.retrofit.RetrofitClient;
import bike.rapido.obelus.referralApp.util.AppUtils;
import bike.rapido.obelus.referralApp.util.PrefsManager;

import com.google.gson.Gson;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.io.File;
import java.io.IOException;
import java.lang.annotation.Annotation;

import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Response;
import retrofit2.Retrofit;

public class DocumentUploader {

    PrefsManager prefsManager;
    RetrofitClient retrofitClient;
    Retrofit retrofit;
    DocumentApi documentApi;
    DocumentUploadListener listener;
    Activity activity;

    /**
     * activity must be non-null, since its Application supplies the Retrofit; the DocumentApi
     * proxy is built once here and reused for every upload.
     */
    public DocumentUploader(Activity activity, DocumentUploadListener listener) {
        this.activity = activity;
        this.listener = listener;
        prefsManager = PrefsManager.getInstance();
        retrofitClient = RetrofitClient.getInstance();
        retrofit = retrofitClient.getRetrofit(activity.getApplication());
        documentApi = retrofit.create(DocumentApi.class);
    }

    private void handleResponse(Response<UploadResponse> response) {
        UploadResponse uploadResponse = null;
        if (response.isSuccessful()) {
            uploadResponse = response.body();
        } else {
            // Error bodies are parsed with a converter from the Retrofit returned by the
            // RapidoManager application, so a 4xx or 5xx body is read into the same UploadResponse
            // shape.
            Converter<ResponseBody, UploadResponse> rcConverter = ((RapidoManager) activity.getApplication()).getRetrofit()
                    .responseBodyConverter(UploadResponse.class, new Annotation[]{});
            try {
                // If the error body cannot be read or converted, uploadResponse stays null and the
                // listener is still called below.
                uploadResponse = rcConverter.convert(response.errorBody());
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        AppUtils.logTagged("pictureTag", "response = " + new Gson().toJson(uploadResponse));

        // Both success and HTTP error end here; the second argument is response.message(), and
        // uploadResponse may be null.
        listener.onUploadSuccess(uploadResponse, response.message());
    }

    public void uploadPicture(String url,
                              String metadata,
                              String path,
                              ProgressRequestBody.ProgressListener progressListener,
                              Integer documentType , String documentName) {

        AppUtils.logTagged("pictureTag", "afterotherBo = " + metadata+" , "+path);

        AppUtils.logDebug(url);

        Call<UploadResponse> call;

        // A non-null metadata switches to rcUpload and is sent as the "body" part; null sends the
        // file alone.
        if (metadata != null) {
            AppUtils.logTagged("pictureTag", "otherBo = " + metadata);
            // The file's length becomes the declared content length and its name becomes the
            // filename of the "picture" part; its bytes are only read once OkHttp writes the body.
            File file = new File(path);
            ProgressRequestBody progressRequestBody = new ProgressRequestBody(file,
                    progressListener);

            MultipartBody.Part body = MultipartBody.Part.createFormData("picture", file.getName(), progressRequestBody);
            // The metadata text goes out as a form part typed multipart/form-data rather than as
            // JSON.
            RequestBody metadataBody = RequestBody.create(
                    MediaType.parse("multipart/form-data"),
                    metadata);
            // Both branches send role "rpm" together with the captain user id and manager referral
            // code from PrefsManager.
            call = documentApi.rcUpload("rpm",
                    prefsManager.getCaptainUserId(),
                    prefsManager.getManagerReferralCode(),
                    url,
                    body,
                    metadataBody);
        } else {
            File file = new File(path);
            ProgressRequestBody progressRequestBody = new ProgressRequestBody(file,
                    progressListener);

            MultipartBody.Part body = MultipartBody.Part.createFormData("picture", file.getName(), progressRequestBody);
            AppUtils.logTagged("pictureTag", "asdfsadotherBo = " + metadata);
            call = documentApi.upload("rpm",
                    prefsManager.getCaptainUserId(),
                    prefsManager.getManagerReferralCode(),
                    url,
                    body);
        }
        // The same activity serves as both the Activity and the Context of the callback.
        call.enqueue(new UploadCallback(activity, activity) {
            @Override
            public void onRequestSuccess(Response<UploadResponse> response) {
                // listener is told first, then progressListener gets documentType and documentName;
                // both calls happen for error status codes too.
                handleResponse(response);
                progressListener.onComplete(documentType , documentName);
            }

            @Override
            public void onRequestFailed() {
                // On transport failure listener is told first, then progressListener gets
                // documentName, so progressListener must be non-null.
                listener.onUploadFailed();
                progressListener.onError(documentName);
            }
        });
    }
}
