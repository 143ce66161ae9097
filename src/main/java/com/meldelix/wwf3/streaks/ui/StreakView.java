/*
 * A frame-layout widget that shows one streak. It inflates the streak layout and binds its three
 * child views. On each init call it shows the streak length as text and picks the background, text
 * colour and font by whether the streak is expiring soon; it then reports touches through the
 * injected taxonomyHelper. Nearly every method is split into a gate and a body: the gate checks
 * the com.adjust flag through DexBridge and returns early or a placeholder when the flag is off,
 * and otherwise times the body with StartTimeStats. Construction must come before init, because
 * inflation sets the bound views and injects taxonomyHelper, while init stores the data and
 * context that click tracking later reads.
 */
package com.meldelix.wwf3.streaks.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.WordsRichNotification.TypefaceCache;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;
import com.meldelix.wwf3.streaks.domain.StreakData;
import com.meldelix.wwf3.streaks.domain.StreaksTaxonomyHelper;

import javax.inject.Inject;

public class StreakView extends FrameLayout {

    /**
     * Filled by ButterKnife.bind during inflation; mContainer takes the background and
     * mStreakLength the number, colour and font, while mStreakImage is bound but not touched in
     * this class.
     */
    @BindView(R.id.streak_container) View mContainer;
    @BindView(R.id.streak_image) ImageView mStreakImage;
    @BindView(R.id.streak_length) TextView mStreakLength;

    /**
     * Set by injection during construction; sendClickEvent is its only reader here.
     */
    @Inject StreaksTaxonomyHelper taxonomyHelper;

    /**
     * Kept from the last non-null init call and read only when a click is tracked; a null init
     * leaves the earlier values in place.
     */
    private StreakData streakData;
    private StreakViewContext viewContext;

    /**
     * Delegates to the private constructor, which inflates only when the flag is on, then logs and
     * stops this constructor's measurement.
     */
    public StreakView(@NonNull Context context) {
        this(context, StartTimeStats.getInstance());
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/streaks/ui/StreakView;-><init>(Landroid/content/Context;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/streaks/ui/StreakView;-><init>(Landroid/content/Context;)V");
    }

    /**
     * Used when the view is inflated from XML; attrs go to FrameLayout so layout attributes still
     * apply, and inner inflation follows the same gate.
     */
    public StreakView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, StartTimeStats.getInstance());
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/streaks/ui/StreakView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/streaks/ui/StreakView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    // The layout is only inflated while the SDK measurement is enabled.
    private StreakView(Context context, StartTimeStats stats) {
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/streaks/ui/StreakView;-><init>(Landroid/content/Context;)V");
        // startMeasureIfSDKEnabled both checks the flag and starts the timing, so with the flag
        // off the view ends up with no children and no injected helper.
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/streaks/ui/StreakView;-><init>(Landroid/content/Context;)V")) {
            inflateLayout(context);
        }
    }

    private StreakView(Context context, AttributeSet attrs, StartTimeStats stats) {
        super(context, attrs);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/streaks/ui/StreakView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/streaks/ui/StreakView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            inflateLayout(context);
        }
    }

    /**
     * Initializes the streak view with the given data.
     *
     * @param streakData  The streak data
     * @param contextInfo The context
     */
    public void init(StreakData streakData, StreakViewContext contextInfo) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/streaks/ui/StreakView;->init(Lcom/meldelix/wwf3/streaks/domain/StreakData;Lcom/meldelix/wwf3/streaks/ui/StreakViewContext;)V");
        // With the flag off nothing is stored or bound, so the view keeps its current visibility
        // and the fields used by click tracking stay as they were.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/streaks/ui/StreakView;->init(Lcom/meldelix/wwf3/streaks/domain/StreakData;Lcom/meldelix/wwf3/streaks/ui/StreakViewContext;)V");
        initStreak(streakData, contextInfo);
        stats.stopMeasure("Lcom/meldelix/wwf3/streaks/ui/StreakView;->init(Lcom/meldelix/wwf3/streaks/domain/StreakData;Lcom/meldelix/wwf3/streaks/ui/StreakViewContext;)V");
    }

    /**
     * Public body that skips the gate, so calling it directly stores data even with the flag off;
     * the bind helpers it calls still check the flag themselves.
     */
    public void initStreak(StreakData streakData, StreakViewContext contextInfo) {
        // A null streak hides the view at once and nothing is stored or bound.
        if (streakData == null) {
            setVisibility(GONE);
            return;
        }
        this.streakData = streakData;
        this.viewContext = contextInfo;
        // Visibility comes only from shouldShow, yet length and style are still bound while
        // hidden, so a later switch to VISIBLE shows current values.
        setVisibility(streakData.shouldShow() ? VISIBLE : GONE);

        bindLength(streakData);
        bindStyle(streakData);
    }

    /**
     * Intercepts the touch events on the streak view to track clicks.
     *
     * @param ev The MotionEvent
     * @return true when the click was tracked, so the child views don't receive the event
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/streaks/ui/StreakView;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
        // With the flag off the parent's answer is discarded and false is returned, so touches
        // pass on to the children.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            super.onInterceptTouchEvent(ev);
            return false;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/streaks/ui/StreakView;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
        // The result is always true here, whether or not sendClickEvent actually reports anything.
        boolean intercepted = handleInterceptTouchEvent(ev);
        stats.stopMeasure("Lcom/meldelix/wwf3/streaks/ui/StreakView;->onInterceptTouchEvent(Landroid/view/MotionEvent;)Z");
        return intercepted;
    }

    /**
     * Returning true on the down event claims the whole gesture for this view, so under standard
     * ViewGroup dispatch tracking runs once per gesture as the finger goes down, and children
     * never receive the touch.
     */
    public boolean handleInterceptTouchEvent(MotionEvent ev) {
        trackClick();
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (DexBridge.isSDKEnabled("com.adjust")) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            // With the flag off the view measures as 0 by 0, so it takes no space even when
            // VISIBLE.
            setMeasuredDimension(0, 0);
        }
    }

    private void inflateLayout(Context context) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/streaks/ui/StreakView;->a(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/streaks/ui/StreakView;->a(Landroid/content/Context;)V");
        inflateAndInject(context);
        stats.stopMeasure("Lcom/meldelix/wwf3/streaks/ui/StreakView;->a(Landroid/content/Context;)V");
    }

    private void inflateAndInject(Context context) {
        // Inflating with this as root attaches the layout's views as children, which the bind call
        // below then finds by id.
        LayoutInflater.from(context).inflate(R.layout.streak, this);
        // The returned Unbinder is not kept, so the bound fields stay set for the life of the
        // view.
        bindViews(this);

        // Injection comes after binding and sets taxonomyHelper, which sendClickEvent needs before
        // any touch is tracked.
        W3ComponentProvider.get().inject(this);
    }

    // Binds the views through ButterKnife; returns null when the ButterKnife SDK is disabled.
    public static Unbinder bindViews(View view) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        // ButterKnife.bind looks up the StreakView_ViewBinding class for this view's type and runs
        // its constructor with the view as both target and source.
        Unbinder unbinder = ButterKnife.bind(view);
        stats.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    private void bindLength(StreakData streakData) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/streaks/ui/StreakView;->a(Lcom/meldelix/wwf3/streaks/domain/StreakData;)V");
        // With the flag off the length text keeps its previous value.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/streaks/ui/StreakView;->a(Lcom/meldelix/wwf3/streaks/domain/StreakData;)V");
        showLength(streakData);
        stats.stopMeasure("Lcom/meldelix/wwf3/streaks/ui/StreakView;->a(Lcom/meldelix/wwf3/streaks/domain/StreakData;)V");
    }

    private void showLength(StreakData streakData) {
        // The length goes through formatLength, so a streak of 7 shows as "7".
        mStreakLength.setText(formatLength(streakData.length()));
    }

    private void bindStyle(StreakData streakData) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/streaks/ui/StreakView;->b(Lcom/meldelix/wwf3/streaks/domain/StreakData;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/streaks/ui/StreakView;->b(Lcom/meldelix/wwf3/streaks/domain/StreakData;)V");
        applyStyle(streakData);
        stats.stopMeasure("Lcom/meldelix/wwf3/streaks/ui/StreakView;->b(Lcom/meldelix/wwf3/streaks/domain/StreakData;)V");
    }

    private void applyStyle(StreakData streakData) {
        // One expiring flag drives all three styling choices: true picks
        // streak_background_expiring, streaks_number_text_expiring and MuseoSansRounded-500, while
        // false picks the _normal resources and MuseoSansRounded-300.
        boolean expiring = streakData.expiringSoon();

        mContainer.setBackground(getBackgroundDrawable(expiring));
        mStreakLength.setTextColor(getTextColor(expiring));
        mStreakLength.setTypeface(getTypeface(expiring));
    }

    private String formatLength(long length) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/streaks/ui/StreakView;->a(J)Ljava/lang/String;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // With the flag off the text is whatever generateEmptyObject yields for String, not
            // the number.
            return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/streaks/ui/StreakView;->a(J)Ljava/lang/String;");
        String text = lengthToString(length);
        stats.stopMeasure("Lcom/meldelix/wwf3/streaks/ui/StreakView;->a(J)Ljava/lang/String;");
        return text;
    }

    private String lengthToString(long length) {
        // Plain decimal form with a minus sign for negatives and no grouping, so 12 becomes "12"
        // and -3 becomes "-3".
        return Long.toString(length);
    }

    private Drawable getBackgroundDrawable(boolean expiring) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/streaks/ui/StreakView;->a(Z)Landroid/graphics/drawable/Drawable;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // With the flag off the background is whatever generateEmptyObject yields for
            // Drawable.
            return (Drawable) DexBridge.generateEmptyObject("Landroid/graphics/drawable/Drawable;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/streaks/ui/StreakView;->a(Z)Landroid/graphics/drawable/Drawable;");
        Drawable drawable = loadBackgroundDrawable(expiring);
        stats.stopMeasure("Lcom/meldelix/wwf3/streaks/ui/StreakView;->a(Z)Landroid/graphics/drawable/Drawable;");
        return drawable;
    }

    private Drawable loadBackgroundDrawable(boolean expiring) {
        @DrawableRes
        int background = expiring ? R.drawable.streak_background_expiring : R.drawable.streak_background_normal;
        // Context.getDrawable resolves the resource against the context's current theme.
        return getContext().getDrawable(background);
    }

    private Typeface getTypeface(boolean expiring) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/streaks/ui/StreakView;->a(Z)Landroid/graphics/Typeface;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return (Typeface) DexBridge.generateEmptyObject("Landroid/graphics/Typeface;");
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/streaks/ui/StreakView;->a(Z)Landroid/graphics/Typeface;");
        Typeface typeface = loadTypeface(expiring);
        stats.stopMeasure("Lcom/meldelix/wwf3/streaks/ui/StreakView;->a(Z)Landroid/graphics/Typeface;");
        return typeface;
    }

    private Typeface loadTypeface(boolean expiring) {
        String typeface = expiring ? "fonts/MuseoSansRounded-500.otf" : "fonts/MuseoSansRounded-300.otf";
        // The asset path chosen above is resolved through TypefaceCache.get with this view's
        // context.
        return TypefaceCache.get(getContext(), typeface);
    }

    private int getTextColor(boolean expiring) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/streaks/ui/StreakView;->a(Z)I");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // As an ARGB colour, 0 is fully transparent, so with the flag off the number text is
            // drawn invisible.
            return 0;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/streaks/ui/StreakView;->a(Z)I");
        int color = loadTextColor(expiring);
        stats.stopMeasure("Lcom/meldelix/wwf3/streaks/ui/StreakView;->a(Z)I");
        return color;
    }

    private int loadTextColor(boolean expiring) {
        @ColorRes
        int color = expiring ? R.color.streaks_number_text_expiring : R.color.streaks_number_text_normal;
        // Resources.getColor(int) resolves without a theme, unlike the drawable lookup above.
        return getResources().getColor(color);
    }

    /**
     * Tracks the streak click event.
     */
    private void trackClick() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/streaks/ui/StreakView;->a()V");
        // trackClick is reached only through handleInterceptTouchEvent; with the flag off it
        // reports nothing.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/streaks/ui/StreakView;->a()V");
        sendClickEvent();
        stats.stopMeasure("Lcom/meldelix/wwf3/streaks/ui/StreakView;->a()V");
    }

    private void sendClickEvent() {
        // No event is sent before a stored init (streakData still null) or for a view set up as
        // UNTRACKED, so the touch is still swallowed but not reported.
        if (viewContext == StreakViewContext.UNTRACKED || streakData == null) {
            return;
        }

        // Reports the opponent id, placement context, expiring state and length exactly as stored
        // by the last non-null init.
        taxonomyHelper.trackStreakClick(streakData.opponentId(), viewContext,
                streakData.expiringSoon(), streakData.length());
    }
}
