// Stand-in for the B4A JSONParser (outside code): parses JSON text with org.json into Map/List.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Iterator;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class JSONParser {
    private String text;

    public void Initialize(String text) { this.text = text; }

    /** The text as one JSON object; nested objects become Map.MyMap, arrays java.util.List. */
    public Map NextObject() throws JSONException {
        Map m = new Map();
        m.setObject((Map.MyMap) convert(new JSONObject(text)));
        return m;
    }

    private static java.util.List<Object> asList(JSONArray a) throws JSONException {
        java.util.List<Object> l = new ArrayList<>();
        for (int i = 0; i < a.length(); i++) l.add(convert(a.get(i)));
        return l;
    }

    private static Object convert(Object o) throws JSONException {
        if (o instanceof JSONObject) {
            JSONObject j = (JSONObject) o;
            Map.MyMap m = new Map.MyMap();
            for (Iterator<String> it = j.keys(); it.hasNext(); ) {
                String k = it.next();
                m.put(k, convert(j.get(k)));
            }
            return m;
        }
        if (o instanceof JSONArray) return asList((JSONArray) o);
        return o == JSONObject.NULL ? null : o;
    }
}
