package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend, part 2: the store operations the route table names. An operation is one line:
 * <pre>
 *   list C conds | page C conds | detail C conds | first C conds | count C conds | exists C conds
 *   value C field conds | sum C field conds | view NAME
 *   create C +assign... | update C conds +assign... | delete C conds | call SPECIAL args
 * </pre>
 * A condition is field=v, field!=v or field~v (contains), where field may be a|b (either field);
 * an assignment +field=v. A value is a
 * literal, $param (path, query or body), $user.field (refused when not logged in), $me (the user's id,
 * or one that matches nothing), $item.field, $now, $today, $setting.name, or alternatives
 * joined by '|' (the first present wins). A condition whose value is absent is left out, so the
 * same line serves filtered and unfiltered calls. Options: @sort=[-]field, @limit=n, @auth,
 * @each=VIEW (render each item through a view), @pick=field (a list of that field's values),
 * @group=field:key (a list of {field, key:[items]} per value of field), @merge (update/create take
 * the request body),
 * @size=n (default page size).
 */
final class Ops {

    /** One call as the route table sees it. */
    static final class Call {
        String method;
        String path;
        String api;
        Map<String, String> params = new LinkedHashMap<String, String>();
        JsonObject body = new JsonObject();
        JsonObject user;
        JsonObject item;
        String accessToken;
        Integer count;
        Integer totalPages;

        String param(String name) {
            String v = params.get(name);
            return v == null || v.isEmpty() || "null".equals(v) ? null : v;
        }

        boolean isRpc() {
            return api != null;
        }
    }

    /** A refused call: HTTP status for REST, isSuccess=false for RPC. */
    static final class Fail extends RuntimeException {
        final int status;
        final String code;

        Fail(int status, String message) {
            this(status, String.valueOf(status), message);
        }

        Fail(int status, String code, String message) {
            super(message);
            this.status = status;
            this.code = code;
        }
    }

    interface Special {
        JsonElement run(Call call, String[] args);
    }

    private final Store store;
    private final Map<String, JsonObject> views;
    private final Map<String, Special> specials;

    Ops(Store store, Map<String, JsonObject> views, Map<String, Special> specials) {
        this.store = store;
        this.views = views;
        this.specials = specials;
    }

    JsonElement eval(String expr, Call call) {
        String[] tok = expr.trim().split("\\s+");
        String op = tok[0];
        if ("view".equals(op)) {
            return view(tok[1], call);
        }
        if ("call".equals(op)) {
            Special s = specials.get(tok[1]);
            if (s == null) {
                throw new Fail(500, "no special " + tok[1]);
            }
            String[] args = new String[tok.length - 2];
            System.arraycopy(tok, 2, args, 0, args.length);
            return s.run(call, args);
        }
        String coll = tok[1];
        int from = 2;
        String field = null;
        if ("value".equals(op) || "sum".equals(op)) {
            field = tok[2];
            from = 3;
        }
        Map<String, String> opts = new LinkedHashMap<String, String>();
        List<String[]> conds = new ArrayList<String[]>();
        List<String[]> sets = new ArrayList<String[]>();
        for (int i = from; i < tok.length; i++) {
            String t = tok[i];
            if (t.startsWith("@")) {
                int eq = t.indexOf('=');
                opts.put(eq < 0 ? t.substring(1) : t.substring(1, eq), eq < 0 ? "" : t.substring(eq + 1));
            } else if (t.startsWith("+")) {
                int eq = t.indexOf('=');
                sets.add(new String[]{t.substring(1, eq), t.substring(eq + 1)});
            } else {
                conds.add(splitCond(t));
            }
        }
        if (opts.containsKey("auth")) {
            requireUser(call);
        }
        if ("create".equals(op)) {
            return render(create(coll, call, sets, opts), opts.get("each"), call);
        }
        if ("update".equals(op) || "delete".equals(op)) {
            for (String[] c : conds) {
                if (resolve(c[2], call) == null) {
                    throw new Fail(400, "缺少参数 " + c[0]);
                }
            }
        }
        List<JsonObject> items = query(coll, conds, call);
        sort(items, opts.get("sort"));
        if ("update".equals(op) || "delete".equals(op)) {
            if (items.isEmpty()) {
                throw new Fail(404, "记录不存在");
            }
            if ("delete".equals(op)) {
                for (JsonObject o : items) {
                    store.remove(coll, o);
                }
                return Json.obj("deleted", items.size());
            }
            JsonObject target = items.get(0);
            if (opts.containsKey("merge")) {
                merge(target, call.body);
            }
            assign(target, sets, call);
            return render(target, opts.get("each"), call);
        }
        if (opts.containsKey("limit")) {
            int n = Integer.parseInt(opts.get("limit"));
            if (items.size() > n) {
                items = items.subList(0, n);
            }
        }
        String each = opts.get("each");
        if ("count".equals(op)) {
            return new JsonPrimitive(items.size());
        }
        if ("exists".equals(op)) {
            return new JsonPrimitive(!items.isEmpty());
        }
        if ("sum".equals(op)) {
            double total = 0;
            for (JsonObject o : items) {
                total += Json.num(o, field);
            }
            return Json.number(total);
        }
        if ("value".equals(op)) {
            return items.isEmpty() ? JsonNull.INSTANCE : Json.orNull(Json.get(items.get(0), field));
        }
        if ("first".equals(op) || "detail".equals(op)) {
            if (items.isEmpty()) {
                if ("detail".equals(op)) {
                    throw new Fail(404, "记录不存在");
                }
                return JsonNull.INSTANCE;
            }
            return render(items.get(0), each, call);
        }
        if ("page".equals(op)) {
            int size = intParam(call, opts.containsKey("size") ? Integer.parseInt(opts.get("size")) : 10,
                    "pageSize", "page_size", "rows", "size", "limit", "pageCount");
            int pageNo = intParam(call, 1, "pageNo", "pageIndex", "page", "currentPage", "pageNum");
            int total = items.size();
            int pages = size <= 0 ? 1 : (total + size - 1) / size;
            int start = Math.max(0, (pageNo - 1) * size);
            JsonArray result = new JsonArray();
            for (int i = start; i < Math.min(total, start + size); i++) {
                result.add(render(items.get(i), each, call));
            }
            call.count = total;
            call.totalPages = pages;
            if (call.isRpc() || opts.containsKey("bare")) {
                return result;
            }
            return Json.obj("pageNo", pageNo, "pageSize", size, "totalPage", pages, "totalResults", total,
                    "result", result);
        }
        if ("list".equals(op) && opts.containsKey("group")) {
            String[] g = opts.get("group").split(":");
            Map<String, JsonArray> groups = new LinkedHashMap<String, JsonArray>();
            for (JsonObject o : items) {
                String key = Json.str(o, g[0]);
                if (!groups.containsKey(key)) {
                    groups.put(key, new JsonArray());
                }
                groups.get(key).add(render(o, each, call));
            }
            JsonArray out = new JsonArray();
            for (Map.Entry<String, JsonArray> e : groups.entrySet()) {
                out.add(Json.obj(g[0], e.getKey(), g[1], e.getValue()));
            }
            return out;
        }
        if ("list".equals(op)) {
            JsonArray out = new JsonArray();
            for (JsonObject o : items) {
                out.add(opts.containsKey("pick") ? Json.orNull(Json.get(o, opts.get("pick"))) : render(o, each, call));
            }
            call.count = items.size();
            return out;
        }
        throw new Fail(500, "unknown op " + op);
    }

    /** Composes a view: each key is an operation line, a nested view object, or "*" to spread an object in. */
    JsonElement view(String name, Call call) {
        JsonObject spec = views.get(name);
        if (spec == null) {
            throw new Fail(500, "no view " + name);
        }
        return compose(spec, call);
    }

    private JsonObject compose(JsonObject spec, Call call) {
        JsonObject saved = call.item;
        try {
            return composeInto(spec, call);
        } finally {
            call.item = saved;
        }
    }

    /** After a "*" spread, $item names the spread object for the keys that follow. */
    private JsonObject composeInto(JsonObject spec, Call call) {
        JsonObject out = new JsonObject();
        for (Map.Entry<String, JsonElement> e : spec.entrySet()) {
            JsonElement v = e.getValue();
            JsonElement value;
            if (v.isJsonObject()) {
                value = compose(v.getAsJsonObject(), call);
            } else if (e.getKey().startsWith("-")) {
                value = JsonNull.INSTANCE;
            } else if (v.isJsonPrimitive() && v.getAsString().startsWith("$")) {
                value = Json.orNull(resolve(v.getAsString(), call));
            } else if (v.isJsonPrimitive()) {
                value = eval(v.getAsString(), call);
            } else {
                value = v;
            }
            if (e.getKey().startsWith("-")) {
                out.remove(e.getKey().substring(1));
                continue;
            }
            if ("*".equals(e.getKey()) || e.getKey().startsWith("*")) {
                if (value.isJsonObject()) {
                    call.item = value.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> f : value.getAsJsonObject().entrySet()) {
                        out.add(f.getKey(), f.getValue());
                    }
                }
            } else {
                out.add(e.getKey(), value);
            }
        }
        return out;
    }

    private JsonElement render(JsonObject item, String each, Call call) {
        if (each == null) {
            return item;
        }
        JsonObject saved = call.item;
        call.item = item;
        try {
            return view(each, call);
        } finally {
            call.item = saved;
        }
    }

    private JsonObject create(String coll, Call call, List<String[]> sets, Map<String, String> opts) {
        JsonObject item = new JsonObject();
        if (opts.containsKey("merge")) {
            merge(item, call.body);
        }
        assign(item, sets, call);
        return store.insert(coll, item);
    }

    private static final String[] AUTH_FIELDS = {"authorization_token", "apiKey", "token", "access_token"};

    static void merge(JsonObject target, JsonObject body) {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            boolean auth = false;
            for (String a : AUTH_FIELDS) {
                auth |= a.equals(e.getKey());
            }
            if (!auth && !"id".equals(e.getKey())) {
                target.add(e.getKey(), e.getValue());
            }
        }
    }

    private void assign(JsonObject target, List<String[]> sets, Call call) {
        for (String[] s : sets) {
            JsonElement v = resolve(s[1], call);
            if (v != null) {
                target.add(s[0], v);
            }
        }
    }

    List<JsonObject> query(String coll, List<String[]> conds, Call call) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        List<String[]> live = new ArrayList<String[]>();
        for (String[] c : conds) {
            JsonElement v = resolve(c[2], call);
            if (v != null) {
                live.add(new String[]{c[0], c[1], Json.text(v)});
            }
        }
        for (JsonObject o : store.all(coll)) {
            boolean ok = true;
            for (String[] c : live) {
                boolean any = false;
                for (String f : c[0].split("\\|")) {
                    any |= matches(Json.get(o, f), c[1], c[2]);
                }
                ok &= "!=".equals(c[1]) ? !anyEqual(o, c) : any;
            }
            if (ok) {
                out.add(o);
            }
        }
        return out;
    }

    private static boolean anyEqual(JsonObject o, String[] c) {
        for (String f : c[0].split("\\|")) {
            if (matches(Json.get(o, f), "=", c[2])) {
                return true;
            }
        }
        return false;
    }

    private static boolean matches(JsonElement field, String rel, String want) {
        boolean eq;
        if (field != null && field.isJsonArray()) {
            eq = false;
            for (JsonElement e : field.getAsJsonArray()) {
                eq |= want.equals(Json.text(e));
            }
        } else {
            String have = Json.text(field);
            if ("~".equals(rel)) {
                return have != null && have.toLowerCase().contains(want.toLowerCase());
            }
            eq = want.equals(have == null ? "" : have);
        }
        return "!=".equals(rel) ? !eq : eq;
    }

    private static String[] splitCond(String t) {
        int ne = t.indexOf("!=");
        if (ne > 0) {
            return new String[]{t.substring(0, ne), "!=", t.substring(ne + 2)};
        }
        int ct = t.indexOf('~');
        if (ct > 0) {
            return new String[]{t.substring(0, ct), "~", t.substring(ct + 1)};
        }
        int eq = t.indexOf('=');
        return new String[]{t.substring(0, eq), "=", t.substring(eq + 1)};
    }

    /** A value token to JSON, or null when no alternative is present. */
    JsonElement resolve(String token, Call call) {
        for (String alt : token.split("\\|")) {
            JsonElement v = resolveOne(alt, call);
            if (v != null) {
                return v;
            }
        }
        return null;
    }

    private JsonElement resolveOne(String t, Call call) {
        if (!t.startsWith("$")) {
            if ("true".equals(t) || "false".equals(t)) {
                return new JsonPrimitive(Boolean.parseBoolean(t));
            }
            if ("''".equals(t)) {
                return new JsonPrimitive("");
            }
            return new JsonPrimitive(t);
        }
        String name = t.substring(1);
        if ("now".equals(name)) {
            return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        }
        if ("today".equals(name)) {
            return new JsonPrimitive(new SimpleDateFormat("yyyy-MM-dd").format(new Date()));
        }
        if ("millis".equals(name)) {
            return new JsonPrimitive(System.currentTimeMillis());
        }
        if ("me".equals(name)) {
            return new JsonPrimitive(call.user == null ? "-" : Json.str(call.user, "id"));
        }
        if ("user".equals(name) || name.startsWith("user.")) {
            JsonObject user = requireUser(call);
            return "user".equals(name) ? user.get("id") : Json.get(user, name.substring(5));
        }
        if ("item".equals(name)) {
            return call.item;
        }
        if (name.startsWith("item.")) {
            return call.item == null ? null : Json.get(call.item, name.substring(5));
        }
        if (name.startsWith("setting.")) {
            String s = store.setting(name.substring(8), null);
            return s == null ? null : new JsonPrimitive(s);
        }
        JsonElement raw = call.body.get(name);
        if (raw != null && !raw.isJsonNull() && !(raw.isJsonPrimitive() && raw.getAsString().isEmpty())) {
            return raw;
        }
        String p = call.param(name);
        return p == null ? null : new JsonPrimitive(p);
    }

    static JsonObject requireUser(Call call) {
        if (call.user == null) {
            throw new Fail(401, "401", "请先登录");
        }
        return call.user;
    }

    private static int intParam(Call call, int def, String... names) {
        for (String n : names) {
            String v = call.param(n);
            if (v != null) {
                try {
                    return Integer.parseInt(v.trim());
                } catch (NumberFormatException ignored) {
                    // try the next name
                }
            }
        }
        return def;
    }

    private static void sort(List<JsonObject> items, final String spec) {
        if (spec == null || spec.isEmpty()) {
            return;
        }
        final boolean desc = spec.startsWith("-");
        final String field = desc ? spec.substring(1) : spec;
        Collections.sort(items, new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                String x = Json.str(a, field);
                String y = Json.str(b, field);
                int r;
                try {
                    r = Double.compare(Double.parseDouble(x), Double.parseDouble(y));
                } catch (Exception e) {
                    r = String.valueOf(x).compareTo(String.valueOf(y));
                }
                return desc ? -r : r;
            }
        });
    }
}
