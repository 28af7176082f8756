/*
 * Lets a system property send IFSC look-ups to another server. route takes an OkHttp Request and
 * returns either the same object or a copy with a rewritten URL; it keeps no state between calls.
 */
package bike.rapido.obelus.referralApp.retrofit;

import okhttp3.HttpUrl;
import okhttp3.Request;

/**
 * The setting that points the app at another partner-manager server, such as one on this
 * machine: the system property "partnermanager.url". That server then also answers the IFSC
 * look-up, under its ifsc/ path.
 */
public final class ServerConfig {
    public static final String URL_PROPERTY = "partnermanager.url";
    private static final String IFSC_HOST = "ifsc.razorpay.com";

    private ServerConfig() {
    }

    /**
     * Sends an IFSC look-up to the configured server; other requests, and every request while the
     * setting is unset, go out unchanged.
     */
    public static Request route(Request request) {
        // The property is read on every call, so setting or clearing it takes effect from the next
        // request.
        String server = System.getProperty(URL_PROPERTY);
        if (server == null || !IFSC_HOST.equals(request.url().host())) {
            return request;
        }
        // The target takes its scheme, host, port and base path from the setting, then adds ifsc,
        // then the original path without its leading slash, so a request for path /ABC goes to the
        // setting's URL with ifsc/ABC appended. HttpUrl.get throws IllegalArgumentException if the
        // setting is not a valid http or https URL.
        HttpUrl target = HttpUrl.get(server).newBuilder()
                .addPathSegment("ifsc")
                .addPathSegments(request.url().encodedPath().substring(1))
                .build();
        return request.newBuilder().url(target).build();
    }
}
