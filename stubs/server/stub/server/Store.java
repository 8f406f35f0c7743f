package stub.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in backend, part 1: the data. Named collections of JSON objects held in memory, read once
 * from seed.json (beside this file). Every top-level array of the seed is a collection; the
 * top-level object "server" holds the stand-in's own settings (client secret, api key).
 */
public class Store {

    static final String SEED_PATH = "stub/server/seed.json";

    private final JsonObject data;
    private final Map<String, Integer> counters = new HashMap<String, Integer>();

    Store(JsonObject seed) {
        this.data = seed;
    }

    /** Loads the seed from -Dws.seed, the class path, or stubs/server/ found from the working dir or this class's location. */
    static Store load() {
        try {
            String prop = System.getProperty("ws.seed");
            if (prop != null && prop.length() > 0) {
                return fromFile(new File(prop));
            }
            InputStream in = Store.class.getClassLoader().getResourceAsStream(SEED_PATH);
            if (in != null) {
                Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
                try {
                    return new Store(JsonParser.parseReader(reader).getAsJsonObject());
                } finally {
                    reader.close();
                }
            }
            List<File> starts = new ArrayList<File>();
            starts.add(new File(System.getProperty("user.dir")));
            URL location = Store.class.getProtectionDomain().getCodeSource().getLocation();
            if (location != null && "file".equals(location.getProtocol())) {
                starts.add(new File(location.toURI()));
            }
            for (File start : starts) {
                for (File dir = start.getAbsoluteFile(); dir != null; dir = dir.getParentFile()) {
                    File f = new File(dir, "stubs/server/" + SEED_PATH);
                    if (f.isFile()) {
                        return fromFile(f);
                    }
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("cannot read " + SEED_PATH, e);
        }
        throw new IllegalStateException(SEED_PATH + " not found (set -Dws.seed=path)");
    }

    static Store fromFile(File f) throws Exception {
        String text = new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    /** The stand-in's own setting from the seed's "server" object. */
    synchronized String setting(String name, String def) {
        JsonObject server = data.has("server") ? data.getAsJsonObject("server") : null;
        if (server != null && server.has(name) && !server.get(name).isJsonNull()) {
            return server.get(name).getAsString();
        }
        return def;
    }

    /** The stand-in's own setting that is a JSON object (empty when absent). */
    synchronized JsonObject settingObject(String name) {
        JsonObject server = data.has("server") ? data.getAsJsonObject("server") : null;
        if (server != null && server.has(name) && server.get(name).isJsonObject()) {
            return server.getAsJsonObject(name);
        }
        return new JsonObject();
    }

    /** The live list of a collection (created empty when the seed has none). */
    synchronized JsonArray collection(String name) {
        JsonElement e = data.get(name);
        if (e == null || !e.isJsonArray()) {
            JsonArray a = new JsonArray();
            data.add(name, a);
            return a;
        }
        return e.getAsJsonArray();
    }

    /** A copy of the items of a collection, for queries. */
    public synchronized List<JsonObject> all(String name) {
        List<JsonObject> out = new ArrayList<JsonObject>();
        for (JsonElement e : collection(name)) {
            if (e.isJsonObject()) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    /** The first item whose field equals value, or null. */
    public synchronized JsonObject find(String name, String field, String value) {
        for (JsonObject o : all(name)) {
            if (value != null && value.equals(Json.str(o, field))) {
                return o;
            }
        }
        return null;
    }

    /** Adds an item; gives it an "id" when it has none. */
    public synchronized JsonObject insert(String name, JsonObject item) {
        if (!item.has("id") || item.get("id").isJsonNull() || item.get("id").getAsString().isEmpty()) {
            item.addProperty("id", newId(name));
        }
        collection(name).add(item);
        return item;
    }

    public synchronized boolean remove(String name, JsonObject item) {
        return collection(name).remove(item);
    }

    /** A fresh id: one more than the largest numeric id in the collection. */
    public synchronized String newId(String name) {
        int max = counters.containsKey(name) ? counters.get(name) : 0;
        for (JsonObject o : all(name)) {
            try {
                max = Math.max(max, Integer.parseInt(Json.str(o, "id")));
            } catch (NumberFormatException ignored) {
                // non-numeric ids are left alone
            }
        }
        counters.put(name, max + 1);
        return String.valueOf(max + 1);
    }
}
