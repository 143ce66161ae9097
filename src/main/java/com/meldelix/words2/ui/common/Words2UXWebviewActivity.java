/*
 * Hosts one web-view fragment and turns a deep link in either of two custom schemes into an https
 * URL extra. onCreate rewrites the intent before loadInitialFragment runs, and newFragment builds
 * the fragment's arguments from the intent's URL, TITLE, SEND_COOKIE and BASE_URL extras. Back
 * presses go to the fragment's own history first and close the activity only when it has nothing
 * to go back to. On tablets, the width to the left of the web-view panel is measured once after
 * layout and kept in a static field, and a touch-down inside that strip closes the activity the
 * same way back does.
 */
package com.meldelix.words2.ui.common;

import android.app.Activity;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.common.widget.IFragmentListener;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class Words2UXWebviewActivity extends Words2UXBaseActivity implements IFragmentListener {
    private static String TAG = Words2UXWebviewActivity.class.getSimpleName();

    private Words2UXWebviewFragment webviewFragment;

    View webviewLayout;
    /**
     * Static, so all instances share it. It stays 0 on phones, so no touch-down at x 0 or more
     * counts as outside.
     */
    static int tabletLeftMargin = 0;
    @Override
    protected boolean blockAutoFinishOnUserDeauthorized() {
        return true;
    }

    @Override
    protected void onUserDeauthorized() {

    }

    @Override
    protected int getActivityLayoutId() {
        // Only the tablet layout is expected to hold layout_webview, which onCreate looks up when
        // isTablet is true.
        return Words2Application.getInstance().isTablet() ? R.layout.activity_webview : R.layout.fragment_container_activity;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getActivityLayoutId());

        if (getIntent() != null) {
            String data = getIntent().getDataString();
            String webviewSchema = this.getString(R.string.open_in_webview_schema);
            if (data != null) {
                if (getIntent().getScheme().equals("words2tos")) {
                    data = data.replace("words2tos", "https");
                    getIntent().putExtra("URL", data);
                    overridePendingTransition(com.meldelix.wwf2.free.R.anim.slide_in_from_right, com.meldelix.wwf2.free.R.anim.sink_to_center);
                } else if(getIntent().getScheme().equals(webviewSchema)) {
                    data = data.replace(webviewSchema, "https");
                    getIntent().putExtra("URL",data);
                    overridePendingTransition(com.meldelix.wwf2.free.R.anim.slide_in_from_right, com.meldelix.wwf2.free.R.anim.sink_to_center);
                }
            }
        }

        loadInitialFragment();

        // Analytics are counted only when the launching intent carries a ztrack extra of 800.
        if (getIntent().getIntExtra("ztrack", 0) == 800) {
            Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true,
                    "d_sc_help", "viewed", null,
                    "d");
        }
        if(Words2Application.getInstance().isTablet()){
            webviewLayout = findViewById(R.id.layout_webview);
            webviewLayout.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // For example, a display 2560 wide with a panel 1600 wide gives 960, so
                    // touches with x below 960 land left of the panel. The listener removes
                    // itself, so this is measured only once.
                    tabletLeftMargin = UIUtils.getDisplayWidth(getWindowManager().getDefaultDisplay()) - webviewLayout.getWidth();
                    UIUtils.removeOnGlobalLayoutListener(webviewLayout.getViewTreeObserver(), this);
                }

            });

        }
    }




    @Override
    public void onBackPressed() {
        // navigateBack returning true means the fragment handled the press, and the activity stays
        // open.
        if (webviewFragment == null || !webviewFragment.navigateBack()) {
            setResult(Activity.RESULT_OK);

            super.onBackPressed();
            overridePendingTransition(com.meldelix.wwf2.free.R.anim.rise_from_center, com.meldelix.wwf2.free.R.anim.slide_out_to_right);
            if (getIntent().getIntExtra("ztrack", 0) == 800) {
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true,
                        "d_sc_help", "clicked_back", null);
            }
        }
    }

    @Override
    protected Words2UXBaseFragment newFragment() {
        String url = getIntent().getStringExtra("URL");
        String title  = getIntent().getStringExtra("TITLE");
        boolean sendCookie  = getIntent().getBooleanExtra("SEND_COOKIE", false);
        String baseUrl = getIntent().getStringExtra("BASE_URL");
        Bundle args = new Bundle();
        args.putString("URL", url);
        args.putString("TITLE", title);
        args.putBoolean("SEND_COOKIE", sendCookie);
        args.putString("BASE_URL", baseUrl);

        // The reference is kept so onBackPressed can ask this fragment to navigate back.
        webviewFragment = new Words2UXWebviewFragment();
        webviewFragment.setArguments(args);

        return webviewFragment;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent motionEvent) {
        // The event is always passed to super first, so the views still get it even when the touch
        // also closes the activity.
        super.dispatchTouchEvent(motionEvent);

        boolean outsideTouched = false;

        if (motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
            outsideTouched = motionEvent.getX() < tabletLeftMargin;
        }

        if (outsideTouched) {
            setResult(Activity.RESULT_OK);

            // Calls super directly and so skips the fragment's history check in this class's
            // onBackPressed.
            super.onBackPressed();
            overridePendingTransition(com.meldelix.wwf2.free.R.anim.rise_from_center, com.meldelix.wwf2.free.R.anim.slide_out_to_right);
            if (getIntent().getIntExtra("ztrack", 0) == 800) {
                Words2ZTrackHelper.getInstance().countFlowsAuthAndFtue(true,
                        "d_sc_help", "clicked_back", null);
            }
        }

        return outsideTouched;
    }
}
