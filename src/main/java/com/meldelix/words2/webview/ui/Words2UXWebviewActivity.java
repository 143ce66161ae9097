/*
 * Shows a web page in a fragment hosted by this activity. onCreate turns a custom-scheme data URI
 * into an https URL extra, adding a title for policy pages, and newFragment copies the intent
 * extras into the fragment's argument bundle. Back presses go first to the fragment's web history
 * and finish the activity only when it has none. On tablets, the width left of the webview panel
 * is measured once after layout, and a touch-down in that strip finishes the activity as a back
 * press does.
 */
package com.meldelix.words2.webview.ui;

import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.meldelix.words2.FragmentManager;
import com.meldelix.words2.W2ComponentProvider;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseActivity;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.common.widget.IFragmentListener;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class Words2UXWebviewActivity extends Words2UXBaseActivity implements IFragmentListener {

    @Inject
    FragmentManager fragmentManager;

    View webviewLayout;
    private Words2UXWebviewFragment webviewFragment;
    // Width of the area left of the webview layout; a touch there closes the screen
    static int leftEdgeThreshold;

    public interface IntentKey {
    }

    @Override
    public int getActivityLayoutId() {
        // Tablets get a layout containing the layout_webview panel that onCreate measures; other
        // devices get a plain fragment container.
        if (Words2Application.getInstance().isTablet()) {
            return R.layout.activity_webview;
        }
        return R.layout.fragment_container_activity;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayoutId());
        // Injection fills fragmentManager, which newFragment dereferences, so it runs before
        // loadInitialFragment.
        injectComponent();

        if (getIntent() != null) {
            String url = getIntent().getDataString();
            String scheme = getString(R.string.open_in_webview_schema);
            if (url != null) {
                if (getIntent().getScheme().equals("words2tos")) { // TOS has custom scheme
                    url = url.replace("words2tos", "https");
                    getIntent().putExtra("URL", url);
                    if (url.contains("privacy/policy")) {
                        getIntent().putExtra("TITLE", getString(R.string.game_settings_privacy_policy));
                    } else if (url.contains("terms-of-service")) {
                        getIntent().putExtra("TITLE", getString(R.string.game_settings_tos));
                    }
                } else if (getIntent().getScheme().equals(scheme)) { // webview has custom scheme
                    url = url.replace(scheme, "https");
                    getIntent().putExtra("URL", url);
                } else if (url.contains("captcha")) {
                }
            }
        }

        loadInitialFragment();

        // A missing ztrack extra reads as 0, so tracking happens only when the caller set it to
        // 800.
        if (getIntent().getIntExtra("ztrack", 0) == 800) {
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "d_sc_help", "viewed", null, "d");
        }

        if (Words2Application.getInstance().isTablet()) {
            webviewLayout = findViewById(R.id.layout_webview);
            webviewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // For example, a display 2000 px wide and a panel 1200 px wide give 800, so
                    // touches with x below 800 close the screen; the listener then removes itself
                    // so the value is computed only once.
                    leftEdgeThreshold = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - webviewLayout.getWidth();
                    UIUtils.removeOnGlobalLayoutListener(webviewLayout.getViewTreeObserver(), this);
                }
            });
        }
    }

    @Override
    public void onUserDeauthorized() {
        // no-op
    }

    @Override
    public void onBackPressed() {

        // navigateBack returns true when it stepped back in the page history, which consumes the
        // press.
        if (webviewFragment != null && webviewFragment.navigateBack()) {
            return;
        }
        // The result is set before finishing so the caller receives RESULT_OK.
        setResult(RESULT_OK);
        super.onBackPressed();
        if (getIntent().getIntExtra("ztrack", 0) == 800) {
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "d_sc_help", "clicked_back", null);
        }
    }

    @Override
    public Words2UXBaseFragment newFragment() {
        String url = getIntent().getStringExtra("URL");
        String title = getIntent().getStringExtra("TITLE");
        // A missing NAV_BAR_COLOR falls back to the header_color_stock resource color.
        Integer navBarColor = getIntent().getIntExtra("NAV_BAR_COLOR", getResources().getColor(R.color.header_color_stock));
        String timeLeft = getIntent().getStringExtra("TIME_LEFT");
        boolean enableMediaAutoPlayback = getIntent().getBooleanExtra("ENABLE_MEDIA_AUTO_PLAYBACK", false);
        boolean hideHeader = getIntent().getBooleanExtra("HIDE_HEADER", false);
        String authToken = getIntent().getStringExtra("AUTH_TOKEN");
        String baseURL = getIntent().getStringExtra("BASE_URL");
        // WORDS_LIVE is not passed in the bundle; it only selects which fragment fragmentManager
        // creates.
        boolean wordsLive = getIntent().getBooleanExtra("WORDS_LIVE", false);

        Bundle b = new Bundle();
        b.putString("URL", url);
        b.putString("TITLE", title);
        b.putInt("NAV_BAR_COLOR", navBarColor);
        b.putString("TIME_LEFT", timeLeft);
        b.putBoolean("ENABLE_MEDIA_AUTO_PLAYBACK", enableMediaAutoPlayback);
        b.putString("AUTH_TOKEN", authToken);
        b.putString("BASE_URL", baseURL);
        b.putBoolean("HIDE_HEADER", hideHeader);

        // The fragment is kept so onBackPressed can ask it to navigate its history.
        webviewFragment = fragmentManager.newWebviewFragment(wordsLive);
        webviewFragment.setArguments(b);
        return webviewFragment;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Every event reaches the views first; its return value is not used.
        super.dispatchTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            if (event.getX() < leftEdgeThreshold) {
                // This calls super.onBackPressed directly, so the page history is not consulted
                // and the touch closes the screen even when the page could go back.
                setResult(RESULT_OK);
                super.onBackPressed();
                if (getIntent().getIntExtra("ztrack", 0) == 800) {
                    Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true, "d_sc_help", "clicked_back", null);
                }
                return true;
            }
        }
        return false;
    }

    protected void injectComponent() {
        W2ComponentProvider.get().inject(this);
    }
}
