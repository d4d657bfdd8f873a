/*
 * A Thread that sleeps and then acts on the UI thread. Kind 1 waits 1 s before hiding the
 * interstitial. Kind 2 waits 2 s, which gives the splash request time to fill SkinList.skins, and
 * only then falls back to the bundled asset and leaves the splash.
 */
package tasks;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.taldalor.focosff.SkinActivity;

import adapters.SkinList;

import java.io.InputStream;
import java.util.Scanner;

import org.json.JSONObject;

/** Waits, then by case hides the interstitial (1) or opens SkinActivity, on the bundled skins if none came (2). */
public class DelayedTask extends Thread {
    private final Activity activity;
    private final int kind;

    public DelayedTask(Activity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        try {
            Thread.sleep(kind == 2 ? 2000 : 1000);
        } catch (InterruptedException e) {
            // An interrupted wait ends the thread without any UI change, so the splash stays open.
            return;
        }
        activity.runOnUiThread(() -> {
            if (kind == 1) {
                ((SkinActivity) activity).interLayout.setVisibility(View.GONE);
                return;
            }
            if (SkinList.skins.isEmpty()) {
                try (InputStream in = activity.getAssets().open("skin.json")) {
                    // The \A delimiter matches only at the start of the input, so next() returns
                    // the whole file. An empty file throws NoSuchElementException, which is caught
                    // below.
                    String json = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
                    SkinList.skins.addAll(SkinList.parse(new JSONObject(json).getJSONArray("Skins")));
                } catch (Exception e) {
                    Toast.makeText(activity, e.toString(), Toast.LENGTH_LONG).show();
                }
            }
            // The viewer opens even when loading failed, possibly with an empty list.
            activity.startActivity(new Intent(activity, SkinActivity.class));
            activity.finish();
        });
    }
}
