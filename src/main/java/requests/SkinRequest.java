/*
 * A body-less JsonObjectRequest GET to URL. Volley parses the reply as a JSONObject and calls the
 * listener or the errorListener on the main thread.
 */
package requests;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonObjectRequest;

import org.json.JSONObject;

/** GET of {"Skins": [{"name", "url"}], "More": [{"title", "image", "link"}]}. */
public class SkinRequest extends JsonObjectRequest {
    // The skin server on this machine (stubs/); a release sets the real one.
    public static final String URL = "http://localhost:8089/skin.json";

    public SkinRequest(Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        super(Method.GET, URL, null, listener, errorListener);
    }
}
