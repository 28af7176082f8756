/*
 * Adds device, location, app and, when a session token exists, authorization headers to every
 * outgoing OkHttp request, then checks responses for auth failures. intercept builds the base
 * request through buildRequest, which asks resolveAppId whether an appid header is already
 * present, then layers the token headers on top and proceeds down the chain. A shared
 * RequestCounter is incremented before the call and decremented after it, whether it succeeds or
 * throws. A 401 or 403 while a manager is logged in, on any URL other than the captain login
 * endpoint, records the server's message and logs the user out.
 */
package bike.rapido.obelus.referralApp.retrofit.interceptor;

import android.util.Log;

import bike.rapido.obelus.referralApp.RapidoManager;
import bike.rapido.obelus.referralApp.retrofit.RequestCounter;
import bike.rapido.obelus.referralApp.util.AppUtils;
import bike.rapido.obelus.referralApp.util.DateUtil;
import bike.rapido.obelus.referralApp.util.PrefsManager;

import java.io.IOException;
import java.util.Date;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;

public class HeaderInterceptor implements Interceptor {
    PrefsManager session;
    /**
     * Holds the last auth error message; it is never cleared, so it carries over between requests
     * handled by this instance.
     */
    String errorMessage = "";

    public HeaderInterceptor() {
        // Only the preferences singleton is captured here; device id, location and token are still
        // read from it on every request.
        session = PrefsManager.getInstance();
    }

    // Returns "" when the request already carries an appid header, the platform id otherwise.
    private String resolveAppId(Interceptor.Chain chain) {
        String appId;
        try {
            // A missing header gives a null message, which makes Log.d throw
            Log.d("appid for header", chain.request().headers().get("appid"));
            appId = "";
        }catch (Exception e){
            Log.d("appid for header","Not set till yet");
            appId = AppUtils.getPlatformId();
        }
       return appId;
    }

    /**
     * Acts only when a manager is logged in and the status is 401 or 403; the login endpoint is
     * excluded so a rejected login does not trigger a logout.
     */
    private void handleAuthError(Response response) {
        AppUtils.logDebug("check response");
        if (PrefsManager.getInstance().isManagerLogin()) {
            if (response != null && (response.code() == 403 || response.code() == 401)) {
                if (!response.request().url().uri().toString().contains("/auth/local/captain/login")) {

                    try {
                        // peekBody reads a copy of the whole body without consuming it, so the
                        // caller still receives the full response; a body not shaped as
                        // {"info":{"message":...}} throws JSONException and leaves errorMessage as
                        // it was.
                        JSONObject details = new JSONObject(response.peekBody(Long.MAX_VALUE).string());
                        errorMessage = details.getJSONObject("info").getString("message");
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                    // Falls back to the HTTP reason phrase when no message has been stored.
                    if (errorMessage.equals("")) {
                        errorMessage = response.message();
                    }
                    // Logout runs even when parsing failed, using the application context from
                    // RapidoManager.
                    AppUtils.logout(RapidoManager.getInstance().getApplicationContext(), null);
                }
            }
        }
    }

    /**
     * Both branches add the same device, location, time and fixed version headers; only the first
     * adds appid. Example: a request already carrying appid gets "" from resolveAppId and takes
     * the second branch, so addHeader does not put a second appid on it.
     */
    private Request buildRequest(Interceptor.Chain chain){
        String appID = resolveAppId(chain);
        Request request = !appID.equals("")
                ? chain.request().newBuilder()
                .addHeader("deviceid", session.getDeviceId())
                .addHeader("latitude", session.getCurrentLatitude())
                .addHeader("longitude", session.getCurrentLongitude())
                .addHeader("appid", appID)
                .addHeader("currentdatetime", AppUtils.getCurrentDateTime())
                .addHeader("internet", "12")
                .addHeader("appversion", "1039")
                .addHeader("usertype", "rpm")
                .build()
                : chain.request()
                .newBuilder()
                .addHeader("deviceid", session.getDeviceId())
                .addHeader("latitude", session.getCurrentLatitude())
                .addHeader("longitude", session.getCurrentLongitude())
                .addHeader("currentdatetime",
                        AppUtils.getCurrentDateTime())
                .addHeader("internet", "12")
                .addHeader("appversion", "1039")
                .addHeader("usertype", "rpm")
                .build();
        return request;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Request request = buildRequest(chain);
        Response response = null;
        Headers requestHeaders;
        // The counter goes up before the call and comes down after the response has been checked
        // for auth errors, or when the call fails.
        RequestCounter.getInstance().increment();
        AppUtils.logDebug("Token present: " + !"".equals(session.getSessionToken()));
        // Token headers are added only for a non-empty session token; x-consumer-username joins
        // the user id and the formatted current time with a colon.
        if (!"".equals(session.getSessionToken())) {
            // The builder starts from the already augmented request, so the device and app headers
            // survive when headers(...) replaces the whole set below.
            Headers.Builder builder = request.headers().newBuilder();

            builder.add("Authorization", "Bearer " + session.getSessionToken());
            builder.add("id", session.getUserId());

            builder.add("x-consumer-username", session.getUserId() + ":" + DateUtil.formatDate(new Date(System.currentTimeMillis())));

            requestHeaders = builder.build();
            request = request.newBuilder().headers(requestHeaders).build();

        }
        // An IOException from proceed propagates to the caller and skips handleAuthError, while
        // finally keeps the counter balanced in both paths.
        try {
            response = chain.proceed(request);
            handleAuthError(response);
        } finally {
            RequestCounter.getInstance().decrement();
        }
        return response;
    }
}
