/*
 * Provides a row widget that inflates a titled layout holding a CompoundButton and forwards the
 * button's check changes and taps to two listener interfaces declared at the bottom. Construction
 * inflates the children first and then, when attributes are given, applies the XML title and
 * divider flag, so later setters find the views in place. Each method first logs through Logger
 * and runs its body only when DexBridge reports the "com.adjust" key enabled, wrapping that body
 * in StartTimeStats start and stop calls. When the key is disabled, most methods return without
 * effect, isChecked answers false and onMeasure reports zero size.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.Utils;
import com.meldelix.wwf2.free.R;

public class SectionToggle extends FrameLayout implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {

  /**
   * Inflated container row; a target for the background and layout-click setters, and cleared of
   * background on tablets.
   */
  private View toggleLayout;
  /**
   * The inflated checkbox; this widget is both its check-change and click listener.
   */
  private CompoundButton checkBox;
  private SectionToggleOnCheckChangedListener checkChangedListener;
  private SectionToggleClickListener clickListener;
  private TextView titleView;
  /**
   * Title read from the XML attribute in init; it stays null for the Context-only constructor or
   * when the attribute is absent.
   */
  private String title;

  /**
   * Logs the execution message and returns the measuring instance, so that it can run
   * before the delegated constructor call.
   */
  private static StartTimeStats logExecution(String message) {
    Logger.d(message);
    return StartTimeStats.getInstance();
  }

  /**
   * The helper runs inside the argument list because Java allows no statement before this(...), so
   * the log line and the StartTimeStats lookup happen ahead of the delegated constructor.
   */
  public SectionToggle(Context context) {
    this(context, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionToggle;-><init>(Landroid/content/Context;)V"));
  }

  /**
   * Runs initialize but never init, so titleView stays null here; setTitleText tolerates that,
   * while the sub-text methods read titleView without a check.
   */
  private SectionToggle(Context context, StartTimeStats stats) {
    super(context);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionToggle;-><init>(Landroid/content/Context;)V");
    // The measured construction body runs only when the key is enabled; otherwise no children are
    // inflated and every view field stays null.
    if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/SectionToggle;-><init>(Landroid/content/Context;)V")) {
      initialize(context);
    }
    stats.stopMeasure("Lcom/meldelix/words2/common/widget/SectionToggle;-><init>(Landroid/content/Context;)V");
  }

  public SectionToggle(Context context, AttributeSet attrs) {
    this(context, attrs, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionToggle;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V"));
  }

  /**
   * initialize must precede init, since init looks up the title and divider views inside the
   * layout that initialize inflates.
   */
  private SectionToggle(Context context, AttributeSet attrs, StartTimeStats stats) {
    super(context, attrs);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionToggle;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/SectionToggle;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
      initialize(context);
      init(context, attrs);
    }
    stats.stopMeasure("Lcom/meldelix/words2/common/widget/SectionToggle;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
  }

  public SectionToggle(Context context, AttributeSet attrs, int defStyle) {
    this(context, attrs, defStyle, logExecution("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionToggle;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V"));
  }

  private SectionToggle(Context context, AttributeSet attrs, int defStyle, StartTimeStats stats) {
    super(context, attrs, defStyle);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionToggle;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/SectionToggle;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
      initialize(context);
      init(context, attrs);
    }
    stats.stopMeasure("Lcom/meldelix/words2/common/widget/SectionToggle;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
  }

  /**
   * Setting the state through checkBox also fires onCheckedChanged when the value actually
   * changes, but not onClick, which only taps trigger.
   */
  public void setToggle(boolean state) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionToggle;->setToggle(Z)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/SectionToggle;->setToggle(Z)V");
    checkBox.setChecked(state);
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionToggle;->setToggle(Z)V");
  }

  /**
   * Both listeners are stored together; onCheckedChanged and onClick call them without a null
   * check, so they are expected to be set before the checkbox can change or be tapped.
   */
  public void setSectionToggleListener(SectionToggleOnCheckChangedListener checkChangedListener,
      SectionToggleClickListener clickListener) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionToggle;->setSectionToggleListener(Lcom/meldelix/words2/common/widget/SectionToggle$SectionToggleOnCheckChangedListener;Lcom/meldelix/words2/common/widget/SectionToggle$SectionToggleClickListener;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/common/widget/SectionToggle;->setSectionToggleListener(Lcom/meldelix/words2/common/widget/SectionToggle$SectionToggleOnCheckChangedListener;Lcom/meldelix/words2/common/widget/SectionToggle$SectionToggleClickListener;)V");
    this.checkChangedListener = checkChangedListener;
    this.clickListener = clickListener;
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionToggle;->setSectionToggleListener(Lcom/meldelix/words2/common/widget/SectionToggle$SectionToggleOnCheckChangedListener;Lcom/meldelix/words2/common/widget/SectionToggle$SectionToggleClickListener;)V");
  }

  /**
   * Attaches the listener to the inflated row rather than to this FrameLayout, so taps on the
   * row's area reach it.
   */
  public void setLayoutClickListener(OnClickListener listener) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionToggle;->setLayoutClickListener(Landroid/view/View$OnClickListener;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/common/widget/SectionToggle;->setLayoutClickListener(Landroid/view/View$OnClickListener;)V");
    toggleLayout.setOnClickListener(listener);
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionToggle;->setLayoutClickListener(Landroid/view/View$OnClickListener;)V");
  }

  /**
   * Reports false, not the real state, when the key is disabled.
   */
  public boolean isChecked() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionToggle;->isChecked()Z");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return false;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/SectionToggle;->isChecked()Z");
    boolean checked = checkBox.isChecked();
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionToggle;->isChecked()Z");
    return checked;
  }

  public void setBackground(int backgroundResId) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionToggle;->setBackground(I)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/SectionToggle;->setBackground(I)V");
    toggleLayout.setBackgroundResource(backgroundResId);
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionToggle;->setBackground(I)V");
  }

  /**
   * With the key enabled only the checkbox is enabled or disabled and the FrameLayout's own flag
   * stays as it was; with it disabled only the frame's flag changes.
   */
  @Override
  public void setEnabled(boolean enabled) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionToggle;->setEnabled(Z)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      super.setEnabled(enabled);
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/SectionToggle;->setEnabled(Z)V");
    checkBox.setEnabled(enabled);
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionToggle;->setEnabled(Z)V");
  }

  @Override
  public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionToggle;->onCheckedChanged(Landroid/widget/CompoundButton;Z)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/common/widget/SectionToggle;->onCheckedChanged(Landroid/widget/CompoundButton;Z)V");
    checkChangedListener.onCheckChanged(this, buttonView, isChecked);
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionToggle;->onCheckedChanged(Landroid/widget/CompoundButton;Z)V");
  }

  @Override
  public void onClick(View v) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionToggle;->onClick(Landroid/view/View;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/common/widget/SectionToggle;->onClick(Landroid/view/View;)V");
    clickListener.onClick(this, (CompoundButton)v, ((CompoundButton)v).isChecked());
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionToggle;->onClick(Landroid/view/View;)V");
  }

  public void setTitleText(String text) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionToggle;->setTitleText(Ljava/lang/String;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/common/widget/SectionToggle;->setTitleText(Ljava/lang/String;)V");
    // A null titleView (Context-only constructor) or an empty string leaves the current title
    // unchanged; null text is also caught by TextUtils.isEmpty.
    if (titleView != null) {
      if (!TextUtils.isEmpty(text)) {
        titleView.setText(text);
      }
    }
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionToggle;->setTitleText(Ljava/lang/String;)V");
  }

  /**
   * Appends the specified colored string to the end of the section toggle
   * title text
   *
   * @param stringId
   *     String resource Id
   * @param colorId
   *     Color resource Id
   * @param textSize
   *     Text size (dp) to resize the appended text
   */
  public void appendColoredSubText(int stringId, int colorId, int textSize) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionToggle;->appendColoredSubText(III)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/common/widget/SectionToggle;->appendColoredSubText(III)V");
    // Skips the append when the title already ends with this text, so calling it twice adds the
    // line only once.
    String text = getResources().getString(stringId);
    if (!titleView.getText().toString().endsWith(text)) {
      // The whole span is sized with dip set to true, so textSize counts in dp, not pixels; the
      // text goes on its own line after a newline.
      Spannable spannable = Utils.getColoredText(text, getResources().getColor(colorId));
      spannable.setSpan(new AbsoluteSizeSpan(textSize, true), 0, spannable.length(), 0);
      titleView.append("\n");
      titleView.append(spannable);
    }
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionToggle;->appendColoredSubText(III)V");
  }

  /**
   * @param stringId
   *     String resource Id (this method will attempt to remove this string, together with
   *     the character before it, from the end of the section toggle title)
   */
  public void removeAppendedSubText(int stringId) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionToggle;->removeAppendedSubText(I)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/SectionToggle;->removeAppendedSubText(I)V");
    // toString drops any spans, so the title left after removal is plain text without the earlier
    // coloring.
    String title = titleView.getText().toString();
    String subText = getResources().getString(stringId);
    if (titleView.getText().toString().endsWith(subText)) {
      // Cuts the sub-text plus the one character before it, the newline written by
      // appendColoredSubText; for "Sound\nOn" and "On", 8 - 2 - 1 = 5 keeps "Sound". The title
      // must hold at least one character before the sub-text, or the end index turns negative.
      titleView.setText(title.subSequence(0, title.length() - subText.length() - 1));
    }
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionToggle;->removeAppendedSubText(I)V");
  }

  /**
   * Initializes the view's children.
   *
   * @param context
   *     App Context
   */
  protected void initialize(Context context) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionToggle;->initialize(Landroid/content/Context;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/common/widget/SectionToggle;->initialize(Landroid/content/Context;)V");
    // Inflates with this as parent and attaches the children directly, so findViewById on this
    // widget finds them.
    LayoutInflater.from(context).inflate(R.layout.common_section_toggle, this);
    toggleLayout = findViewById(R.id.toggle_layout);
    if (Words2Application.getInstance().isTablet()) {
      // Resource id 0 removes the row background on tablets; a later setBackground call can still
      // set one.
      toggleLayout.setBackgroundResource(0);
    }
    checkBox = (CompoundButton)findViewById(R.id.checkbox);
    // Registering both listeners lets callers tell programmatic changes (check callback only) from
    // taps (check callback, then click callback).
    checkBox.setOnCheckedChangeListener(this);
    checkBox.setOnClickListener(this);
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionToggle;->initialize(Landroid/content/Context;)V");
  }

  /**
   * Parse the attributes defined in XML.
   *
   * @param context
   *     App Context
   * @param attrs
   *     Attributes defined in XML for the widget.
   */
  protected void init(Context context, AttributeSet attrs) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionToggle;->init(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/common/widget/SectionToggle;->init(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    // The TypedArray is read for both values first and recycled before any view work, since it
    // must not be used after recycle.
    TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SectionToggle);

    // The divider shows unless the XML sets the attribute to false.
    boolean showDivider = a.getBoolean(R.styleable.SectionToggle_section_toggle_show_divider, true);
    title = a.getString(R.styleable.SectionToggle_section_toggle_title);

    a.recycle();

    titleView = (TextView)findViewById(R.id.toggle_title);
    // Without the title attribute the layout's own text stays in place.
    if (title != null) {
      titleView.setText(title);
    }
    View bottomDivider = findViewById(R.id.bottom_divider);
    // The layout may have no bottom divider, so its visibility is set only when the view exists.
    if (bottomDivider != null) {
      bottomDivider.setVisibility(showDivider ? VISIBLE : GONE);
    }
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionToggle;->init(Landroid/content/Context;Landroid/util/AttributeSet;)V");
  }

  @Override protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Reports 0 by 0 without measuring children, so the widget takes no space when the key is
    // disabled.
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      setMeasuredDimension(0, 0);
      return;
    }

    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  /**
   * Called from onClick after a tap, with the checkbox and its new state.
   */
  public static interface SectionToggleClickListener {
    public void onClick(SectionToggle sectionToggle, CompoundButton checkbox, boolean isChecked);
  }

  /**
   * Called from onCheckedChanged for every state change, whether from a tap or from setToggle.
   */
  public static interface SectionToggleOnCheckChangedListener {
    public void onCheckChanged(SectionToggle sectionToggle, CompoundButton checkbox, boolean isChecked);
  }
}
