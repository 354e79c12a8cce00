/*
 * Stand-in for the app's servers (the backend replacement): the HTTP API, the face API and the SignalR hub's
 * negotiate endpoint on 127.0.0.1. It works from the JSON files in stubs/server/data (class path /server/) and keeps
 * what the app posts in memory for the life of the process.
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import javax.imageio.ImageIO;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.Executors;

/**
 * The backend replacement. {@link #start(int)} serves the API on 127.0.0.1:port and the hub's WebSocket on a second
 * loopback port ({@link ChatHub}); main runs it until the process is killed.
 */
public class StubServer {
    static final Gson GSON = new Gson();
    private static final Object LOCK = new Object();

    private static HttpServer http;
    private static ChatHub hub;
    private static String base;
    private static final Map<String, Route> routes = new HashMap<>();

    // data
    private static JsonArray users;
    private static JsonObject certData, exams, questions, site;
    private static final Map<String, JsonObject> certs = new LinkedHashMap<>();
    private static final Map<String, JsonObject> nodes = new HashMap<>();
    private static final Map<String, JsonObject> videos = new LinkedHashMap<>();

    // kept from the requests: keys are userId or userId + "|" + certificateId
    private static final Map<String, JsonObject> tokens = new HashMap<>();
    private static final Map<String, LinkedHashMap<String, JsonObject>> logs = new HashMap<>();
    private static final Map<String, JsonObject> records = new HashMap<>();
    private static final Map<String, Map<String, Boolean>> answered = new HashMap<>();
    private static final Map<String, Set<String>> wrong = new HashMap<>();
    private static final Map<String, List<JsonObject>> history = new HashMap<>();
    private static final Map<String, Long> mockStart = new HashMap<>();
    private static final Map<String, Integer> submitted = new HashMap<>();
    private static final Map<String, byte[]> faces = new HashMap<>();
    private static final Map<String, byte[]> images = new HashMap<>();

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18080;
        start(port);
        if (http == null) {
            System.exit(1);
        }
        System.out.println("StubServer on " + base + " (hub WebSocket " + hub.url() + ")");
    }

    /** Starts the servers once; a second call does nothing. A port already in use is taken as a StubServer running there. */
    public static synchronized void start(int port) {
        if (http != null) {
            return;
        }
        HttpServer server = null;
        try {
            load();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            base = "http://127.0.0.1:" + port;
            server.createContext("/", StubServer::handle);
            server.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stubserver-http");
                t.setDaemon(true);
                return t;
            }));
            hub = new ChatHub();
            hub.startAndWait();
            server.start();
            http = server;
        } catch (BindException e) {
            System.err.println("StubServer: port " + port + " is in use, taking it as a StubServer already running there");
        } catch (Exception e) {
            if (server != null) {
                server.stop(0);
            }
            throw new IllegalStateException("StubServer did not start", e);
        }
    }

    // ---------------------------------------------------------------- data

    private static void load() throws IOException {
        users = read("users.json").getAsJsonArray();
        certData = read("certificates.json").getAsJsonObject();
        exams = read("exams.json").getAsJsonObject();
        questions = read("questions.json").getAsJsonObject();
        site = read("site.json").getAsJsonObject();
        certs.clear();
        nodes.clear();
        videos.clear();
        for (JsonElement e : certData.getAsJsonArray("Certs")) {
            certs.put(str(e.getAsJsonObject(), "Id"), e.getAsJsonObject());
        }
        for (JsonElement e : certData.getAsJsonArray("Types")) {
            JsonObject t = e.getAsJsonObject();
            nodes.put(str(t, "Id"), t);
            if (t.has("Groups")) {
                for (JsonElement g : t.getAsJsonArray("Groups")) {
                    nodes.put(str(g.getAsJsonObject(), "Id"), g.getAsJsonObject());
                }
            }
        }
        for (JsonElement e : read("videos.json").getAsJsonArray()) {
            videos.put(str(e.getAsJsonObject(), "Vid"), e.getAsJsonObject());
        }
        for (Map<?, ?> m : Arrays.asList(tokens, logs, records, answered, wrong, history, mockStart, submitted, faces)) {
            m.clear();
        }
        for (JsonElement e : users) {
            history.put(str(e.getAsJsonObject(), "UserId"), jsonList(e.getAsJsonObject().getAsJsonArray("History")));
        }
    }

    private static JsonElement read(String name) throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/server/" + name);
        if (in == null) {
            throw new IOException("missing /server/" + name + " on the class path");
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(r); // lenient: the files start with // comments
        }
    }

    // ---------------------------------------------------------------- HTTP

    interface Handler {
        Object handle(Req req) throws Exception;
    }

    static class Route {
        final String verb;
        final boolean login;
        final Handler handler;

        Route(String verb, boolean login, Handler handler) {
            this.verb = verb;
            this.login = login;
            this.handler = handler;
        }
    }

    static class Req {
        JsonObject user;
        String token;
        Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();

        String param(String name) {
            String v = query.get(name.toLowerCase(Locale.ROOT));
            return v == null ? "" : v;
        }

        String field(String name) {
            return str(body, name);
        }

        String uid() {
            return str(user, "UserId");
        }
    }

    private static void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String verb = ex.getRequestMethod();
            if (path.startsWith("/img/") && path.endsWith(".png")) {
                send(ex, 200, "image/png", image(path.substring(5, path.length() - 4)));
                return;
            }
            if (path.equals("/download/app.apk")) {
                send(ex, 200, "application/vnd.android.package-archive", "PK\u0003\u0004stub apk".getBytes(StandardCharsets.ISO_8859_1));
                return;
            }
            Route route = routes.get(path.toLowerCase(Locale.ROOT));
            if (route == null) {
                json(ex, 404, fail(404, "接口不存在"));
                return;
            }
            if (!route.verb.equals(verb)) {
                json(ex, 405, fail(405, "请求方式错误，应为 " + route.verb));
                return;
            }
            Req req = new Req();
            String query = ex.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    if (pair.isEmpty()) {
                        continue; // "a=1&&b=2"
                    }
                    int i = pair.indexOf('=');
                    String k = i < 0 ? pair : pair.substring(0, i);
                    String v = i < 0 ? "" : pair.substring(i + 1);
                    req.query.put(URLDecoder.decode(k, "UTF-8").toLowerCase(Locale.ROOT), URLDecoder.decode(v, "UTF-8"));
                }
            }
            byte[] raw = ex.getRequestBody().readAllBytes();
            if (raw.length > 0) {
                try {
                    JsonElement b = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                    if (b.isJsonObject()) {
                        req.body = b.getAsJsonObject();
                    }
                } catch (RuntimeException e) {
                    json(ex, 400, fail(400, "请求数据格式错误"));
                    return;
                }
            }
            Object out;
            synchronized (LOCK) {
                req.token = ex.getRequestHeaders().getFirst("Token");
                req.user = req.token == null ? null : tokens.get(req.token);
                if (route.login && req.user == null) {
                    out = path.startsWith("/api/Member/") ? obj("Code", 401, "Msg", "请先登录") : fail(401, "请先登录");
                } else {
                    out = route.handler.handle(req);
                }
            }
            json(ex, 200, out);
        } catch (Exception e) {
            e.printStackTrace();
            json(ex, 500, fail(500, "服务器错误：" + e));
        } finally {
            ex.close();
        }
    }

    private static void json(HttpExchange ex, int status, Object out) throws IOException {
        String text = (out instanceof JsonElement ? out.toString() : GSON.toJson(out)).replace("{HOST}", base);
        send(ex, status, "application/json; charset=utf-8", text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** A 48x48 PNG of one colour taken from the name. */
    private static synchronized byte[] image(String name) throws IOException {
        byte[] png = images.get(name);
        if (png == null) {
            BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
            int rgb = (name.hashCode() & 0x7f7f7f) | 0x404040;
            for (int y = 0; y < 48; y++) {
                for (int x = 0; x < 48; x++) {
                    img.setRGB(x, y, rgb);
                }
            }
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bos);
            png = bos.toByteArray();
            images.put(name, png);
        }
        return png;
    }

    private static void route(String verb, String path, boolean login, Handler h) {
        routes.put(path.toLowerCase(Locale.ROOT), new Route(verb, login, h));
    }

    static {
        // user
        route("POST", "/api/User/Login", false, StubServer::login);
        route("GET", "/api/User/GetUserInfo", true, req -> ok(loginData(req.user, req.token)));
        route("GET", "/api/User/GetUserLog", true, StubServer::userLog);
        route("GET", "/api/User/GetFaceConfig", true, req -> ok(site.get("FaceConfig")));
        route("GET", "/api/User/GetVideoStatus", true, StubServer::videoStatus);
        route("GET", "/api/User/SwitchSub", true, req -> ok(list(withQuestions(), c -> pick(c, "Id", "Name", "IconUrl"))));
        // home, find, notices, version
        route("GET", "/api/Cert/GetNotices", false, req -> ok(site.get("Notices")));
        route("POST", "/api/Plat/GetIndexBanner", false, req -> ok(site.get("Banners")));
        route("POST", "/api/Plat/CheckVersion", false, req -> ok(site.get("Version")));
        route("GET", "/api/Cert/GetSysArticles", false, req -> ok(site.get("Articles")));
        route("GET", "/api/Cert/GetSysArticle", false, StubServer::article);
        route("GET", "/api/NewCert/GetNewIndex", false, req -> ok(list(new ArrayList<>(certs.values()),
                c -> pick(c, "Id", "Name", "ImgUrl", "IconUrl", "DetailImg", "DurationStr", "CreateTimeStr", "CertContent"))));
        // test centre
        route("GET", "/api/NewCert/GetExamIndex", false, req -> ok(index()));
        route("GET", "/api/NewCert/GetExamTwo", false, StubServer::examTwo);
        route("GET", "/api/NewCert/GetExamDetails", true, StubServer::examDetails);
        // video centre and course levels
        route("GET", "/api/NewCert/GetVideoFour", false, StubServer::videoFour);
        route("GET", "/api/NewCert/GetFourCerts", false, StubServer::fourCerts);
        route("GET", "/api/Cert/GetQueVideos", true, StubServer::queVideos);
        route("GET", "/api/NewCert/GetMoNiStatusV2", true, StubServer::moniStatus);
        route("POST", "/api/NewCert/GetWatchHistory", true, StubServer::watchHistory);
        route("POST", "/api/NewCert/PostWatchHistory", true, StubServer::postWatch);
        // questions and exams
        route("GET", "/api/Ques/GetExerInfo", true, StubServer::exerInfo);
        route("GET", "/api/Ques/GetChapterQues", true, StubServer::chapterQues);
        route("GET", "/api/Ques/GetMyQues", true, StubServer::myQues);
        route("GET", "/api/NewCert/GetMocksV2", true, req -> mocks(req, true));
        route("GET", "/api/Ques/GetMocks", true, req -> mocks(req, false));
        route("POST", "/api/Ques/PostUserExamLog", true, StubServer::postLog);
        route("GET", "/api/Ques/GetExamLogResponse", true, StubServer::examLog);
        route("POST", "/api/Ques/PostExamRec", true, StubServer::postExam);
        route("GET", "/api/Ques/GetExamResult", true, StubServer::examResult);
        route("POST", "/api/NewCert/PostExamRec", true, StubServer::postMock);
        // face API, hub, test hook
        route("POST", "/api/Member/SearchFaceAsync", true, req -> face(req, false));
        route("POST", "/api/Member/AddFaceAsync", true, req -> face(req, true));
        route("POST", "/chat/negotiate", false, req -> obj("url", hub.url()));
        route("POST", "/api/Test/SetFace", false, StubServer::setFace);
    }

    // ---------------------------------------------------------------- user

    private static Object login(Req req) {
        for (JsonElement e : users) {
            JsonObject u = e.getAsJsonObject();
            if (!req.field("UserName").isEmpty() && str(u, "UserName").equals(req.field("UserName")) && str(u, "Password").equals(req.field("Password"))) {
                String token = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, u);
                return ok("登录成功", loginData(u, token));
            }
        }
        return fail(400, "用户名或密码错误");
    }

    private static JsonObject loginData(JsonObject u, String token) {
        return obj("Token", token, "UserId", str(u, "UserId"), "UserName", str(u, "Name"), "HeadUrl", str(u, "HeadUrl"));
    }

    /** Learning per certificate, from the watch history: the watched seconds of each video count up to its length. */
    private static Object userLog(Req req) {
        Map<String, Map<String, Integer>> watched = new LinkedHashMap<>();
        List<JsonObject> h = new ArrayList<>(history.get(req.uid()));
        Collections.reverse(h);
        for (JsonObject e : h) {
            JsonObject v = videos.get(str(e, "VideoId"));
            if (v == null || !certs.containsKey(str(e, "CertId"))) {
                continue;
            }
            watched.computeIfAbsent(str(e, "CertId"), k -> new HashMap<>())
                    .merge(str(e, "VideoId"), Math.min(num(e, "PlayDuration"), num(v, "Seconds")), Math::max);
        }
        JsonArray out = new JsonArray();
        for (Map.Entry<String, Map<String, Integer>> e : watched.entrySet()) {
            JsonObject c = certs.get(e.getKey());
            int sum = 0;
            int done = 0;
            for (JsonObject v : videosOf(c)) {
                sum += num(v, "Seconds");
                done += e.getValue().getOrDefault(str(v, "Vid"), 0);
            }
            out.add(obj("CertId", e.getKey(), "CertName", str(c, "Name"), "SumDuration", sum, "Duration", done,
                    "Percentage", (sum == 0 ? 0 : done * 100 / sum) + "%", "Status", done >= sum ? 1 : 0));
        }
        return ok(out);
    }

    // ---------------------------------------------------------------- certificates

    /** The certificates an id stands for: a certificate itself, a type's or group's Certs, or all certs of a type's groups. */
    private static List<JsonObject> certsOf(String id) {
        Set<JsonObject> out = new LinkedHashSet<>();
        if (certs.containsKey(id)) {
            out.add(certs.get(id));
        } else if (nodes.containsKey(id)) {
            JsonObject n = nodes.get(id);
            List<JsonElement> ids = new ArrayList<>();
            if (n.has("Certs")) {
                n.getAsJsonArray("Certs").forEach(ids::add);
            }
            if (n.has("Groups")) {
                n.getAsJsonArray("Groups").forEach(g -> g.getAsJsonObject().getAsJsonArray("Certs").forEach(ids::add));
            }
            for (JsonElement c : ids) {
                out.add(certs.get(c.getAsString()));
            }
        }
        return new ArrayList<>(out);
    }

    private static List<JsonObject> withQuestions() {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : certs.values()) {
            if (!questionsOf(str(c, "Id")).isEmpty()) {
                out.add(c);
            }
        }
        return out;
    }

    private static JsonArray index() {
        return list(jsonList(certData.getAsJsonArray("Types")), t -> pick(t, "Id", "Name", "LevelType", "IconUrl", "ImgUrl",
                "ExamIconUrl", "VideoListUrl", "Vid", "VideoTitle", "VideoDuration", "VideoImgUrl", "VideoDetailImg"));
    }

    private static List<JsonObject> videosOf(JsonObject c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement v : c.getAsJsonArray("Videos")) {
            out.add(videos.get(v.getAsString()));
        }
        return out;
    }

    private static JsonArray videoList(JsonObject c) {
        return list(videosOf(c), v -> {
            int plays = 0;
            for (List<JsonObject> h : history.values()) {
                for (JsonObject e : h) {
                    plays += str(e, "VideoId").equals(str(v, "Vid")) ? 1 : 0;
                }
            }
            JsonObject o = pick(v, "Vid", "Title", "ImgUrl", "DetailImgUrl", "Duration");
            o.addProperty("PlayNumber", num(v, "PlayNumber") + plays);
            return o;
        });
    }

    private static int minutes(JsonObject c) {
        int s = 0;
        for (JsonObject v : videosOf(c)) {
            s += num(v, "Seconds");
        }
        return (s + 59) / 60;
    }

    private static JsonObject certTwo(JsonObject c) {
        JsonObject o = pick(c, "Id", "Name", "CertContent", "CertTags", "IconUrl");
        o.addProperty("ExamDuration", num(exam(c), "ExamDuration"));
        int minutes = minutes(c);
        o.addProperty("SumDuration", minutes);
        o.addProperty("SumDurationStr", "共 " + minutes + " 分钟");
        o.add("Videos", videoList(c));
        return o;
    }

    private static JsonObject exam(JsonObject c) {
        return exams.has(str(c, "Id")) ? exams.getAsJsonObject(str(c, "Id")) : new JsonObject();
    }

    private static JsonObject examRow(JsonObject c) {
        JsonObject e = exam(c);
        return obj("CertId", str(c, "Id"), "Name", str(e, "Name"), "ExamTime", str(e, "ExamTimeBy"),
                "ExamDuration", num(e, "ExamDuration"), "ExamStatus", num(e, "ExamStatus"),
                "ExamPeople", num(e, "ExamPeople") + submitted.getOrDefault(str(c, "Id"), 0));
    }

    private static Object examTwo(Req req) {
        String id = req.param("CertTypeId");
        JsonObject n = nodes.get(id);
        JsonArray out = new JsonArray();
        if (n != null && n.has("Groups")) {
            for (JsonElement g : n.getAsJsonArray("Groups")) {
                String gid = str(g.getAsJsonObject(), "Id");
                out.add(obj("Id", gid, "Name", str(g.getAsJsonObject(), "Name"), "CertList", list(certsOf(gid), StubServer::examRow)));
            }
        } else if (!certsOf(id).isEmpty()) {
            String name = n != null ? str(n, "Name") : str(certs.get(id), "Name");
            out.add(obj("Id", id, "Name", name, "CertList", list(certsOf(id), StubServer::examRow)));
        }
        return ok(out);
    }

    private static Object examDetails(Req req) {
        List<JsonObject> cs = certsOf(req.param("CertTypeId"));
        if (cs.isEmpty() || !exams.has(str(cs.get(0), "Id"))) {
            return fail(400, "考试不存在");
        }
        JsonObject c = cs.get(0);
        JsonObject o = pick(exam(c), "Name", "TotalScore", "PassScore", "ExamStartTime", "ExamEndTime", "ExamDuration",
                "Introduction", "OrderNum", "ImgUrl", "ExamTimeBy", "IsOffline", "OfflineUrl");
        o.addProperty("CertId", str(c, "Id"));
        o.addProperty("TotalQues", questionsOf(str(c, "Id")).size());
        return ok(o);
    }

    private static Object videoFour(Req req) {
        List<JsonObject> cs = certsOf(req.param("CertId"));
        if (cs.isEmpty()) {
            return fail(400, "证书不存在");
        }
        JsonObject c = cs.get(0);
        JsonObject o = pick(c, "Id", "Name", "CertContent", "DurationStr");
        o.addProperty("ExamDuration", num(exam(c), "ExamDuration"));
        o.add("Videos", videoList(c));
        return ok(o);
    }

    private static Object fourCerts(Req req) {
        JsonObject c = certs.get(req.param("certId"));
        return c == null ? fail(400, "证书不存在") : ok(certTwo(c));
    }

    private static Object queVideos(Req req) {
        JsonObject c = certs.get(req.param("CertificateId"));
        return c == null ? fail(400, "证书不存在") : ok(videoList(c));
    }

    private static Object videoStatus(Req req) {
        JsonObject c = certs.get(req.param("CertificateId"));
        String vid = req.param("Vid");
        boolean fine = c != null && (vid.isEmpty() ? c.getAsJsonArray("Videos").size() > 0
                : c.getAsJsonArray("Videos").contains(new JsonPrimitive(vid)));
        return obj("Code", 10000, "Message", fine ? "可以播放" : "该视频已经下架", "Data", fine);
    }

    private static Object moniStatus(Req req) {
        boolean has = !questionsOf(req.param("CertificateId")).isEmpty();
        return obj("Code", 10000, "Message", has ? "可以考试" : "暂无模拟试题", "Data", has);
    }

    private static Object article(Req req) {
        for (JsonElement e : site.getAsJsonArray("Articles")) {
            if (str(e.getAsJsonObject(), "Id").equals(req.param("Id"))) {
                return ok(e);
            }
        }
        return fail(400, "文章不存在");
    }

    // ---------------------------------------------------------------- watch history

    private static Object watchHistory(Req req) {
        List<JsonObject> h = new ArrayList<>(history.get(req.uid()));
        Collections.reverse(h);
        int size = num(req.body, "PageSize") > 0 ? num(req.body, "PageSize") : 10;
        int from = (Math.max(num(req.body, "PageIndex"), 1) - 1) * size;
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(from + size, h.size()); i++) {
            JsonObject e = h.get(i);
            JsonObject v = videos.get(str(e, "VideoId"));
            int s = num(e, "PlayDuration");
            JsonObject o = obj("VideoId", str(e, "VideoId"), "CertId", str(e, "CertId"), "PlayDuration", s,
                    "PlayDurationStr", String.format(Locale.ROOT, "已观看 %02d:%02d", s / 60, s % 60),
                    "DeleteMark", v == null ? 1 : 0);
            if (v != null) {
                o.addProperty("Title", str(v, "Title"));
                o.addProperty("ImgUrl", str(v, "ImgUrl"));
                o.addProperty("DetailImgUrl", str(v, "DetailImgUrl"));
                o.addProperty("PolyvTime", str(v, "Duration"));
            } else {
                o.addProperty("Title", "该视频已经下架");
                o.addProperty("ImgUrl", "{HOST}/img/removed.png");
                o.addProperty("DetailImgUrl", "{HOST}/img/removed.png");
                o.addProperty("PolyvTime", "--:--");
            }
            out.add(o);
        }
        return ok(out);
    }

    /** Appends to the watch history; an empty CertId means the certificate the video belongs to (the player may not know it). */
    private static Object postWatch(Req req) {
        String certId = req.field("CertId");
        JsonPrimitive vid = new JsonPrimitive(req.field("VideoId"));
        for (JsonObject c : certs.values()) {
            if (certId.isEmpty() && c.getAsJsonArray("Videos").contains(vid)) {
                certId = str(c, "Id");
            }
        }
        if (!certs.containsKey(certId) || !certs.get(certId).getAsJsonArray("Videos").contains(vid)) {
            return obj("Code", 400, "Message", "视频不存在", "Data", false);
        }
        history.get(req.uid()).add(obj("CertId", certId, "VideoId", req.field("VideoId"),
                "PlayDuration", Math.max(num(req.body, "PlayDuration"), 0), "Time", now()));
        return obj("Code", 10000, "Message", "已记录", "Data", true);
    }

    // ---------------------------------------------------------------- questions

    private static List<JsonObject> questionsOf(String certId) {
        return questions.has(certId) ? jsonList(questions.getAsJsonArray(certId)) : new ArrayList<>();
    }

    private static JsonObject question(String certId, String qid) {
        for (JsonObject x : questionsOf(certId)) {
            if (str(x, "Id").equals(qid)) {
                return x;
            }
        }
        return null;
    }

    private static JsonArray questionList(List<JsonObject> qs) {
        return list(qs, x -> {
            JsonObject o = pick(x, "Id", "QuesType", "Question", "Answer");
            o.addProperty("IsUserAnswer", false);
            o.add("ChoiceList", list(jsonList(x.getAsJsonArray("ChoiceList")), ch -> {
                JsonObject c = pick(ch, "ChopLabel", "ChopText");
                c.addProperty("Ischooseanwser", false);
                return c;
            }));
            return o;
        });
    }

    private static Object exerInfo(Req req) {
        String id = req.param("CertificateId");
        List<JsonObject> withQuestions = withQuestions();
        if (id.isEmpty() && !withQuestions.isEmpty()) {
            id = str(withQuestions.get(0), "Id");
        }
        JsonObject c = certs.get(id);
        if (c == null) {
            return fail(400, "证书不存在");
        }
        String key = req.uid() + "|" + id;
        Map<String, Boolean> done = answered.getOrDefault(key, new HashMap<>());
        int right = (int) done.values().stream().filter(b -> b).count();
        int total = questionsOf(id).size();
        JsonObject o = obj("CertId", id, "Title", str(c, "Name"), "IconUrl", str(c, "IconUrl"),
                "ExamDuration", num(exam(c), "ExamDuration"), "AnswerStr", "已答 " + done.size() + "/" + total + " 题",
                "AnswerNumber", done.size(), "ErrNumber", wrong.getOrDefault(key, Collections.emptySet()).size(),
                "CollNumber", collected(req.user, id).size(), "Accuracy", (done.isEmpty() ? 0 : right * 100 / done.size()) + "%");
        o.add("Chapters", c.get("Chapters"));
        return ok(o);
    }

    private static Object chapterQues(Req req) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : questionsOf(req.param("CertificateId"))) {
            if (String.valueOf(num(x, "Chapter")).equals(req.param("PageIndex"))) {
                out.add(x);
            }
        }
        return ok(questionList(out));
    }

    private static List<String> collected(JsonObject user, String certId) {
        JsonObject coll = user.getAsJsonObject("Collected");
        List<String> out = new ArrayList<>();
        if (coll != null && coll.has(certId)) {
            coll.getAsJsonArray(certId).forEach(e -> out.add(e.getAsString()));
        }
        return out;
    }

    private static Object myQues(Req req) {
        String certId = req.param("CertificateId");
        Set<String> ids = new LinkedHashSet<>("1".equals(req.param("Type"))
                ? wrong.getOrDefault(req.uid() + "|" + certId, Collections.emptySet()) : collected(req.user, certId));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : questionsOf(certId)) {
            if (ids.contains(str(x, "Id"))) {
                out.add(x);
            }
        }
        return ok(questionList(out));
    }

    private static Object mocks(Req req, boolean mock) {
        String certId = req.param("cid");
        List<JsonObject> qs = questionsOf(certId);
        if (qs.isEmpty()) {
            return fail(400, "暂无试题");
        }
        if (mock) {
            mockStart.put(req.uid() + "|" + certId, System.currentTimeMillis());
        }
        return ok(questionList(qs));
    }

    private static boolean same(String user, String answer) {
        char[] a = user.trim().toUpperCase(Locale.ROOT).toCharArray();
        char[] b = answer.trim().toUpperCase(Locale.ROOT).toCharArray();
        Arrays.sort(a);
        Arrays.sort(b);
        return a.length > 0 && Arrays.equals(a, b);
    }

    /** Marks one answer as answered (right or wrong) for the exercise overview and the wrong-question book. */
    private static boolean mark(String uid, String certId, JsonObject question, String userAnswer) {
        boolean right = same(userAnswer, str(question, "Answer"));
        String key = uid + "|" + certId;
        answered.computeIfAbsent(key, k -> new HashMap<>()).put(str(question, "Id"), right);
        if (!right) {
            wrong.computeIfAbsent(key, k -> new LinkedHashSet<>()).add(str(question, "Id"));
        }
        return right;
    }

    /** Number of right answers in AnswerJson ({questionId: answer}); every answer is marked. */
    private static int score(String uid, String certId, String answerJson) {
        JsonObject answers = new JsonObject();
        try {
            JsonElement e = JsonParser.parseString(answerJson);
            if (e.isJsonObject()) {
                answers = e.getAsJsonObject();
            }
        } catch (RuntimeException ignored) {
            // no answers
        }
        int right = 0;
        for (Map.Entry<String, JsonElement> a : answers.entrySet()) {
            JsonObject x = question(certId, a.getKey());
            if (x != null && a.getValue().isJsonPrimitive() && mark(uid, certId, x, a.getValue().getAsString())) {
                right++;
            }
        }
        return right;
    }

    private static Object postLog(Req req) {
        String certId = req.field("CertificateId");
        JsonObject x = question(certId, req.field("QuestionId"));
        if (x == null) {
            return obj("Code", 400, "Message", "试题不存在", "Data", false);
        }
        mark(req.uid(), certId, x, req.field("UserAnswer"));
        LinkedHashMap<String, JsonObject> log = logs.computeIfAbsent(req.uid() + "|" + certId, k -> new LinkedHashMap<>());
        log.remove(req.field("QuestionId")); // the latest answer goes last
        log.put(req.field("QuestionId"), obj("CertificateId", certId, "QuestionId", req.field("QuestionId"), "UserAnswer", req.field("UserAnswer"),
                "CreateTime", req.field("CreateTime").isEmpty() ? now() : req.field("CreateTime"), "TimeCount", num(req.body, "TimeCount")));
        return obj("Code", 10000, "Message", "已保存", "Data", true);
    }

    private static Object examLog(Req req) {
        List<JsonObject> log = new ArrayList<>(logs.getOrDefault(req.uid() + "|" + req.param("cid"), new LinkedHashMap<>()).values());
        Collections.reverse(log); // most recent first
        JsonArray list = new JsonArray();
        log.forEach(list::add);
        return ok(obj("IsAny", !log.isEmpty(), "UserAnswers", list));
    }

    private static int points(JsonObject c, int right, int count) {
        return count == 0 ? 0 : (int) Math.round(right * (double) num(exam(c), "TotalScore") / count);
    }

    private static Object postExam(Req req) {
        String certId = req.field("CertificateId");
        JsonObject c = certs.get(certId);
        int count = questionsOf(certId).size();
        if (c == null || count == 0) {
            return obj("Code", 400, "Message", "暂无试题", "Data", false);
        }
        int point = points(c, score(req.uid(), certId, req.field("AnswerJson")), count);
        int pass = num(exam(c), "PassScore");
        records.put(req.uid() + "|" + certId, obj("Point", point, "TotalScore", num(exam(c), "TotalScore"), "PassScore", pass,
                "IsPass", point >= pass));
        logs.remove(req.uid() + "|" + certId); // the exam is over: nothing to resume
        submitted.merge(certId, 1, Integer::sum);
        return obj("Code", 10000, "Message", "提交成功", "Data", true);
    }

    private static Object examResult(Req req) {
        JsonObject rec = records.get(req.uid() + "|" + req.param("CertificateId"));
        return rec == null ? fail(400, "暂无考试记录") : ok(rec);
    }

    private static Object postMock(Req req) {
        String certId = req.field("CertificateId");
        JsonObject c = certs.get(certId);
        int count = num(req.body, "QuesCount") > 0 ? num(req.body, "QuesCount") : questionsOf(certId).size();
        if (c == null || count == 0) {
            return fail(400, "暂无试题");
        }
        int right = score(req.uid(), certId, req.field("AnswerJson"));
        Long started = mockStart.get(req.uid() + "|" + certId);
        long s = started == null ? 0 : (System.currentTimeMillis() - started) / 1000;
        return ok(obj("Point", points(c, right, count), "ErrorNumber", count - right, "Percentage", right * 100 / count + "%",
                "Time", String.format(Locale.ROOT, "%02d:%02d:%02d", s / 3600, s / 60 % 60, s % 60),
                "UserName", str(req.user, "Name"), "HeadUrl", str(req.user, "HeadUrl")));
    }

    // ---------------------------------------------------------------- face

    /** Enrols (add) the user's face or compares it with the enrolled one; the result goes to the hub connections of LoginId. */
    private static Object face(Req req, boolean add) {
        byte[] img;
        try {
            img = Base64.getMimeDecoder().decode(req.field("Img"));
        } catch (IllegalArgumentException e) {
            return obj("Code", 400, "Msg", "图片数据错误");
        }
        if (img.length == 0) {
            return obj("Code", 400, "Msg", "请上传人脸图片");
        }
        if (req.field("LoginId").isEmpty()) {
            return obj("Code", 400, "Msg", "缺少LoginId");
        }
        byte[] stored = faces.get(req.uid());
        JsonObject result;
        if (add) {
            faces.put(req.uid(), img);
            result = signal(200, "人脸采集成功", req.field("LoginId"));
        } else if (Arrays.equals(stored, img)) {
            result = signal(200, "验证成功", req.field("LoginId"));
        } else {
            result = signal(500, "人脸验证失败", req.field("LoginId"));
        }
        hub.pushLater(req.field("LoginId"), result.toString());
        return obj("Code", 200, "Msg", "图片已上传，等待验证结果");
    }

    private static JsonObject signal(int code, String msg, String loginId) {
        return obj("Code", code, "Msg", msg, "ToAction", "", "LoginId", loginId, "Server", "", "Data", "");
    }

    /** Test hook: sets (or, with an empty Img, clears) the stored face of a user by UserName. */
    private static Object setFace(Req req) {
        for (JsonElement e : users) {
            if (str(e.getAsJsonObject(), "UserName").equals(req.field("UserName"))) {
                String uid = str(e.getAsJsonObject(), "UserId");
                if (req.field("Img").isEmpty()) {
                    faces.remove(uid);
                } else {
                    faces.put(uid, Base64.getMimeDecoder().decode(req.field("Img")));
                }
                return obj("Code", 200, "Msg", "ok");
            }
        }
        return obj("Code", 400, "Msg", "用户不存在");
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            o.add((String) kv[i], kv[i + 1] instanceof JsonElement ? (JsonElement) kv[i + 1] : GSON.toJsonTree(kv[i + 1]));
        }
        return o;
    }

    private static JsonObject ok(Object data) {
        return ok("成功", data);
    }

    private static JsonObject ok(String message, Object data) {
        return obj("Code", 10000, "Message", message, "Data", data);
    }

    private static JsonObject fail(int code, String message) {
        return obj("Code", code, "Message", message);
    }

    private static JsonObject pick(JsonObject src, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) {
            if (src.has(k)) {
                o.add(k, src.get(k));
            }
        }
        return o;
    }

    interface Fn {
        JsonElement apply(JsonObject o);
    }

    private static JsonArray list(List<JsonObject> in, Fn f) {
        JsonArray out = new JsonArray();
        for (JsonObject o : in) {
            out.add(f.apply(o));
        }
        return out;
    }

    private static List<JsonObject> jsonList(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static int num(JsonObject o, String key) {
        try {
            return o == null || !o.has(key) || o.get(key).isJsonNull() ? 0 : o.get(key).getAsInt();
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
    }
}
