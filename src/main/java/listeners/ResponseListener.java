/*
 * A Volley error handler that shows the error's toString as a long Toast on the given activity.
 * The text begins with the error's class name.
 */
package listeners;

import android.app.Activity;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Shows a failed request's error in a Toast. */
public class ResponseListener implements Response.ErrorListener {
    private final Activity activity;

    public ResponseListener(int kind, Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Toast.makeText(activity, error.toString(), Toast.LENGTH_LONG).show();
    }
}
