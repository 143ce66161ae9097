/*
 * A FrameLayout header bar that inflates a layout holding a title and two text buttons, close and
 * edit, and exposes setters for their text, left icon, click listener, visibility and a shared
 * tag. Construction inflates the layout and, when an attribute set is given, copies the
 * section_header_title attribute into the title. Each constructor and method gates its work on the
 * "com.adjust" flag from DexBridge: when it is off, methods return without touching any child view
 * and onMeasure reports zero size, so the header takes no space. Apart from onMeasure, each entry
 * writes a Logger line and wraps its work between StartTimeStats start and stop calls.
 */
package com.meldelix.words2.common.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.Words2Application;
import com.meldelix.wwf2.free.R;

public class SectionHeader extends FrameLayout {
  /**
   * The three child TextViews are found once in inflateLayout and stay null if inflation was
   * skipped because the flag was off; each setter dereferences them only after passing its own
   * flag check.
   */
  private TextView titleView;
  private TextView editView;
  private TextView closeView;
  /**
   * Holds only the title read from XML in initTitle; setText changes the view but not this field,
   * and getText reads the view, so this value can be stale or null.
   */
  private String titleText;

  // Every entry point is logged, measured and skipped while the SDK is disabled.
  public SectionHeader(Context context) {
    // Headers built in code get only the layout, not initTitle, so their title is whatever the
    // layout file sets until setText is called.
    super(context);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionHeader;-><init>(Landroid/content/Context;)V");
    StartTimeStats instance = StartTimeStats.getInstance();
    // The boolean from startMeasureIfSDKEnabled decides whether the views are built; stopMeasure
    // below runs on either branch.
    if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/SectionHeader;-><init>(Landroid/content/Context;)V")) {
      this.inflateLayout(context);
    }
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionHeader;-><init>(Landroid/content/Context;)V");
  }

  public SectionHeader(Context context, AttributeSet attrs) {
    super(context, attrs);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionHeader;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    StartTimeStats instance = StartTimeStats.getInstance();
    if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/SectionHeader;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V")) {
      // Inflation must come first, because initTitle writes into titleView, which is only assigned
      // during inflation.
      this.inflateLayout(context);
      this.initTitle(context, attrs);
    }
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionHeader;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;)V");
  }

  public SectionHeader(Context context, AttributeSet attrs, int defStyleAttr) {
    // defStyleAttr only reaches the FrameLayout superclass; initTitle reads attrs without it, so a
    // title set through that style is not applied.
    super(context, attrs, defStyleAttr);
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionHeader;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
    StartTimeStats instance = StartTimeStats.getInstance();
    if (DexBridge.startMeasureIfSDKEnabled("com.adjust|Lcom/meldelix/words2/common/widget/SectionHeader;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V")) {
      this.inflateLayout(context);
      this.initTitle(context, attrs);
    }
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionHeader;-><init>(Landroid/content/Context;Landroid/util/AttributeSet;I)V");
  }

  private void inflateLayout(Context context) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionHeader;->a(Landroid/content/Context;)V");
    // The check repeats the one the constructors already passed, so a direct call from elsewhere
    // still skips inflation while the flag is off.
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/common/widget/SectionHeader;->a(Landroid/content/Context;)V");

    // Passing this as root attaches the inflated children straight to this FrameLayout, so the
    // findViewById calls below can reach them.
    LayoutInflater.from(context).inflate(R.layout.common_section_header, this);
    this.titleView = (TextView) this.findViewById(R.id.textview_common_section_header);
    this.closeView = (TextView) this.findViewById(R.id.textview_section_header_close);
    this.editView = (TextView) this.findViewById(R.id.textview_section_header_edit);

    // Tablet check
    if (!Words2Application.getInstance().isTablet()) {
      // Set right buttons to the bottom right of the view
      View rightButtons = this.findViewById(R.id.section_header_right_button_container);
      ((LayoutParams)rightButtons.getLayoutParams()).gravity = Gravity.BOTTOM | Gravity.RIGHT;
    }

    // On tablets the button container keeps the gravity from its layout file; on phones it was
    // moved through a cast to FrameLayout.LayoutParams, which needs the container's parent to be a
    // FrameLayout.
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionHeader;->a(Landroid/content/Context;)V");
  }

  public String getText() {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionHeader;->getText()Ljava/lang/String;");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      // With the flag off the title view is not read, and the caller gets whatever
      // DexBridge.generateEmptyObject builds for a String.
      return (String) DexBridge.generateEmptyObject("Ljava/lang/String;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/common/widget/SectionHeader;->getText()Ljava/lang/String;");
    // Reads the live view text, so it reflects the latest setText or the XML title rather than the
    // titleText field.
    String text = this.titleView.getText().toString();
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionHeader;->getText()Ljava/lang/String;");
    return text;
  }

  protected void initTitle(Context context, AttributeSet attrs) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionHeader;->initTitle(Landroid/content/Context;Landroid/util/AttributeSet;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/common/widget/SectionHeader;->initTitle(Landroid/content/Context;Landroid/util/AttributeSet;)V");

    // With a null attrs, obtainStyledAttributes yields no values and getString below returns null,
    // leaving the layout's own title text.
    TypedArray customAttrs = context.obtainStyledAttributes(attrs, R.styleable.SectionHeader);

    this.titleText = customAttrs.getString(R.styleable.SectionHeader_section_header_title);
    // A missing attribute gives null; skipping setText keeps whatever text the layout file put in
    // the title view.
    if (this.titleText != null) {
      this.titleView.setText(this.titleText);
    }

    // The TypedArray must be recycled after its last read and must not be read again afterwards.
    customAttrs.recycle();

    instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionHeader;->initTitle(Landroid/content/Context;Landroid/util/AttributeSet;)V");
  }

  /**
   * Unlike the other methods, this runs on every layout pass and neither logs nor times itself.
   */
  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    // Collapse the view while the SDK is disabled
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      // An onMeasure override must call setMeasuredDimension; reporting 0 by 0 gives the header no
      // room, and its children are never measured.
      setMeasuredDimension(0, 0);
    } else {
      // FrameLayout measures the inflated children and sizes itself from them within the given
      // specs.
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
  }

  public void setCloseOnClickListener(View.OnClickListener listener) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionHeader;->setCloseOnClickListener(Landroid/view/View$OnClickListener;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/common/widget/SectionHeader;->setCloseOnClickListener(Landroid/view/View$OnClickListener;)V");
    // Only the close text view gets the listener; taps on the title or on empty header space do
    // not reach it.
    this.closeView.setOnClickListener(listener);
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionHeader;->setCloseOnClickListener(Landroid/view/View$OnClickListener;)V");
  }

  public void setCloseText(String text) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionHeader;->setCloseText(Ljava/lang/String;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/common/widget/SectionHeader;->setCloseText(Ljava/lang/String;)V");
    this.closeView.setText(text);
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionHeader;->setCloseText(Ljava/lang/String;)V");
  }

  public void setCloseTextLeftDrawable(@DrawableRes int resourceId) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionHeader;->setCloseTextLeftDrawable(I)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/common/widget/SectionHeader;->setCloseTextLeftDrawable(I)V");
    // Zeros in the other three positions mean no drawable, so this also clears any top, right or
    // bottom icon, and passing 0 as resourceId removes the left icon too.
    this.closeView.setCompoundDrawablesWithIntrinsicBounds(resourceId, 0, 0, 0);
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionHeader;->setCloseTextLeftDrawable(I)V");
  }

  public void setEditOnClickListener(View.OnClickListener listener) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionHeader;->setEditOnClickListener(Landroid/view/View$OnClickListener;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/common/widget/SectionHeader;->setEditOnClickListener(Landroid/view/View$OnClickListener;)V");
    this.editView.setOnClickListener(listener);
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionHeader;->setEditOnClickListener(Landroid/view/View$OnClickListener;)V");
  }

  public void setEditText(String text) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionHeader;->setEditText(Ljava/lang/String;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/common/widget/SectionHeader;->setEditText(Ljava/lang/String;)V");
    this.editView.setText(text);
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionHeader;->setEditText(Ljava/lang/String;)V");
  }

  public void setEditTextLeftDrawable(@DrawableRes int resourceId) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionHeader;->setEditTextLeftDrawable(I)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/common/widget/SectionHeader;->setEditTextLeftDrawable(I)V");
    // As with the close icon, this replaces all four compound drawables of the edit view, not just
    // the left one.
    this.editView.setCompoundDrawablesWithIntrinsicBounds(resourceId, 0, 0, 0);
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionHeader;->setEditTextLeftDrawable(I)V");
  }

  public void setTags(Object tag) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionHeader;->setTags(Ljava/lang/Object;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/common/widget/SectionHeader;->setTags(Ljava/lang/Object;)V");
    // The same object goes under the key R.id.tag_game_id on all three views, so one listener
    // shared by them can read it back from whichever view was clicked; each view's plain tag is
    // left alone.
    this.titleView.setTag(R.id.tag_game_id, tag);
    this.editView.setTag(R.id.tag_game_id, tag);
    this.closeView.setTag(R.id.tag_game_id, tag);
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionHeader;->setTags(Ljava/lang/Object;)V");
  }

  public void setText(String text) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionHeader;->setText(Ljava/lang/String;)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust",
        "Lcom/meldelix/words2/common/widget/SectionHeader;->setText(Ljava/lang/String;)V");
    // The titleText field is not updated here, so only getText sees the new value.
    this.titleView.setText(text);
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionHeader;->setText(Ljava/lang/String;)V");
  }

  public void showClose(boolean show) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionHeader;->showClose(Z)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/SectionHeader;->showClose(Z)V");
    if (show) {
      this.closeView.setVisibility(View.VISIBLE);
    } else {
      // GONE, unlike INVISIBLE, also frees the space the button took in the layout.
      this.closeView.setVisibility(View.GONE);
    }
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionHeader;->showClose(Z)V");
  }

  public void showEdit(boolean show) {
    Logger.d("Adjust|SafeDK: Execution> Lcom/meldelix/words2/common/widget/SectionHeader;->showEdit(Z)V");
    if (!DexBridge.isSDKEnabled("com.adjust")) {
      return;
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("com.adjust", "Lcom/meldelix/words2/common/widget/SectionHeader;->showEdit(Z)V");
    // Hiding keeps the edit button's listener, text and tag, and they apply again once it is
    // shown.
    if (show) {
      this.editView.setVisibility(View.VISIBLE);
    } else {
      this.editView.setVisibility(View.GONE);
    }
    instance.stopMeasure("Lcom/meldelix/words2/common/widget/SectionHeader;->showEdit(Z)V");
  }
}
