// Stand-in for the event app's remote backend (the ".../api/v1/app/" service behind
// event.msvc.android.remote.Webservice). Runs locally on 127.0.0.1 with the JDK HTTP server;
// its users, events and pages come from the classpath resource /backend/data.json.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * Local event backend: OTP login, registration, home data, pages, quiz/feedback/question
 * storage, help-desk chat, multipart upload, and solid-colour PNGs under /img/.
 * Every POST body is recorded and can be read back with {@link #posted(String)}.
 */
public class EventBackend {

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    /** Keys of a page object that are not part of its link (PageDataList) form. */
    private static final Set<String> SERVER_ONLY = new HashSet<>(Arrays.asList("pageData", "questionsDataList", "response", "venue"));
    /** Array keys whose string elements are page ids to be replaced by the page's link. */
    private static final Set<String> LINK_LISTS = new HashSet<>(Arrays.asList("pageDataLists", "leftDataList", "rightDataList", "listings", "notificationList", "members"));
    /** Notifications per page of a notification page request that names its page. */
    private static final int NOTIFICATION_PAGE = 3;

    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, JsonObject> pages = new LinkedHashMap<>();
    private final List<JsonObject> users = new ArrayList<>();
    private final Map<String, String> otps = new HashMap<>();
    private final Map<String, List<JsonObject>> posted = new HashMap<>();
    private final Random random = new Random();

    private EventBackend(HttpServer server) {
        this.server = server;
        try (InputStream in = EventBackend.class.getResourceAsStream("/backend/data.json")) {
            data = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonElement page : data.getAsJsonArray("pages"))
            pages.put(str(page.getAsJsonObject(), "eventTabId"), page.getAsJsonObject());
        for (JsonElement user : data.getAsJsonArray("users")) {
            JsonObject u = user.getAsJsonObject().deepCopy();
            if (!u.has("helpdesk"))
                u.add("helpdesk", new JsonObject());
            users.add(u);
        }
    }

    /** Starts the backend on 127.0.0.1:port (0 = any free port). */
    public static EventBackend start(int port) {
        try {
            HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            final EventBackend backend = new EventBackend(server);
            server.createContext("/", backend::handle);
            server.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public static void main(String[] args) {
        EventBackend backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(backend.url());
    }

    /** Base URL of the API, e.g. http://127.0.0.1:PORT/api/v1/app/ */
    public String url() {
        return root() + "api/v1/app/";
    }

    private String root() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The OTP last sent to this mobile number (null when none is pending). */
    public synchronized String otp(String mobile) {
        return otps.get(mobile);
    }

    /** Bodies received on the endpoint with this last path segment (multipart parts as fields). */
    public synchronized List<JsonObject> posted(String path) {
        String name = path.replaceAll("/+$", "");
        name = name.substring(name.lastIndexOf('/') + 1);
        List<JsonObject> list = posted.get(name);
        return list == null ? new ArrayList<JsonObject>() : new ArrayList<>(list);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String name = path.substring(path.lastIndexOf('/') + 1);
            byte[] body = readAll(exchange.getRequestBody());
            if ("GET".equalsIgnoreCase(exchange.getRequestMethod())) {
                if (path.contains("/img/") && name.endsWith(".png"))
                    send(exchange, 200, "image/png", png(name));
                else
                    send(exchange, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            JsonObject request;
            if (type != null && type.startsWith("multipart/"))
                request = multipart(body, type);
            else if (body.length == 0)
                request = new JsonObject();
            else
                request = new JsonParser().parse(new String(body, StandardCharsets.UTF_8)).getAsJsonObject();
            JsonObject response;
            synchronized (this) {
                List<JsonObject> list = posted.get(name);
                if (list == null)
                    posted.put(name, list = new ArrayList<>());
                list.add(request);
                response = answer(name, request);
            }
            String json = GSON.toJson(response).replace("{base}", root());
            send(exchange, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject answer(String endpoint, JsonObject req) {
        switch (endpoint) {
            case "sendOtp":
            case "resendOtp": {
                String mobile = str(req, "mobile");
                if (userBy("mobile", mobile) == null)
                    return result(false, 400, "Mobile number is not registered");
                String otp = String.format("%04d", random.nextInt(10000));
                otps.put(mobile, otp);
                System.out.println("[EventBackend] OTP for " + mobile + ": " + otp);
                return result(true, 200, endpoint.equals("sendOtp") ? "OTP sent" : "New OTP sent");
            }
            case "verifyOtp":
                return verifyOtp(req);
            case "register":
                return register(req);
            default:
                break;
        }
        String token = req.has("auth") ? str(req, "auth") : str(req, "token");
        JsonObject user = token.isEmpty() ? null : userBy("token", token);
        if (user == null)
            return result(false, 208, "Session expired");
        switch (endpoint) {
            case "homeData":
                return homeData(user, req);
            case "getPageData":
                return pageData(user, req);
            case "getQuizQuestions": {
                JsonObject page = pages.get(str(req, "eventTabId"));
                JsonObject res = result(true, 200, "Success");
                res.add("questionsDataList", page != null && page.has("questionsDataList") ? page.get("questionsDataList").deepCopy() : new JsonArray());
                return res;
            }
            case "getCategory": {
                JsonObject res = result(true, 200, "Success");
                res.add("categoryDataList", data.get("categoryDataList").deepCopy());
                return res;
            }
            case "saveAnswer":
                return result(true, 200, "Answer saved");
            case "saveFeedback":
                return result(true, 200, "Feedback submitted");
            case "saveQuestion":
                return saveQuestion(user, req);
            case "deviceTokn":
                return result(true, 200, "Device token updated");
            case "uploadId":
                return req.has("answer") ? result(true, 200, "File uploaded successfully") : result(false, 400, "File is required");
            default:
                return result(false, 404, "Unknown request " + endpoint);
        }
    }

    private JsonObject verifyOtp(JsonObject req) {
        String mobile = str(req, "mobile");
        JsonObject user = userBy("mobile", mobile);
        String otp = otps.get(mobile);
        if (user == null || otp == null || !otp.equals(str(req, "otp")))
            return result(false, 400, "Invalid OTP");
        otps.remove(mobile);
        user.addProperty("token", UUID.randomUUID().toString());
        JsonObject login = new JsonObject();
        login.addProperty("id", user.get("id").getAsInt());
        for (String key : new String[]{"name", "email", "token", "mobile"})
            login.addProperty(key, str(user, key));
        login.addProperty("userImage", str(user, "image"));
        JsonObject res = result(true, 200, "Login successful");
        res.add("loginData", login);
        res.addProperty("preLauncherWelcomeTab", 0);
        res.addProperty("tabIndex", "0");
        JsonArray events = user.getAsJsonArray("events");
        res.addProperty("pageType", events.size() == 1 ? "home" : "event");
        res.addProperty("eventId", events.size() == 1 ? events.get(0).getAsInt() : 0);
        return res;
    }

    private JsonObject register(JsonObject req) {
        String name = str(req, "name").trim(), email = str(req, "email").trim(), mobile = str(req, "mobile").trim();
        if (name.isEmpty() || email.isEmpty() || mobile.isEmpty())
            return result(false, 400, "Name, email and mobile number are required");
        if (userBy("mobile", mobile) != null)
            return result(false, 400, "Mobile number already registered");
        int id = 0;
        for (JsonObject u : users)
            id = Math.max(id, u.get("id").getAsInt());
        JsonObject user = new JsonObject();
        user.addProperty("id", id + 1);
        user.addProperty("name", name);
        user.addProperty("email", email);
        user.addProperty("mobile", mobile);
        user.addProperty("image", "");
        JsonArray events = new JsonArray();
        events.add(data.get("defaultEventId").getAsInt());
        user.add("events", events);
        user.add("helpdesk", new JsonObject());
        users.add(user);
        return result(true, 200, "Registration successful");
    }

    private JsonObject homeData(JsonObject user, JsonObject req) {
        JsonObject event = eventFor(user, req.has("eventId") ? req.get("eventId").getAsInt() : 0);
        JsonObject res = result(true, 200, "Success");
        JsonObject home = event.getAsJsonObject("home");
        for (Map.Entry<String, JsonElement> e : home.entrySet())
            res.add(e.getKey(), expand(e.getKey(), e.getValue().deepCopy()));
        return res;
    }

    private JsonObject pageData(JsonObject user, JsonObject req) {
        String pageType = str(req, "pageType"), tabId = str(req, "eventTabId");
        JsonObject page = pages.get(tabId);
        JsonObject pageData = page != null && page.has("pageData") ? page.getAsJsonObject("pageData").deepCopy() : new JsonObject();
        JsonObject res = result(true, 200, "Success");
        if (pageType.equalsIgnoreCase("event")) {
            JsonArray listings = new JsonArray();
            for (JsonElement id : user.getAsJsonArray("events")) {
                JsonObject event = eventFor(null, id.getAsInt());
                JsonObject item = new JsonObject();
                item.addProperty("eventId", event.get("eventId").getAsInt());
                item.addProperty("label", str(event, "label"));
                item.addProperty("image", str(event, "image"));
                item.addProperty("pageType", "home");
                listings.add(item);
            }
            pageData.addProperty("label", "Select event");
            pageData.add("listings", listings);
        } else if (pageType.equalsIgnoreCase("gallery")) {
            JsonObject gallery = data.getAsJsonObject("galleries").getAsJsonObject(str(req, "btnId"));
            if (gallery == null)
                return result(false, 404, "Album not found");
            pageData = gallery.deepCopy();
        } else if (pageType.equalsIgnoreCase("helpdesk")) {
            JsonArray chat = user.getAsJsonObject("helpdesk").getAsJsonArray(tabId);
            pageData.add("answerDataList", chat == null ? new JsonArray() : chat.deepCopy());
        } else if (pageType.equalsIgnoreCase("checkin") && has(req, "lat") && has(req, "lng") && page != null && page.has("venue")) {
            JsonObject venue = page.getAsJsonObject("venue");
            double km = distanceKm(req.get("lat").getAsDouble(), req.get("lng").getAsDouble(),
                    Double.parseDouble(str(venue, "latitude")), Double.parseDouble(str(venue, "longitude")));
            if (km > venue.get("radiusKm").getAsDouble())
                return result(false, 400, "You are not at the venue");
            pageData = new JsonObject();
            JsonArray listings = new JsonArray();
            listings.add(str(venue, "next"));
            pageData.add("listings", listings);
            res.addProperty("message", "Checked in");
        } else if (pageType.equalsIgnoreCase("notification") && has(req, "page") && pageData.has("listings")) {
            // Notifications come NOTIFICATION_PAGE at a time; page counts from 0.
            JsonArray all = pageData.getAsJsonArray("listings"), listings = new JsonArray();
            for (int i = req.get("page").getAsInt() * NOTIFICATION_PAGE; i < all.size() && listings.size() < NOTIFICATION_PAGE; i++)
                listings.add(all.get(i));
            pageData.add("listings", listings);
        } else if (page == null) {
            return result(false, 404, "Page not found");
        }
        if (page != null && page.has("response"))
            for (Map.Entry<String, JsonElement> e : page.getAsJsonObject("response").entrySet())
                res.add(e.getKey(), e.getValue().deepCopy());
        res.add("pageData", expand("pageData", pageData));
        return res;
    }

    private JsonObject saveQuestion(JsonObject user, JsonObject req) {
        String question = str(req, "question").trim();
        if (question.isEmpty())
            return result(false, 400, "Please enter your question");
        if (str(req, "pageType").equalsIgnoreCase("helpdesk")) {
            String tabId = str(req, "eventTabId");
            JsonObject helpdesk = user.getAsJsonObject("helpdesk");
            if (!helpdesk.has(tabId))
                helpdesk.add(tabId, new JsonArray());
            JsonObject entry = new JsonObject();
            entry.addProperty("isAnswer", 0);
            entry.addProperty("question", question);
            entry.addProperty("time", new SimpleDateFormat("dd MMM yyyy, hh:mm a").format(new Date()));
            helpdesk.getAsJsonArray(tabId).add(entry);
        }
        return result(true, 200, "Question submitted");
    }

    /** Replaces page ids in link lists by the pages' link objects and merges "ref" objects. */
    private JsonElement expand(String key, JsonElement element) {
        if (element.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                if (LINK_LISTS.contains(key) && item.isJsonPrimitive() && pages.containsKey(item.getAsString()))
                    out.add(link(item.getAsString()));
                else
                    out.add(expand(key, item));
            }
            return out;
        }
        if (element.isJsonObject()) {
            JsonObject in = element.getAsJsonObject(), out = new JsonObject();
            if (in.has("ref"))
                for (Map.Entry<String, JsonElement> e : link(in.get("ref").getAsString()).entrySet())
                    out.add(e.getKey(), e.getValue());
            for (Map.Entry<String, JsonElement> e : in.entrySet())
                if (!e.getKey().equals("ref"))
                    out.add(e.getKey(), expand(e.getKey(), e.getValue()));
            return out;
        }
        return element;
    }

    /** The PageDataList form of a page: the page without its server-only keys. */
    private JsonObject link(String tabId) {
        JsonObject link = new JsonObject();
        JsonObject page = pages.get(tabId);
        if (page != null)
            for (Map.Entry<String, JsonElement> e : page.entrySet())
                if (!SERVER_ONLY.contains(e.getKey()))
                    link.add(e.getKey(), e.getValue().deepCopy());
        return link;
    }

    private JsonObject eventFor(JsonObject user, int eventId) {
        JsonObject first = null;
        for (JsonElement e : data.getAsJsonArray("events")) {
            JsonObject event = e.getAsJsonObject();
            boolean allowed = user == null || user.getAsJsonArray("events").contains(event.get("eventId"));
            if (allowed && first == null)
                first = event;
            if (allowed && event.get("eventId").getAsInt() == eventId)
                return event;
        }
        return first;
    }

    private JsonObject userBy(String key, String value) {
        for (JsonObject user : users)
            if (value != null && value.equals(str(user, key)))
                return user;
        return null;
    }

    private static JsonObject result(boolean status, int code, String message) {
        JsonObject res = new JsonObject();
        res.addProperty("status", status);
        res.addProperty("code", code);
        res.addProperty("message", message);
        return res;
    }

    private static boolean has(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull();
    }

    private static String str(JsonObject o, String key) {
        return has(o, key) ? o.get(key).getAsString() : "";
    }

    private static double distanceKm(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1), dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** multipart/form-data: text parts become string fields, file parts {fileName, contentType, length}. */
    private static JsonObject multipart(byte[] body, String contentType) {
        JsonObject out = new JsonObject();
        String boundary = contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0)
                continue;
            String headers = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n"))
                content = content.substring(0, content.length() - 2);
            String name = param(headers, "name"), fileName = param(headers, "filename");
            if (name == null)
                continue;
            if (fileName != null) {
                JsonObject file = new JsonObject();
                file.addProperty("fileName", fileName);
                java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)content-type:\\s*([^\\r\\n]+)").matcher(headers);
                file.addProperty("contentType", m.find() ? m.group(1).trim() : "");
                file.addProperty("length", content.length());
                out.add(name, file);
            } else {
                out.addProperty(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        return out;
    }

    private static String param(String headers, String key) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("[;\\s]" + key + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    /** A 32x32 solid-colour PNG whose colour depends on the name. */
    private static byte[] png(String name) throws IOException {
        int rgb = name.hashCode() | 0x404040, size = 32;
        byte[] raw = new byte[size * (1 + size * 3)];
        for (int y = 0, i = 0; y < size; y++) {
            raw[i++] = 0;
            for (int x = 0; x < size; x++) {
                raw[i++] = (byte) (rgb >> 16);
                raw[i++] = (byte) (rgb >> 8);
                raw[i++] = (byte) rgb;
            }
        }
        ByteArrayOutputStream idat = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(idat)) {
            z.write(raw);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", new byte[]{0, 0, 0, (byte) size, 0, 0, 0, (byte) size, 8, 2, 0, 0, 0});
        chunk(out, "IDAT", idat.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] content) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        writeInt(out, content.length);
        out.write(typeBytes);
        out.write(content);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(content);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
        return out.toByteArray();
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
