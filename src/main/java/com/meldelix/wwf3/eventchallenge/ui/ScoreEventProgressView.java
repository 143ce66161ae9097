/*
 * A compound LinearLayout that inflates score_event_progress_view into itself and shows an event
 * title, an icon, a background image and a progress bar. Each public setter logs the call and
 * returns early unless DexBridge reports the "com.adjust" SDK enabled. When it is enabled, the
 * setter runs the matching do* method between startMeasure and stopMeasure on the shared
 * StartTimeStats singleton. Construction is split: a public constructor gets the stats object from
 * logExecution, a private constructor starts a measurement and inflates the layout, and the public
 * constructor then stops that measurement. The child-view fields are filled by ButterKnife during
 * inflation, so every do* method depends on inflation and binding having happened.
 */
package com.meldelix.wwf3.eventchallenge.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.soloseries.ui.W3EventProgressBarViewData;
import com.meldelix.wwf3.soloseries.ui.W3SoloSeriesProgressBarView;

public class ScoreEventProgressView extends LinearLayout {

    /**
     * These fields stay null unless measuredBind ran with the butterknife SDK enabled and the view
     * was not in edit mode.
     */
    @BindView(R.id.score_event_progress_title)
    TextView mEventTitleView;
    @BindView(R.id.score_event_progress_doober_image)
    ImageView mIconImage;
    @BindView(R.id.score_event_progress_background)
    ImageView mBackground;
    @BindView(R.id.score_event_progress_bar)
    W3SoloSeriesProgressBarView mProgressBarView;

    // The stats argument only selects this constructor; the layout is inflated when the SDK is enabled.
    private ScoreEventProgressView(Context context, StartTimeStats stats) {
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;-><init>(Landroid/content/Context;)V");
        // startMeasureIfSDKEnabled both checks the SDK and starts timing under this key; the
        // matching stopMeasure is in the public constructor. When disabled, nothing is inflated
        // and the layout stays empty.
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;-><init>(Landroid/content/Context;)V")) {
            inflateLayout(context);
        }
    }

    private ScoreEventProgressView(Context context, AttributeSet attrs, StartTimeStats stats) {
        super(context, attrs);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        // Same pattern as the context-only form, with attributes passed to LinearLayout.
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            inflateLayout(context);
        }
    }

    private ScoreEventProgressView(Context context, AttributeSet attrs, int defStyleAttr, StartTimeStats stats) {
        super(context, attrs, defStyleAttr);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        // Same pattern again, with defStyleAttr forwarded to LinearLayout.
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            inflateLayout(context);
        }
    }

    public ScoreEventProgressView(Context context) {
        // Java requires this(...) to come first, so the log runs inside the argument expression;
        // that is the only way it can happen before the private constructor.
        this(context, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;-><init>(Landroid/content/Context;)V"));
        // stopMeasure runs here even when the SDK was disabled and no measurement was started.
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;-><init>(Landroid/content/Context;)V");
    }


    public ScoreEventProgressView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }


    public ScoreEventProgressView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
        StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    // Logs a constructor execution and returns the stats instance passed on to the private constructors.
    private static StartTimeStats logExecution(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    private void doInflateLayout(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated children are added directly under this
        // LinearLayout rather than returned separately.
        inflater.inflate(R.layout.score_event_progress_view, this, true);

        // isInEditMode is true in the layout editor's preview, where binding is skipped and the
        // fields remain null.
        if (!isInEditMode()) {
            measuredBind(this);
        }
    }

    public void doSetProgressData(W3EventProgressBarViewData w3EventProgressBarViewData) {
        // The data goes to the progress bar unchanged, with no animation.
        mProgressBarView.updateData(w3EventProgressBarViewData);
    }

    public void doUpdateProgressData(W3EventProgressBarViewData w3EventProgressBarViewData, float percentage) {
        // Animated variant; both the data and the percentage go unchanged to the progress bar's
        // updateDataWithAnimation.
        mProgressBarView.updateDataWithAnimation(w3EventProgressBarViewData, percentage);
    }

    public void doSetIconImage(Bitmap image) {
        mIconImage.setImageBitmap(image);
    }

    public ImageView doGetIconImage() {
        // Returns the bound field directly, which is null if binding did not run.
        return mIconImage;
    }

    public void doSetBackground(Bitmap backgroundImage) {
        mBackground.setImageBitmap(backgroundImage);
    }

    public void doSetTitle(String title) {
        mEventTitleView.setText(title);
    }

    private void inflateLayout(Context context) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;->a(Landroid/content/Context;)V");
        // The SDK is checked again here even though the constructors already checked it; when
        // enabled, this timing nests inside the constructor's measurement under its own key.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;->a(Landroid/content/Context;)V");
        doInflateLayout(context);
        stats.stopMeasure("Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;->a(Landroid/content/Context;)V");
    }

    // Binds views through ButterKnife when the SDK is enabled; otherwise returns null.
    public static Unbinder measuredBind(View target) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        // ButterKnife.bind locates this class's generated binding and fills every @BindView field
        // from the inflated children.
        Unbinder unbinder = ButterKnife.bind(target);
        stats.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    public ImageView getIconImage() {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;->getIconImage()Landroid/widget/ImageView;");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // When disabled, a fresh ImageView on the application context is returned; it is not
            // part of this layout, so changes to it are never shown.
            return new ImageView(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;->getIconImage()Landroid/widget/ImageView;");
        ImageView view = doGetIconImage();
        stats.stopMeasure("Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;->getIconImage()Landroid/widget/ImageView;");
        return view;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            // Reporting zero size when the SDK is disabled makes the empty, uninflated view take
            // no space in its parent.
            setMeasuredDimension(0, 0);
            return;
        }
        // Otherwise the normal LinearLayout measurement of the inflated children applies.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * This takes a Bitmap, so it overloads rather than overrides View.setBackground(Drawable); it
     * sets the background ImageView's bitmap, not the layout's own background.
     */
    public void setBackground(Bitmap backgroundImage) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;->setBackground(Landroid/graphics/Bitmap;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;->setBackground(Landroid/graphics/Bitmap;)V");
        doSetBackground(backgroundImage);
        stats.stopMeasure("Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;->setBackground(Landroid/graphics/Bitmap;)V");
    }

    public void setIconImage(Bitmap image) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;->setIconImage(Landroid/graphics/Bitmap;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;->setIconImage(Landroid/graphics/Bitmap;)V");
        // The bitmap is shown in the icon ImageView.
        doSetIconImage(image);
        stats.stopMeasure("Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;->setIconImage(Landroid/graphics/Bitmap;)V");
    }

    public void setProgressData(W3EventProgressBarViewData w3EventProgressBarViewData) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;->setProgressData(Lcom/meldelix/wwf3/soloseries/ui/W3EventProgressBarViewData;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;->setProgressData(Lcom/meldelix/wwf3/soloseries/ui/W3EventProgressBarViewData;)V");
        // Non-animated path; use updateProgressData to animate the change.
        doSetProgressData(w3EventProgressBarViewData);
        stats.stopMeasure("Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;->setProgressData(Lcom/meldelix/wwf3/soloseries/ui/W3EventProgressBarViewData;)V");
    }

    public void setTitle(String title) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;->setTitle(Ljava/lang/String;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;->setTitle(Ljava/lang/String;)V");
        // Sets the text of the title TextView.
        doSetTitle(title);
        stats.stopMeasure("Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;->setTitle(Ljava/lang/String;)V");
    }

    public void updateProgressData(W3EventProgressBarViewData w3EventProgressBarViewData, float percentage) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;->updateProgressData(Lcom/meldelix/wwf3/soloseries/ui/W3EventProgressBarViewData;F)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust",
                "Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;->updateProgressData(Lcom/meldelix/wwf3/soloseries/ui/W3EventProgressBarViewData;F)V");
        // The percentage is passed through without range checks; any limits are up to the progress
        // bar.
        doUpdateProgressData(w3EventProgressBarViewData, percentage);
        stats.stopMeasure("Lcom/meldelix/wwf3/eventchallenge/ui/ScoreEventProgressView;->updateProgressData(Lcom/meldelix/wwf3/soloseries/ui/W3EventProgressBarViewData;F)V");
    }
}
