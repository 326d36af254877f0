package coachserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.BasicStroke;
import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;

/**
 * Replacement for the app's server (the real one, HryApiService's base URL, can't be had). It
 * answers every POST path of HryApi with the {code, message, success, data} envelope (code 200 =
 * success, 700 = token refused), doing the real work over data loaded from
 * stubs/coachserver/data.json and kept in memory: accounts with hashed passwords, sessions,
 * slider checks and SMS codes, camps, homework and comments, freedom-learning orders, courses,
 * messages, certificates and career plans. Uploaded files, pictures and slider images are served
 * back over GET. {@link #smsCode} and {@link #sliderX} stand in for the coach's phone and eyes.
 */
public final class CoachServer {

    static final String KEY = md5("coe_coach");

    interface Api {
        Object call(Req r);
    }

    /** One API request. */
    static final class Req {
        JsonObject body = new JsonObject();
        Map<String, String> query = new HashMap<>();
        String contentType;
        byte[] raw;
        JsonObject coach;
        String token;
        String msg;

        int i(String k, int def) {
            return Json.i(body, k, def);
        }

        String s(String k) {
            return Json.s(body, k);
        }

        String s(String k, String def) {
            return Json.s(body, k, def);
        }
    }

    /** An answer with a code other than 200. */
    static final class ApiError extends RuntimeException {
        final int code;

        ApiError(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    static ApiError err(String msg) {
        return new ApiError(500, msg);
    }

    static boolean verbose;

    private final HttpServer http;
    private final ExecutorService pool;
    private final String dataPath;
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    final Map<String, Api> routes = new HashMap<>();
    private final SecureRandom rnd = new SecureRandom();
    CoachData db;
    private final Map<String, Integer> sessions = new HashMap<>();
    /** phone → {code, request type} */
    private final Map<String, String[]> codes = new HashMap<>();
    /** phone → {gap x, gap y, request type}, until checked once */
    private final Map<String, int[]> sliders = new HashMap<>();
    /** phone → last gap x and last code issued, kept after use for {@link #sliderX} and {@link #smsCode} */
    private final Map<String, Integer> issuedX = new HashMap<>();
    private final Map<String, String> issuedCodes = new HashMap<>();
    private final Map<String, byte[]> captcha = new HashMap<>();
    private final Map<String, JsonObject> wxProfiles = new HashMap<>();

    private CoachServer(int port) throws IOException {
        dataPath = System.getProperty("coachserver.data", "stubs/coachserver/data.json");
        reset();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "coachserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::handle);
        http.start();
    }

    public static CoachServer start(int port) {
        System.setProperty("java.awt.headless", "true");
        try {
            return new CoachServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    /** Reloads the data file and drops sessions, codes, slider checks and uploads. */
    public synchronized void reset() {
        db = new CoachData(load());
        routes.clear();
        authRoutes();
        db.routes(routes);
        sessions.clear();
        codes.clear();
        sliders.clear();
        issuedX.clear();
        issuedCodes.clear();
        captcha.clear();
        wxProfiles.clear();
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String smsCode(String phone) {
        return issuedCodes.get(phone);
    }

    /** The x of the slider gap last issued to this phone, or -1. */
    public synchronized int sliderX(String phone) {
        Integer x = issuedX.get(phone);
        return x == null ? -1 : x;
    }

    /** The feedback received so far, oldest first, each as {contact, content, time} JSON (what the operators read). */
    public synchronized java.util.List<String> feedback() {
        java.util.List<String> l = new java.util.ArrayList<>();
        for (JsonObject f : db.feedback) l.add(f.toString());
        return l;
    }

    public static void main(String[] args) {
        verbose = true;
        CoachServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        System.out.println(s.baseUrl());
    }

    private JsonObject load() {
        try {
            String text = new String(Files.readAllBytes(new File(dataPath).toPath()), StandardCharsets.UTF_8);
            return JsonParser.parseString(text).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    // ------------------------------------------------------------------ transport

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                serveGet(ex, path);
                return;
            }
            Req r = new Req();
            r.raw = readAll(ex.getRequestBody());
            r.contentType = ex.getRequestHeaders().getFirst("Content-Type");
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String kv : q.split("&")) {
                    int eq = kv.indexOf('=');
                    if (eq > 0) r.query.put(URLDecoder.decode(kv.substring(0, eq), "UTF-8"), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
                }
            }
            String p = path.startsWith("/") ? path.substring(1) : path;
            int code = 200;
            String msg = "成功";
            Object data = null;
            synchronized (this) {
                try {
                    Api api = routes.get(p);
                    if (api == null) throw new ApiError(404, "接口不存在");
                    if (p.startsWith("trainer/")) {
                        r.token = ex.getRequestHeaders().getFirst("token");
                        Integer id = sessions.get(r.token);
                        r.coach = id == null ? null : db.coach(id);
                        if (r.coach == null) throw new ApiError(700, "登录已失效，请重新登录");
                    }
                    if (r.contentType == null || !r.contentType.startsWith("multipart/")) {
                        String text = new String(r.raw, StandardCharsets.UTF_8).trim();
                        if (!text.isEmpty()) {
                            JsonElement e = JsonParser.parseString(text);
                            if (e.isJsonObject()) r.body = e.getAsJsonObject();
                        }
                    }
                    data = api.call(r);
                    if (r.msg != null) msg = r.msg;
                } catch (ApiError e) {
                    code = e.code;
                    msg = e.getMessage();
                } catch (com.google.gson.JsonParseException e) {
                    code = 400;
                    msg = "请求数据格式错误";
                }
            }
            if (verbose) System.out.println("POST /" + p + " -> " + code + " " + msg);
            JsonObject env = Json.o("code", code, "message", msg, "success", code == 200, "data", data);
            String text = gson.toJson(env).replace("\"@/", "\"" + baseUrl());
            send(ex, 200, "application/json;charset=UTF-8", text.getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json;charset=UTF-8",
                    "{\"code\":500,\"message\":\"服务器错误\",\"success\":false}".getBytes(StandardCharsets.UTF_8));
        }
    }

    private void serveGet(HttpExchange ex, String path) throws IOException {
        byte[] bytes = null;
        String name = path.substring(path.lastIndexOf('/') + 1);
        synchronized (this) {
            if (path.startsWith("/files/")) {
                bytes = db.files.get(name);
                if (bytes == null) bytes = placeholderFile(name);
            } else if (path.startsWith("/img/")) {
                bytes = picture(name);
            } else if (path.startsWith("/captcha/")) {
                bytes = captcha.get(name);
            }
        }
        if (bytes == null) {
            send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 200, mime(name), bytes);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) bos.write(buf, 0, n);
        return bos.toByteArray();
    }

    static String mime(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".mp3")) return "audio/mpeg";
        if (n.endsWith(".mp4")) return "video/mp4";
        if (n.endsWith(".pdf")) return "application/pdf";
        if (n.endsWith(".docx")) return "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        if (n.endsWith(".xlsx")) return "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        return "application/octet-stream";
    }

    /** The part named "file" of a multipart/form-data body: {filename, bytes}. */
    static Object[] filePart(Req r) {
        String ct = r.contentType == null ? "" : r.contentType;
        int b = ct.indexOf("boundary=");
        if (b < 0) throw err("请选择要上传的文件");
        String boundary = ct.substring(b + 9).split(";")[0].trim().replace("\"", "");
        byte[] body = r.raw;
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, delim, start);
            if (headEnd < 0 || next < 0) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            if (head.contains("name=\"file\"")) {
                String filename = "file";
                int f = head.indexOf("filename=\"");
                if (f >= 0) filename = head.substring(f + 10, head.indexOf('"', f + 10));
                int end = next - 2;
                byte[] data = new byte[Math.max(0, end - (headEnd + 4))];
                System.arraycopy(body, headEnd + 4, data, 0, data.length);
                return new Object[]{filename, data};
            }
            pos = next;
        }
        throw err("请选择要上传的文件");
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ------------------------------------------------------------------ accounts and sessions

    private void authRoutes() {
        routes.put("app/login/coachClider", this::clider);
        routes.put("app/login/getValidateCode", this::validateCode);
        routes.put("app/login/coachSignIn", r -> {
            JsonObject c = db.coachByPhone(r.s("username"));
            if (c == null) throw err("该账号不存在");
            String pwd = decodePwd(r.s("password", ""));
            if (Json.s(c, "hash") == null || !hash(Json.s(c, "salt"), pwd).equals(Json.s(c, "hash"))) throw err("密码错误");
            r.msg = "登录成功";
            return login(c);
        });
        routes.put("app/login/coachMobilLogin", r -> {
            String phone = r.s("coachCellphone");
            JsonObject c = db.coachByPhone(phone);
            if (c == null) throw err("该手机号未注册");
            checkCode(phone, r.s("mobileCode"), 2);
            r.msg = "登录成功";
            return login(c);
        });
        routes.put("app/login/coachRegister", r -> {
            String phone = r.s("coachCellphone");
            if (phone == null || !phone.matches("^(1[3-9])\\d{9}$")) throw err("请输入正确的手机号");
            if (db.coachByPhone(phone) != null) throw err("该手机号已注册");
            String pwd = decodePwd(r.s("password", ""));
            if (pwd.length() < 6 || pwd.length() > 16) throw err("密码长度为6-16位");
            checkCode(phone, r.s("mobileCode"), 1);
            JsonObject c = db.newCoach(phone, "教练" + phone.substring(7), null);
            setPassword(c, pwd);
            r.msg = "注册成功";
            return login(c);
        });
        routes.put("app/login/coachMissPass", r -> {
            String phone = r.s("coachCellphone");
            JsonObject c = db.coachByPhone(phone);
            if (c == null) throw err("该手机号未注册");
            String pwd = decodePwd(r.s("password", ""));
            if (pwd.length() < 6 || pwd.length() > 16) throw err("密码长度为6-16位");
            checkCode(phone, r.s("mobileCode"), 3);
            setPassword(c, pwd);
            r.msg = "密码修改成功";
            return login(c);
        });
        routes.put("app/login/coachWeChatLogin", r -> {
            String unionId = r.s("unionId");
            if (unionId == null || unionId.isEmpty()) throw err("微信授权失败");
            JsonObject c = db.coachByUnion(unionId);
            if (c != null) {
                r.msg = "登录成功";
                JsonObject o = login(c);
                o.addProperty("type", 1);
                return o;
            }
            wxProfiles.put(unionId, r.body);
            r.msg = "请绑定手机号";
            return Json.o("type", 0, "data", Json.o("unionId", unionId, "nickName", r.s("nickName"), "headImgUrl", r.s("headImgUrl")));
        });
        routes.put("app/login/coachPerfectWeChat", r -> {
            String phone = r.s("coachCellphone");
            String unionId = r.s("unionId");
            if (unionId == null || unionId.isEmpty()) throw err("微信授权信息缺失");
            if (phone == null || !phone.matches("^(1[3-9])\\d{9}$")) throw err("请输入正确的手机号");
            checkCode(phone, r.s("mobileCode"), 4);
            JsonObject other = db.coachByUnion(unionId);
            if (other != null) other.remove("unionId");
            JsonObject c = db.coachByPhone(phone);
            if (c == null) {
                JsonObject wx = wxProfiles.get(unionId);
                String nick = Json.s(wx, "nickName");
                c = db.newCoach(phone, nick == null || nick.isEmpty() ? "教练" + phone.substring(7) : nick, Json.s(wx, "headImgUrl"));
            }
            c.addProperty("unionId", unionId);
            r.msg = "绑定成功";
            return login(c);
        });
        routes.put("app/login/cancelCoachAccount", r -> {
            String phone = r.s("mobile");
            JsonObject c = db.coachByPhone(phone);
            if (c == null) throw err("该手机号未注册");
            checkCode(phone, r.s("mobileCode"), 6);
            int id = Json.i(c, "userId", 0);
            sessions.values().removeIf(v -> v == id);
            db.coaches.remove(c);
            r.msg = "账号已注销";
            return null;
        });
        routes.put("trainer/login/logout", r -> {
            sessions.values().removeIf(v -> v == Json.i(r.coach, "userId", 0));
            r.msg = "退出成功";
            return null;
        });
        routes.put("trainer/login/queryCurrentCoachUser", r -> db.userJson(r.coach, r.token));
    }

    private JsonObject login(JsonObject c) {
        JsonObject user = db.userJson(c, newSession(c));
        return Json.o("coachInfo", user, "personUser", person(user));
    }

    /** The same person's own account (type 1): no coach session comes with it. */
    private JsonObject person(JsonObject user) {
        JsonObject p = user.deepCopy();
        p.remove("token");
        p.addProperty("type", 1);
        return p;
    }

    private String newSession(JsonObject c) {
        byte[] b = new byte[16];
        rnd.nextBytes(b);
        String token = hex(b);
        sessions.put(token, Json.i(c, "userId", 0));
        return token;
    }

    private void setPassword(JsonObject c, String pwd) {
        byte[] b = new byte[4];
        rnd.nextBytes(b);
        String salt = hex(b);
        c.addProperty("salt", salt);
        c.addProperty("hash", hash(salt, pwd));
    }

    private void checkCode(String phone, String code, int type) {
        String[] sent = codes.get(phone);
        if (code == null || code.isEmpty()) throw err("请输入验证码");
        if (sent == null || !sent[0].equals(code) || !sent[1].equals(String.valueOf(type))) throw err("验证码错误");
        codes.remove(phone);
    }

    /** Undoes HryRepository.getEncordPwd: encode(encode(setEncryption(pwd)) + ":" + getMd5Key()). */
    static String decodePwd(String enc) {
        try {
            String outer = new String(Base64.getDecoder().decode(enc.trim()), StandardCharsets.UTF_8);
            int colon = outer.lastIndexOf(':');
            if (colon < 0 || !outer.substring(colon + 1).equals(KEY)) throw err("密码格式错误");
            String hex = new String(Base64.getDecoder().decode(outer.substring(0, colon)), StandardCharsets.UTF_8);
            byte[] key = KEY.getBytes(StandardCharsets.UTF_8);
            byte[] out = new byte[hex.length() / 2];
            for (int i = 0; i < out.length; i++) {
                out[i] = (byte) (Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16) ^ key[i % key.length]);
            }
            return new String(out, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            throw err("密码格式错误");
        }
    }

    static String hash(String salt, String pwd) {
        return digest("SHA-256", salt + pwd);
    }

    static String md5(String s) {
        return digest("MD5", s);
    }

    private static String digest(String alg, String s) {
        try {
            return hex(MessageDigest.getInstance(alg).digest(s.getBytes(StandardCharsets.UTF_8)));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String hex(byte[] b) {
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x & 0xff));
        return sb.toString();
    }

    // ------------------------------------------------------------------ slider check and SMS

    private static final int BG_W = 300, BG_H = 150, PIECE = 50, TOLERANCE = 6;

    private Object clider(Req r) {
        String phone = r.s("coachCellphone");
        if (phone == null || !phone.matches("^(1[3-9])\\d{9}$")) throw err("请输入正确的手机号");
        int x = 70 + rnd.nextInt(BG_W - PIECE - 80);
        int y = 10 + rnd.nextInt(BG_H - PIECE - 20);
        sliders.put(phone, new int[]{x, y, r.i("requestType", 0)});
        issuedX.put(phone, x);
        String id = Long.toHexString(rnd.nextLong() & Long.MAX_VALUE);
        byte[][] imgs = sliderImages(x, y, rnd.nextLong());
        captcha.put(id + "_bg.png", imgs[0]);
        captcha.put(id + "_piece.png", imgs[1]);
        return Json.o("primaryImg", "@/captcha/" + id + "_bg.png", "ry", y, "InterceptImg", "@/captcha/" + id + "_piece.png");
    }

    private Object validateCode(Req r) {
        String phone = r.s("cellphone");
        int type = r.i("type", 0);
        int rx = r.i("rx", -1000);
        int[] slider = sliders.remove(phone);
        if (slider == null) throw err("请先完成滑动验证");
        if (Math.abs(rx - slider[0]) > TOLERANCE) throw err("验证失败，请重新滑动");
        boolean known = db.coachByPhone(phone) != null;
        if (type == 1 && known) throw err("该手机号已注册");
        if ((type == 2 || type == 3 || type == 6) && !known) throw err("该手机号未注册");
        String code = String.format("%06d", rnd.nextInt(1000000));
        codes.put(phone, new String[]{code, String.valueOf(type)});
        issuedCodes.put(phone, code);
        if (verbose) System.out.println("SMS to " + phone + ": " + code);
        r.msg = "验证码已发送";
        return "";
    }

    private static byte[][] sliderImages(int x, int y, long seed) {
        Random rand = new Random(seed);
        BufferedImage bg = new BufferedImage(BG_W, BG_H, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = bg.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setPaint(new GradientPaint(0, 0, new Color(36, 173, 157), BG_W, BG_H, new Color(60 + rand.nextInt(80), 90, 200)));
        g.fillRect(0, 0, BG_W, BG_H);
        for (int i = 0; i < 18; i++) {
            g.setColor(new Color(rand.nextInt(256), rand.nextInt(256), rand.nextInt(256), 150));
            int d = 15 + rand.nextInt(45);
            g.fillOval(rand.nextInt(BG_W), rand.nextInt(BG_H), d, d);
        }
        g.dispose();
        BufferedImage piece = new BufferedImage(PIECE, PIECE, BufferedImage.TYPE_INT_ARGB);
        Graphics2D pg = piece.createGraphics();
        pg.drawImage(bg.getSubimage(x, y, PIECE, PIECE), 0, 0, null);
        pg.setColor(Color.WHITE);
        pg.setStroke(new BasicStroke(2));
        pg.drawRect(1, 1, PIECE - 2, PIECE - 2);
        pg.dispose();
        Graphics2D gapGraphics = bg.createGraphics();
        gapGraphics.setColor(new Color(0, 0, 0, 130));
        gapGraphics.fillRect(x, y, PIECE, PIECE);
        gapGraphics.setColor(new Color(255, 255, 255, 200));
        gapGraphics.drawRect(x, y, PIECE - 1, PIECE - 1);
        gapGraphics.dispose();
        return new byte[][]{png(bg), png(piece)};
    }

    // ------------------------------------------------------------------ pictures and files

    private final Map<String, byte[]> pictures = new HashMap<>();

    /** A generated picture for a seeded image name (avatars, camp covers, certificates…). */
    private byte[] picture(String name) {
        byte[] b = pictures.get(name);
        if (b != null) return b;
        boolean wide = name.startsWith("camp") || name.startsWith("course") || name.startsWith("cert");
        int w = wide ? 480 : 160, h = wide ? 270 : 160;
        int hc = name.hashCode();
        Color base = new Color(60 + (hc & 0x7f), 90 + ((hc >> 8) & 0x7f), 110 + ((hc >> 16) & 0x7f));
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setPaint(new GradientPaint(0, 0, base, w, h, base.brighter()));
        g.fillRect(0, 0, w, h);
        g.setColor(new Color(255, 255, 255, 120));
        if (name.startsWith("cert")) {
            g.setStroke(new BasicStroke(8));
            g.drawRect(14, 14, w - 28, h - 28);
            g.fillOval(w / 2 - 30, h - 100, 60, 60);
        } else {
            g.fillOval(w / 4, h / 4, w / 2, h / 2);
        }
        g.dispose();
        b = png(img);
        pictures.put(name, b);
        return b;
    }

    private byte[] placeholderFile(String name) {
        String n = name.toLowerCase();
        if (n.endsWith(".png") || n.endsWith(".jpg")) return picture(name);
        return ("COE coach file: " + name + "\n").getBytes(StandardCharsets.UTF_8);
    }

    static byte[] png(BufferedImage img) {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            ImageIO.write(img, "png", bos);
            return bos.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    static String ext(String filename) {
        int dot = filename == null ? -1 : filename.lastIndexOf('.');
        return dot < 0 ? "" : filename.substring(dot).toLowerCase();
    }
}
