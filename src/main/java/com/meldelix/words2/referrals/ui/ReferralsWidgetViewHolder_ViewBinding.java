/*
 * Wires ReferralsWidgetViewHolder to its inflated layout. The constructor looks up five views by
 * id, stores them in the holder's fields, and attaches debounced click listeners to the cell
 * container and the call-to-action button that call back into the holder. unbind undoes this once,
 * clearing the fields and listeners before the parent binding unbinds. Every lookup and cast goes
 * through the static helpers at the bottom, which log the call and check whether the butterknife
 * SDK is enabled. If it is, they time the library call; if not, they return a placeholder view.
 */
package com.meldelix.words2.referrals.ui;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.recyclerview.ClickableViewHolder_ViewBinding;
import com.meldelix.wwf2.free.R;

public class ReferralsWidgetViewHolder_ViewBinding extends ClickableViewHolder_ViewBinding {
  /**
   * Set in the constructor and cleared by unbind; null marks the binding as already released.
   */
  private ReferralsWidgetViewHolder target;

  /**
   * Kept only so unbind can remove the listener from the container view.
   */
  private View cellViewgroupView;

  /**
   * Same role as cellViewgroupView, for the call-to-action button.
   */
  private View ctaButtonView;

  @UiThread
  public ReferralsWidgetViewHolder_ViewBinding(final ReferralsWidgetViewHolder target, View view) {
    super(target, view);

    this.target = target;

    View view1;
    // The container is fetched as a plain View first because the same object serves as the field,
    // after the cast, and as the click target.
    view1 = findRequiredViewMeasured(view, R.id.cell_click_viewgroup, "field 'mCellViewgroup' and method 'onContainerClicked'");
    target.mCellViewgroup = (FrameLayout) castFrameLayout(view1, R.id.cell_click_viewgroup, "field 'mCellViewgroup'", FrameLayout.class);
    cellViewgroupView = view1;
    // DebouncingOnClickListener filters rapid repeated taps before they reach the holder.
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onContainerClicked();
      }
    });
    target.mTextViewTitle = (TextView) findRequiredTextView(view, R.id.textview_referrals_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewText = (TextView) findRequiredTextView(view, R.id.textview_referrals_text, "field 'mTextViewText'", TextView.class);
    // view1 is reused for the button; the container reference is already saved in
    // cellViewgroupView, so nothing is lost.
    view1 = findRequiredViewMeasured(view, R.id.button_referrals_cta, "field 'mButtonCTA' and method 'onCTAClicked'");
    target.mButtonCTA = (Button) castButton(view1, R.id.button_referrals_cta, "field 'mButtonCTA'", Button.class);
    ctaButtonView = view1;
    view1.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCTAClicked(clickedView);
      }
    });
    target.mImageViewAvatar = (ImageView) findRequiredImageView(view, R.id.imageview_common_section_entry_normal_avatar, "field 'mImageViewAvatar'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReferralsWidgetViewHolder target = this.target;
    // A second unbind throws IllegalStateException because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCellViewgroup = null;
    target.mTextViewTitle = null;
    target.mTextViewText = null;
    target.mButtonCTA = null;
    target.mImageViewAvatar = null;

    // The listeners hold the holder through target, so removing them leaves the views without a
    // reference back to it.
    cellViewgroupView.setOnClickListener(null);
    cellViewgroupView = null;
    ctaButtonView.setOnClickListener(null);
    ctaButtonView = null;

    // The parent unbind runs last, after this class's own fields are cleared.
    super.unbind();
  }

    /**
     * Used for the container. When butterknife is reported disabled, it returns an empty
     * FrameLayout object from DexBridge instead of casting; otherwise it calls Utils.castView
     * between start and stop timing calls under the butterknife key.
     */
    public static Object castFrameLayout(View view, int id, String description, Class type) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (FrameLayout) DexBridge.generateEmptyObject("Landroid/widget/FrameLayout;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object castView = Utils.castView(view, id, description, type);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return castView;
    }

    /**
     * Same pattern as castFrameLayout, with an empty Button object as the fallback.
     */
    public static Object castButton(View view, int id, String description, Class type) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object castView = Utils.castView(view, id, description, type);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return castView;
    }

    /**
     * Looks up and casts in one step through Utils.findRequiredViewAsType. It is used for both
     * text views and returns an empty TextView when butterknife is disabled.
     */
    public static Object findRequiredTextView(View view, int id, String description, Class type) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, description, type);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * Same as findRequiredTextView, but the fallback is an empty ImageView; it is used only for
     * the avatar image.
     */
    public static Object findRequiredImageView(View view, int id, String description, Class type) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, description, type);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * Unlike the other helpers, the fallback is a new View built on SafeDK's application context.
     * The enabled path uses Utils.findRequiredView without a cast, and castFrameLayout or
     * castButton does the casting afterwards.
     */
    public static View findRequiredViewMeasured(View view, int id, String description) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View findRequiredView = Utils.findRequiredView(view, id, description);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return findRequiredView;
    }
}
