/*
 * Shows a watch-to-earn button, or a text explaining why it can't be used right now, inside a
 * rewards dialog, and reports the user's choice back through a listener. Construction inflates the
 * layout into this view, binds the button and text view, and then injects the manager and tracking
 * helper. After that, initialize stores the listener, surfacing location and loop flag and picks
 * which view to show from the manager's state. Most methods run their real work inside a SafeDK
 * check on "com.adjust" with StartTimeStats timing around it, and do nothing or return a fallback
 * when that check fails.
 */
package com.meldelix.wwf3.watchtoearn.ui;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnManager;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnSurfacingLocation;
import com.meldelix.wwf3.watchtoearn.domain.WatchToEarnTaxonomyHelper;

import javax.inject.Inject;

public class WatchToEarnButtonLayout extends LinearLayout {
    @BindView(R.id.rewards_summary_w2e_button)
    Button mWatchToEarnButton;

    @BindView(R.id.rewards_summary_w2e_limit_text)
    TextView mWatchToEarnLimitTextView;

    @Inject
    WatchToEarnManager manager;

    @Inject
    WatchToEarnTaxonomyHelper taxonomyHelper;

    /**
     * Set only by initializeImpl. NONE hides both views and turns off click tracking, though a
     * click still asks the manager for a video.
     */
    private WatchToEarnSurfacingLocation surfacingLocation;
    private WatchToEarnButtonLayoutListener listener;
    /**
     * Loop mode changes which tracking event each button sends: loop accepted or declined instead
     * of a plain button click.
     */
    private boolean isLoopMode;

    /**
     * The views are inflated only when the delegated constructor's startMeasureIfSDKEnabled check
     * passes. The measurement it starts is stopped here, after the delegated constructor has
     * returned.
     */
    public WatchToEarnButtonLayout(Context context) {
        this(context, logAndGetStartTimeStats("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout;-><init>(Landroid/content/Context;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout;-><init>(Landroid/content/Context;)V");
    }

    /**
     * Used when the view is inflated from XML. Apart from passing attrs to LinearLayout, it
     * follows the same path as the one-argument constructor.
     */
    public WatchToEarnButtonLayout(Context context, AttributeSet attrs) {
        this(context, attrs, logAndGetStartTimeStats("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    // The StartTimeStats parameter only tells these constructors apart from the public ones.
    private WatchToEarnButtonLayout(Context context, StartTimeStats startTimeStats) {
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout;-><init>(Landroid/content/Context;)V");
        // When this check fails, nothing is inflated, the bound fields stay null and nothing is
        // injected, so this layout has no children.
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout;-><init>(Landroid/content/Context;)V")) {
            inflateViews(context);
        }
    }

    private WatchToEarnButtonLayout(Context context, AttributeSet attrs, StartTimeStats startTimeStats) {
        super(context, attrs);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            inflateViews(context);
        }
    }

    // Logs before delegating, since this(...) has to be the first statement.
    private static StartTimeStats logAndGetStartTimeStats(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    private void inflateViews(Context context) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout;->a(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout;->a(Landroid/content/Context;)V");
        inflateViewsImpl(context);
        startTimeStats.stopMeasure("Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout;->a(Landroid/content/Context;)V");
    }

    /**
     * The order matters. The layout must be inflated with this as parent before views can be
     * bound, and the manager and helper must be injected before initialize reads them. The
     * Unbinder returned by bindViews is not kept, so the bindings last as long as the view.
     */
    private void inflateViewsImpl(Context context) {
        View rootView = LayoutInflater.from(context).inflate(R.layout.watch_to_earn_button_layout, this);
        bindViews(this, rootView);
        W3ComponentProvider.get().inject(this);
    }

    /**
     * Wraps ButterKnife.bind in the same SafeDK gate and timing, but keyed on "butterknife". It
     * returns null without binding when that SDK is off.
     */
    public static Unbinder bindViews(Object target, View source) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife", "Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(target, source);
        startTimeStats.stopMeasure("Lbutterknife/ButterKnife;->bind(Ljava/lang/Object;Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    /**
     * Must run after construction, because the refresh reads both the bound views and the injected
     * manager. It can be called again to re-apply new state.
     */
    public void initialize(WatchToEarnButtonLayoutListener listener, WatchToEarnSurfacingLocation location, boolean isLoopMode) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout;->initialize(Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout$WatchToEarnButtonLayoutListener;Lcom/meldelix/wwf3/watchtoearn/domain/WatchToEarnSurfacingLocation;Z)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout;->initialize(Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout$WatchToEarnButtonLayoutListener;Lcom/meldelix/wwf3/watchtoearn/domain/WatchToEarnSurfacingLocation;Z)V");
        initializeImpl(listener, location, isLoopMode);
        startTimeStats.stopMeasure("Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout;->initialize(Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout$WatchToEarnButtonLayoutListener;Lcom/meldelix/wwf3/watchtoearn/domain/WatchToEarnSurfacingLocation;Z)V");
    }

    /**
     * Public, and runs without the SDK check or timing that initialize adds. Callers that use it
     * directly skip both.
     */
    public void initializeImpl(WatchToEarnButtonLayoutListener listener, WatchToEarnSurfacingLocation location, boolean isLoopMode) {
        this.listener = listener;
        this.surfacingLocation = location;
        this.isLoopMode = isLoopMode;

        // Runs right after the fields are stored, because updateButtonVisibility reads
        // surfacingLocation.
        refreshButtonState();
    }

    private void refreshButtonState() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout;->a()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout;->a()V");
        updateButtonVisibility();
        startTimeStats.stopMeasure("Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout;->a()V");
    }

    /**
     * There are three outcomes. If the feature is off or the location is NONE, both views are
     * hidden. If a limit is hit, only the explanation text shows. Otherwise only the button shows,
     * with its label and reward icon. For example, if the feature is enabled at a real location
     * and willReachCoinCap is true, the text shows the coin-cap message and the button is gone.
     */
    private void updateButtonVisibility() {
        if (manager.isWatchToEarnEnabled() && surfacingLocation != WatchToEarnSurfacingLocation.NONE) {
            if (isLimitReached()) {
                mWatchToEarnLimitTextView.setVisibility(VISIBLE);
                mWatchToEarnLimitTextView.setText(getLimitExplanationText());
                mWatchToEarnButton.setVisibility(GONE);
            } else {
                mWatchToEarnLimitTextView.setVisibility(GONE);
                mWatchToEarnButton.setVisibility(VISIBLE);
                mWatchToEarnButton.setText(getSpannableString());
            }
        } else {
            mWatchToEarnLimitTextView.setVisibility(GONE);
            mWatchToEarnButton.setVisibility(GONE);
        }
    }

    /**
     * Returns 0 instead of a string resource when the "com.adjust" check fails.
     */
    @StringRes
    private int getLimitExplanationText() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout;->getLimitExplanationText()I");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return 0;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout;->getLimitExplanationText()I");
        int limitExplanationText = computeLimitExplanationText();
        startTimeStats.stopMeasure("Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout;->getLimitExplanationText()I");
        return limitExplanationText;
    }

    @StringRes
    private int computeLimitExplanationText() {
        // The coin cap is checked first, so when both limits apply the coin-cap message wins over
        // the view-cap one.
        if (manager.willReachCoinCap()) {
            return R.string.w2e_coin_cap_reached;
        } else {
            return R.string.w2e_view_cap_reached;
        }
    }

    /**
     * Returns false when the "com.adjust" check fails, which makes updateButtonVisibility choose
     * the button branch.
     */
    private boolean isLimitReached() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout;->a()Z");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return false;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout;->a()Z");
        boolean limitReached = computeLimitReached();
        startTimeStats.stopMeasure("Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout;->a()Z");
        return limitReached;
    }

    private boolean computeLimitReached() {
        // Either limit alone hides the button. For example, if the location limit is reached but
        // the coin cap is not, this returns true and the view-cap message is shown.
        return manager.reachedSurfacingLocationLimit(surfacingLocation) || manager.willReachCoinCap();
    }

    CharSequence getSpannableString() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout;->getSpannableString()Ljava/lang/CharSequence;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // With the SDK off, the label is whatever DexBridge.generateEmptyObject supplies for
            // CharSequence, not the built text.
            return (CharSequence) DexBridge.generateEmptyObject("Ljava/lang/CharSequence;");
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout;->getSpannableString()Ljava/lang/CharSequence;");
        CharSequence spannableString = buildSpannableString();
        startTimeStats.stopMeasure("Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout;->getSpannableString()Ljava/lang/CharSequence;");
        return spannableString;
    }

    /**
     * TextUtils.concat keeps the spans of the icon string, so the reward icon, sized by
     * Words2UXMetrics.watchToEarnIconSize, stays drawn after the plain button label.
     */
    CharSequence buildSpannableString() {
        SpannableStringBuilder coinString = manager.getRewardIconString(Words2UXMetrics.watchToEarnIconSize);
        return TextUtils.concat(getContext().getString(R.string.w2e_watch_button), coinString);
    }

    /**
     * Reached through the click listener that the view binding installs on this button id.
     */
    @OnClick(R.id.rewards_summary_w2e_button)
    public void onWatchClicked() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout;->onWatchClicked()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout;->onWatchClicked()V");
        handleWatchClicked();
        startTimeStats.stopMeasure("Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout;->onWatchClicked()V");
    }

    /**
     * The dialog button lives in the inflated layout but is not kept as a field. Only its click is
     * bound.
     */
    @OnClick(R.id.rewards_summary_dialog_button)
    public void onGreatClicked() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout;->onGreatClicked()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout;->onGreatClicked()V");
        handleGreatClicked();
        startTimeStats.stopMeasure("Lcom/meldelix/wwf3/watchtoearn/ui/WatchToEarnButtonLayout;->onGreatClicked()V");
    }

    /**
     * With "com.adjust" off, the layout measures itself as 0 by 0 and takes no space.
     */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * listener must already be set by initialize. Otherwise the dismiss call at the end has
     * nothing to call.
     */
    public void handleWatchClicked() {
        // Tracking is skipped for NONE, but the video request and dismiss below still run for
        // every location.
        if (surfacingLocation != WatchToEarnSurfacingLocation.NONE) {
            if (isLoopMode) {
                taxonomyHelper.trackW2ELoopAccepted();
            } else {
                taxonomyHelper.trackW2EButtonClicked(surfacingLocation, WatchToEarnTaxonomyHelper.AdLaunchLocation.BUTTON);
            }
        }

        // The video is requested before the dialog is dismissed, and the surfacing location is
        // passed along.
        manager.showRewardedVideo(surfacingLocation);
        listener.dismissDialog();
    }

    /**
     * Only a loop-mode decline at a real location is tracked. In every case the dialog is then
     * dismissed through the listener.
     */
    public void handleGreatClicked() {
        if (isLoopMode && surfacingLocation != WatchToEarnSurfacingLocation.NONE) {
            taxonomyHelper.trackW2ELoopDeclined();
        }

        listener.dismissDialog();
    }

    public interface WatchToEarnButtonLayoutListener {
        void dismissDialog();
    }
}
