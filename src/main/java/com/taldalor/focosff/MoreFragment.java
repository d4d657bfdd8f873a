/*
 * Shows a two-column grid of items, each with a title, image and link. When the device reports a
 * network that is connected and available, it shows a progress dialog and sends a SkinRequest
 * through the RequestManager queue, with a MoreListener that holds the dialog. Otherwise it reads
 * the bundled skin.json asset, turns each entry of its "More" array into a MoreItem and attaches a
 * MoreAdapter over them. The back image is wired through a ClickListener, and onBackClicked closes
 * the screen.
 */
package com.taldalor.focosff;

import android.app.ProgressDialog;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import listeners.MoreListener;
import listeners.ResponseListener;

import com.focostralala.ffskinsforminecraft.R;

import common.BaseActivity;
import common.ClickListener;

import adapters.MoreAdapter;

import requests.SkinRequest;

import models.MoreItem;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import network.RequestManager;

public class MoreFragment extends BaseActivity {
    public RecyclerView recyclerView;
    public ArrayList<MoreItem> items;
    /**
     * Holds this activity itself; the offline branch opens the asset through it.
     */
    public MoreFragment fragment;
    public MoreAdapter adapter;

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.more_actitvity);

        ImageView imageView = findViewById(R.id.imageBack);
        imageView.setOnClickListener(new ClickListener(6, this));

        this.recyclerView = findViewById(R.id.recImage);
        this.recyclerView.setHasFixedSize(true);
        this.recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        this.items = new ArrayList<>();
        fragment = this;

        ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
        // All three checks must pass. A null network info, meaning no active network, sends
        // control to the asset branch.
        if (activeNetwork != null && activeNetwork.isConnected() && activeNetwork.isAvailable()) {
            ProgressDialog progressDialog = new ProgressDialog(this);
            progressDialog.setMessage("Loading...");
            progressDialog.show();

            // Create a new request
            MoreListener listener = new MoreListener(this, progressDialog, 28);
            // This branch only sends the request; it neither fills items nor sets an adapter
            // itself.
            ResponseListener errorListener = new ResponseListener(21, this);
            SkinRequest jsonObjectRequest = new SkinRequest(listener, errorListener);

            // Add the request to the queue
            RequestManager.getQueue(this).add(jsonObjectRequest);
        } else {
            // Load JSON data from the assets
            String json = null;
            try {
                InputStream is = fragment.getAssets().open("skin.json");
                int size = is.available();
                byte[] buffer = new byte[size];
                is.read(buffer);
                is.close();
                json = new String(buffer, StandardCharsets.UTF_8);
            } catch (IOException ex) {
                ex.printStackTrace();
            }

            // Parse JSON data and update RecyclerView
            try {
                JSONObject jsonObject = new JSONObject(json);
                JSONArray jsonArray = jsonObject.getJSONArray("More");

                // Each entry must have title, image and link. A missing key throws JSONException.
                // With three entries where the second lacks "link", only the first is added, and
                // the adapter below is never set.
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject item = jsonArray.getJSONObject(i);
                    String title = item.getString("title");
                    String image = item.getString("image");
                    String link = item.getString("link");

                    items.add(new MoreItem(title, image, link));
                }

                adapter = new MoreAdapter(this, items);
                recyclerView.setAdapter(adapter);
            } catch (JSONException ex) {
                // Shows the parse error text in place of a grid.
                Toast.makeText(this, ex.toString(), Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * Takes the clicked View so it can serve as a click handler, then closes this screen.
     */
    public void onBackClicked(View view) {
        finish();
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
    }
}
