/*
 * The Volley success handler for MoreFragment. It appends one MoreItem per "More" entry to the
 * fragment's list, then gives the RecyclerView a new MoreAdapter over that list.
 */
package listeners;

import android.app.ProgressDialog;
import android.widget.Toast;

import com.android.volley.Response;
import com.taldalor.focosff.MoreFragment;

import adapters.MoreAdapter;
import models.MoreItem;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** MoreFragment's response: dismisses the dialog and lists its "More" array. */
public class MoreListener implements Response.Listener<JSONObject> {
    private final MoreFragment fragment;
    private final ProgressDialog dialog;

    public MoreListener(MoreFragment fragment, ProgressDialog dialog, int kind) {
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public void onResponse(JSONObject response) {
        // The dialog is dismissed before parsing, so it closes even when the JSON is bad.
        dialog.dismiss();
        try {
            JSONArray more = response.getJSONArray("More");
            for (int i = 0; i < more.length(); i++) {
                JSONObject item = more.getJSONObject(i);
                // Entries are appended, and the list is not cleared here. If the third entry lacks
                // "link", the first two are already added but no adapter is set, so nothing shows.
                fragment.items.add(new MoreItem(item.getString("title"), item.getString("image"), item.getString("link")));
            }
            fragment.adapter = new MoreAdapter(fragment, fragment.items);
            fragment.recyclerView.setAdapter(fragment.adapter);
        } catch (JSONException e) {
            Toast.makeText(fragment, e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
