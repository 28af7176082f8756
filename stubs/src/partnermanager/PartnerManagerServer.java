// Stand-in for the partner-manager server and the IFSC look-up (neither can be had here): a small
// HTTP server that keeps its state in memory and answers every path the app's Retrofit interfaces
// call, computed from what it was sent and what it holds. Start it with its main method; tests
// start it in-process on a free port. The app reaches it through the "partnermanager.url" setting.
package partnermanager;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class PartnerManagerServer {
    private static final Gson GSON = new Gson();
    private static final Pattern MOBILE = Pattern.compile("[2-9][0-9]{9}");

    /** A fleet manager who signs in to the app. */
    public static class Manager {
        public String id;
        public String mobile;
        public String firstName;
        public String lastName;
        public String email;
        public String city;
        public String aadhaarNumber;
        public String aadhaarPicLink;
        public String referralCode;
        public String parentReferralCode;
        public String token;
        public long createdOn;
    }

    /** A captain referred by a manager, with the details the onboarding screens fill in. */
    public static class Captain {
        public String id;
        public String mobile;
        public String managerCode;
        public long registeredOn;
        public String status = "incomplete";
        public boolean firstRideDone;
        public boolean loggedIn;
        public int rides;
        public int pings;
        public String firstName;
        public String lastName;
        public int gender;
        public String email;
        public String birthDate;
        public String city;
        public List<String> servicesInterested;
        public String vehicleMode;
        public String vehicleNumber;
        public String ownership;
        public String fuelType;
        public String licenceNumber;
        public Long licenceExpiry;
        public String aadhaarNumber;
        public String panNumber;
        public String ifscCode;
        public String branchName;
        public String accountNumber;
        public String upiId;
        public final String sessionToken = randomToken();
        public final Map<String, String> links = new ConcurrentHashMap<>();
    }

    private static final String[][] CITIES = {
            {"Bengaluru", "Bike Taxi:app_bike", "Auto:auto", "Cab Economy:cab_economy"},
            {"Hyderabad", "Bike Taxi:app_bike", "Auto:auto"},
            {"Mysuru", "Bike Taxi:app_bike"},
    };
    /**
     * Only these three IFSC codes resolve here: the GET ifsc route answers 404 with the bare
     * string "Not Found" for any other code, and addAccount rejects it as an unknown IFSC code. A
     * real IFSC directory covers the branches of banks across India, so codes that pass there fail
     * against this stub.
     */
    private static final Map<String, String[]> BRANCHES = new LinkedHashMap<>();

    static {
        BRANCHES.put("HDFC0000001", new String[]{"HDFC Bank", "Koramangala", "Bengaluru"});
        BRANCHES.put("SBIN0000813", new String[]{"State Bank of India", "Jayanagar", "Bengaluru"});
        BRANCHES.put("ICIC0000104", new String[]{"ICICI Bank", "Banjara Hills", "Hyderabad"});
    }

    private final Map<String, Manager> managers = new ConcurrentHashMap<>();
    private final Map<String, Captain> captains = new ConcurrentHashMap<>();
    private final Map<String, String> managerOtps = new ConcurrentHashMap<>();
    private final Map<String, String> captainOtps = new ConcurrentHashMap<>();
    private final Map<String, String> accountOtps = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final List<String> reports = Collections.synchronizedList(new ArrayList<>());
    private int sequence = 1000;
    private HttpServer server;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        PartnerManagerServer stub = new PartnerManagerServer().start(port);
        System.out.println("Partner-manager stand-in listening on " + stub.url()
                + "; run the app with -D" + "partnermanager.url=" + stub.url());
    }

    /** Starts on the given port of this machine; 0 picks a free one. */
    public PartnerManagerServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/", exchange -> {
            try {
                handle(exchange);
            } catch (Exception e) {
                e.printStackTrace();
                send(exchange, 500, error("Internal error: " + e.getMessage()));
            } finally {
                exchange.close();
            }
        });
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL to give the app, ending in a slash. */
    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    // Read-outs of what an SMS or e-mail gateway would deliver, and of the held state.

    public String managerOtp(String mobile) {
        return managerOtps.get(mobile);
    }

    public String captainOtp(String mobile) {
        return captainOtps.get(mobile);
    }

    public String accountOtp(String captainId) {
        return accountOtps.get(captainId);
    }

    public List<String> reports() {
        return new ArrayList<>(reports);
    }

    public Manager manager(String mobile) {
        for (Manager manager : managers.values()) {
            if (manager.mobile.equals(mobile)) {
                return manager;
            }
        }
        return null;
    }

    public Captain captain(String id) {
        return captains.get(id);
    }

    public Captain captainByMobile(String mobile) {
        for (Captain captain : captains.values()) {
            if (captain.mobile.equals(mobile)) {
                return captain;
            }
        }
        return null;
    }

    /** Records a captain who signed up with a manager's referral code. */
    public synchronized Captain referCaptain(String managerCode, String mobile, String firstName, long registeredOn) {
        Captain captain = new Captain();
        captain.id = "c" + (++sequence);
        captain.mobile = mobile;
        captain.firstName = firstName;
        captain.managerCode = managerCode;
        captain.registeredOn = registeredOn;
        captains.put(captain.id, captain);
        return captain;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath().replaceAll("^/+", "");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        byte[] body = exchange.getRequestBody().readAllBytes();
        String[] p = path.split("/");

        if (method.equals("GET") && p[0].equals("files") && p.length == 2) {
            byte[] file = files.get(p[1]);
            if (file == null) {
                send(exchange, 404, error("No such file"));
            } else {
                exchange.getResponseHeaders().set("Content-Type", "image/jpeg");
                exchange.sendResponseHeaders(200, file.length);
                exchange.getResponseBody().write(file);
            }
            return;
        }
        if (method.equals("GET") && p[0].equals("ifsc") && p.length == 2) {
            ifsc(exchange, p[1]);
            return;
        }
        if (method.equals("POST") && path.equals("auth/local/manager")) {
            signUp(exchange, json(body));
            return;
        }
        if (method.equals("PUT") && path.equals("auth/verifyOtp")) {
            verifyManagerOtp(exchange, json(body));
            return;
        }
        if (method.equals("GET") && path.equals("api/users/check")) {
            checkReferralCode(exchange, query.get("referralCode"));
            return;
        }

        Manager manager = authorize(exchange);
        if (manager == null) {
            send(exchange, 401, info("error", "Session expired, please log in again", 401));
            return;
        }
        if (method.equals("PUT") && path.equals("api/users/update")) {
            updateManager(exchange, manager, json(body));
        } else if (method.equals("GET") && path.equals("api/users/referral/me")) {
            send(exchange, 200, referralSummary(manager, 0, Long.MAX_VALUE));
        } else if (method.equals("GET") && path.equals("api/users/v1/referral/me/count")) {
            send(exchange, 200, referralSummary(manager, day(query.get("startDate"), 0), endOfDay(query.get("endDate"))));
        } else if (method.equals("GET") && path.equals("api/users/v1/referral/me/referredUserDetails")) {
            send(exchange, 200, referredList(manager, 0, Long.MAX_VALUE, query, 20));
        } else if (method.equals("GET") && path.startsWith("api/users/v1/referral/me/filteredDates/") && p.length == 8) {
            send(exchange, 200, referredList(manager, day(p[6], 0), endOfDay(p[7]), query, 10));
        } else if (method.equals("POST") && path.startsWith("api/users/v1/referral/email/filteredDates/") && p.length == 8) {
            emailReport(exchange, manager, p[6], p[7]);
        } else if (method.equals("POST") && path.equals("api/users/onBoardingComplete")) {
            onboardingComplete(exchange, manager, json(body));
        } else if (method.equals("POST") && p.length == 5 && p[0].equals("api") && p[1].equals("images") && p[2].equals("manager")) {
            uploadManagerAadhaar(exchange, manager, p[3], body);
        } else if (method.equals("POST") && path.equals("api/rider/generateOtp")) {
            generateCaptainOtp(exchange, manager, json(body));
        } else if (method.equals("POST") && path.equals("api/rider/verifyOtp")) {
            verifyCaptainOtp(exchange, manager, json(body));
        } else if (method.equals("GET") && path.equals("api/rider/captain")) {
            searchCaptain(exchange, manager, query.get("mobile"));
        } else if (method.equals("POST") && path.equals("api/rider/profile")) {
            updateCaptainProfile(exchange, manager, json(body));
        } else if (method.equals("GET") && path.equals("api/cities")) {
            send(exchange, 200, cities());
        } else if (p.length >= 3 && p[0].equals("api") && p[1].equals("rider")) {
            captainRoute(exchange, manager, method, p, body);
        } else {
            send(exchange, 404, error("No route for " + method + " " + path));
        }
    }

    private void captainRoute(HttpExchange exchange, Manager manager, String method, String[] p, byte[] body) throws IOException {
        boolean images = p[2].equals("images") && p.length == 5;
        boolean details = p[2].equals("details") && p.length == 5;
        String id = images || details ? p[3] : p[2];
        Captain captain = captains.get(id);
        if (captain == null || !manager.referralCode.equals(captain.managerCode)) {
            send(exchange, 404, error("No captain " + id + " for this manager"));
        } else if (method.equals("GET") && p.length == 3) {
            send(exchange, 200, captainJson(captain));
        } else if (method.equals("POST") && images) {
            uploadCaptainDocument(exchange, captain, p[4], body);
        } else if (method.equals("PUT") && details) {
            updateVehicle(exchange, captain, p[4], json(body));
        } else if (method.equals("PUT") && p.length == 4 && p[3].equals("cityService")) {
            updateServices(exchange, captain, json(body));
        } else if (method.equals("POST") && p.length == 5 && p[4].equals("otp") && (p[3].equals("generate") || p[3].equals("resend"))) {
            accountOtp(exchange, captain, json(body));
        } else if (method.equals("POST") && p.length == 4 && p[3].equals("addAccount")) {
            addAccount(exchange, captain, json(body));
        } else if (method.equals("POST") && p.length == 4 && p[3].equals("addUPIId")) {
            addUpiId(exchange, captain, json(body));
        } else {
            send(exchange, 404, error("No route for " + method + " " + String.join("/", p)));
        }
    }

    // Manager sign-in and profile.

    private void signUp(HttpExchange exchange, JsonObject request) throws IOException {
        String mobile = string(request, "mobile");
        if (mobile == null || !MOBILE.matcher(mobile).matches()) {
            send(exchange, 400, error("Please enter a valid mobile number"));
            return;
        }
        Manager manager = manager(mobile);
        boolean existing = manager != null;
        if (!existing) {
            manager = new Manager();
            manager.id = "m" + nextId();
            manager.mobile = mobile;
            manager.createdOn = System.currentTimeMillis();
            managers.put(manager.id, manager);
        }
        managerOtps.put(mobile, otp());
        JsonObject response = info(existing ? "warning" : "success", "OTP sent to " + mobile, 200);
        JsonObject profile = new JsonObject();
        profile.addProperty("_id", manager.id);
        profile.addProperty("mobile", mobile);
        profile.addProperty("createdOn", manager.createdOn);
        response.add("profile", profile);
        send(exchange, 200, response);
    }

    private void verifyManagerOtp(HttpExchange exchange, JsonObject request) throws IOException {
        String mobile = string(request, "mobile");
        Manager manager = mobile == null ? null : manager(mobile);
        String issued = mobile == null ? null : managerOtps.get(mobile);
        if (manager == null || issued == null || !issued.equals(string(request, "otp"))) {
            send(exchange, 400, info("error", "The OTP you entered is incorrect", 400));
            return;
        }
        managerOtps.remove(mobile);
        manager.token = randomToken();
        JsonObject response = info("success", "OTP verified", 200);
        response.addProperty("token", manager.token);
        JsonObject profile = new JsonObject();
        profile.addProperty("_id", manager.id);
        profile.addProperty("mobile", manager.mobile);
        profile.addProperty("firstName", manager.firstName);
        profile.addProperty("createdOn", manager.createdOn);
        JsonArray roles = new JsonArray();
        roles.add("pm");
        roles.add("pm_search_captain");
        profile.add("roles", roles);
        if (manager.aadhaarPicLink != null) {
            JsonObject aadhaar = new JsonObject();
            aadhaar.addProperty("link", manager.aadhaarPicLink);
            profile.add("aadhaarPic", aadhaar);
        }
        response.add("profile", profile);
        send(exchange, 200, response);
    }

    private void checkReferralCode(HttpExchange exchange, String code) throws IOException {
        boolean known = code != null && managerByCode(code) != null;
        send(exchange, known ? 200 : 404, known
                ? base("success", "Referral code is valid", 200)
                : base("error", "Unknown referral code", 404));
    }

    private void updateManager(HttpExchange exchange, Manager manager, JsonObject request) throws IOException {
        String firstName = string(request, "firstName");
        if (firstName == null || firstName.trim().length() < 2 || string(request, "city") == null) {
            send(exchange, 400, base("error", "Name and city are required", 400));
            return;
        }
        manager.firstName = firstName.trim();
        manager.lastName = string(request, "lastName");
        manager.city = string(request, "city");
        manager.email = string(request, "email");
        manager.aadhaarNumber = string(request, "aadhaarNumber");
        String parent = string(request, "referralCode");
        if (parent != null && !parent.isEmpty() && managerByCode(parent) != null) {
            manager.parentReferralCode = parent;
        }
        if (manager.referralCode == null) {
            manager.referralCode = "RPM" + manager.id.substring(1);
        }
        send(exchange, 200, base("success", "Profile updated", 200));
    }

    private void uploadManagerAadhaar(HttpExchange exchange, Manager manager, String id, byte[] body) throws IOException {
        if (!manager.id.equals(id)) {
            send(exchange, 403, info("error", "Not your profile", 403));
            return;
        }
        Map<String, byte[]> parts = multipart(exchange, body);
        if (parts.get("picture") == null) {
            send(exchange, 400, info("error", "No picture sent", 400));
            return;
        }
        manager.aadhaarPicLink = store(exchange, parts.get("picture"));
        send(exchange, 200, uploaded(manager.aadhaarPicLink, "aadhaar"));
    }

    private JsonObject referralSummary(Manager manager, long from, long to) {
        int registered = 0;
        int activated = 0;
        int firstRides = 0;
        for (Captain captain : referred(manager, from, to)) {
            registered++;
            if (captain.status.equals("activated")) {
                activated++;
            }
            if (captain.firstRideDone) {
                firstRides++;
            }
        }
        JsonObject result = new JsonObject();
        result.addProperty("referralCode", manager.referralCode);
        result.addProperty("referralMessage", "Join with my referral code " + manager.referralCode);
        result.addProperty("registered", registered);
        result.addProperty("activated", activated);
        result.addProperty("firstRideDone", firstRides);
        JsonObject response = new JsonObject();
        response.addProperty("status", "success");
        response.add("result", result);
        return response;
    }

    /**
     * status holds comma-separated filter keys; none lists every referred captain.
     */
    private JsonObject referredList(Manager manager, long from, long to, Map<String, String> query, int defaultPerPage) {
        List<String> keys = new ArrayList<>();
        String status = query.get("status");
        if (status != null) {
            for (String key : status.split(",")) {
                if (!key.trim().isEmpty()) {
                    keys.add(key.trim());
                }
            }
        }
        List<Captain> matching = new ArrayList<>();
        for (Captain captain : referred(manager, from, to)) {
            if (keys.isEmpty() || keys.contains(captain.status)
                    || (keys.contains("first_ride_done") && captain.firstRideDone)) {
                matching.add(captain);
            }
        }
        int perPage = query.containsKey("perPage") ? Integer.parseInt(query.get("perPage")) : defaultPerPage;
        int page = query.containsKey("page") ? Integer.parseInt(query.get("page")) : 0;
        JsonArray data = new JsonArray();
        for (int i = page * perPage; i < Math.min(matching.size(), (page + 1) * perPage); i++) {
            data.add(summary(matching.get(i)));
        }
        JsonObject filters = new JsonObject();
        filters.addProperty("key", "status");
        filters.addProperty("name", "Status");
        JsonArray options = new JsonArray();
        for (String[] option : new String[][]{{"incomplete", "Incomplete"}, {"processing", "Processing"},
                {"activated", "Activated"}, {"rejected", "Rejected"}, {"first_ride_done", "First ride done"}}) {
            JsonObject filter = new JsonObject();
            filter.addProperty("key", option[0]);
            filter.addProperty("name", option[1]);
            options.add(filter);
        }
        filters.add("filters", options);
        JsonObject response = new JsonObject();
        response.add("data", data);
        response.add("availableFilters", filters);
        response.addProperty("totalCount", matching.size());
        return response;
    }

    private JsonObject summary(Captain captain) {
        JsonObject summary = new JsonObject();
        summary.addProperty("_id", captain.id);
        summary.addProperty("firstName", captain.firstName);
        summary.addProperty("mobile", captain.mobile);
        summary.addProperty("status", captain.status);
        summary.addProperty("totalRides", captain.rides);
        summary.addProperty("ltr", captain.rides);
        summary.addProperty("totalPings", captain.pings);
        JsonObject statuses = new JsonObject();
        statuses.addProperty("profilePic", captain.links.containsKey("profilePic"));
        statuses.addProperty("license", captain.links.containsKey("licenceFront") && captain.links.containsKey("licenceBack"));
        statuses.addProperty("vehicleRegistration", captain.links.containsKey("rcFront") && captain.links.containsKey("rcBack"));
        statuses.addProperty("panAadhar", captain.links.containsKey("panCard")
                || (captain.links.containsKey("aadharPicFront") && captain.links.containsKey("aadharPicBack")));
        statuses.addProperty("verified", captain.status.equals("processing") || captain.status.equals("activated"));
        statuses.addProperty("activated", captain.status.equals("activated"));
        statuses.addProperty("loggedIn", captain.loggedIn);
        summary.add("statuses", statuses);
        return summary;
    }

    private void emailReport(HttpExchange exchange, Manager manager, String from, String to) throws IOException {
        if (manager.email == null || manager.email.isEmpty()) {
            send(exchange, 400, error("No e-mail address on your profile"));
            return;
        }
        int count = referred(manager, day(from, 0), endOfDay(to)).size();
        reports.add(manager.email + ": " + count + " captains referred from " + from + " to " + to);
        send(exchange, 200, info("success", "Report sent to " + manager.email, 200));
    }

    private void onboardingComplete(HttpExchange exchange, Manager manager, JsonObject request) throws IOException {
        Captain captain = captains.get(String.valueOf(string(request, "captainId")));
        if (captain == null || managerByCode(String.valueOf(string(request, "referralCode"))) == null) {
            send(exchange, 400, error("Unknown captain or referral code"));
            return;
        }
        captain.managerCode = string(request, "referralCode");
        if (string(request, "city") != null) {
            captain.city = string(request, "city");
        }
        send(exchange, 200, info("success", "Onboarding recorded", 200));
    }

    // Captain onboarding.

    private void generateCaptainOtp(HttpExchange exchange, Manager manager, JsonObject request) throws IOException {
        String mobile = string(request, "mobile");
        if (mobile == null || !MOBILE.matcher(mobile).matches()) {
            send(exchange, 400, error("Please enter a valid mobile number"));
            return;
        }
        Captain captain = captainByMobile(mobile);
        if (captain != null && !manager.referralCode.equals(captain.managerCode)) {
            send(exchange, 409, error("This captain is onboarded by another manager"));
            return;
        }
        if (captain == null) {
            referCaptain(manager.referralCode, mobile, null, System.currentTimeMillis());
        }
        captainOtps.put(mobile, otp());
        JsonObject response = new JsonObject();
        response.addProperty("status", "success");
        send(exchange, 200, response);
    }

    private void verifyCaptainOtp(HttpExchange exchange, Manager manager, JsonObject request) throws IOException {
        String mobile = string(request, "mobile");
        String issued = mobile == null ? null : captainOtps.get(mobile);
        Captain captain = mobile == null ? null : captainByMobile(mobile);
        if (issued == null || captain == null || !issued.equals(string(request, "otp"))) {
            send(exchange, 400, error("The OTP you entered is incorrect"));
            return;
        }
        captainOtps.remove(mobile);
        captain.loggedIn = true;
        JsonObject response = info("success", "OTP verified", 200);
        response.add("data", captainJson(captain));
        send(exchange, 200, response);
    }

    private void searchCaptain(HttpExchange exchange, Manager manager, String mobile) throws IOException {
        if (mobile == null || !MOBILE.matcher(mobile).matches()) {
            send(exchange, 400, error("Please enter a valid mobile number"));
            return;
        }
        Captain captain = captainByMobile(mobile);
        JsonObject data = new JsonObject();
        JsonArray rows = new JsonArray();
        if (captain == null) {
            data.addProperty("error", "No captain is registered with " + mobile);
            data.addProperty("allowOnboarding", false);
        } else {
            JsonObject basic = new JsonObject();
            basic.addProperty("name", name(captain));
            basic.addProperty("mobile", captain.mobile);
            basic.addProperty("vehicleNumber", captain.vehicleNumber);
            data.add("basicInformation", basic);
            rows.add(row("Status", captain.status, captain.status.equals("rejected") ? "#C62828" : "#2E7D32"));
            rows.add(row("Profile picture", captain.links.containsKey("profilePic") ? "Added" : "Not added", "#616161"));
            rows.add(row("Driving licence", captain.licenceNumber == null ? "Not added" : captain.licenceNumber, "#616161"));
            rows.add(row("Vehicle", captain.vehicleNumber == null ? "Not added" : captain.vehicleNumber, "#616161"));
            rows.add(row("Bank account", captain.ifscCode == null ? "Not added" : captain.branchName, "#616161"));
            data.addProperty("allowOnboarding", !captain.status.equals("activated")
                    && manager.referralCode.equals(captain.managerCode));
        }
        data.add("onboardingInformation", rows);
        JsonObject response = new JsonObject();
        response.addProperty("status", "success");
        response.add("data", data);
        send(exchange, 200, response);
    }

    private void updateCaptainProfile(HttpExchange exchange, Manager manager, JsonObject request) throws IOException {
        Captain captain = captains.get(String.valueOf(string(request, "userId")));
        if (captain == null || !manager.referralCode.equals(captain.managerCode)) {
            send(exchange, 404, error("No such captain"));
            return;
        }
        String firstName = string(request, "firstName");
        String lastName = string(request, "lastName");
        if (firstName == null || !firstName.matches(NAME_REGEX) || lastName == null || !lastName.matches(NAME_REGEX)) {
            send(exchange, 400, error("Names may hold letters only"));
            return;
        }
        captain.firstName = firstName;
        captain.lastName = lastName;
        String gender = string(request, "gender");
        captain.gender = gender != null && gender.matches("[0-9]") ? Integer.parseInt(gender) : 0;
        captain.email = string(request, "email");
        if (string(request, "birthDate") != null) {
            captain.birthDate = new SimpleDateFormat("yyyy-MM-dd").format(Long.parseLong(string(request, "birthDate")));
        }
        if (string(request, "mCaptainCity") != null) {
            captain.city = string(request, "mCaptainCity");
        }
        JsonObject response = info("success", "Profile saved", 200);
        response.add("data", captainJson(captain));
        send(exchange, 200, response);
    }

    private void updateServices(HttpExchange exchange, Captain captain, JsonObject request) throws IOException {
        String city = string(request, "city");
        JsonElement services = request.get("servicesInterested");
        if (city == null || services == null || !services.isJsonArray() || services.getAsJsonArray().size() == 0) {
            send(exchange, 400, error("A city and a service are required"));
            return;
        }
        List<String> chosen = new ArrayList<>();
        for (JsonElement service : services.getAsJsonArray()) {
            chosen.add(service.getAsString());
        }
        captain.city = city;
        captain.servicesInterested = chosen;
        String service = chosen.get(0);
        captain.vehicleMode = service.contains("app") ? "bike" : service.contains("auto") ? "auto"
                : service.contains("cab") || service.contains("car") ? "cab" : "others";
        JsonObject response = info("success", "Services updated", 200);
        response.add("data", captainJson(captain));
        send(exchange, 200, response);
    }

    /**
     * field is the key that changes: vehicleNumber, dlNumber, dlExpiry, fuelType or ownership.
     */
    private void updateVehicle(HttpExchange exchange, Captain captain, String field, JsonObject request) throws IOException {
        String value = string(request, field);
        if (value == null || value.isEmpty()) {
            send(exchange, 400, error("No " + field + " sent"));
            return;
        }
        switch (field) {
            case "vehicleNumber":
                captain.vehicleNumber = value.toUpperCase();
                break;
            case "dlNumber":
                captain.licenceNumber = value.toUpperCase();
                break;
            case "dlExpiry":
                captain.licenceExpiry = Long.parseLong(value);
                break;
            case "fuelType":
                captain.fuelType = value;
                break;
            case "ownership":
                captain.ownership = value;
                break;
            default:
                send(exchange, 400, error("Unknown detail " + field));
                return;
        }
        // This reply names the user by id and the status by number.
        JsonObject record = captainJson(captain);
        record.addProperty("userId", captain.id);
        record.addProperty("status", List.of("incomplete", "processing", "activated", "rejected").indexOf(captain.status));
        JsonObject inner = new JsonObject();
        inner.add("data", record);
        inner.add("info", info("success", field + " updated", 200).get("info"));
        JsonObject response = new JsonObject();
        response.add("data", inner);
        response.addProperty("status", "success");
        send(exchange, 200, response);
    }

    private void uploadCaptainDocument(HttpExchange exchange, Captain captain, String type, byte[] body) throws IOException {
        List<String> types = List.of("profilePic", "aadharPicFront", "aadharPicBack", "panCard", "rcFront", "rcBack",
                "licenceFront", "licenceBack", "permit", "fitness", "insurance");
        Map<String, byte[]> parts = multipart(exchange, body);
        if (!types.contains(type) || parts.get("picture") == null) {
            send(exchange, 400, info("error", "Send a picture for a known document", 400));
            return;
        }
        JsonObject details = parts.containsKey("body")
                ? JsonParser.parseString(new String(parts.get("body"), StandardCharsets.UTF_8)).getAsJsonObject()
                : new JsonObject();
        String number = string(details, "number");
        if (type.startsWith("aadharPic")) {
            if (number == null || !number.replaceAll("\\s", "").matches("[0-9]{12}")) {
                send(exchange, 400, uploadError("A 12-digit Aadhaar number is required"));
                return;
            }
            captain.aadhaarNumber = number.replaceAll("\\s", "");
        } else if (type.equals("panCard")) {
            if (number == null || !number.matches("[A-Za-z]{5}[0-9]{4}[A-Za-z]")) {
                send(exchange, 400, uploadError("A valid PAN is required"));
                return;
            }
            captain.panNumber = number.toUpperCase();
        }
        String link = store(exchange, parts.get("picture"));
        captain.links.put(type, link);
        if (captain.status.equals("incomplete") && captain.links.containsKey("profilePic") && captain.links.containsKey("licenceFront")
                && captain.links.containsKey("rcFront") && (captain.aadhaarNumber != null || captain.panNumber != null)) {
            captain.status = "processing";
        }
        send(exchange, 200, uploaded(link, type));
    }

    private void accountOtp(HttpExchange exchange, Captain captain, JsonObject request) throws IOException {
        if (!captain.sessionToken.equals(string(request, "cityId"))) {
            send(exchange, 400, error("Invalid captain session"));
            return;
        }
        accountOtps.put(captain.id, otp());
        send(exchange, 200, message("OTP sent to " + captain.mobile));
    }

    private void addAccount(HttpExchange exchange, Captain captain, JsonObject request) throws IOException {
        String problem = checkAccountOtp(captain, request);
        String ifsc = string(request, "ifsc");
        if (problem == null && (ifsc == null || !BRANCHES.containsKey(ifsc.toUpperCase()))) {
            problem = "Unknown IFSC code";
        }
        if (problem == null && (string(request, "accountNo") == null || !string(request, "accountNo").matches("[0-9]{9,18}"))) {
            problem = "Invalid account number";
        }
        if (problem != null) {
            send(exchange, 400, error(problem));
            return;
        }
        accountOtps.remove(captain.id);
        captain.ifscCode = ifsc.toUpperCase();
        captain.branchName = string(request, "branchName");
        captain.accountNumber = string(request, "accountNo");
        send(exchange, 200, message("Bank account added for " + string(request, "accountName")));
    }

    private void addUpiId(HttpExchange exchange, Captain captain, JsonObject request) throws IOException {
        String problem = checkAccountOtp(captain, request);
        String upiId = string(request, "upiId");
        if (problem == null && (upiId == null || !upiId.matches("[A-Za-z0-9.\\-_]{2,}@[A-Za-z]{2,}"))) {
            problem = "Invalid UPI id";
        }
        if (problem != null) {
            send(exchange, 400, error(problem));
            return;
        }
        accountOtps.remove(captain.id);
        captain.upiId = upiId;
        send(exchange, 200, message("UPI id " + upiId + " added"));
    }

    private String checkAccountOtp(Captain captain, JsonObject request) {
        if (!captain.sessionToken.equals(string(request, "cityId"))) {
            return "Invalid captain session";
        }
        String issued = accountOtps.get(captain.id);
        return issued != null && issued.equals(string(request, "otp")) ? null : "The OTP you entered is incorrect";
    }

    private void ifsc(HttpExchange exchange, String code) throws IOException {
        String[] branch = BRANCHES.get(code.toUpperCase());
        if (branch == null) {
            send(exchange, 404, new JsonPrimitive("Not Found"));
            return;
        }
        JsonObject response = new JsonObject();
        response.addProperty("BANK", branch[0]);
        response.addProperty("BRANCH", branch[1]);
        response.addProperty("CITY", branch[2]);
        response.addProperty("IFSC", code.toUpperCase());
        response.addProperty("BANKCODE", code.substring(0, 4).toUpperCase());
        send(exchange, 200, response);
    }

    private JsonObject cities() {
        JsonArray list = new JsonArray();
        for (String[] city : CITIES) {
            JsonObject data = new JsonObject();
            data.addProperty("name", city[0]);
            data.addProperty("active", true);
            JsonArray types = new JsonArray();
            for (int i = 1; i < city.length; i++) {
                JsonObject type = new JsonObject();
                type.addProperty("displayName", city[i].split(":")[0]);
                type.addProperty("serviceType", city[i].split(":")[1]);
                types.add(type);
            }
            data.add("serviceTypes", types);
            list.add(data);
        }
        JsonObject inner = new JsonObject();
        inner.add("data", list);
        JsonObject response = new JsonObject();
        response.add("data", inner);
        return response;
    }

    private static final String NAME_REGEX = "[A-Za-z]+( [A-Za-z]+)*";

    private JsonObject captainJson(Captain c) {
        JsonObject json = new JsonObject();
        json.addProperty("_id", c.id);
        json.addProperty("mobile", c.mobile);
        json.addProperty("firstName", c.firstName);
        json.addProperty("lastName", c.lastName);
        json.addProperty("email", c.email);
        json.addProperty("birthDate", c.birthDate);
        json.addProperty("city", c.city);
        json.addProperty("registeredDate", new SimpleDateFormat("yyyy-MM-dd").format(c.registeredOn));
        json.addProperty("sessionToken", c.sessionToken);
        json.add("servicesInterested", c.servicesInterested == null ? null : GSON.toJsonTree(c.servicesInterested));
        JsonObject userId = new JsonObject();
        userId.addProperty("gender", c.gender);
        json.add("userId", userId);
        JsonObject profile = new JsonObject();
        profile.addProperty("_id", c.id);
        profile.addProperty("firstName", c.firstName);
        json.add("profile", profile);
        JsonObject status = new JsonObject();
        status.addProperty("status", c.status);
        JsonArray pending = new JsonArray();
        if (!c.status.equals("activated")) {
            for (String[] doc : new String[][]{{"profilePic", "photo"}, {"licenceFront", "dl"}, {"rcFront", "rc"}}) {
                if (!c.links.containsKey(doc[0])) {
                    pending.add(doc[1]);
                }
            }
        }
        status.add("meta", pending);
        json.add("status", status);
        JsonObject configs = new JsonObject();
        configs.addProperty("nameValidationRegex", NAME_REGEX);
        configs.addProperty("errorMessage", "Use letters only");
        configs.addProperty("minLengthOfName", 2);
        configs.addProperty("maxLengthOfName", 40);
        JsonObject validations = new JsonObject();
        validations.add("nameValidationConfigs", configs);
        json.add("validations", validations);
        JsonObject licence = new JsonObject();
        licence.addProperty("number", c.licenceNumber);
        licence.addProperty("expiresOn", c.licenceExpiry);
        licence.addProperty("frontLink", c.links.get("licenceFront"));
        licence.addProperty("backLink", c.links.get("licenceBack"));
        json.add("license", licence);
        JsonObject vehicle = new JsonObject();
        vehicle.addProperty("number", c.vehicleNumber);
        vehicle.addProperty("mode", c.vehicleMode);
        vehicle.addProperty("ownership", c.ownership);
        vehicle.addProperty("fuelType", c.fuelType);
        JsonObject rc = new JsonObject();
        rc.addProperty("frontLink", c.links.get("rcFront"));
        rc.addProperty("backLink", c.links.get("rcBack"));
        vehicle.add("rc", rc);
        for (String doc : new String[]{"permit", "fitness", "insurance"}) {
            JsonObject link = new JsonObject();
            link.addProperty("link", c.links.get(doc));
            vehicle.add(doc, link);
        }
        json.add("vehicle", vehicle);
        json.add("currentVehicle", vehicle);
        JsonObject aadhaar = new JsonObject();
        aadhaar.addProperty("number", c.aadhaarNumber);
        aadhaar.addProperty("frontLink", c.links.get("aadharPicFront"));
        aadhaar.addProperty("backLink", c.links.get("aadharPicBack"));
        json.add("aadhar", aadhaar);
        JsonObject pan = new JsonObject();
        pan.addProperty("number", c.panNumber);
        pan.addProperty("link", c.links.get("panCard"));
        json.add("panCard", pan);
        JsonObject picture = new JsonObject();
        picture.addProperty("link", c.links.get("profilePic"));
        json.add("profilePicture", picture);
        if (c.ifscCode != null) {
            JsonObject bank = new JsonObject();
            bank.addProperty("branchName", c.branchName);
            bank.addProperty("ifscCode", c.ifscCode);
            json.add("bankDetails", bank);
        }
        return json;
    }

    // Helpers.

    private Manager authorize(HttpExchange exchange) {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        if (header == null || !header.startsWith("Bearer ")) {
            return null;
        }
        String token = header.substring("Bearer ".length());
        for (Manager manager : managers.values()) {
            if (token.equals(manager.token)) {
                return manager;
            }
        }
        return null;
    }

    private Manager managerByCode(String code) {
        for (Manager manager : managers.values()) {
            if (code.equalsIgnoreCase(manager.referralCode)) {
                return manager;
            }
        }
        return null;
    }

    /** The manager's referred captains registered within [from, to], oldest first. */
    private List<Captain> referred(Manager manager, long from, long to) {
        List<Captain> list = new ArrayList<>();
        for (Captain captain : captains.values()) {
            if (manager.referralCode != null && manager.referralCode.equals(captain.managerCode)
                    && captain.registeredOn >= from && captain.registeredOn <= to) {
                list.add(captain);
            }
        }
        list.sort((a, b) -> Long.compare(a.registeredOn, b.registeredOn));
        return list;
    }

    private static long day(String date, long fallback) {
        if (date == null || date.isEmpty()) {
            return fallback;
        }
        try {
            return new SimpleDateFormat("yyyy-MM-dd").parse(date).getTime();
        } catch (ParseException e) {
            return fallback;
        }
    }

    /** The last millisecond of the given day; no day means no end. */
    private static long endOfDay(String date) {
        long start = day(date, -1);
        return start < 0 ? Long.MAX_VALUE : start + 86_400_000L - 1;
    }

    private String store(HttpExchange exchange, byte[] bytes) {
        String name = nextId() + ".jpg";
        files.put(name, bytes);
        String host = exchange.getRequestHeaders().getFirst("Host");
        return "http://" + host + "/files/" + name;
    }

    private synchronized int nextId() {
        return ++sequence;
    }

    private static String otp() {
        return String.valueOf(100000 + new SecureRandom().nextInt(900000));
    }

    private static String randomToken() {
        byte[] bytes = new byte[16];
        new SecureRandom().nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) {
            token.append(String.format("%02x", b));
        }
        return token.toString();
    }

    private static JsonObject row(String key, String value, String color) {
        JsonObject row = new JsonObject();
        row.addProperty("key", key);
        row.addProperty("value", value);
        row.addProperty("color", color);
        return row;
    }

    private static String name(Captain captain) {
        if (captain.firstName == null) {
            return null;
        }
        return captain.lastName == null ? captain.firstName : captain.firstName + " " + captain.lastName;
    }

    private static JsonObject uploaded(String link, String type) {
        JsonObject response = info("success", "Uploaded", 200);
        JsonObject data = new JsonObject();
        data.addProperty("link", link);
        data.addProperty("type", type);
        response.add("data", data);
        return response;
    }

    /** A reply whose data holds only a message. */
    private static JsonObject message(String text) {
        JsonObject data = new JsonObject();
        data.addProperty("message", text);
        JsonObject response = new JsonObject();
        response.add("data", data);
        return response;
    }

    private static JsonObject uploadError(String message) {
        JsonObject response = info("error", message, 400);
        response.addProperty("error", message);
        return response;
    }

    private static JsonObject info(String status, String message, int code) {
        JsonObject response = new JsonObject();
        response.add("info", base(status, message, code));
        return response;
    }

    private static JsonObject base(String status, String message, int code) {
        JsonObject info = new JsonObject();
        info.addProperty("status", status);
        info.addProperty("message", message);
        info.addProperty("code", code);
        return info;
    }

    private static JsonObject error(String message) {
        JsonObject response = new JsonObject();
        response.addProperty("error", message);
        return response;
    }

    private static String string(JsonObject object, String key) {
        JsonElement value = object == null ? null : object.get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static JsonObject json(byte[] body) {
        try {
            JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        } catch (RuntimeException e) {
            return new JsonObject();
        }
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /** The parts of a multipart/form-data body, by field name. */
    private static Map<String, byte[]> multipart(HttpExchange exchange, byte[] body) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        Matcher boundaryMatch = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (boundaryMatch == null || !boundaryMatch.find()) {
            return parts;
        }
        byte[] delimiter = ("--" + boundaryMatch.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, headersStart);
            if (next < 0) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headersStart);
            if (headersEnd > 0 && headersEnd < next) {
                String headers = new String(body, headersStart, headersEnd - headersStart, StandardCharsets.ISO_8859_1);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
                if (name.find()) {
                    byte[] content = new byte[next - 2 - (headersEnd + 4)];
                    System.arraycopy(body, headersEnd + 4, content, 0, content.length);
                    parts.put(name.group(1), content);
                }
            }
            start = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static void send(HttpExchange exchange, int status, JsonElement body) throws IOException {
        byte[] bytes = GSON.toJson(body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
