/*
 * Builds a variation from its JSON. Failures reading id or name are printed and leave 0 and null.
 * A missing or non-object "changes" becomes an empty JSONObject. The changes are then copied key
 * by key into changeMap.
 */
package com.fensaza.mobile.models;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class Variation {
    public int id;
    public String name;
    public Map<String, Object> changeMap;
    public JSONObject changes;

    public Variation(JSONObject variation) {
        try {
            this.id = variation.getInt("id");
            this.name = variation.getString("name");
            variation.getDouble("weight");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        try {
            changes = variation.getJSONObject("changes");
        } catch (JSONException e) {
            changes = new JSONObject();
        }

        // Must run after changes is assigned, because buildChangeMap iterates its keys; the
        // fallback above means changes is never null here.
        buildChangeMap();
    }

    public final void buildChangeMap() {
        // A fresh map on every call, so calling again replaces earlier entries rather than
        // merging.
        changeMap = new HashMap<>();
        Iterator<String> iterator = changes.keys();

        while(iterator.hasNext()) {
            String key = iterator.next();
            try {
                // JSONObject.NULL is stored as a real Java null, e.g. {"color":null} gives color
                // -> null in changeMap.
                if (!changes.isNull(key)) {
                    changeMap.put(key, changes.get(key));
                } else {
                    changeMap.put(key, null);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public JSONObject getChanges() {
        return changes;
    }
}
