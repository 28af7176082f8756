/*
 * Sends JSON with OkHttp to a base URL and parses each reply as a JSON object. post and put differ
 * only in the HTTP method. call adds a bearer token when the client was built with one.
 */
package bike.rapido.obelus;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Sets up server state for a test the way the app's calls would, outside the app.
 */
final class ApiClient {
    private static final MediaType JSON = MediaType.parse("application/json");
    private final OkHttpClient client = new OkHttpClient();
    private final String baseUrl;
    private final String token;

    ApiClient(String baseUrl, String token) {
        this.baseUrl = baseUrl;
        this.token = token;
    }

    JsonObject post(String path, String json) throws IOException {
        return call(new Request.Builder().url(baseUrl + path).post(RequestBody.create(JSON, json)));
    }

    JsonObject put(String path, String json) throws IOException {
        return call(new Request.Builder().url(baseUrl + path).put(RequestBody.create(JSON, json)));
    }

    private JsonObject call(Request.Builder request) throws IOException {
        // A null token, as for the sign-in calls, sends no Authorization header.
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        // execute is synchronous and returns for any status code, so an error reply fails in
        // parsing rather than here; the response is closed on exit.
        try (Response response = client.newCall(request.build()).execute()) {
            // Throws when the body is JSON but not an object, such as an array.
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }
}
