package com.taldalor.focosff;

import android.app.ProgressDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.focostralala.ffskinsforminecraft.R;

import tasks.DelayedTask;
import tasks.DownloadRunnable;
import tasks.SkinChromeClient;
import tasks.SkinWebViewClient;

import common.BaseActivity;
import common.ClickListener;

import adapters.SkinList;

import install.InstallTask;

import models.SkinItem;

import java.util.ArrayList;
import java.util.Random;

import config.AdConfig;

import ads.BannerAds;
import ads.NativeAds;

import storage.FavoriteStore;

/**
 * Shows one skin of the static SkinList.skins at a time in a 3D viewer page. currentIndex selects
 * it and must stay within 0..size-1.
 */
public class SkinActivity extends BaseActivity {
    public static final int START_INDEX = 0;
    public TextView titleText;
    public int currentIndex = START_INDEX;
    public RelativeLayout interLayout;
    public FavoriteStore favoriteStore;
    public Button favButton;

    /**
     * Steps to the previous skin, wrapping around. With 5 skins, index 0 becomes (-1 + 5) % 5 = 4.
     * The list must not be empty, because % 0 throws ArithmeticException.
     */
    public void back(View view) {
        // Giảm chỉ số hiện tại đi 1 đơn vị và chuyển đến mục trước đó
        currentIndex--;
        // Nếu chỉ số hiện tại đạt đến giá trị âm, chuyển về giá trị cuối cùng của danh sách
        currentIndex = (currentIndex + SkinList.skins.size()) % SkinList.skins.size();

        // Tìm webview trong layout và load URL
        WebView webView = findViewById(R.id.webview);
        webView.loadUrl("https://sugash.com/skintool/tools/3dskinviewer/index.php?url=" + SkinList.skins.get(currentIndex).url);
        // Đổi tên skin hiển thị trên TextView
        titleText.setText(SkinList.skins.get(currentIndex).name);

        // Kiểm tra xem mục mới có phải là favorite hay không và cập nhật tag của favButton
        if (isFavorite(SkinList.skins.get(currentIndex))) {
            // The tag records which icon is showing: "red" for a favorite, "gray" otherwise. The
            // same pair is set in next() and onCreate.
            favButton.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
            favButton.setTag("red");
        } else {
            favButton.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24));
            favButton.setTag("gray");
        }
    }

    public void download(View view) {
        // Lấy số ngẫu nhiên làm tên tệp
        Random random = new Random();
        // The 0..999 suffix separates repeated saves of one skin, e.g. "Steve" and 42 give
        // "/Steve42.png". Two saves can still draw the same number.
        int randomNumber = random.nextInt(1000);

        // Lấy đường dẫn tải về và tên tệp
        String url = SkinList.skins.get(currentIndex).url;
        String filename = "/" + SkinList.skins.get(currentIndex).name + randomNumber + ".png";

        // Hiển thị thông báo
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Download Skin...");
        progressDialog.show();

        // Tải về tệp
        Thread downloadThread = new Thread(new DownloadRunnable(this, url, filename, progressDialog, 0));
        // Runs on a background thread. The last DownloadRunnable argument, 0 here and 1 in
        // shareSkin, is the only difference between the two methods.
        downloadThread.start();
    }

    /**
     * Same steps as download() except for the mode value 1 passed to DownloadRunnable.
     */
    public void shareSkin(View view) {
        // Lấy số ngẫu nhiên làm tên tệp
        Random random = new Random();
        int randomNumber = random.nextInt(1000);

        // Lấy đường dẫn tải về và tên tệp
        String url = SkinList.skins.get(currentIndex).url;
        String filename = "/" + SkinList.skins.get(currentIndex).name + randomNumber + ".png";

        // Hiển thị thông báo
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Download Skin...");
        progressDialog.show();

        // Tải về tệp
        Thread downloadThread = new Thread(new DownloadRunnable(this, url, filename, progressDialog, 1));
        downloadThread.start();
    }

    public void install(View view) {
        String url = SkinList.skins.get(currentIndex).url;

        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Install Skin...");
        progressDialog.show();

        // The install runs off the UI thread, and the task receives the dialog shown above.
        Thread installThread = new Thread(new InstallTask(this, url, progressDialog, 10));
        installThread.start();
    }

    /**
     * Steps to the next skin, wrapping around. With 5 skins, index 4 becomes 5 % 5 = 0. The list
     * must not be empty.
     */
    public void next(View view) {
        // Chuyển đến mục tiếp theo
        currentIndex++;
        // Nếu chỉ số hiện tại vượt quá giá trị cuối cùng của danh sách, chuyển về giá trị đầu tiên của danh sách
        currentIndex = currentIndex % SkinList.skins.size();

        // Tìm webview trong layout và load URL
        WebView webView = findViewById(R.id.webview);
        webView.loadUrl("https://sugash.com/skintool/tools/3dskinviewer/index.php?url=" + SkinList.skins.get(currentIndex).url);
        // Đổi tên skin hiển thị trên TextView
        titleText.setText(SkinList.skins.get(currentIndex).name);

        // Kiểm tra xem mục mới có phải là favorite hay không và cập nhật tag của favButton
        if (isFavorite(SkinList.skins.get(currentIndex))) {
            favButton.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
            favButton.setTag("red");
        } else {
            favButton.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24));
            favButton.setTag("gray");
        }

        // Hiển thị quảng cáo xen kẽ khi số lượt chuyển đạt ngưỡng
        if (AdConfig.clickCount >= AdConfig.interstitialInterval) {
            interLayout.setVisibility(View.VISIBLE);
            DelayedTask thread = new DelayedTask(this, 1);
            thread.start();
            AdConfig.clickCount = 0;
        } else
            AdConfig.clickCount++;
    }

    public void finish(View view) {
        finish();
    }

    /**
     * Linear scan using SkinItem.equals. A null favorites list counts as not a favorite. The store
     * is read again on every call.
     */
    public final boolean isFavorite(SkinItem item) {
        final ArrayList<SkinItem> favorites = favoriteStore.getFavorites(this);
        if (favorites != null) {
            for (SkinItem skin : favorites) {
                if (skin.equals(item)) {
                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_skin);

        favoriteStore = new FavoriteStore(7);

        // Khởi tạo giá trị cho currentIndex
        if (bundle == null && getIntent().getExtras() != null) {
            // The saved bundle takes precedence, and intent extras are read only on a fresh
            // start. getInt returns 0 if the extras lack "position". With neither, START_INDEX.
            currentIndex = getIntent().getExtras().getInt("position");
        } else if (bundle == null)
            currentIndex = START_INDEX;
        else
            currentIndex = bundle.getInt("position");

        interLayout = findViewById(R.id.layInter);
        titleText = findViewById(R.id.txtlabel);
        // Stays hidden until next() reaches the interstitial threshold.
        this.interLayout.setVisibility(View.GONE);

        // Tìm webview trong layout
        WebView webView = findViewById(R.id.webview);
        // Bỏ thanh cuộn dọc và thanh cuộn ngang của webview
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);

        webView.setWebViewClient(new SkinWebViewClient(this));
        webView.setWebChromeClient(new SkinChromeClient(this, 1));
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getSettings().setBuiltInZoomControls(true);
        webView.getSettings().setDisplayZoomControls(false);
        webView.setFocusable(false);
        webView.setFocusableInTouchMode(false);
        webView.setScrollContainer(false);
        webView.setVerticalScrollBarEnabled(false);
        webView.setHorizontalScrollBarEnabled(false);
        webView.getSettings().setAllowFileAccess(true);

        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        webView.getSettings().setJavaScriptEnabled(true);
        // Tải nội dung của webview
        webView.loadUrl("https://sugash.com/skintool/tools/3dskinviewer/index.php?url=" + SkinList.skins.get(currentIndex).url);
        // Đổi tên skin hiển thị trên TextView
        titleText.setText(SkinList.skins.get(currentIndex).name);
        webView.getSettings().setDomStorageEnabled(true);

        // Hiển thị quảng cáo
        final RelativeLayout bannerLayout = findViewById(R.id.layAds);
        // Any other adNetwork value, or an ADMOB bannerType other than the two listed, leaves
        // bannerLayout without an ad.
        switch (AdConfig.adNetwork) {
            case "ADMOB":
                if (AdConfig.bannerType.equals("admob_banner")) {
                    BannerAds.showAdmobBanner(this, bannerLayout,
                            AdConfig.bannerId,
                            AdConfig.adSettingOne, AdConfig.adSettingTwo, AdConfig.adSettingThree, AdConfig.adSettingFour, AdConfig.adSettingFive);
                } else if (AdConfig.bannerType.equals("admob_native")) {
                    bannerLayout.setBackgroundColor(Color.WHITE);
                    NativeAds.showAdmobNative(this, bannerLayout,
                            AdConfig.nativeId,
                            AdConfig.adSettingOne, AdConfig.adSettingTwo, AdConfig.adSettingThree, AdConfig.adSettingFour, AdConfig.adSettingFive);
                }
                break;
            case "GOOGLE-ADS":
                BannerAds.showGoogleBanner(this, bannerLayout, AdConfig.bannerId);
                break;
        }

        // Hiển thị hình ảnh nút favButton
        favButton = findViewById(R.id.btfav);

        if (isFavorite(SkinList.skins.get(currentIndex))) {
            favButton.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_24));
            favButton.setTag("red");
        } else {
            favButton.setBackground(getResources().getDrawable(R.drawable.ic_baseline_favorite_border_24));
            favButton.setTag("gray");
        }

        // Thêm bộ nghe sự kiện click cho nút favButton
        favButton.setOnClickListener(new ClickListener(8, this));
    }

    @Override
    public final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        // Saved under the same key that onCreate reads back.
        bundle.putInt("position", this.currentIndex);
    }
}
