/*
 * Saves and loads the whole favorite list as JSON text under one SharedPreferences key, and reads
 * it back with SkinList.parse. ClickListener reads, toggles and writes the full list back on each
 * favorite click.
 */
package storage;

import android.content.Context;

import adapters.SkinList;
import models.SkinItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The favorite skins, kept in SharedPreferences as [{"name", "url"}, ...]; null while none is stored. */
public class FavoriteStore {
    private static final String KEY = "favorites";

    public FavoriteStore(int kind) {
    }

    public ArrayList<SkinItem> getFavorites(Context context) {
        String json = context.getSharedPreferences(KEY, Context.MODE_PRIVATE).getString(KEY, null);
        try {
            // A missing value and text that no longer parses both give null, so callers treat null
            // as an empty list.
            return json == null ? null : SkinList.parse(new JSONArray(json));
        } catch (JSONException e) {
            return null;
        }
    }

    public void saveFavorites(Context context, ArrayList<SkinItem> favorites) {
        JSONArray array = new JSONArray();
        for (SkinItem skin : favorites) {
            try {
                array.put(new JSONObject().put("name", skin.name).put("url", skin.url));
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
        // apply updates the in-memory preferences at once and writes to disk in the background, so
        // the next getFavorites already sees the change.
        context.getSharedPreferences(KEY, Context.MODE_PRIVATE).edit().putString(KEY, array.toString()).apply();
    }
}
