/*
 * Builds a header view that shows the user's level, XP progress toward the goal, the next level
 * number and the user's avatar, using data from GetAchievementUserProgressUseCase. The public
 * constructors log, then delegate to private ones that call init only when measurement for the
 * "com.adjust" key starts; init inflates the layout, binds child views, injects the use case and
 * creates the subscription holder. On attach the header subscribes to the use case, and each
 * result flows through onProgressLoaded, showProgress and bindProgress into the views. On detach
 * the subscription is cleared. Each stage is gated by DexBridge.isSDKEnabled and wrapped in
 * StartTimeStats timing, and while the key is disabled the view measures as zero size.
 */
package com.meldelix.wwf3.achievements.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.annotation.UiThread;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.achievements.domain.AchievementsUserProgressionData;
import com.meldelix.words2.achievements.domain.GetAchievementUserProgressUseCase;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.W3ComponentProvider;

import javax.inject.Inject;

import rx.subscriptions.CompositeSubscription;

public class AchievementHeader extends LinearLayout {
  /**
   * Set by injectDependencies during init and read in handleAttachedToWindow, so it must be set
   * before the view is attached outside edit mode.
   */
  @Inject GetAchievementUserProgressUseCase userProgressUseCase;

  /**
   * Children of the inflated achievements_header layout. ButterKnife.bind in bindViews assigns
   * them through AchievementHeader_ViewBinding.
   */
  @BindView(R.id.achievement_header_avatar_view) AvatarView mAvatarView;
  @BindView(R.id.achievement_header_level_text_view) TextView mLevelTextView;
  @BindView(R.id.achievement_header_xp_progress_text_view) TextView mLevelProgressTextView;
  @BindView(R.id.achievement_header_next_level_text_view) TextView mNextLevelTextView;
  @BindView(R.id.achievement_header_progress_bar) ProgressBar mLevelProgressBar;

  /**
   * Holds the progress subscription added in handleAttachedToWindow. It is created in initView and
   * cleared on detach, so a detached header stops receiving results.
   */
  private CompositeSubscription subscriptions;

  // Logs the call and hands the shared measurement instance to the delegated constructor.
  private static StartTimeStats logExecution(String message) {
    // Because it is static and runs inside the argument of this(...), the log happens before
    // delegation, which Java requires to be a constructor's first statement.
    Logger.d(message);
    return StartTimeStats.getInstance();
  }

  // Initialises the view only when measurement for the SDK could be started.
  private AchievementHeader(Context context, StartTimeStats stats) {
    // The stats argument is never read; it only gives this overload a signature distinct from the
    // public constructor with the same view arguments. The matching stopMeasure runs in that
    // public constructor after this one returns.
    super(context);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;-><init>(Landroid/content/Context;)V");
    // If the check fails, init is skipped, so nothing is inflated, no views are bound and
    // subscriptions stays null.
    if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;-><init>(Landroid/content/Context;)V")) {
      init(context);
    }
  }

  /**
   * Same pattern as the one-argument form, with the attribute set passed on to LinearLayout.
   */
  private AchievementHeader(Context context, @Nullable AttributeSet attrs, StartTimeStats stats) {
    super(context, attrs);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
      init(context);
    }
  }

  /**
   * Same pattern, also passing the default style attribute.
   */
  private AchievementHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr, StartTimeStats stats) {
    super(context, attrs, defStyleAttr);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
      init(context);
    }
  }

  /**
   * Same pattern, also passing the default style resource.
   */
  private AchievementHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes, StartTimeStats stats) {
    super(context, attrs, defStyleAttr, defStyleRes);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
    if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V")) {
      init(context);
    }
  }

  /**
   * Each public constructor routes through logExecution into its private twin, then closes the
   * measurement that the twin opened under the same signature string.
   */
  public AchievementHeader(Context context) {
    this(context, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;-><init>(Landroid/content/Context;)V"));
    StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;-><init>(Landroid/content/Context;)V");
  }

  public AchievementHeader(Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
    StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
  }

  public AchievementHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
    StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
  }

  public AchievementHeader(Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    this(context, attrs, defStyleAttr, defStyleRes, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V"));
    StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;II)V");
  }

  /**
   * Runs initView inside a timing window when the key is enabled; otherwise it returns and leaves
   * the header with no children.
   */
  protected void init(Context context) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;->init(Landroid/content/Context;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;->init(Landroid/content/Context;)V");
    initView(context);
    stats.stopMeasure("Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;->init(Landroid/content/Context;)V");
  }

  protected void initView(Context context) {
    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT , ViewGroup.LayoutParams.WRAP_CONTENT);
    layoutParams.gravity = Gravity.CENTER_VERTICAL;

    // Inflating with this as the root adds the layout's children directly to the header, so the
    // ids bound next resolve under this view.
    LayoutInflater.from(context).inflate(R.layout.achievements_header, this);

    // isInEditMode is true in a layout editor preview. Binding and injection are skipped there,
    // and handleAttachedToWindow skips its subscription on the same test, so the unset fields are
    // never read.
    if (!this.isInEditMode()) {
      bindViews(this);
      buildObjectGraph();
    }

    // Created even in edit mode, so handleDetachedFromWindow always has a composite to clear once
    // initView has run.
    subscriptions = new CompositeSubscription();
  }

  /**
   * Returns the ButterKnife Unbinder, or null without binding when the "butterknife" key is
   * disabled. initView discards the result.
   */
  public static Unbinder bindViews(View view) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return null;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife", "Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
    Unbinder unbinder = ButterKnife.bind(view);
    stats.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
    return unbinder;
  }

  /**
   * Gated, timed wrapper around injectDependencies, following the same pattern as init.
   */
  protected void buildObjectGraph() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;->buildObjectGraph()V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;->buildObjectGraph()V");
    injectDependencies();
    stats.stopMeasure("Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;->buildObjectGraph()V");
  }

  protected void injectDependencies() {
    // Asks the component returned by W3ComponentProvider to fill this view's @Inject field.
    W3ComponentProvider.get().inject(this);
  }

  @Override
  public void onAttachedToWindow() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;->onAttachedToWindow()V");
    // Both branches call super.onAttachedToWindow once: directly here, or as the first step of
    // handleAttachedToWindow.
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      super.onAttachedToWindow();
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;->onAttachedToWindow()V");
    handleAttachedToWindow();
    stats.stopMeasure("Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;->onAttachedToWindow()V");
  }

  public void handleAttachedToWindow() {
    super.onAttachedToWindow();
    if (!this.isInEditMode()) {

      // execute is given null as its parameter plus a callback for each
      // AchievementsUserProgressionData. The returned subscription goes into the composite so that
      // detaching cancels it.
      subscriptions.add(userProgressUseCase.execute(null, data -> {
        Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;->lambda$46F3FcAQjmQaMK7SridI5Y-snuk(Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;Lcom/meldelix/words2/achievements/domain/AchievementsUserProgressionData;)V");
        // Each delivery is gated and timed on its own, so a disabled key drops that result without
        // touching the views.
        if (!DexBridge.isSDKEnabled("com.adjust")) {
          return;
        }
        StartTimeStats stats = StartTimeStats.getInstance();
        stats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;->lambda$46F3FcAQjmQaMK7SridI5Y-snuk(Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;Lcom/meldelix/words2/achievements/domain/AchievementsUserProgressionData;)V");
        onProgressLoaded(this, data);
        stats.stopMeasure("Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;->lambda$46F3FcAQjmQaMK7SridI5Y-snuk(Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;Lcom/meldelix/words2/achievements/domain/AchievementsUserProgressionData;)V");
      }));
    }
  }

  /**
   * Static entry point the callback uses to reach the private showProgress of the given header.
   */
  public static void onProgressLoaded(AchievementHeader header, AchievementsUserProgressionData userProgressionData) {
    header.showProgress(userProgressionData);
  }

  @UiThread
  private void showProgress(AchievementsUserProgressionData userProgressionData) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;->a(Lcom/meldelix/words2/achievements/domain/AchievementsUserProgressionData;)V");
    // When disabled, the text views and avatar keep whatever they showed before.
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;->a(Lcom/meldelix/words2/achievements/domain/AchievementsUserProgressionData;)V");
    bindProgress(userProgressionData);
    stats.stopMeasure("Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;->a(Lcom/meldelix/words2/achievements/domain/AchievementsUserProgressionData;)V");
  }

  @UiThread
  private void bindProgress(AchievementsUserProgressionData userProgressionData) {
    // Example: level 4, currentXp 120 and goalXp 300 give the level title formatted with 4, next
    // level text "5", and the progress string formatted with 120 and 300.
    mLevelTextView.setText(getResources().getString(R.string.achievement_header_level_title, userProgressionData.level()));
    mNextLevelTextView.setText(String.valueOf(userProgressionData.level() + 1));
    mLevelProgressTextView.setText(getResources().getString(R.string.achievement_header_progress_string,
                                                            userProgressionData.currentXp(),
                                                            userProgressionData.goalXp()));

    // getDimension returns pixels as a float and the cast truncates, so 48.75 becomes 48. The same
    // value is used for width and height, which keeps the avatar square. The presence badge is set
    // but hidden, and userInitial supplies the letter text.
    AvatarViewData avatarViewData = AvatarViewData.builder()
            .avatarDimOnTouch(false)
            .avatarDefaultLoadingResource(R.drawable.icon_profile_tile)
            .presenceVisibility(View.GONE)
            .presenceResource(R.drawable.icon_presence_small)
            .avatarWidth((int) getContext().getResources().getDimension(R.dimen.achievement_header_avatar_size))
            .avatarHeight((int) getContext().getResources().getDimension(R.dimen.achievement_header_avatar_size))
            .avatarScaleType(ImageView.ScaleType.FIT_CENTER)
            .userId(userProgressionData.userId())
            .letterText(userProgressionData.userInitial())
            .avatarUrl(userProgressionData.profileImageUrl())
            .build();
    mAvatarView.loadAvatar(avatarViewData);
  }

  // The header takes no space while the SDK is disabled.
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      setMeasuredDimension(0, 0);
      return;
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  protected void onDetachedFromWindow() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;->onDetachedFromWindow()V");
    // As on attach, super.onDetachedFromWindow runs once on either branch.
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      super.onDetachedFromWindow();
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;->onDetachedFromWindow()V");
    handleDetachedFromWindow();
    stats.stopMeasure("Lcom/meldelix/wwf3/achievements/ui/AchievementHeader;->onDetachedFromWindow()V");
  }

  protected void handleDetachedFromWindow() {
    super.onDetachedFromWindow();

    // clear unsubscribes the held subscriptions but leaves the composite usable, so a re-attach
    // can add a new one. unsubscribe would instead make every later add cancel immediately.
    subscriptions.clear();
  }
}
