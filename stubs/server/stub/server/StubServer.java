package stub.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in for the app's backend (REST hosts, API-centre RPC and order-host RPC), which cannot be
 * had. It serves every host from one 127.0.0.1 address; the app reaches it through the ws.server
 * setting. Data lives in memory (see {@link Store}); {@link Routes} maps each called path or RPC
 * name to a store operation ({@link Ops}). Replies come in the app's three shapes: REST bodies are
 * the bare model (errors {"message"} with a non-2xx status); RPC replies are
 * {"api":{"isSuccess","code","msg","results"}}. RPC calls must carry the sign the app's
 * RequestSigner makes, else they are refused.
 *
 * <p>Start: {@code java stub.server.StubServer [port]}; tests: {@code StubServer.start(0)}.
 */
public class StubServer {

    private static final long TOKEN_SECONDS = 7200;

    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Ops ops;
    private final List<Routes.Route> routes;
    private final Map<String, Session> sessions = new HashMap<String, Session>();
    private final Map<String, Session> refreshes = new HashMap<String, Session>();
    private final Map<String, String> codes = new LinkedHashMap<String, String>();
    private final List<String> calls = Collections.synchronizedList(new ArrayList<String>());
    private final Random random = new Random();
    private final Map<String, byte[]> uploads = Collections.synchronizedMap(new HashMap<String, byte[]>());
    private boolean verbose;

    private static final class Session {
        String userId;
        long issued;
        String access;
        String refresh;
    }

    private StubServer(int port, Store store) throws IOException {
        this.store = store;
        this.routes = Routes.table();
        this.ops = new Ops(store, Routes.views(), specials());
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newFixedThreadPool(4);
        http.setExecutor(pool);
        http.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws IOException {
                serve(ex);
            }
        });
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. */
    public static StubServer start(int port) {
        try {
            StubServer s = new StubServer(port, Store.load());
            s.http.start();
            return s;
        } catch (IOException e) {
            throw new IllegalStateException("cannot start stand-in server", e);
        }
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The base URL the app's ws.server setting takes. */
    public String getUrl() {
        return "http://127.0.0.1:" + getPort();
    }

    public Store getStore() {
        return store;
    }

    /** The last SMS code "sent" to a phone, or null. */
    public synchronized String getLastCode(String phone) {
        return codes.get(phone);
    }

    /** Every call served so far, as "METHOD path [api]". */
    public List<String> getCalls() {
        synchronized (calls) {
            return new ArrayList<String>(calls);
        }
    }

    public void setVerbose(boolean verbose) {
        this.verbose = verbose;
    }

    public static void main(String[] args) {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer s = start(port);
        s.setVerbose(true);
        System.out.println(s.getUrl());
    }

    // ---------------------------------------------------------------- HTTP

    private void serve(HttpExchange ex) throws IOException {
        int status;
        String reply;
        Ops.Call call = new Ops.Call();
        try {
            call.method = ex.getRequestMethod().toUpperCase();
            String rawPath = ex.getRequestURI().getRawPath();
            List<String> segs = new ArrayList<String>();
            for (String s : rawPath.split("/")) {
                String d = decode(s).trim();
                if (!d.isEmpty()) {
                    segs.add(d);
                }
            }
            parseQuery(ex.getRequestURI().getRawQuery(), call.params, false);
            byte[] raw = readBody(ex.getRequestBody());
            String text = new String(raw, StandardCharsets.UTF_8);
            String ctype = ex.getRequestHeaders().getFirst("Content-Type");
            JsonElement body = null;
            String trimmed = text.trim();
            if (ctype != null && ctype.contains("multipart/form-data")) {
                body = multipart(raw, ctype, call);
            } else if (trimmed.startsWith("{") || trimmed.startsWith("[")) {
                try {
                    body = JsonParser.parseString(trimmed);
                } catch (RuntimeException bad) {
                    body = null;
                }
            } else if (!trimmed.isEmpty() && (ctype == null || !ctype.contains("multipart"))) {
                parseQuery(trimmed, call.params, true);
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.toLowerCase().startsWith("bearer ")) {
                call.accessToken = auth.substring(7).trim();
            } else if (ex.getRequestHeaders().getFirst("access_token") != null) {
                call.accessToken = ex.getRequestHeaders().getFirst("access_token");
            }
            if (segs.size() == 2 && "img".equals(segs.get(0))) {
                sendImage(ex, segs.get(1));
                return;
            }
            synchronized (this) {
                JsonElement out = dispatch(call, segs, body);
                status = 200;
                reply = Json.GSON.toJson(out);
            }
        } catch (Ops.Fail f) {
            status = f.status;
            reply = Json.GSON.toJson(Json.obj("message", f.getMessage(), "code", f.code));
        } catch (RuntimeException e) {
            e.printStackTrace();
            status = 500;
            reply = Json.GSON.toJson(Json.obj("message", "服务器错误: " + e));
        }
        String line = call.method + " " + ex.getRequestURI() + (call.api != null ? " [" + call.api + "]" : "")
                + " -> " + status;
        calls.add(line);
        if (verbose) {
            System.out.println(line);
        }
        byte[] bytes = reply.replace("{server}", getUrl()).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }

    /** Tells REST from the two RPC forms, checks the sign, runs the route's operation, wraps the reply. */
    private JsonElement dispatch(Ops.Call call, List<String> segs, JsonElement body) {
        call.path = "/" + join(segs);
        int n = segs.size();
        String api = null;
        String urlSign = null;
        boolean apiCentre = n > 0 && (segs.get(n - 1).equals("apicenter") || segs.get(n - 1).equals("activity"));
        if (apiCentre) {
            api = singleKey(body);
            if (api == null) {
                throw new Ops.Fail(400, "RPC body must be {\"<api>\":{...}}");
            }
        } else if (n >= 2 && segs.get(n - 2).contains(".") && Routes.find(routes, "RPC", segs.get(n - 2)) != null) {
            api = segs.get(n - 2);
            urlSign = segs.get(n - 1);
        } else if (n >= 1 && segs.get(n - 1).contains(".") && Routes.find(routes, "RPC", segs.get(n - 1)) != null) {
            api = segs.get(n - 1);
        }
        if (api == null) {
            return rest(call, segs, body);
        }
        call.api = api;
        JsonObject params = body != null && body.isJsonObject() && body.getAsJsonObject().get(api) != null
                && body.getAsJsonObject().get(api).isJsonObject() ? body.getAsJsonObject().getAsJsonObject(api)
                : new JsonObject();
        call.body = params;
        for (Map.Entry<String, JsonElement> e : params.entrySet()) {
            call.params.put(e.getKey(), Json.text(e.getValue()));
        }
        JsonObject env = new JsonObject();
        JsonObject inner = new JsonObject();
        env.add(api, inner);
        try {
            String token = call.param("token");
            String expected = sign(api, params);
            if (token == null || !token.equals(expected) || (urlSign != null && !urlSign.equals(expected))) {
                throw new Ops.Fail(403, "403", "签名错误");
            }
            if (!store.setting("apiKey", "android_client").equals(call.param("apiKey"))) {
                throw new Ops.Fail(403, "403", "apiKey无效");
            }
            call.user = userFor(call.param("authorization_token"));
            Routes.Route r = Routes.find(routes, "RPC", api);
            if (r == null) {
                throw new Ops.Fail(404, "404", "未知接口 " + api);
            }
            JsonElement results = ops.eval(r.op, call);
            inner.addProperty("isSuccess", true);
            inner.addProperty("code", "0");
            inner.addProperty("msg", "成功");
            inner.add("results", Json.orNull(results));
            if (call.count != null) {
                inner.addProperty("count", call.count);
            }
            if (call.totalPages != null) {
                inner.addProperty("totalPages", call.totalPages);
            }
        } catch (Ops.Fail f) {
            inner.addProperty("isSuccess", false);
            inner.addProperty("code", f.code);
            inner.addProperty("msg", f.getMessage());
            inner.add("results", JsonNull.INSTANCE);
        }
        return env;
    }

    private JsonElement rest(Ops.Call call, List<String> segs, JsonElement body) {
        if (body != null && body.isJsonObject()) {
            call.body = body.getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : call.body.entrySet()) {
                if (!call.params.containsKey(e.getKey())) {
                    call.params.put(e.getKey(), Json.text(e.getValue()));
                }
            }
        } else if (body != null) {
            call.body = Json.obj("items", body);
        }
        if (call.accessToken == null) {
            call.accessToken = call.param("access_token");
        }
        call.user = userFor(call.accessToken);
        Routes.Match m = Routes.match(routes, call.method, segs);
        if (m == null) {
            throw new Ops.Fail(404, "404", "未知接口 " + call.method + " " + call.path);
        }
        for (Map.Entry<String, String> e : m.vars.entrySet()) {
            call.params.put(e.getKey(), e.getValue());
        }
        return ops.eval(m.route.op, call);
    }

    // ---------------------------------------------------------------- sign, tokens

    /** md5 over the sorted non-empty k=v& of every field but "token", then api, '&' and the client secret. */
    String sign(String api, JsonObject params) {
        List<String> names = new ArrayList<String>(params.keySet());
        names.remove("token");
        Collections.sort(names, new java.util.Comparator<String>() {
            @Override
            public int compare(String a, String b) {
                if (b.equals("#")) {
                    return -1;
                }
                if (a.equals("#")) {
                    return 1;
                }
                return a.compareTo(b);
            }
        });
        StringBuilder sb = new StringBuilder();
        for (String k : names) {
            String v = Json.text(params.get(k));
            if (v != null && !v.isEmpty()) {
                sb.append(k).append('=').append(v).append('&');
            }
        }
        if (sb.length() > 0) {
            sb.append(api);
        } else {
            sb.append('&').append(api);
        }
        sb.append('&').append(store.setting("clientSecret", "YOUR_CLIENT_SECRET"));
        return md5(sb.toString());
    }

    static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) {
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonObject userFor(String accessToken) {
        if (accessToken == null) {
            return null;
        }
        Session s = sessions.get(accessToken);
        if (s == null || System.currentTimeMillis() - s.issued > tokenSeconds() * 1000L) {
            return null;
        }
        return s.userId == null ? null : store.find("users", "id", s.userId);
    }

    private long tokenSeconds() {
        return Long.parseLong(store.setting("tokenSeconds", String.valueOf(TOKEN_SECONDS)));
    }

    private JsonObject issue(String userId) {
        Session s = new Session();
        s.userId = userId;
        s.issued = System.currentTimeMillis();
        s.access = UUID.randomUUID().toString();
        s.refresh = UUID.randomUUID().toString();
        sessions.put(s.access, s);
        refreshes.put(s.refresh, s);
        return Json.obj("access_token", s.access, "token_type", "bearer", "refresh_token", s.refresh,
                "expires_in", tokenSeconds(), "scope", userId == null ? "client" : "user");
    }

    /** The stored user with this phone whose password (or last SMS code) matches, else a refusal. */
    private JsonObject checkUser(String phone, String secret) {
        JsonObject user = phone == null ? null : store.find("users", "mobile", phone);
        if (user == null) {
            throw new Ops.Fail(400, "用户不存在");
        }
        boolean ok = secret != null && (secret.equals(Json.str(user, "password")) || secret.equals(codes.get(phone)));
        if (!ok) {
            throw new Ops.Fail(400, "手机号或密码错误");
        }
        return user;
    }

    private String code(Ops.Call call, String phone) {
        String code = String.format("%06d", random.nextInt(1000000));
        codes.put(phone, code);
        store.insert("smsCodes", Json.obj("mobile", phone, "code", code, "time", ops.resolve("$now", call)));
        return code;
    }

    private static String first(Ops.Call call, String... names) {
        for (String n : names) {
            if (call.param(n) != null) {
                return call.param(n);
            }
        }
        return null;
    }

    // ---------------------------------------------------------------- specials

    /** Operations that are more than a store query: tokens, log-in, codes, money and points. */
    private Map<String, Ops.Special> specials() {
        Map<String, Ops.Special> m = new HashMap<String, Ops.Special>();
        m.put("token", new Ops.Special() {
            @Override
            public JsonElement run(Ops.Call call, String[] args) {
                String grant = first(call, "grant_type");
                String refresh = first(call, "refresh_token");
                String phone = first(call, "username", "mobile", "phone", "user");
                if ("refresh_token".equals(grant) || (grant == null && refresh != null)) {
                    Session old = refresh == null ? null : refreshes.remove(refresh);
                    if (old == null) {
                        throw new Ops.Fail(401, "invalid_grant", "refresh_token无效");
                    }
                    sessions.remove(old.access);
                    return issue(old.userId);
                }
                if ("password".equals(grant) || (grant == null && phone != null)) {
                    JsonObject user = checkUser(phone, first(call, "password", "pwd"));
                    return issue(Json.str(user, "id"));
                }
                return issue(null);
            }
        });
        m.put("revoke", new Ops.Special() {
            @Override
            public JsonElement run(Ops.Call call, String[] args) {
                Session s = sessions.remove(first(call, "access_token"));
                if (s != null) {
                    refreshes.remove(s.refresh);
                }
                return Json.obj("revoked", s != null);
            }
        });
        m.put("login", new Ops.Special() {
            @Override
            public JsonElement run(Ops.Call call, String[] args) {
                String phone = first(call, "mobile", "phone", "username");
                JsonObject user = checkUser(phone, first(call, "password", "verCode", "code"));
                Session s = sessions.get(call.accessToken);
                if (s != null) {
                    s.userId = Json.str(user, "id");
                }
                call.user = user;
                return ops.eval("view customer", call);
            }
        });
        m.put("sendCode", new Ops.Special() {
            @Override
            public JsonElement run(Ops.Call call, String[] args) {
                String phone = first(call, "phone", "mobile", "tel", "mobilePhone");
                if (phone == null && call.user != null) {
                    phone = Json.str(call.user, "mobile");
                }
                if (phone == null || !phone.matches("1\\d{10}")) {
                    throw new Ops.Fail(400, "手机号码格式不正确");
                }
                boolean needsUser = args.length > 0 && "existing".equals(args[0]);
                boolean needsNew = args.length > 0 && "new".equals(args[0]);
                boolean known = store.find("users", "mobile", phone) != null;
                if (needsUser && !known) {
                    throw new Ops.Fail(400, "该手机号未注册");
                }
                if (needsNew && known) {
                    throw new Ops.Fail(400, "该手机号已注册");
                }
                code(call, phone);
                return Json.obj("mobile", phone, "sent", true);
            }
        });
        m.put("register", new Ops.Special() {
            @Override
            public JsonElement run(Ops.Call call, String[] args) {
                String phone = first(call, "mobile", "phone");
                String code = first(call, "verCode", "code", "smsCode");
                if (phone == null || code == null || !code.equals(codes.get(phone))) {
                    throw new Ops.Fail(400, "验证码错误");
                }
                JsonObject user = store.find("users", "mobile", phone);
                if (user == null) {
                    user = store.insert("users", Json.obj("mobile", phone, "password", first(call, "password"),
                            "nickname", phone, "point", 0, "tourCoin", 0, "balance", 0, "cash", 0,
                            "hasPassword", first(call, "password") != null ? "1" : "0"));
                } else if (args.length == 0 || !"orLogin".equals(args[0])) {
                    throw new Ops.Fail(400, "该手机号已注册");
                }
                call.user = user;
                Session s = sessions.get(call.accessToken != null ? call.accessToken : call.param("authorization_token"));
                if (s != null) {
                    s.userId = Json.str(user, "id");
                }
                return ops.eval("view customer", call);
            }
        });
        m.put("setPassword", new Ops.Special() {
            @Override
            public JsonElement run(Ops.Call call, String[] args) {
                String phone = first(call, "mobile", "phone");
                JsonObject user = phone != null ? store.find("users", "mobile", phone) : call.user;
                if (user == null) {
                    throw new Ops.Fail(400, "用户不存在");
                }
                String code = first(call, "verCode", "code", "smsCode");
                String old = first(call, "password", "oldPassword");
                String pwd = first(call, "newpassword", "newPassword", "password");
                boolean byCode = code != null && code.equals(codes.get(Json.str(user, "mobile")));
                boolean byOld = "old".equals(args.length > 0 ? args[0] : "") && old != null
                        && old.equals(Json.str(user, "password"));
                if (!byCode && !byOld) {
                    throw new Ops.Fail(400, args.length > 0 && "old".equals(args[0]) ? "原密码错误" : "验证码错误");
                }
                user.addProperty("password", pwd);
                user.addProperty("hasPassword", "1");
                return Json.obj("mobile", Json.str(user, "mobile"), "hasPassword", "1");
            }
        });
        m.put("checkCode", new Ops.Special() {
            /** Checks the SMS code of the phone the call names (else the user's), then runs each operation in turn. */
            @Override
            public JsonElement run(Ops.Call call, String[] args) {
                String phone = first(call, "customerMobile", "mobile");
                if (phone == null) {
                    phone = Json.str(Ops.requireUser(call), "mobile");
                }
                String code = first(call, "code", "smsCode", "verCode", "authCode", "vcode", "vercode");
                if (code == null || !code.equals(codes.get(phone))) {
                    throw new Ops.Fail(400, "验证码错误");
                }
                if (call.user == null) {
                    call.user = store.find("users", "mobile", phone);
                }
                JsonElement out = null;
                for (String op : args) {
                    out = ops.eval(op.replace('_', ' '), call);
                }
                return out;
            }
        });
        m.put("order", new Ops.Special() {
            @Override
            public JsonElement run(Ops.Call call, String[] args) {
                return createOrder(call, args[0]);
            }
        });
        m.put("findOrder", new Ops.Special() {
            @Override
            public JsonElement run(Ops.Call call, String[] args) {
                return findOrder(call);
            }
        });
        m.put("pay", new Ops.Special() {
            @Override
            public JsonElement run(Ops.Call call, String[] args) {
                return pay(call, args.length > 0 ? args[0] : first(call, "paymentChannelCode"));
            }
        });
        m.put("cancelOrder", new Ops.Special() {
            @Override
            public JsonElement run(Ops.Call call, String[] args) {
                JsonObject order = findOrder(call);
                String status = Json.str(order, "status");
                if (!"waitPay".equals(status) && !"waitVerify".equals(status) && !"booking".equals(status)) {
                    throw new Ops.Fail(400, "订单当前状态不能取消");
                }
                JsonObject user = Ops.requireUser(call);
                add(user, "point", Json.num(order, "integral"));
                add(user, "tourCoin", Json.num(order, "tourCoin"));
                if (Json.num(order, "integral") > 0) {
                    log(call, user, "points", "REFUND", Json.num(order, "integral"), "取消订单 " + Json.str(order, "productName"));
                }
                if (Json.num(order, "tourCoin") > 0) {
                    log(call, user, "coins", "REFUND", Json.num(order, "tourCoin"), "取消订单 " + Json.str(order, "productName"));
                }
                setStatus(order, "orderCancel");
                order.addProperty("cancelReason", first(call, "reason", "cancelReason", "remark"));
                return order;
            }
        });
        m.put("payStatus", new Ops.Special() {
            @Override
            public JsonElement run(Ops.Call call, String[] args) {
                JsonObject order = findOrder(call);
                String status = Json.str(order, "status");
                return Json.obj("status", !"waitPay".equals(status) && !"orderCancel".equals(status),
                        "transactionNo", Json.str(order, "transactionNo"), "orderStatus", status);
            }
        });
        m.put("pointsToCoin", new Ops.Special() {
            @Override
            public JsonElement run(Ops.Call call, String[] args) {
                JsonObject user = Ops.requireUser(call);
                double rate = Double.parseDouble(store.setting("pointsPerCoin", "100"));
                double points = parse(first(call, "point", "points", "integral", "pointNum", "num"));
                if (points <= 0) {
                    points = Math.floor(Json.num(user, "point") / rate) * rate;
                }
                if (points < rate || points > Json.num(user, "point")) {
                    throw new Ops.Fail(400, "积分不足");
                }
                points = Math.floor(points / rate) * rate;
                add(user, "point", -points);
                add(user, "tourCoin", points / rate);
                log(call, user, "points", "EXCHANGE", -points, "积分兑换换游币");
                log(call, user, "coins", "ADD", points / rate, "积分兑换换游币");
                return ops.eval("view customer", call);
            }
        });
        m.put("signInPage", new Ops.Special() {
            @Override
            public JsonElement run(Ops.Call call, String[] args) {
                JsonObject user = Ops.requireUser(call);
                boolean done = Json.text(ops.resolve("$today", call)).equals(Json.str(user, "lastCheckIn"));
                user.addProperty("checkedInToday", done);
                user.addProperty("notCheckedIn", !done);
                return ops.eval("view signIn", call);
            }
        });
        m.put("checkIn", new Ops.Special() {
            @Override
            public JsonElement run(Ops.Call call, String[] args) {
                JsonObject user = Ops.requireUser(call);
                String today = Json.text(ops.resolve("$today", call));
                if (today.equals(Json.str(user, "lastCheckIn"))) {
                    throw new Ops.Fail(400, "今天已签到");
                }
                double gain = Double.parseDouble(store.setting("checkInPoints", "5"));
                user.addProperty("lastCheckIn", today);
                add(user, "checkInDays", 1);
                add(user, "point", gain);
                log(call, user, "points", "CHECKIN", gain, "每日签到");
                return specials().get("signInPage").run(call, args);
            }
        });
        m.put("addPoints", new Ops.Special() {
            @Override
            public JsonElement run(Ops.Call call, String[] args) {
                JsonObject user = Ops.requireUser(call);
                double gain = Double.parseDouble(store.setting(args[0] + "Points", "2"));
                add(user, "point", gain);
                log(call, user, "points", first(call, "pointType") != null ? first(call, "pointType") : args[0].toUpperCase(),
                        gain, args[0]);
                return Json.obj("point", Json.get(user, "point"), "add", Json.number(gain));
            }
        });
        m.put("claimCoupon", new Ops.Special() {
            @Override
            public JsonElement run(Ops.Call call, String[] args) {
                JsonObject user = Ops.requireUser(call);
                String code = first(call, "couponCode", "code");
                JsonObject coupon = code == null ? null : store.find("coupons", "couponCode", code);
                if (coupon == null) {
                    throw new Ops.Fail(400, "兑换码无效");
                }
                if (Json.str(coupon, "customerId") != null) {
                    throw new Ops.Fail(400, "兑换码已被使用");
                }
                coupon.addProperty("customerId", Json.str(user, "id"));
                coupon.addProperty("status", "NOTUSER");
                coupon.add("createDate", ops.resolve("$now", call));
                return coupon;
            }
        });
        m.put("upsert", new Ops.Special() {
            @Override
            public JsonElement run(Ops.Call call, String[] args) {
                JsonObject user = Ops.requireUser(call);
                String id = first(call, "id");
                JsonObject item = id == null ? null : store.find(args[0], "id", id);
                if (item != null && !Json.str(user, "id").equals(Json.str(item, "customerId"))) {
                    throw new Ops.Fail(403, "无权修改");
                }
                if (item == null) {
                    item = store.insert(args[0], Json.obj("customerId", Json.str(user, "id")));
                }
                Ops.merge(item, call.body);
                JsonObject wrap = store.settingObject("objectFields");
                for (Map.Entry<String, JsonElement> w : wrap.entrySet()) {
                    JsonElement v = item.get(w.getKey());
                    if (v != null && v.isJsonPrimitive()) {
                        item.add(w.getKey(), Json.obj(w.getValue().getAsString(), v.getAsString(), "id", v.getAsString()));
                    }
                }
                if (Boolean.parseBoolean(Json.str(item, "defult")) || "1".equals(Json.str(item, "moren"))
                        || Boolean.parseBoolean(Json.str(call.body, "moren"))) {
                    for (JsonObject o : store.all(args[0])) {
                        if (o != item && Json.str(user, "id").equals(Json.str(o, "customerId"))) {
                            o.addProperty("defult", false);
                        }
                    }
                    item.addProperty("defult", true);
                }
                return item;
            }
        });
        m.put("increment", new Ops.Special() {
            @Override
            public JsonElement run(Ops.Call call, String[] args) {
                String id = first(call, args[2].split("\\|"));
                JsonObject item = id == null ? null : store.find(args[0], "id", id);
                if (item == null) {
                    throw new Ops.Fail(404, "记录不存在");
                }
                add(item, args[1], 1);
                return Json.obj("id", id, args[1], Json.get(item, args[1]));
            }
        });
        m.put("stay", new Ops.Special() {
            @Override
            public JsonElement run(Ops.Call call, String[] args) {
                // An offer package (prodType PRIVILEGE) names its estate.
                return stay(call, "PRIVILEGE".equals(first(call, "prodType")) ? "estate" : args[0], Json.text(ops.resolve(args[1], call)));
            }
        });
        m.put("activate", new Ops.Special() {
            @Override
            public JsonElement run(Ops.Call call, String[] args) {
                String code = first(call, "cdk", "code", "cdkCode", "activationCode", "entrustNum");
                JsonObject cdk = code == null ? null : store.find("cdks", "code", code);
                if (cdk == null || Json.str(cdk, "usedBy") != null) {
                    throw new Ops.Fail(400, "激活码无效或已使用");
                }
                JsonObject user = call.user;
                String sms = first(call, "verCode", "smsCode", "code2", "authCode", "vcode");
                if (user == null || sms != null) {
                    String phone = first(call, "mobile", "phone", "tel", "customerMobile");
                    user = phone == null ? null : store.find("users", "mobile", phone);
                    if (user == null || sms == null || !sms.equals(codes.get(phone))) {
                        throw new Ops.Fail(400, "验证码错误");
                    }
                }
                cdk.addProperty("usedBy", Json.str(user, "id"));
                user.addProperty(args[0], true);
                return Json.obj("code", "1", "message", "激活成功", args[0], true, "cdk", code);
            }
        });
        m.put("storeCalc", new Ops.Special() {
            @Override
            public JsonElement run(Ops.Call call, String[] args) {
                return storeCalc(call, card(call));
            }
        });
        m.put("storeRights", new Ops.Special() {
            @Override
            public JsonElement run(Ops.Call call, String[] args) {
                JsonObject user = Ops.requireUser(call);
                JsonObject card = card(call);
                JsonObject calc = storeCalc(call, card);
                double pts = Json.num(calc, "sum");
                double coins = Json.num(calc, "currency");
                if (pts <= 0) {
                    throw new Ops.Fail(400, "没有可存入的权益");
                }
                add(card, "availablePoints", -pts);
                add(user, "tourCoin", coins);
                log(call, user, "coins", "STORE", coins, "存入权益 " + Json.str(card, "name"));
                return store.insert("storageRecords", Json.obj("customerId", Json.str(user, "id"), "kind",
                        Json.str(card, "kind"), "cardNo", Json.str(card, "cardNo"), "title", Json.str(card, "name"),
                        "amount", Json.number(pts), "currency", Json.number(coins), "createTime", ops.resolve("$now", call)));
            }
        });
        m.put("stock", new Ops.Special() {
            @Override
            public JsonElement run(Ops.Call call, String[] args) {
                String type = first(call, "prodType");
                JsonObject kinds = store.settingObject("prodTypes");
                String coll = Json.strOr(kinds, type == null ? "" : type, "gifts");
                String id = first(call, "prodId", "timeScheduleProdId");
                JsonObject item = id == null ? null : store.find(coll, "id", id);
                if (item == null && id != null) {
                    item = store.find("timeSchedules", "id", id);
                }
                if (item == null) {
                    throw new Ops.Fail(404, "商品不存在");
                }
                double left = Json.num(item, "stock");
                return left > 0 ? Json.obj("code", "200", "msg", "库存充足", "stock", Json.number(left))
                        : Json.obj("code", "500", "msg", "库存不足", "stock", 0);
            }
        });
        m.put("syncFavourites", new Ops.Special() {
            @Override
            public JsonElement run(Ops.Call call, String[] args) {
                JsonObject user = Ops.requireUser(call);
                String uid = Json.str(user, "id");
                for (String id : ids(call.body.get("collects"))) {
                    boolean has = false;
                    for (JsonObject f : store.all("favourites")) {
                        has |= uid.equals(Json.str(f, "customerId")) && id.equals(Json.str(f, "resortId"));
                    }
                    if (!has) {
                        store.insert("favourites", Json.obj("customerId", uid, "resortId", id, "createTime",
                                ops.resolve("$now", call)));
                    }
                }
                for (String id : ids(call.body.get("uncollects"))) {
                    for (JsonObject f : store.all("favourites")) {
                        if (uid.equals(Json.str(f, "customerId")) && id.equals(Json.str(f, "resortId"))) {
                            store.remove("favourites", f);
                        }
                    }
                }
                return ops.eval("list favourites customerId=$user", call);
            }
        });
        m.put("comment", new Ops.Special() {
            @Override
            public JsonElement run(Ops.Call call, String[] args) {
                JsonObject order = findOrder(call);
                order.addProperty("commented", true);
                JsonObject item = new JsonObject();
                Ops.merge(item, call.body);
                item.addProperty("customerId", Json.str(call.user, "id"));
                item.addProperty("transactionNo", Json.str(order, "transactionNo"));
                item.addProperty("roomKindId", Json.str(order, "productId"));
                item.add("createDate", ops.resolve("$now", call));
                return store.insert("comments", item);
            }
        });
        return m;
    }

    private static List<String> ids(JsonElement e) {
        List<String> out = new ArrayList<String>();
        if (e != null && e.isJsonArray()) {
            for (JsonElement x : e.getAsJsonArray()) {
                out.add(x.isJsonObject() ? Json.str(x.getAsJsonObject(), "resortId") : Json.text(x));
            }
        } else if (e != null && e.isJsonPrimitive()) {
            for (String s : e.getAsString().split(",")) {
                if (!s.trim().isEmpty()) {
                    out.add(s.trim());
                }
            }
        }
        return out;
    }

    private static double parse(String s) {
        try {
            return s == null ? 0 : Double.parseDouble(s);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static void add(JsonObject o, String field, double delta) {
        o.add(field, Json.number(Json.num(o, field) + delta));
    }

    /** A points, coins or balance movement, with the field names the several record screens read. */
    private void log(Ops.Call call, JsonObject user, String coll, String type, double amount, String remark) {
        JsonElement now = ops.resolve("$now", call);
        store.insert(coll + "Log", Json.obj("customerId", Json.str(user, "id"), "type", type, "actionType",
                amount >= 0 ? "ADD" : "MINUS", "mode", amount >= 0 ? "add" : "minus", "pointType", amount >= 0 ? "INCOME" : "OUTLAY",
                "amount", Json.number(amount), "score", Json.number(amount),
                "currencyAmount", Json.number(amount), "summary", remark, "currencyTitle", remark,
                "description", remark, "createTime", now, "createDate", now));
    }

    /** The user's card the call names by cardNo. */
    private JsonObject card(Ops.Call call) {
        JsonObject user = Ops.requireUser(call);
        String no = first(call, "cardNo");
        JsonObject card = no == null ? null : store.find("cards", "cardNo", no);
        if (card == null || !Json.str(user, "id").equals(Json.str(card, "customerId"))) {
            throw new Ops.Fail(404, "权益不存在");
        }
        return card;
    }

    /**
     * Storing pointNum points of a card (one cycle, the card's own): the points come from this cycle,
     * are worth rightsPointCoins coins each, and the coins keep a year from today.
     */
    private JsonObject storeCalc(Ops.Call call, JsonObject card) {
        double pts = parse(first(call, "pointNum"));
        if (pts > Json.num(card, "availablePoints")) {
            throw new Ops.Fail(400, "可存入点数不足");
        }
        java.util.Calendar end = java.util.Calendar.getInstance();
        end.add(java.util.Calendar.YEAR, 1);
        end.add(java.util.Calendar.DAY_OF_MONTH, -1);
        return Json.obj("sum", pts, "thisCycleId", Json.str(card, "cardNo"), "thisCycle", pts,
                "thisCycleAvailable", Json.get(card, "availablePoints"), "nextCycle", 0, "nextCycleAvailable", 0,
                "currency", pts * Double.parseDouble(store.setting("rightsPointCoins", "1")),
                "currencyStartDate", Json.text(ops.resolve("$today", call)) + " 00:00:00",
                "currencyEndDate", new java.text.SimpleDateFormat("yyyy-MM-dd").format(end.getTime()) + " 23:59:59");
    }

    private JsonObject findOrder(Ops.Call call) {
        JsonObject user = Ops.requireUser(call);
        String key = first(call, "transactionNo", "transaction_no", "ordercode", "orderCode", "orderNo", "id");
        for (JsonObject o : store.all("orders")) {
            boolean hit = key != null && (key.equals(Json.str(o, "transactionNo")) || key.equals(Json.str(o, "id")));
            if (hit && Json.str(user, "id").equals(Json.str(o, "customerId"))) {
                return o;
            }
        }
        throw new Ops.Fail(404, "订单不存在");
    }

    /** The order's contacts: the "contacts" JSON list the app sends, else its single contact fields. */
    private static com.google.gson.JsonArray contacts(Ops.Call call) {
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        try {
            JsonElement e = call.param("contacts") == null ? null : JsonParser.parseString(call.param("contacts"));
            if (e != null && e.isJsonArray()) {
                return e.getAsJsonArray();
            }
        } catch (RuntimeException ignored) {
            // not a JSON list: fall back to the single fields
        }
        if (call.param("contactName") != null || call.param("contactPhone") != null) {
            out.add(Json.obj("contactType", "contact", "contactName", call.param("contactName"), "contactPhone",
                    call.param("contactPhone"), "contactAddress", call.param("contactAddress"), "cardType",
                    call.param("cardType"), "cardId", call.param("cardId")));
        }
        return out;
    }

    /** Nights between the call's start and end dates (at least one). */
    private static int nights(Ops.Call call) {
        String from = first(call, "startDate", "checkingInTime", "checkInTime");
        String to = first(call, "endDate", "checkOutTime");
        try {
            java.text.SimpleDateFormat f = new java.text.SimpleDateFormat("yyyy-MM-dd");
            long d = (f.parse(to).getTime() - f.parse(from).getTime()) / 86400000L;
            return (int) Math.max(1, d);
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * The sub room kinds of a room kind (by "kind"), of an estate's room kinds (by "estate") or the one
     * sub kind of that id (by "id"), priced for the call's stay.
     */
    private JsonElement stay(Ops.Call call, String by, String id) {
        int n = nights(call);
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        for (JsonObject s : store.all("subRoomKinds")) {
            String key = Json.str(s, "id".equals(by) ? "id" : "hotailRoomKindId");
            if ("estate".equals(by)) {
                JsonObject kind = store.find("roomKinds", "id", key);
                key = kind == null ? null : Json.str(kind, "estateId");
            }
            if (id != null && !id.equals(key)) {
                continue;
            }
            JsonObject o = s.deepCopy();
            o.addProperty("nights", n);
            o.add("averagePrice", Json.number(Json.num(s, "price")));
            o.add("averageTourAmount", Json.number(Json.num(s, "tourAmount")));
            o.add("sumPrice", Json.number(n * Json.num(s, "price")));
            o.add("sumTourAmount", Json.number(n * Json.num(s, "tourAmount")));
            o.addProperty("enabled", Json.num(s, "stock") >= 1);
            o.add("rmbBottomPrice", Json.number(Json.num(s, "price")));
            o.add("coinBottomPrice", Json.number(Json.num(s, "tourAmount")));
            o.addProperty("prodStatus", Json.num(s, "stock") >= 1 ? "ONLINE" : "DOWN");
            out.add(o);
        }
        return out;
    }

    /**
     * A new order for the logged-in user. The seed's server.orderKinds names, per create-order
     * RPC, the product collection, the order type, the price fields per pay mode (the exchange
     * type, or payType), whether coins are bought (buyCoins: the exchange's tourCoin value at the
     * packs' sale prices) and the status once paid. Points and coins are taken at once; the order
     * waits for payment of the money (payPrice), even when that is zero, unless its kind is paidWhenFree.
     */
    private JsonObject createOrder(Ops.Call call, String kind) {
        JsonObject user = Ops.requireUser(call);
        JsonObject k = store.settingObject("orderKinds");
        k = k.has(kind) ? k.getAsJsonObject(kind) : new JsonObject();
        String coll = Json.str(k, "collection");
        JsonObject product = null;
        if (coll != null) {
            String pid = first(call, "productId", "prodId", "id", "cardId", "confId", "equityCardConfId", "hotailRoomKindId", "cottageId");
            product = pid == null ? null : store.find(coll, "id", pid);
            if (product == null && pid == null && !store.all(coll).isEmpty()) {
                product = store.all(coll).get(0);
            }
            if (product == null) {
                throw new Ops.Fail(404, "商品不存在");
            }
            if ("DOWN".equals(Json.str(product, "prodStatus"))) {
                throw new Ops.Fail(400, "7013", "该商品已下架");
            }
        }
        JsonObject exchange = exchange(call);
        String mode = Json.str(exchange, "type.value") != null ? Json.str(exchange, "type.value")
                : first(call, "payType") != null ? first(call, "payType") : Json.strOr(k, "defaultMode", "1");
        JsonObject prices = k.has("modes") && k.getAsJsonObject("modes").has(mode)
                ? k.getAsJsonObject("modes").getAsJsonObject(mode) : new JsonObject();
        double qty = Math.max(1, parse(first(call, "quantity", "num", "count", "buyNum")));
        double perUnit = qty * (Boolean.parseBoolean(Json.str(k, "perNight")) ? nights(call) : 1);
        // A member (the user flag prices.member names) pays prices.memberMoney, as the app prices it.
        String moneyField = Boolean.parseBoolean(Json.str(user, Json.strOr(prices, "member", "-")))
                ? Json.str(prices, "memberMoney") : Json.strOr(prices, "money", "-");
        double money = product == null ? 0 : perUnit * Json.num(product, moneyField);
        double points = product == null ? 0 : perUnit * Json.num(product, Json.strOr(prices, "integral", "-"));
        double coins = product == null ? 0 : perUnit * Json.num(product, Json.strOr(prices, "coins", "-"));
        double boughtCoins = 0;
        if (Boolean.parseBoolean(Json.str(k, "buyCoins"))) {
            boughtCoins = Json.str(exchange, "tourCoin.value") != null
                    ? parse(Json.str(exchange, "tourCoin.value")) : parse(first(call, "buyCurrency"));
            if (boughtCoins <= 0 && product == null) {
                throw new Ops.Fail(400, "请选择购买数量");
            }
            // The coins come in whole packs at each pack's sale price: the app's total beyond the product.
            double packs = parse(Json.str(exchange, "money.value")) - money;
            if (!packsMake(store.all("coinPackages"), 0, boughtCoins, packs)) {
                throw new Ops.Fail(400, "换游币金额不符");
            }
            money += packs;
        }
        if (points > Json.num(user, "point")) {
            throw new Ops.Fail(400, "7012", "积分不足");
        }
        if (coins > Json.num(user, "tourCoin")) {
            throw new Ops.Fail(400, "7002", "换游币不足");
        }
        if (product != null && product.has("stock")) {
            if (Json.num(product, "stock") < qty) {
                throw new Ops.Fail(400, "7003", "库存不足");
            }
            add(product, "stock", -qty);
        }
        add(user, "point", -points);
        add(user, "tourCoin", -coins);
        String name = product != null ? Json.strOr(product, "name", Json.str(product, "title")) : Json.strOr(k, "name", kind);
        if (points > 0) {
            log(call, user, "points", "EXCHANGE", -points, name);
        }
        if (coins > 0) {
            log(call, user, "coins", "PAY", -coins, name);
        }
        JsonObject order = new JsonObject();
        Ops.merge(order, call.body);
        order.remove("exchange");
        for (String day : new String[]{"checkingInTime", "checkOutTime", "visitTime"}) {
            String v = Json.str(order, day);
            if (v != null && v.matches("\\d{4}-\\d{2}-\\d{2}")) {
                order.addProperty(day, v + " 00:00:00");
            }
        }
        String no = Json.strOr(k, "prefix", "WS") + System.currentTimeMillis() + store.newId("orders");
        order.addProperty("transactionNo", no);
        order.addProperty("orderType", Json.strOr(k, "orderType", kind));
        order.addProperty("payType", mode);
        order.addProperty("customerId", Json.str(user, "id"));
        order.add("createDatetime", ops.resolve("$now", call));
        order.add("quantity", Json.number(qty));
        order.addProperty("productId", product != null ? Json.str(product, "id") : null);
        order.addProperty("productName", name);
        order.add("productMoney", Json.number(product == null ? 0 : Json.num(product, moneyField)));
        order.add("productIntegral", Json.number(product == null ? 0 : Json.num(product, Json.strOr(prices, "integral", "-"))));
        order.add("productPlatformMoney", Json.number(product == null ? 0 : Json.num(product, Json.strOr(prices, "platform", "-"))));
        order.add("payPrice", Json.number(money));
        order.add("orderPrice", Json.number(money));
        order.add("money", Json.number(money));
        order.add("couponMoney", Json.number(0));
        order.add("couponCount", Json.number(0));
        order.addProperty("discountPrice", "0");
        order.add("orderContacts", contacts(call));
        order.add("payMoney", Json.number(money));
        order.add("integral", Json.number(points));
        order.add("tourCoin", Json.number(coins));
        order.add("boughtCoins", Json.number(boughtCoins));
        order.add("platformMoney", Json.number(coins));
        // The pay deadline, as the apps read it (yyyy-MM-dd HH:mm:ss).
        order.addProperty("payWaitingTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date(
                System.currentTimeMillis() + 1000L * Long.parseLong(store.setting("payWaitingSeconds", "1800")))));
        if (product != null) {
            JsonObject p = product.deepCopy();
            p.addProperty("productId", Json.str(product, "id"));
            p.addProperty("productName", name);
            order.add("product", p);
        }
        // Nothing left to pay: an order of a kind whose screens take it as done then (paidWhenFree) is paid.
        setStatus(order, money <= 0 && Boolean.parseBoolean(Json.str(k, "paidWhenFree"))
                ? Json.strOr(k, "paidStatus", "alreadySuccess") : "waitPay");
        // Kinds whose screens read the order under other names (orderKinds.<kind>.aliases: name -> field) or
        // with fixed parts (orderKinds.<kind>.extra).
        if (k.has("aliases")) {
            for (Map.Entry<String, JsonElement> e : k.getAsJsonObject("aliases").entrySet()) {
                JsonElement v = order.get(e.getValue().getAsString());
                order.add(e.getKey(), v == null ? JsonNull.INSTANCE : v.deepCopy());
            }
        }
        if (k.has("extra")) {
            Ops.merge(order, k.getAsJsonObject("extra"));
        }
        return store.insert("orders", order);
    }

    /**
     * Payment: a zero amount, or one the user's coins (platformmoneypay) or balance cover, settles
     * at once; WeChat gets its pay request (orderInfo) and the order stays unpaid, since no pay
     * provider is at hand. The amount is the one the app's exchange names for the channel (money,
     * or tourCoin for coins), less no more than the coupons it names (exchange.coupon), which are
     * taken off the user's coupons; else the order's payPrice.
     */
    private JsonElement pay(Ops.Call call, String channel) {
        JsonObject order = findOrder(call);
        if (!"waitPay".equals(Json.str(order, "status"))) {
            throw new Ops.Fail(400, "7023", "订单状态不可支付");
        }
        JsonObject user = Ops.requireUser(call);
        JsonObject ex = exchange(call);
        double due = Json.num(order, "payPrice");
        JsonObject payer = user;
        String field = "platformmoneypay".equals(channel) ? "tourCoin" : "balance".equals(channel)
                || "balancepay".equals(channel) ? "balance" : null;
        String named = Json.str(ex, "tourCoin".equals(field) ? "tourCoin.value" : "money.value");
        if (!"debitCard".equals(channel) && named != null) {
            if (parse(named) < due - takeCoupons(user, order, ex) - 0.005) {
                throw new Ops.Fail(400, "支付金额不符");
            }
            due = parse(named);
            order.add("payPrice", Json.number(due));
        }
        if ("debitCard".equals(channel)) {
            payer = store.find("cards", "id", first(call, "debitCardId", "cardId"));
            if (payer == null || !Json.str(user, "id").equals(Json.str(payer, "customerId"))) {
                throw new Ops.Fail(404, "储值卡不存在");
            }
            field = "balance";
            // The card pays the shortfall the app names (exchange.debitCard); the user's coins the rest.
            String card = Json.str(ex, "debitCard.value");
            double fromCard = card == null ? due : Math.min(due, parse(card));
            if (Json.num(user, "tourCoin") < due - fromCard) {
                throw new Ops.Fail(400, "8003", "换游币不足");
            }
            if (Json.num(payer, field) < fromCard) {
                throw new Ops.Fail(400, "8004", "余额不足");
            }
            add(user, "tourCoin", -(due - fromCard));
            add(order, "platformMoney", due - fromCard);
            due = fromCard;
        }
        if (due <= 0 || field != null) {
            if (field != null) {
                if (Json.num(payer, field) < due) {
                    throw new Ops.Fail(400, "tourCoin".equals(field) ? "8003" : "8004", "tourCoin".equals(field) ? "换游币不足" : "余额不足");
                }
                add(payer, field, -due);
                add(order, "tourCoin".equals(field) ? "platformMoney" : "balancePaid", due);
                if (payer == user) {
                    log(call, user, "tourCoin".equals(field) ? "coins" : "balance", "PAY", -due, Json.str(order, "productName"));
                }
            }
            JsonObject kinds = store.settingObject("orderKinds");
            String paid = "alreadySuccess";
            for (java.util.Map.Entry<String, JsonElement> e : kinds.entrySet()) {
                if (Json.strOr(e.getValue().getAsJsonObject(), "orderType", e.getKey()).equals(Json.str(order, "orderType"))) {
                    paid = Json.strOr(e.getValue().getAsJsonObject(), "paidStatus", paid);
                }
            }
            setStatus(order, paid);
            order.add("payPrice", Json.number(0));
            fulfil(user, order);
            return Json.obj("transactionNo", Json.str(order, "transactionNo"), "paid", true, "orderInfo", null);
        }
        JsonObject req = Json.obj("appid", store.setting("wechatAppId", "wx0000000000000000"),
                "partnerid", store.setting("wechatPartnerId", "0000000000"),
                "prepayid", "prepay" + Json.str(order, "transactionNo"),
                "package", "Sign=WXPay", "packageX", "Sign=WXPay", "noncestr", UUID.randomUUID().toString().replace("-", ""),
                "timestamp", String.valueOf(System.currentTimeMillis() / 1000));
        req.addProperty("sign", md5(req.toString()).toUpperCase());
        order.addProperty("payChannel", channel);
        return Json.obj("transactionNo", Json.str(order, "transactionNo"), "orderInfo", req.toString());
    }

    /** The call's "exchange" (the app's JSON of what is paid how), or an empty object. */
    private static JsonObject exchange(Ops.Call call) {
        try {
            return JsonParser.parseString(first(call, "exchange")).getAsJsonObject();
        } catch (RuntimeException noneOrNotJson) {
            return new JsonObject();
        }
    }

    /**
     * Takes the coupons a pay request names (exchange.coupon: face value and quantity) off the
     * user's unused coupons, once per order; the discount the order's coupons give.
     */
    private double takeCoupons(JsonObject user, JsonObject order, JsonObject ex) {
        double face = parse(Json.str(ex, "coupon.value"));
        int count = (int) parse(Json.str(ex, "coupon.quantity"));
        if (face > 0 && count > 0 && Json.num(order, "couponCount") == 0) {
            List<JsonObject> mine = new ArrayList<JsonObject>();
            for (JsonObject cp : store.all("coupons")) {
                if (Json.str(user, "id").equals(Json.str(cp, "customerId")) && "NOTUSER".equals(Json.str(cp, "status"))
                        && Json.num(cp, "couponPrice") == face && mine.size() < count) {
                    mine.add(cp);
                }
            }
            if (mine.size() < count) {
                throw new Ops.Fail(400, "优惠券不足");
            }
            for (JsonObject cp : mine) {
                cp.addProperty("status", "ALREADYUSER");
            }
            order.add("couponMoney", Json.number(face));
            order.add("couponCount", Json.number(count));
            order.addProperty("discountPrice", Json.number(face * count).toString());
        }
        return Json.num(order, "couponMoney") * Json.num(order, "couponCount");
    }

    /** Whether the coins make whole packs (rechargeDeno coins at salePrice each) costing money in all. */
    private static boolean packsMake(List<JsonObject> packs, int i, double coins, double money) {
        if (i == packs.size()) {
            return Math.abs(coins) < 0.005 && Math.abs(money) < 0.005;
        }
        double deno = Json.num(packs.get(i), "rechargeDeno");
        for (int n = 0; n == 0 || (deno > 0 && n * deno <= coins + 0.005); n++) {
            if (packsMake(packs, i + 1, coins - n * deno, money - n * Json.num(packs.get(i), "salePrice"))) {
                return true;
            }
        }
        return false;
    }

    /** Sets the status and the stage the order lists filter on too (a booked stay is "waitForVisit"). */
    private static void setStatus(JsonObject order, String status) {
        order.addProperty("status", status);
        order.addProperty("stage", "scheduleSuccess".equals(status) ? "waitForVisit" : status);
    }

    /** What a settled order gives: coins bought, a membership flag. */
    private void fulfil(JsonObject user, JsonObject order) {
        JsonObject p = order.has("product") && order.get("product").isJsonObject() ? order.getAsJsonObject("product") : null;
        double got = Json.num(order, "boughtCoins") + (p == null ? 0 : Json.num(p, "coins") * Json.num(order, "quantity"));
        if (got > 0) {
            add(user, "tourCoin", got);
            store.insert("coinsLog", Json.obj("customerId", Json.str(user, "id"), "type", "BUY", "actionType",
                    "ADD", "mode", "add", "amount", Json.number(got), "currencyAmount", Json.number(got), "currencyTitle",
                    Json.str(order, "productName"), "description", Json.str(order, "productName"), "createTime",
                    Json.str(order, "createDatetime"), "createDate", Json.str(order, "createDatetime")));
        }
        if (p != null && p.has("grants")) {
            user.addProperty(Json.str(p, "grants"), true);
        }
    }

    // ---------------------------------------------------------------- plumbing

    /** Pictures the seed names as {server}/img/NAME: one solid colour each, taken from the name. */
    private void sendImage(HttpExchange ex, String name) throws IOException {
        if (uploads.containsKey(name)) {
            sendBytes(ex, uploads.get(name));
            return;
        }
        java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(96, 64,
                java.awt.image.BufferedImage.TYPE_INT_RGB);
        int rgb = 0x404040 | (name.hashCode() & 0xbfbfbf);
        for (int y = 0; y < img.getHeight(); y++) {
            for (int x = 0; x < img.getWidth(); x++) {
                img.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        javax.imageio.ImageIO.write(img, "png", bos);
        sendBytes(ex, bos.toByteArray());
    }

    private void sendBytes(HttpExchange ex, byte[] bytes) throws IOException {
        calls.add("GET " + ex.getRequestURI() + " -> 200");
        ex.getResponseHeaders().set("Content-Type", "image/png");
        ex.sendResponseHeaders(200, bytes.length);
        OutputStream os = ex.getResponseBody();
        os.write(bytes);
        os.close();
    }

    private static String singleKey(JsonElement body) {
        if (body == null || !body.isJsonObject()) {
            return null;
        }
        for (Map.Entry<String, JsonElement> e : body.getAsJsonObject().entrySet()) {
            if (e.getValue().isJsonObject()) {
                return e.getKey();
            }
        }
        return null;
    }

    private static String join(List<String> segs) {
        StringBuilder sb = new StringBuilder();
        for (String s : segs) {
            if (sb.length() > 0) {
                sb.append('/');
            }
            sb.append(s);
        }
        return sb.toString();
    }

    private static void parseQuery(String q, Map<String, String> into, boolean plusIsSpace) {
        if (q == null || q.isEmpty()) {
            return;
        }
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            String k = decode(eq < 0 ? pair : pair.substring(0, eq)).trim();
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            v = decode(plusIsSpace ? v.replace('+', ' ') : v).trim();
            if (!k.isEmpty()) {
                into.put(k, v);
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static byte[] readBody(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int r;
        while ((r = in.read(buf)) > 0) {
            bos.write(buf, 0, r);
        }
        return bos.toByteArray();
    }

    /**
     * A multipart/form-data body: its text fields as a JSON object; each file part is kept (served back
     * under /img/NAME), listed in "pictures", and the first one's URL given as the "url" parameter.
     */
    private JsonObject multipart(byte[] raw, String ctype, Ops.Call call) {
        JsonObject fields = new JsonObject();
        com.google.gson.JsonArray pictures = new com.google.gson.JsonArray();
        String boundary = "--" + ctype.substring(ctype.indexOf("boundary=") + 9).replace("\"", "").trim();
        String latin = new String(raw, StandardCharsets.ISO_8859_1);
        for (String part : latin.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            String value = part.substring(split + 4, Math.max(split + 4, part.length() - 2));
            java.util.regex.Matcher name = java.util.regex.Pattern.compile(" name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) {
                continue;
            }
            if (head.contains("filename=")) {
                String file = "upload" + uploads.size() + "_" + UUID.randomUUID().toString().substring(0, 8) + ".png";
                uploads.put(file, value.getBytes(StandardCharsets.ISO_8859_1));
                pictures.add("{server}/img/" + file);
            } else {
                fields.addProperty(name.group(1),
                        new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
        if (pictures.size() > 0) {
            fields.add("pictures", pictures);
            call.params.put("url", pictures.get(0).getAsString());
        }
        return fields;
    }
}
