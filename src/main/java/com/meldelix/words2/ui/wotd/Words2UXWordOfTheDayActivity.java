/*
 * Shows the word of the day in a dictionary fragment, as a dimmed window below the app header on
 * phones and as a side panel on tablets. onCreate sizes the window, sets up the header buttons,
 * hands the "WOTD" intent extra to the fragment, registers for purchase events and sets up the
 * banner ad. On tablets the static sideInset is measured once after layout and again on
 * configuration changes for large tablets. dispatchTouchEvent reads it to treat a press left of
 * the panel as back. Purchase events for the no-ads item either close the screen or pass to the
 * base activity's handler.
 */
package com.meldelix.words2.ui.wotd;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;

import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.Words2ZTrackHelper;
import com.meldelix.words2.events.PurchaseEvent;
import com.meldelix.words2.ui.common.HeaderWithBack;
import com.meldelix.words2.ui.common.Words2UXBaseActivity;
import com.meldelix.words2.ui.common.Words2UXBaseFragment;
import com.meldelix.words2.ui.common.Words2UXMetrics;
import com.meldelix.words2.ui.dictionary.DictionaryFragment;
import com.meldelix.words2.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class Words2UXWordOfTheDayActivity extends Words2UXBaseActivity implements View.OnClickListener, EventBus.IEventHandler,
        DictionaryFragment.DictionaryFragmentListener {

    HeaderWithBack header;
    private DictionaryFragment dictionaryFragment;
    /**
     * Static, so the last measured value is shared by every instance and outlives this one. It
     * stays 0 until a tablet layout pass sets it, so on phones a touch at x of 0 or more never
     * counts as outside.
     */
    static int sideInset = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Window window = getWindow();

        if (!Words2Application.getInstance().isTablet()) {
            DisplayMetrics displayMetrics = Resources.getSystem().getDisplayMetrics();

            WindowManager.LayoutParams params = window.getAttributes();
            // The window starts just below the header and fills the rest of the screen. For
            // example, heightPixels 1920 and headerHeight 150 give a height of 1770.
            params.y = Words2UXMetrics.headerHeight;
            params.height = displayMetrics.heightPixels - params.y;
            params.dimAmount = 0.4f;
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            window.setAttributes(params);
        }

        UIUtils.setFinishOnTouchOutside(this);

        setContentView(R.layout.activity_wordoftheday);

        this.header = (HeaderWithBack) this.findViewById(R.id.header_wotd);
        this.header.setTitle(getString(R.string.wordoftheday_title));

        // Phones show only the close button and tablets only the back button; onClick treats both
        // ids the same way.
        if (!Words2Application.getInstance().isTablet()) {
            this.header.setCloseButtonVisible(View.VISIBLE);
            this.header.setBackButtonVisible(View.GONE);
        }
        else {
            this.header.setCloseButtonVisible(View.GONE);
            this.header.setBackButtonVisible(View.VISIBLE);
        }

        this.header.setOnClickListener(this);

        if (Words2Application.getInstance().isTablet()) {
            // Header width is only known after layout, so the inset is computed in a one-shot
            // listener that removes itself after its first call.
            this.header.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public final void onGlobalLayout() {
                            // Width not covered by the header, measured from the left edge. For
                            // example, a display width of 2560 and a header width of 1600 give
                            // 960.
                            Words2UXWordOfTheDayActivity.sideInset = UIUtils.getDisplayWidth(Words2UXWordOfTheDayActivity.this.getWindowManager().getDefaultDisplay()) - Words2UXWordOfTheDayActivity.this.header.getWidth();
                            UIUtils.removeOnGlobalLayoutListener(Words2UXWordOfTheDayActivity.this.header.getViewTreeObserver(), this);
                        }
                    });
        }

        this.dictionaryFragment = (DictionaryFragment)getSupportFragmentManager().findFragmentById(R.id.fragment);
        this.dictionaryFragment.setListener(this);

        String wotd = this.getIntent().getStringExtra("WOTD");
        // With no extra the activity finishes, but the rest of onCreate still runs, including
        // event registration and ad setup.
        if (wotd != null) {
            this.dictionaryFragment.setWOTD(wotd);
        }
        else {
            finish();
        }

        if (!Words2Application.getInstance().isTablet()) {
            // Swipe-to-dismiss is wired only on phones, where the window is a dimmed overlay.
            this.header.makeSwipeDismissable(this.findViewById(R.id.wotd_container), window, this);
        }

        // Register for on Iap Purchased.
        Event.Type[] types = new Event.Type[] {
                Event.Type.PURCHASE_PENDING,
                Event.Type.PURCHASE_FINISHED,
        };
        // onEventDispatched reacts to these two types only for the no-ads item.
        EventBus.getInstance().registerEvent(types, this);

        this.setupBannerAdViews((ViewGroup)this.findViewById(R.id.ad_container_wotd),
                                Words2Application.getInstance().getMobileAdsBannerAdSlotName(), false);

        WFApplication.getGoogleAnalyticsManager().trackScreenContext("WORD OF THE DAY");
    }

    @Override
    protected String getAdZTrackPhylum() {
        return "dictionary";
    }

    @Override
    public void onResume() {
        super.onResume();
        // Hardware volume keys adjust the media stream while this screen is in front.
        this.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected Words2UXBaseFragment newFragment() {
        // Returns no fragment because the dictionary fragment is declared in the layout and looked
        // up by id in onCreate.
        return null;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.button_headerwithback_back:
            case R.id.button_headerwithback_close:
                Words2ZTrackHelper.getInstance().countFlowsWotd("closed", null, null);
                finish();

                // Called right after finish to pick the exit animation: tablets slide out to the
                // right and phones slide out to the bottom.
                if (Words2Application.getInstance().isTablet()) {
                    this.overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
                }
                else {
                    this.overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_bottom);
                }

                break;
        }
    }

    @Override
    public void onAvatarClicked(long gameId, long uid) {
        // Avatar taps inside the dictionary fragment open the player profile through the base
        // activity.
        this.showProfile(gameId, uid);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rotation changes the display width, so the inset is measured again on large tablets;
        // small tablets keep the earlier value.
        if (Words2Application.getInstance().isTablet() && !Words2Application.getInstance().isSmallTablet()) {
            this.header.getViewTreeObserver().addOnGlobalLayoutListener(
                    new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public final void onGlobalLayout() {
                            Words2UXWordOfTheDayActivity.sideInset = UIUtils.getDisplayWidth(Words2UXWordOfTheDayActivity.this.getWindowManager().getDefaultDisplay()) - Words2UXWordOfTheDayActivity.this.header.getWidth();
                            UIUtils.removeOnGlobalLayoutListener(Words2UXWordOfTheDayActivity.this.header.getViewTreeObserver(), this);
                        }
                    });
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Views always receive the event first. The method returns true only for a press that
        // starts left of sideInset, which also triggers back. For example, with sideInset 960 a
        // press at x 400 closes the screen.
        super.dispatchTouchEvent(ev);
        boolean outsideTouch = false;

        if ((ev.getAction() == MotionEvent.ACTION_DOWN) && (ev.getX() < Words2UXWordOfTheDayActivity.sideInset)) {
            this.onBackPressed();
            if (Words2Application.getInstance().isTablet()) {
                this.overridePendingTransition(R.anim.rise_from_center, R.anim.slide_out_to_right);
            }
            outsideTouch = true;
        }

        return outsideTouch;
    }

    @Override
    public void onEventDispatched(Event event) {
        if (event instanceof PurchaseEvent) {
            PurchaseEvent purchaseEvent = (PurchaseEvent)event;
            switch (purchaseEvent.item) {
                case NO_ADS_IAP:
                    switch (event.getEventType()) {
                        case PURCHASE_PENDING:
                            // finish is skipped if the activity is already destroyed.
                            if (!this.isDestroyed()) {
                                this.finish();
                            }
                            break;
                        case PURCHASE_FINISHED:
                            this.handleNoAdsPurchaseFinished();
                            break;
                    }
                default:
                    break;
            }
        }
    }
}
