/*
 * Binds the match-of-the-day holder's views by id, in ButterKnife's generated style, after the
 * base class binds its own views. It also wires the info icon to onClickSettings through a
 * debouncing listener. unbind reverses this: it unbinds the base first, then nulls each field and
 * removes the click listener, so the holder must not touch these views afterwards.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.common.AvatarView;
import com.meldelix.wwf2.free.R;

public class MatchOfTheDayViewHolder_ViewBinding<T extends MatchOfTheDayViewHolder> extends ClickableViewHolder_ViewBinding<T> {
  private View infoIconView;

  @UiThread
  public MatchOfTheDayViewHolder_ViewBinding(final T target, View source) {
    super(target, source);

    // Each lookup throws if the id is missing or the view is of another type, and the message
    // names the field.
    target.mAvatarView = Utils.findRequiredViewAsType(source, R.id.react_friends_cell_avatar, "field 'mAvatarView'", AvatarView.class);
    target.mTextPlayerName = Utils.findRequiredViewAsType(source, R.id.textview_user_name, "field 'mTextPlayerName'", TextView.class);
    target.mTextViewSubtitle1 = Utils.findRequiredViewAsType(source, R.id.textview_subtitle_one, "field 'mTextViewSubtitle1'", TextView.class);
    target.mTextViewRewardTime = Utils.findRequiredViewAsType(source, R.id.textview_subtitle_reward_time, "field 'mTextViewRewardTime'", TextView.class);
    target.mTextViewRewardCoins = Utils.findRequiredViewAsType(source, R.id.textview_subtitle_reward_coins, "field 'mTextViewRewardCoins'", TextView.class);
    target.mIconRewardCoins = Utils.findRequiredViewAsType(source, R.id.imageview_icon_subtitle_coins, "field 'mIconRewardCoins'", ImageView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.textview_info_icon, "field 'mInfoIcon' and method 'onClickSettings'");
    target.mInfoIcon = Utils.castView(view, R.id.textview_info_icon, "field 'mInfoIcon'", TextView.class);
    // Kept only so that unbind can remove the listener.
    infoIconView = view;
    // The debouncing listener drops taps that come in quick succession, so one tap makes one
    // settings call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickSettings();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;

    super.unbind();

    target.mAvatarView = null;
    target.mTextPlayerName = null;
    target.mTextViewSubtitle1 = null;
    target.mTextViewRewardTime = null;
    target.mTextViewRewardCoins = null;
    target.mIconRewardCoins = null;
    target.mInfoIcon = null;

    infoIconView.setOnClickListener(null);
    infoIconView = null;
  }
}
