/*
 * Meant for a worker thread, since run does blocking network and file I/O. It copies the URL's
 * bytes to a file in the app's external Pictures folder. Then, on the UI thread, it dismisses the
 * caller's progress dialog and either shows the error or calls onSaved. Subclasses override
 * onSaved and reuse contentUri.
 */
package tasks;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

/** Fetches a skin into Pictures, then says where (mode 0) or shares it (mode 1); a failure shows the error. */
public class DownloadRunnable implements Runnable {
    protected final Activity activity;
    private final String url;
    private final String filename;
    private final ProgressDialog dialog;
    private final int mode;
    /**
     * Set only by a failed copy; null afterwards means the file was written.
     */
    private String error;

    public DownloadRunnable(Activity activity, String url, String filename, ProgressDialog dialog, int mode) {
        this.activity = activity;
        this.url = url;
        this.filename = filename;
        this.dialog = dialog;
        this.mode = mode;
    }

    @Override
    public void run() {
        // The path is a plain string join, so filename must begin with "/". For example, the
        // Pictures folder plus "/install.png" gives install.png inside that folder.
        File file = new File(activity.getExternalFilesDir(Environment.DIRECTORY_PICTURES) + filename);
        try (InputStream in = new URL(url).openStream(); OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            // read returns -1 at the end of the stream, which ends the loop; each pass writes only
            // the n bytes just read.
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
        } catch (IOException e) {
            // Any IOException becomes the Toast text. A 404, for example, surfaces as
            // FileNotFoundException.
            error = e.toString();
        }
        activity.runOnUiThread(() -> {
            dialog.dismiss();
            if (error != null) {
                Toast.makeText(activity, error, Toast.LENGTH_LONG).show();
            } else {
                onSaved(file);
            }
        });
    }

    protected void onSaved(File file) {
        if (mode == 0) {
            Toast.makeText(activity, "Saved to " + file, Toast.LENGTH_LONG).show();
        } else {
            Intent send = new Intent(Intent.ACTION_SEND).setType("image/png").putExtra(Intent.EXTRA_STREAM, contentUri(file));
            activity.startActivity(Intent.createChooser(send.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION), "Share Skin"));
        }
    }

    protected Uri contentUri(File file) {
        // The authority must match the manifest's FileProvider entry, and the file must lie under
        // one of its configured paths, or getUriForFile throws IllegalArgumentException.
        return FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
    }
}
