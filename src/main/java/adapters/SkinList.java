/*
 * Keeps one static skin list shared by the splash listeners, DelayedTask, ClickListener and the
 * viewer, and turns JSON arrays into SkinItems.
 */
package adapters;

import models.SkinItem;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** The skins the viewer steps through. */
public class SkinList {
    public static ArrayList<SkinItem> skins = new ArrayList<>();

    /** Reads [{"name", "url"}, ...]; a missing key throws. */
    public static ArrayList<SkinItem> parse(JSONArray array) throws JSONException {
        // A fresh list is built, so a throw partway through leaves callers' lists untouched. An
        // empty array gives an empty list.
        ArrayList<SkinItem> list = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject skin = array.getJSONObject(i);
            list.add(new SkinItem(skin.getString("name"), skin.getString("url")));
        }
        return list;
    }
}
