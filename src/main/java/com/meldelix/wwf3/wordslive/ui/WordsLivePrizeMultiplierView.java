/*
 * A square badge that shows a multiplier text inside a container, with an optional live logo
 * beside it. The public constructor inflates the layout, binds the child views, reads from XML
 * whether to show the logo, and posts a pass that sizes the container to the view and, with the
 * logo, enlarges the view and sizes the logo. setMultiplierText posts a text update whose font
 * size scales with the container height. Each step runs only when the com.adjust SDK check passes
 * and sits between StartTimeStats start and stop calls; when the check fails, onMeasure reports a
 * zero size.
 */
package com.meldelix.wwf3.wordslive.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class WordsLivePrizeMultiplierView extends FrameLayout {
  /**
   * bindButterKnife fills these fields during inflation, so they can be used only once the
   * constructor has run with both SDK checks passing.
   */
  @BindView(R.id.multiplier_background) ImageView mMultiplierBackground;
  @BindView(R.id.multiplier_text) TextView mMultiplierText;
  @BindView(R.id.multiplier_container) FrameLayout mMultiplierContainer;
  @BindView(R.id.live_logo) ImageView mLiveLogo;
  /**
   * Starts as true and is replaced only when attributes are supplied; layoutContentsBody reads it
   * to decide whether to enlarge the view for the logo.
   */
  private boolean showLiveLogo = true;

  /**
   * This is the XML inflation entry point; stopMeasure runs after the delegated constructor
   * returns, whether or not that constructor inflated the layout.
   */
  public WordsLivePrizeMultiplierView(Context context, AttributeSet attrs) {
    this(context, attrs, logConstructorCall());
    StartTimeStats.getInstance().stopMeasure("Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
  }

  // The log has to run before the delegated constructor call, which Java only allows in an argument
  private static StartTimeStats logConstructorCall() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    return StartTimeStats.getInstance();
  }

  private WordsLivePrizeMultiplierView(Context context, AttributeSet attrs, StartTimeStats stats) {
    super(context, attrs);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    // When this check fails, construction ends with no inflated children, no bound fields and no
    // posted layout pass.
    if (!DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
      return;
    }
    inflateLayout(context, attrs);
  }

  private void inflateLayout(Context context, AttributeSet attrs) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;->a(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    // Each instance wrapper here follows this pattern: with the SDK off it does nothing, and
    // otherwise it runs its body between startMeasure and stopMeasure.
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.adjust",
            "Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;->a(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    inflateLayoutBody(context, attrs);
    stats.stopMeasure("Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;->a(Landroid/content/Context;Landroid/util/AttributeSet;)V");
  }

  private void inflateLayoutBody(Context context, AttributeSet attrs) {
    // Inflating with this view as root attaches the layout's views as children of this
    // FrameLayout.
    LayoutInflater.from(context).inflate(R.layout.words_live_prize_multiplier_view, this);
    // In layout previews the method stops after inflation, so binding, the attribute read and the
    // posted sizing pass are all skipped.
    if(isInEditMode()) {
      return;
    }
    bindButterKnife(this);
    if(attrs!= null) {
      // Index 0 of the PrizeMultiplierView styleable feeds showLiveLogo and defaults to true when
      // absent; recycle() releases the TypedArray once the value is read.
      TypedArray attributeValues = context.obtainStyledAttributes(attrs, R.styleable.PrizeMultiplierView, 0, 0);
      showLiveLogo = attributeValues.getBoolean(0, true);
      attributeValues.recycle();
    }
    // Sizes are only known once the view has been laid out
    this.post(() -> {
      Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;->lambda$j4x_Fnn3V_dHsuw7Vc_cENYQTKQ(Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;)V");
      if (!DexBridge.isSDKEnabled("com.adjust")) {
        return;
      }
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("com.adjust",
              "Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;->lambda$j4x_Fnn3V_dHsuw7Vc_cENYQTKQ(Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;)V");
      applyLayoutContents(this);
      stats.stopMeasure("Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;->lambda$j4x_Fnn3V_dHsuw7Vc_cENYQTKQ(Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;)V");
    });
  }

  private void layoutContents() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;->a()V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.adjust", "Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;->a()V");
    layoutContentsBody();
    stats.stopMeasure("Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;->a()V");
  }

  private void layoutContentsBody() {
    // The check uses the declared layout params, not the measured size, so the XML must give an
    // equal, fixed width and height.
    ViewGroup.LayoutParams layoutParams = this.getLayoutParams();
    assertSquareLayoutParams(layoutParams);
    // getWidth() and getHeight() return the laid-out size in pixels, which is only valid once
    // layout has run.
    int widthInDp = this.getWidth();
    int heightInDp = this.getHeight();
    // The container always takes the badge's full size, and when the logo is hidden nothing else
    // changes.
    setViewSize(mMultiplierContainer, widthInDp, heightInDp);
    if(showLiveLogo) {
      // Enlarges the view to fit the logo: a 200x200 badge becomes 217 wide (200 + 17) and 214
      // high (200 + 14), while the container stays 200x200. The params are then no longer square,
      // so a second run of this method would fail the square check.
      setViewSize(this,
              widthInDp + (int) (widthInDp * 0.085f),
              heightInDp + (int) (heightInDp * 0.07f));
      // The logo gets 49% of the width and 36% of the height, which is 98x72 for a 200x200 badge;
      // visibility is set only here, so without the flag the logo keeps its layout visibility.
      setViewSize(mLiveLogo,
              (int) (widthInDp * 0.49f),
              (int) (heightInDp * 0.36f));

      mLiveLogo.setVisibility(View.VISIBLE);
    }
  }

  private void setViewSize(View view, int widthInDp, int heightInDp) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;->a(Landroid/view/View;II)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.adjust",
            "Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;->a(Landroid/view/View;II)V");
    setViewSizeBody(view, widthInDp, heightInDp);
    stats.stopMeasure("Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;->a(Landroid/view/View;II)V");
  }

  private void setViewSizeBody(View view, int widthInDp, int heightInDp) {
    // Changes the view's existing params in place, then sets them back so the new size takes
    // effect through a fresh layout request.
    ViewGroup.LayoutParams viewLayoutParams = view.getLayoutParams();
    viewLayoutParams.width = widthInDp;
    viewLayoutParams.height = heightInDp;
    view.setLayoutParams(viewLayoutParams);

  }

  private void assertSquareLayoutParams(ViewGroup.LayoutParams layoutParams) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;->a(Landroid/view/ViewGroup$LayoutParams;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.adjust",
            "Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;->a(Landroid/view/ViewGroup$LayoutParams;)V");
    assertSquareLayoutParamsBody(layoutParams);
    stats.stopMeasure("Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;->a(Landroid/view/ViewGroup$LayoutParams;)V");
  }

  private void assertSquareLayoutParamsBody(ViewGroup.LayoutParams layoutParams) {
    // Rejects unequal sides and the WRAP_CONTENT and MATCH_PARENT constants; the width test alone
    // covers the case where both sides equal one of those constants. A bad size from XML therefore
    // throws on the first posted layout pass, not during inflation.
    if (layoutParams.width != layoutParams.height || layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT || layoutParams.width == ViewGroup.LayoutParams.MATCH_PARENT) {
      throw new AssertionError("WordsLivePrizeMultiplierView width and height must be the same and can't be WRAP_CONTENT or MATCH_PARENT");
    }
  }

  /**
   * Public entry point for changing the text; updateMultiplierTextPost defers the change itself.
   */
  public void setMultiplierText(String text) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;->setMultiplierText(Ljava/lang/String;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.adjust",
            "Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;->setMultiplierText(Ljava/lang/String;)V");
    this.updateMultiplierTextPost(text);
    stats.stopMeasure("Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;->setMultiplierText(Ljava/lang/String;)V");
  }

  /**
   * Each call posts its own update, and updates run in posting order, so the last text posted is
   * the one shown.
   */
  public void updateMultiplierTextPost(final String text) {
    // Text size depends on the container height, which is only known after layout
    this.post(() -> {
      Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;->lambda$TYT97mdkA13T1Rzt6vi3F45K4fE(Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;Ljava/lang/String;)V");
      if (!DexBridge.isSDKEnabled("com.adjust")) {
        return;
      }
      StartTimeStats stats = StartTimeStats.getInstance();
      stats.startMeasure("com.adjust",
              "Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;->lambda$TYT97mdkA13T1Rzt6vi3F45K4fE(Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;Ljava/lang/String;)V");
      applyMultiplierText(this, text);
      stats.stopMeasure("Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;->lambda$TYT97mdkA13T1Rzt6vi3F45K4fE(Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;Ljava/lang/String;)V");
    });
  }

  private void updateMultiplierText(String text) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;->a(Ljava/lang/String;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("com.adjust",
            "Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;->a(Ljava/lang/String;)V");
    updateMultiplierTextBody(text);
    stats.stopMeasure("Lcom/meldelix/wwf3/wordslive/ui/WordsLivePrizeMultiplierView;->a(Ljava/lang/String;)V");
  }

  // Shrinks the text size for multipliers longer than two characters
  private void updateMultiplierTextBody(String text) {
    // text must be non-null, because length() is called on it directly.
    int textLength = text.length();
    // The base size is 48% of the container height in pixels, and texts of up to two characters
    // keep it.
    float multiplierTextSize = mMultiplierContainer.getHeight() * 0.48f;
    if (textLength > 2) {
      // Longer texts shrink by 2.8 divided by their length: with a 100 px container, "x5" gets 48
      // px, "x10" gets 48 * 2.8 / 3 = 44.8 px, and "x100" gets 33.6 px.
      multiplierTextSize = multiplierTextSize * (2.8f / textLength);
    }
    // COMPLEX_UNIT_PX treats the value as raw pixels, the same unit as the height it came from.
    mMultiplierText.setTextSize(TypedValue.COMPLEX_UNIT_PX, multiplierTextSize);
    mMultiplierText.setText(text);
  }

  /**
   * Returns null without binding when the butterknife SDK check fails; inflateLayoutBody discards
   * the result either way.
   */
  public static Unbinder bindButterKnife(View view) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return null;
    }
    StartTimeStats stats = StartTimeStats.getInstance();
    stats.startMeasure("butterknife",
            "Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
    Unbinder unbinder = ButterKnife.bind(view);
    stats.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/view/View;)Lbutterknife/Unbinder;");
    return unbinder;
  }

  /**
   * Static bridge that lets the posted text lambda call the private instance method.
   */
  public static void applyMultiplierText(WordsLivePrizeMultiplierView view, String text) {
    view.updateMultiplierText(text);
  }

  /**
   * Static bridge that lets the posted sizing lambda call the private instance method.
   */
  public static void applyLayoutContents(WordsLivePrizeMultiplierView view) {
    view.layoutContents();
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Reports a zero size when the com.adjust check fails, the same SDK name the constructor
    // checks before it inflates the layout.
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      setMeasuredDimension(0, 0);
      return;
    }
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }
}
