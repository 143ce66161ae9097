/*
 * Shows a memory statistic as a badge, a large number above a title, inflated from the
 * memories_badge_view layout into this FrameLayout. Construction inflates the layout, binds the
 * two text views and posts a resize that sets the height to 64% of the layout width and scales
 * both text sizes from that height. Inflation, binding, resizing, updateStat and updateStatTitle
 * are each wrapped the same way. The wrapper logs a fixed label and skips the work when DexBridge
 * reports the relevant SDK disabled. Otherwise it times the work between
 * StartTimeStats.startMeasure and stopMeasure.
 */
package com.meldelix.wwf3.memories.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.memories.data.MemoryType;

public class MemoriesBadgeView extends FrameLayout {

    /**
     * Set only when bindViews runs, and doInflateLayout skips that in edit mode;
     * doUpdateLayoutHeight and the do-update methods dereference these fields.
     */
    @BindView(R.id.stat_number)
    TextView mStatNumber;

    @BindView(R.id.stat_title)
    TextView mStatTitle;

    /**
     * The StartTimeStats parameter is never read. It only gives this constructor a signature
     * distinct from the public one, which passes StartTimeStats.getInstance().
     */
    private MemoriesBadgeView(Context context, StartTimeStats unusedSigDifferentiator) {
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/memories/ui/MemoriesBadgeView;-><init>(Landroid/content/Context;)V");
        // Inflation runs only when startMeasureIfSDKEnabled returns true; the calling public
        // constructor then calls stopMeasure with the same label.
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/memories/ui/MemoriesBadgeView;-><init>(Landroid/content/Context;)V")) {
            inflateLayout(context);
        }
    }

    private MemoriesBadgeView(Context context, AttributeSet attrs, StartTimeStats unusedSigDifferentiator) {
        super(context, attrs);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/memories/ui/MemoriesBadgeView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/memories/ui/MemoriesBadgeView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            inflateLayout(context);
        }
    }

    /**
     * Inflates the badge layout with this view as parent, then binds fields and posts the resize.
     * post defers it to a later pass of the UI thread, after the parent has had a chance to assign
     * layout params; getLayoutParams returns null for a view that has none.
     */
    private void doInflateLayout(Context context) {
        LayoutInflater.from(context).inflate(R.layout.memories_badge_view, this);

        if (!isInEditMode()) {
            bindViews(this);
            post(() -> {
                Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/memories/ui/MemoriesBadgeView;->lambda$whTE1igS6ZaTjBeJFf4-RxDNNIM(Lcom/meldelix/wwf3/memories/ui/MemoriesBadgeView;)V");
                if (!DexBridge.isSDKEnabled("com.adjust")) {
                    return;
                }
                StartTimeStats instance = StartTimeStats.getInstance();
                instance.startMeasure("com.adjust",
                        "Lcom/meldelix/wwf3/memories/ui/MemoriesBadgeView;->lambda$whTE1igS6ZaTjBeJFf4-RxDNNIM(Lcom/meldelix/wwf3/memories/ui/MemoriesBadgeView;)V");
                runUpdateLayoutHeight(this);
                instance.stopMeasure("Lcom/meldelix/wwf3/memories/ui/MemoriesBadgeView;->lambda$whTE1igS6ZaTjBeJFf4-RxDNNIM(Lcom/meldelix/wwf3/memories/ui/MemoriesBadgeView;)V");
            });
        }
    }

    /**
     * Uses params.width, not the measured width, so it relies on the layout params holding an
     * exact pixel width. For width 500: height = (int)(500 × 0.64) = 320, number text 320 × 0.30 =
     * 96 px, title text 320 × 0.12 = 38.4 px.
     */
    private void doUpdateLayoutHeight() {
        ViewGroup.LayoutParams params = getLayoutParams();
        params.height = (int) (params.width * 0.64f);
        setLayoutParams(params);
        // COMPLEX_UNIT_PX sets raw pixels, so the text follows the badge height and ignores the
        // user's font scale setting.
        mStatNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, params.height * 0.30f);
        mStatTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, params.height * 0.12f);
    }

    /**
     * Public and unwrapped: sets the number text directly, without the SDK check or timing that
     * updateStat adds around it.
     */
    public void doUpdateStat(String newStat) {
        mStatNumber.setText(newStat);
    }

    /**
     * The title text is the string resource id that the memory type returns for badge copy.
     */
    public void doUpdateStatTitle(MemoryType memoryType) {
        mStatTitle.setText(memoryType.getBadgeCopyTextResource());
    }

    /**
     * Delegates to the private constructor, which may inflate and start a measurement, then logs
     * again and stops the measurement under the same label.
     */
    public MemoriesBadgeView(@NonNull Context context) {
        this(context, StartTimeStats.getInstance());
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/memories/ui/MemoriesBadgeView;-><init>(Landroid/content/Context;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/memories/ui/MemoriesBadgeView;-><init>(Landroid/content/Context;)V");
    }

    public MemoriesBadgeView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, StartTimeStats.getInstance());
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/memories/ui/MemoriesBadgeView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/memories/ui/MemoriesBadgeView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    /**
     * Logs, returns without resizing when DexBridge reports the SDK disabled, and otherwise times
     * doUpdateLayoutHeight between startMeasure and stopMeasure under one label.
     */
    private void updateLayoutHeight() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/memories/ui/MemoriesBadgeView;->a()V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust", "Lcom/meldelix/wwf3/memories/ui/MemoriesBadgeView;->a()V");
        doUpdateLayoutHeight();
        instance.stopMeasure("Lcom/meldelix/wwf3/memories/ui/MemoriesBadgeView;->a()V");
    }

    /**
     * Same check-and-time wrapper around doInflateLayout; when the check fails, the view gets no
     * children and its fields stay unbound.
     */
    private void inflateLayout(Context context) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/memories/ui/MemoriesBadgeView;->a(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/memories/ui/MemoriesBadgeView;->a(Landroid/content/Context;)V");
        doInflateLayout(context);
        instance.stopMeasure("Lcom/meldelix/wwf3/memories/ui/MemoriesBadgeView;->a(Landroid/content/Context;)V");
    }

    /**
     * Binds under the butterknife check instead of the view's own SDK check. It returns null
     * rather than an Unbinder when that check fails, and doInflateLayout ignores the return value
     * either way.
     */
    public static Unbinder bindViews(View view) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(view);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    /**
     * Calls updateLayoutHeight on the given view; the runnable posted in doInflateLayout uses it.
     */
    public static void runUpdateLayoutHeight(MemoriesBadgeView view) {
        view.updateLayoutHeight();
    }

    // Measures as empty while the SDK is disabled.
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * When the check fails, the number text is left as it was.
     */
    public void updateStat(String newStat) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/memories/ui/MemoriesBadgeView;->updateStat(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/memories/ui/MemoriesBadgeView;->updateStat(Ljava/lang/String;)V");
        doUpdateStat(newStat);
        instance.stopMeasure("Lcom/meldelix/wwf3/memories/ui/MemoriesBadgeView;->updateStat(Ljava/lang/String;)V");
    }

    /**
     * Same wrapper for the title; a failed check leaves the previous title in place.
     */
    public void updateStatTitle(MemoryType memoryType) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/memories/ui/MemoriesBadgeView;->updateStatTitle(Lcom/meldelix/wwf3/memories/data/MemoryType;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        instance.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/memories/ui/MemoriesBadgeView;->updateStatTitle(Lcom/meldelix/wwf3/memories/data/MemoryType;)V");
        doUpdateStatTitle(memoryType);
        instance.stopMeasure("Lcom/meldelix/wwf3/memories/ui/MemoriesBadgeView;->updateStatTitle(Lcom/meldelix/wwf3/memories/data/MemoryType;)V");
    }
}
