/*
 * Wires a referrals widget holder to its inflated layout. The parent binding runs first, then the
 * title, text and call-to-action button are looked up and stored on the holder, and click
 * listeners are set on the button and on the cell container. unbind clears the holder's view
 * fields and detaches both listeners.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class ReferralsWidgetViewHolder_ViewBinding<T extends ReferralsWidgetViewHolder> extends ClickableViewHolder_ViewBinding<T> {
  /**
   * Kept only so that unbind can detach the listener set on it.
   */
  private View ctaButtonView;
  private View containerView;

  @UiThread
  public ReferralsWidgetViewHolder_ViewBinding(T target, View source) {
    super(target, source);

    target.mTextViewTitle = Utils.findRequiredViewAsType(source, R.id.textview_referrals_title, "field 'mTextViewTitle'", TextView.class);
    target.mTextViewText = Utils.findRequiredViewAsType(source, R.id.textview_referrals_text, "field 'mTextViewText'", TextView.class);
    // One lookup serves both the field and the click handler, and the cast to Button follows.
    View view = Utils.findRequiredView(source, R.id.button_referrals_cta, "field 'mButtonCTA' and method 'onCTAClicked'");
    target.mButtonCTA = Utils.castView(view, R.id.button_referrals_cta, "field 'mButtonCTA'", Button.class);
    ctaButtonView = view;
    view.setOnClickListener(new ReferralsWidgetViewHolder_ViewBinding$1(this, target));
    view = Utils.findRequiredView(source, R.id.cell_click_viewgroup, "method 'onContainerClicked'");
    containerView = view;
    view.setOnClickListener(new ReferralsWidgetViewHolder_ViewBinding$2(this, target));
  }

  @Override
  public void unbind() {
    ReferralsWidgetViewHolder target = (ReferralsWidgetViewHolder)this.target;
    super.unbind();

    target.mTextViewTitle = null;
    target.mTextViewText = null;
    target.mButtonCTA = null;

    ctaButtonView.setOnClickListener(null);
    ctaButtonView = null;
    containerView.setOnClickListener(null);
    containerView = null;
  }
}
