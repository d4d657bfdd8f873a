/*
 * The Volley success handler for the splash request: the response's "Skins" entries replace
 * SkinList.skins, and a JSON error is shown as a Toast.
 */
package listeners;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;

import adapters.SkinList;

import org.json.JSONException;
import org.json.JSONObject;

/** The splash screen's response: its "Skins" array becomes SkinList.skins. */
public class SplashListener implements Response.Listener<JSONObject> {
    private final Activity activity;

    public SplashListener(int kind, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(JSONObject response) {
        try {
            SkinList.skins.clear();
            // parse runs in full before addAll, so a bad entry leaves the list empty rather than
            // partial. DelayedTask then loads the bundled skins if it checks afterwards.
            SkinList.skins.addAll(SkinList.parse(response.getJSONArray("Skins")));
        } catch (JSONException e) {
            Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
        }
    }
}
