/*
 * Robolectric tests that drive the app's screens end to end against SkinServer, with the network
 * either up or switched off. Static helpers build activities and poll the paused main looper for
 * work that other threads post to it. setUp brings back the server and the static state that the
 * tests share.
 */
package com.taldalor.focosff;

import static org.junit.Assert.*;
import static org.robolectric.Robolectric.buildActivity;
import static org.robolectric.Robolectric.setupActivity;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowToast.getTextOfLatestToast;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.focostralala.ffskinsforminecraft.R;
import com.google.android.gms.ads.AdView;

import adapters.SkinList;
import config.AdConfig;
import models.SkinItem;
import skinserver.SkinServer;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Supplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Before
    public void setUp() throws Exception {
        // start does nothing while the server runs, and starts it again after
        // moreShowsAServerError stopped it.
        SkinServer.start();
        // SkinList.skins is static, so one test's skins could otherwise carry into the next.
        SkinList.skins.clear();
        AdConfig.clickCount = 0;
    }

    // Runs the paused main looper until the app's threads have delivered.
    static <T> T await(Supplier<T> result) throws InterruptedException {
        // 200 tries 50 ms apart allow about 10 s. A value counts once it is non-null and not
        // FALSE, so a Boolean condition waits for true and an object waits to exist.
        for (int i = 0; i < 200; i++, Thread.sleep(50)) {
            // Tasks posted to the paused main looper, such as runOnUiThread bodies and Volley
            // deliveries, run only when it is idled here.
            shadowOf(Looper.getMainLooper()).idle();
            T value = result.get();
            if (value != null && !Boolean.FALSE.equals(value)) {
                return value;
            }
        }
        throw new AssertionError("timed out");
    }

    static <T extends Activity> T start(Class<T> type, boolean online) {
        ActivityController<T> controller = buildActivity(type);
        // The network is removed before setup, so the activity already sees no connection while it
        // is created.
        if (!online) {
            shadowOf(controller.get().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        }
        return controller.setup().get();
    }

    static SkinActivity fromSplash(boolean online) throws Exception {
        SplashActivity splash = start(SplashActivity.class, online);
        Intent next = await(() -> shadowOf(splash).getNextStartedActivity());
        assertTrue(splash.isFinishing());
        // Robolectric only records started activities, so the viewer is built from the captured
        // intent.
        return buildActivity(SkinActivity.class, next).setup().get();
    }

    static SkinActivity viewer(String... names) {
        for (String name : names) {
            // Each skin points at the local server, so name.png must exist there; "missing" has no
            // file.
            SkinList.skins.add(new SkinItem(name, "http://localhost:8089/" + name + ".png"));
        }
        return setupActivity(SkinActivity.class);
    }

    static String viewerUrl(Activity activity) {
        return shadowOf((WebView) activity.findViewById(R.id.webview)).getLastLoadedUrl();
    }

    static void assertShows(SkinActivity activity, String name, String png) {
        assertEquals(name, activity.titleText.getText().toString());
        assertEquals("https://sugash.com/skintool/tools/3dskinviewer/index.php?url=http://localhost:8089/" + png + ".png", viewerUrl(activity));
    }

    @Test
    public void splashOpensTheServerSkinsOnlineAndTheBundledOnesOffline() throws Exception {
        assertShows(fromSplash(true), "Server Green", "green");
        // DelayedTask loads the bundled skins only into an empty list, so the server's skins are
        // cleared first.
        SkinList.skins.clear();
        assertShows(fromSplash(false), "Green", "green");
    }

    @Test
    public void viewerStartsAtTheGivenPositionAndKeepsItsOwnOnRotation() {
        viewer("green", "blue");
        ActivityController<SkinActivity> controller = buildActivity(SkinActivity.class, new Intent().putExtra("position", 1)).setup();
        assertShows(controller.get(), "blue", "blue");
        controller.get().next(null);
        // Next from position 1 wraps to index 0. After recreate, the viewer keeps index 0 instead
        // of the intent's 1.
        assertShows(controller.recreate().get(), "green", "green");
    }

    @Test
    public void nextAndBackWrapAroundAndShowTheInterstitial() throws Exception {
        SkinActivity activity = viewer("green", "blue");
        // Back from index 0 wraps to the last skin, index 1.
        activity.back(null);
        assertShows(activity, "blue", "blue");
        AdConfig.clickCount = AdConfig.interstitialInterval;
        activity.next(null);
        assertShows(activity, "green", "green");
        assertEquals(View.VISIBLE, activity.interLayout.getVisibility());
        // DelayedTask kind 1 hides the interstitial after about 1 s.
        await(() -> activity.interLayout.getVisibility() == View.GONE);
    }

    @Test
    public void favoriteTogglesAndIsKept() {
        // The click stores "green" as a favorite, so a second viewer opened on it starts red.
        viewer("green", "blue").findViewById(R.id.btfav).performClick();
        SkinActivity activity = setupActivity(SkinActivity.class);
        View fav = activity.findViewById(R.id.btfav);
        assertEquals("red", fav.getTag());
        activity.next(null);
        // "blue" was never marked, so it shows gray. Going back and clicking removes "green"
        // again.
        assertEquals("gray", fav.getTag());
        activity.back(null);
        fav.performClick();
        assertEquals("gray", fav.getTag());
    }

    @Test
    public void adSlotFollowsTheConfigAndCloseFinishes() {
        for (String choice : new String[] {"ADMOB admob_banner", "ADMOB admob_native", "GOOGLE-ADS -", "OTHER -"}) {
            AdConfig.adNetwork = choice.split(" ")[0];
            AdConfig.bannerType = choice.split(" ")[1];
            ViewGroup slot = viewer("green").findViewById(R.id.layAds);
            // Every network except OTHER is expected to put an AdView first in the slot.
            assertEquals(!choice.startsWith("OTHER"), slot.getChildAt(0) instanceof AdView);
        }
        // The static network is set back, so later tests start with it.
        AdConfig.adNetwork = "ADMOB";
        SkinActivity activity = viewer("green");
        activity.finish(null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void downloadSavesTheServerBytes() throws Exception {
        viewer("green").download(null);
        // The Toast text after "Saved to " is the saved file's path.
        File saved = new File(await(() -> getTextOfLatestToast()).substring("Saved to ".length()));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertArrayEquals(Files.readAllBytes(new File("stubs/www/green.png").toPath()), Files.readAllBytes(saved.toPath()));
    }

    @Test
    public void shareAndInstallHandOverThePng() throws Exception {
        // One test: FileProvider keeps the first test's files folder for good.
        SkinActivity activity = viewer("green");
        activity.shareSkin(null);
        // The chooser intent carries the actual send intent in EXTRA_INTENT.
        Intent send = await(() -> shadowOf(activity).getNextStartedActivity()).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("image/png", send.getType());
        assertNotNull(send.getParcelableExtra(Intent.EXTRA_STREAM));
        activity.install(null);
        Intent view = await(() -> shadowOf(activity).getNextStartedActivity());
        assertEquals("com.mojang.minecraftpe", view.getPackage());
        assertEquals("image/png", view.getType());
    }

    @Test
    public void unreachableSkinShowsTheError() throws Exception {
        SkinActivity activity = viewer("missing");
        activity.install(null);
        // The server answers 404 for this name, which URL.openStream reports as
        // FileNotFoundException. The dialog must be gone anyway.
        assertTrue(await(() -> getTextOfLatestToast()).contains("FileNotFoundException"));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    static TextView firstTitle(MoreFragment more) throws Exception {
        // Waits until an adapter is set, then forces a layout pass so the RecyclerView creates and
        // binds its first row.
        await(() -> more.adapter);
        more.recyclerView.layout(0, 0, 480, 800);
        return more.recyclerView.getChildAt(0).findViewById(R.id.txtMore);
    }

    @Test
    public void moreListsTheServerEntriesOnlineAndTheBundledOnesOffline() throws Exception {
        assertEquals("Server One", firstTitle(start(MoreFragment.class, true)).getText().toString());
        MoreFragment more = start(MoreFragment.class, false);
        TextView title = firstTitle(more);
        assertEquals("One", title.getText().toString());
        ((View) title.getParent()).performClick();
        assertEquals("http://localhost:8089/1", shadowOf(more).getNextStartedActivity().getDataString());
    }

    @Test
    public void moreShowsAServerError() throws Exception {
        SkinServer.stop();
        start(MoreFragment.class, true);
        // The failed request's Toast text holds the Volley error's class name, which contains
        // "Error".
        assertTrue(await(() -> getTextOfLatestToast()).contains("Error"));
    }

    @Test
    public void policyLoadsItsAssetAndBackImagesClose() throws Exception {
        PolicyFragment policy = setupActivity(PolicyFragment.class);
        assertEquals("file:///android_asset/privacy_policy.html", shadowOf((WebView) policy.findViewById(R.id.webpri)).getLastLoadedUrl());
        policy.findViewById(R.id.imageBack).performClick();
        assertTrue(policy.isFinishing());
        MoreFragment more = setupActivity(MoreFragment.class);
        more.findViewById(R.id.imageBack).performClick();
        assertTrue(more.isFinishing());
    }
}
