/*
 * Stand-in for the realtime database's reference (a node of the cloud database, which can't be had
 * here). It reads the node once as JSON over HTTP from <database url>/<path>.json, the way the
 * database's REST interface serves it.
 */
package t8;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;

import java.io.InputStream;
import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Scanner;

public class c_2 {
    public final String url;

    public c_2(String url) {
        this.url = url;
    }

    /** The reference of a child node. */
    public c_2 b(String child) {
        return new c_2(url + "/" + child);
    }

    /** Reads the node off the main thread and hands its value, or the error, to the listener on the main thread. */
    public void a(m_2 listener) {
        Handler main = new Handler(Looper.getMainLooper());
        new Thread(() -> {
            try (InputStream in = new URL(url + ".json").openStream()) {
                Object value = toValue(new JSONTokener(new Scanner(in, "UTF-8").useDelimiter("\\A").next()).nextValue());
                main.post(() -> listener.e(new a_2(value)));
            } catch (Exception e) {
                main.post(() -> listener.c(new b_2(String.valueOf(e))));
            }
        }).start();
    }

    /** JSON objects become maps and arrays lists, as the database hands them to its readers. */
    static Object toValue(Object json) {
        if (json instanceof JSONObject) {
            JSONObject object = (JSONObject) json;
            Map<String, Object> map = new LinkedHashMap<>();
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                map.put(key, toValue(object.opt(key)));
            }
            return map;
        }
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            List<Object> list = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                list.add(toValue(array.opt(i)));
            }
            return list;
        }
        return json == JSONObject.NULL ? null : json;
    }
}
