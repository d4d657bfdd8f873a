/*
 * One OnClickListener class serves several buttons, chosen by the kind given at construction. The
 * activity must be of the type the chosen case casts to, or a ClassCastException follows. Case 8
 * reads the list from FavoriteStore and the shown skin from SkinList.skins at SkinActivity's
 * currentIndex.
 */
package common;

import android.app.Activity;
import android.view.View;

import com.focostralala.ffskinsforminecraft.R;
import com.taldalor.focosff.MoreFragment;
import com.taldalor.focosff.SkinActivity;

import adapters.SkinList;
import models.SkinItem;

import java.util.ArrayList;

/** Clicks by case: 6 goes back from MoreFragment, 7 closes PolicyFragment, 8 toggles the shown skin's favorite. */
public class ClickListener implements View.OnClickListener {
    private final int kind;
    private final Activity activity;

    public ClickListener(int kind, Activity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        if (kind == 6) {
            ((MoreFragment) activity).onBackClicked(view);
        } else if (kind == 7) {
            activity.finish();
        } else if (kind == 8) {
            SkinActivity skins = (SkinActivity) activity;
            ArrayList<SkinItem> favorites = skins.favoriteStore.getFavorites(activity);
            // Null means nothing is stored yet, or the stored text no longer parses, so the first
            // toggle starts from an empty list.
            if (favorites == null) {
                favorites = new ArrayList<>();
            }
            SkinItem skin = SkinList.skins.get(skins.currentIndex);
            // A skin that was no favorite is not removed, so it is added.
            boolean red = !favorites.remove(skin) && favorites.add(skin);
            skins.favoriteStore.saveFavorites(activity, favorites);
            // Drawable and tag follow the new state: a skin that was not a favorite gives red
            // true, a filled heart and the tag "red".
            view.setBackground(activity.getDrawable(red ? R.drawable.ic_baseline_favorite_24 : R.drawable.ic_baseline_favorite_border_24));
            view.setTag(red ? "red" : "gray");
        }
    }
}
