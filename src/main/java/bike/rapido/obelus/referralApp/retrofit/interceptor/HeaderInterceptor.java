package bike.rapido.obelus.referralApp.retrofit.interceptor;

import android.util.Log;

import bike.rapido.obelus.referralApp.RapidoManager;
import bike.rapido.obelus.referralApp.retrofit.RequestCounter;
import bike.rapido.obelus.referralApp.util.AppUtils;
import bike.rapido.obelus.referralApp.util.DateUtil;
import bike.rapido.obelus.referralApp.util.PrefsManager;

import h.a0;
import h.g0;
import h.i0;
import h.y;

import java.io.IOException;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Adds device, location and version headers to every call, adds auth headers once a session token
 * exists, and logs out on auth failures.
 */
public class HeaderInterceptor implements a0 {
    PrefsManager session;
    String errorMessage = "";

    public HeaderInterceptor() {
        session = PrefsManager.getInstance();
    }

    // Returns "" when the request already carries an appid header, the platform id otherwise.
    private String resolveAppId(a0.a chain) {
        String appId;
        try {
            // A missing header gives a null message, which makes Log.d throw
            Log.d("appid for header", chain.b().e().c("appid"));
            // The request already has an appid, so the empty result tells buildRequest not to add
            // a second one.
            appId = "";
        }catch (Exception e){
            Log.d("appid for header","Not set till yet");
            appId = AppUtils.getPlatformId();
        }
       return appId;
    }

    /**
     * Logs the manager out when any call except captain login returns 401 or 403. A failed login
     * attempt therefore never logs anyone out.
     */
    private void handleAuthError(i0 response) {
        AppUtils.logDebug("check response");
        if (PrefsManager.getInstance().isManagerLogin()) {
            if (response != null && (response.j() == 403 || response.j() == 401)) {
                if (!response.X().j().F().toString().contains("/auth/local/captain/login")) {

                    try {
                        JSONObject details = null;
                        details = new JSONObject(response.a().string());
                        errorMessage = details.getJSONObject("info").getString("message");
                    } catch (JSONException | IOException e) {
                        e.printStackTrace();
                    }
                    if (errorMessage.equals("")) {
                        errorMessage = response.v();
                    }
                    AppUtils.logout(RapidoManager.getInstance().getApplicationContext(), null);
                }
            }
        }
    }

    /**
     * The two branches differ only in the appid header. It is added only when the incoming request
     * lacks one, and an existing appid is kept as sent.
     */
    private g0 buildRequest(a0.a chain){
        String appID = resolveAppId(chain);
        g0 request = !appID.equals("")
                ? chain.b().h()
                .a("deviceid", session.getDeviceId())
                .a("latitude", session.getCurrentLatitude())
                .a("longitude", session.getCurrentLongitude())
                .a("appid", appID)
                .a("currentdatetime", AppUtils.getCurrentDateTime())
                .a("internet", "12")
                .a("appversion", "1039")
                .a("usertype", "rpm")
                .b()
                : chain.b()
                .h()
                .a("deviceid", session.getDeviceId())
                .a("latitude", session.getCurrentLatitude())
                .a("longitude", session.getCurrentLongitude())
                .a("currentdatetime",
                        AppUtils.getCurrentDateTime())
                .a("internet", "12")
                .a("appversion", "1039")
                .a("usertype", "rpm")
                .b();
        return request;
    }

    @Override
    public i0 intercept(a0.a chain) throws IOException {
        g0 request = buildRequest(chain);
        i0 response = null;
        y requestHeaders;
        // The counter goes up before the call and comes down only after the response has been
        // checked for auth errors.
        RequestCounter.getInstance().increment();
        AppUtils.logDebug("Token present: " + !"".equals(session.getSessionToken()));
        // An empty token means no session, so the request goes out with only the device headers.
        if (!"".equals(session.getSessionToken())) {
            y.a b = request.e().f();

            b.a("Authorization", "Bearer " + session.getSessionToken());
            b.a("id", session.getUserId());

            // The consumer name joins the user id and the formatted current date with a colon, as
            // "<userId>:<date>".
            b.a("x-consumer-username", session.getUserId() + ":" + DateUtil.formatDate(new Date(System.currentTimeMillis())));

            requestHeaders = b.f();
            request = request.h().e(requestHeaders).b();

        }
        // The auth check runs after the call returns, so the response that triggers a logout is
        // still passed back to the caller.
        response = chain.f(request);
        handleAuthError(response);
        RequestCounter.getInstance().decrement();
        return response;
    }
}
