/*
 * Always saves to install.png, so each install overwrites the last. onSaved then sends an
 * ACTION_VIEW for the PNG to one fixed package, instead of toasting or sharing.
 */
package install;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.widget.Toast;

import tasks.DownloadRunnable;

import java.io.File;

/** Downloads a skin like DownloadRunnable, then hands the PNG to Minecraft. */
public class InstallTask extends DownloadRunnable {
    public InstallTask(Activity activity, String url, ProgressDialog dialog, int mode) {
        super(activity, url, "/install.png", dialog, mode);
    }

    @Override
    protected void onSaved(File file) {
        // The read grant lets the target app open the app's content Uri.
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(contentUri(file), "image/png")
                .setPackage("com.mojang.minecraftpe").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        try {
            activity.startActivity(view);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(activity, "Minecraft is not installed", Toast.LENGTH_LONG).show();
        }
    }
}
