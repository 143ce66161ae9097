/*
 * Draws a level emblem, made of a level number, a per-level image and a background chosen from the
 * level's genre, sized to match an avatar width. Construction inflates the emblem layout into this
 * LinearLayout and binds its three child views through ButterKnife. setupEmblem then fills and
 * sizes those views from one AchievementLevelEmblemSize. Each step runs inside a wrapper that
 * logs, checks whether the "com.adjust" SDK is enabled through DexBridge, and times the call with
 * StartTimeStats. When that SDK is disabled, no layout is inflated, every setup call returns at
 * once, and onMeasure reports a zero size.
 */
package com.meldelix.words2.avatar.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.achievements.domain.AchievementGenre;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.wwf2.free.R;

public class AchievementLevelEmblem extends LinearLayout {
    /**
     * Assigned by AchievementLevelEmblem_ViewBinding when bindViews runs ButterKnife.bind. Holds
     * the emblem background and receives the size-based width, height and margins.
     */
    @BindView(R.id.avatarview_level_emblem_container)
    LinearLayout mLevelEmblemContainer;

    /**
     * Shows the per-level drawable and is pinned to the bottom by setupImageLayoutInternal.
     */
    @BindView(R.id.avatarview_level_emblem_image)
    ImageView mLevelEmblemImage;

    /**
     * Shows the level as plain decimal text. Its margins and pixel text size come from the chosen
     * emblem size.
     */
    @BindView(R.id.avatarview_level_emblem_number)
    TextView mLevelEmblemNumber;

    // The public constructors log and hand the SafeDK stats to the private ones, which stop the measurement.
    public AchievementLevelEmblem(Context context) {
        // logExecution sits inside the argument list because Java requires this(...) to be the
        // first statement. Only there can the log line and the StartTimeStats lookup run before
        // the chained constructor's super call.
        this(context, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;-><init>(Landroid/content/Context;)V"));
    }

    public AchievementLevelEmblem(Context context, @Nullable AttributeSet attributeSet) {
        this(context, attributeSet, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
    }

    public AchievementLevelEmblem(Context context, @Nullable AttributeSet attributeSet, int defStyleAttr) {
        this(context, attributeSet, defStyleAttr, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
    }

    /**
     * startMeasureIfSDKEnabled decides whether init runs at all. stopMeasure runs either way, so
     * the timing begun by that check is always closed.
     */
    private AchievementLevelEmblem(Context context, StartTimeStats startTimeStats) {
        super(context);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;-><init>(Landroid/content/Context;)V");
        // init repeats the SDK check itself, so the layout is inflated only when both checks pass.
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;-><init>(Landroid/content/Context;)V")) {
            init(context);
        }
        startTimeStats.stopMeasure("Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;-><init>(Landroid/content/Context;)V");
    }

    private AchievementLevelEmblem(Context context, AttributeSet attributeSet, StartTimeStats startTimeStats) {
        super(context, attributeSet);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
            init(context);
        }
        startTimeStats.stopMeasure("Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    }

    private AchievementLevelEmblem(Context context, AttributeSet attributeSet, int defStyleAttr, StartTimeStats startTimeStats) {
        super(context, attributeSet, defStyleAttr);
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
        if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
            init(context);
        }
        startTimeStats.stopMeasure("Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    }

    /**
     * Static because it runs before the instance exists. It returns the StartTimeStats object that
     * the private constructor later stops.
     */
    private static StartTimeStats logExecution(String message) {
        Logger.d(message);
        return StartTimeStats.getInstance();
    }

    /**
     * attachToRoot is true, so the layout's views become children of this view. bindViews must
     * come after inflation, because ButterKnife looks the three ids up in that tree. The returned
     * Unbinder is dropped, so the bindings are never cleared from here.
     */
    private void initInternal(Context context) {
        LayoutInflater.from(context).inflate(R.layout.achievements_level_emblem, this, true);
        bindViews(this);
    }

    /**
     * avatarWidth picks an emblem size. The genre is derived once from the level and shared by the
     * text and image steps.
     */
    public void setupEmblemInternal(int avatarWidth, long level) {
        // The genre goes to setLevelNumber, which does not use it, and to setupEmblemImage, which
        // takes the container background from it.
        AchievementGenre genre = AchievementGenre.fromLevel(level);
        setLevelNumber(level, genre);
        // One size object drives all four steps below, so image, container margins and text always
        // match the same avatar width. Calling this before the layout is bound leaves the fields
        // null, and the first setter then throws NullPointerException.
        AchievementLevelEmblemSize achievementLevelSizeForAvatarWidth = AchievementLevelEmblemSize.getAchievementLevelSizeForAvatarWidth(avatarWidth);
        setupEmblemImage(achievementLevelSizeForAvatarWidth, level, genre);
        setupContainerLayout(achievementLevelSizeForAvatarWidth);
        setupImageLayout(achievementLevelSizeForAvatarWidth);
        setupLevelText(achievementLevelSizeForAvatarWidth);
    }

    private void setLevelNumberInternal(long level, AchievementGenre achievementGenre) {
        // The level is shown without grouping or padding, so a level of 1200 reads "1200".
        this.mLevelEmblemNumber.setText(String.valueOf(level));
    }

    private void setupEmblemImageInternal(AchievementLevelEmblemSize achievementLevelEmblemSize, long level, AchievementGenre achievementGenre) {
        // The name is the size's prefix followed by the decimal level. For level 12, "12" is
        // appended to the prefix.
        String drawableName = achievementLevelEmblemSize.mEmblemPrefix + level;
        int drawableResourceId = UIUtils.getDrawableResourceId(getContext(), drawableName);
        // A result of 0 is treated as "no such drawable". The image then keeps whatever drawable
        // it already had, and only the background below changes.
        if (drawableResourceId != 0) {
            this.mLevelEmblemImage.setImageDrawable(getContext().getDrawable(drawableResourceId));
        }
        this.mLevelEmblemContainer.setBackground(achievementGenre.getBackgroundDrawable());
    }

    private void setupContainerLayoutInternal(AchievementLevelEmblemSize achievementLevelEmblemSize) {
        // These are fresh LinearLayout.LayoutParams in pixels. They replace any params from the
        // XML, so the right margin, weight and gravity go back to their defaults.
        LayoutParams layoutParams = new LayoutParams(achievementLevelEmblemSize.mEmblemWidth, achievementLevelEmblemSize.mEmblemHeight);
        layoutParams.topMargin = achievementLevelEmblemSize.mEmblemTopMargin;
        layoutParams.bottomMargin = achievementLevelEmblemSize.mEmblemBottomMargin;
        layoutParams.leftMargin = achievementLevelEmblemSize.mEmblemLeftMargin;
        this.mLevelEmblemContainer.setLayoutParams(layoutParams);
    }

    private void setupImageLayoutInternal(AchievementLevelEmblemSize achievementLevelEmblemSize) {
        LayoutParams layoutParams = new LayoutParams(achievementLevelEmblemSize.mImageSize, achievementLevelEmblemSize.mImageSize);
        layoutParams.leftMargin = achievementLevelEmblemSize.mImageMargin;
        // Integer division then minus 2: an mImageMargin of 10 gives 10/3 - 2 = 1, while 4 gives 1
        // - 2 = -1, a negative margin that pulls the image down.
        layoutParams.bottomMargin = (achievementLevelEmblemSize.mImageMargin / 3) - 2;
        // Gravity.BOTTOM pins the image to the bottom of its cell.
        layoutParams.gravity = Gravity.BOTTOM;
        this.mLevelEmblemImage.setLayoutParams(layoutParams);
    }

    private void setupLevelTextInternal(AchievementLevelEmblemSize achievementLevelEmblemSize) {
        // The existing params from the inflated layout are edited in place, so width, height,
        // gravity and the left and top margins stay as the XML set them. The cast holds only while
        // the TextView's parent is a LinearLayout.
        LayoutParams layoutParams = (LayoutParams) this.mLevelEmblemNumber.getLayoutParams();
        layoutParams.rightMargin = achievementLevelEmblemSize.mLevelTextRightMargin;
        layoutParams.bottomMargin = achievementLevelEmblemSize.mLevelTextBottomMargin;
        this.mLevelEmblemNumber.setLayoutParams(layoutParams);
        // COMPLEX_UNIT_PX applies mLevelTextSize as raw pixels, with no scaling by font size or
        // density.
        this.mLevelEmblemNumber.setTextSize(TypedValue.COMPLEX_UNIT_PX, achievementLevelEmblemSize.mLevelTextSize);
    }

    /**
     * This is public and skips the SDK check and timing that setTextColor adds around it.
     */
    public void setTextColorInternal(int colorResId) {
        // colorResId must be a color resource id, not a color value; it is resolved against this view's
        // context.
        this.mLevelEmblemNumber.setTextColor(ContextCompat.getColor(getContext(), colorResId));
    }

    // Each wrapper below is measured by SafeDK and skipped when the SDK is disabled.
    private void setLevelNumber(long level, AchievementGenre achievementGenre) {
        // The call is logged before the SDK check, so skipped calls still appear in the log.
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;->a(JLcom/meldelix/words2/achievements/domain/AchievementGenre;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust",
                "Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;->a(JLcom/meldelix/words2/achievements/domain/AchievementGenre;)V");
        setLevelNumberInternal(level, achievementGenre);
        startTimeStats.stopMeasure("Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;->a(JLcom/meldelix/words2/achievements/domain/AchievementGenre;)V");
    }

    /**
     * The constructors reach this only after startMeasureIfSDKEnabled has passed. It still runs
     * its own "com.adjust" check and timing around the inflation.
     */
    private void init(Context context) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;->a(Landroid/content/Context;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust",
                "Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;->a(Landroid/content/Context;)V");
        initInternal(context);
        startTimeStats.stopMeasure("Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;->a(Landroid/content/Context;)V");
    }

    /**
     * Wraps setupContainerLayoutInternal. When the SDK is off, the container keeps its XML size
     * and margins.
     */
    private void setupContainerLayout(AchievementLevelEmblemSize achievementLevelEmblemSize) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;->a(Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblemSize;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust",
                "Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;->a(Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblemSize;)V");
        setupContainerLayoutInternal(achievementLevelEmblemSize);
        startTimeStats.stopMeasure("Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;->a(Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblemSize;)V");
    }

    /**
     * Wraps setupEmblemImageInternal. When the SDK is off, neither the image nor the background is
     * set.
     */
    private void setupEmblemImage(AchievementLevelEmblemSize achievementLevelEmblemSize, long level, AchievementGenre achievementGenre) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;->a(Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblemSize;JLcom/meldelix/words2/achievements/domain/AchievementGenre;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust",
                "Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;->a(Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblemSize;JLcom/meldelix/words2/achievements/domain/AchievementGenre;)V");
        setupEmblemImageInternal(achievementLevelEmblemSize, level, achievementGenre);
        startTimeStats.stopMeasure("Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;->a(Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblemSize;JLcom/meldelix/words2/achievements/domain/AchievementGenre;)V");
    }

    /**
     * Wraps setupImageLayoutInternal in the same gated, timed way.
     */
    private void setupImageLayout(AchievementLevelEmblemSize achievementLevelEmblemSize) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;->b(Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblemSize;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust",
                "Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;->b(Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblemSize;)V");
        setupImageLayoutInternal(achievementLevelEmblemSize);
        startTimeStats.stopMeasure("Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;->b(Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblemSize;)V");
    }

    /**
     * Wraps setupLevelTextInternal. When the SDK is off, the text keeps its XML margins and size.
     */
    private void setupLevelText(AchievementLevelEmblemSize achievementLevelEmblemSize) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;->c(Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblemSize;)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust",
                "Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;->c(Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblemSize;)V");
        setupLevelTextInternal(achievementLevelEmblemSize);
        startTimeStats.stopMeasure("Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;->c(Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblemSize;)V");
    }

    /**
     * The gate here is the "butterknife" SDK, not "com.adjust". When it is disabled this returns
     * null without binding, so the three fields stay unassigned. Otherwise ButterKnife.bind finds
     * the generated binding for the view's class and returns its Unbinder.
     */
    public static Unbinder bindViews(View view) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(view);
        startTimeStats.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
        return unbinder;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // With "com.adjust" disabled the children were never inflated, so the view claims 0x0 and
        // takes no space. setMeasuredDimension must still be called, because View requires
        // onMeasure to set a size before it returns.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            setMeasuredDimension(0, 0);
            return;
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    /**
     * This is the public entry for recoloring the number, taking a color resource id. It does
     * nothing while "com.adjust" is disabled.
     */
    public void setTextColor(@ColorRes int colorResId) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;->setTextColor(I)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;->setTextColor(I)V");
        setTextColorInternal(colorResId);
        startTimeStats.stopMeasure("Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;->setTextColor(I)V");
    }

    /**
     * This is the public entry that fills and sizes the emblem for an avatar width and level. It
     * expects construction to have inflated and bound the views, and does nothing while
     * "com.adjust" is disabled.
     */
    public void setupEmblem(int avatarWidth, long level) {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;->setupEmblem(IJ)V");
        if (!DexBridge.isSDKEnabled("com.adjust")) {
            return;
        }
        StartTimeStats startTimeStats = StartTimeStats.getInstance();
        startTimeStats.startMeasure("com.adjust", "Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;->setupEmblem(IJ)V");
        setupEmblemInternal(avatarWidth, level);
        startTimeStats.stopMeasure("Lcom/meldelix/words2/avatar/ui/AchievementLevelEmblem;->setupEmblem(IJ)V");
    }
}
