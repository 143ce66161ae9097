/*
 * Binds a LeaderboardViewHolder's views and avatar click, on top of the base clickable binding
 * done by the superclass. Each view is required except the bottom-right divider, which is looked
 * up with plain findViewById and may be null. unbind clears every field, then detaches the avatar
 * listener.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.common.widget.DimmableImageView;
import com.meldelix.wwf2.free.R;

public class LeaderboardViewHolder_ViewBinding<T extends LeaderboardViewHolder> extends ClickableViewHolder_ViewBinding<T> {
  private View avatarView;

  @UiThread
  public LeaderboardViewHolder_ViewBinding(final T target, View source) {
    super(target, source);

    target.mBadgeImageView = Utils.findRequiredViewAsType(source, R.id.imageview_badge, "field 'mBadgeImageView'", ImageView.class);
    target.mPositionTextView = Utils.findRequiredViewAsType(source, R.id.textview_position, "field 'mPositionTextView'", TextView.class);

    View view;
    // One lookup serves both the avatar field and its click handler, so the error description
    // names both.
    view = Utils.findRequiredView(source, R.id.leaderboard_item_imageview_avatar, "field 'mAvatarImageView' and method 'onAvatarClicked'");
    // castView checks that the found view really is a DimmableImageView before it is assigned.
    target.mAvatarImageView = Utils.castView(view, R.id.leaderboard_item_imageview_avatar, "field 'mAvatarImageView'", DimmableImageView.class);
    avatarView = view;
    // The debounced listener forwards only to target.onAvatarClicked and ignores which view was
    // clicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAvatarClicked();
      }
    });
    target.mAvatarLetterTextView = Utils.findRequiredViewAsType(source, R.id.textview_leaderboard_item_imageview_avatar_letter, "field 'mAvatarLetterTextView'", TextView.class);
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'mNameTextView'", TextView.class);
    target.mStatusTextView = Utils.findRequiredViewAsType(source, R.id.textview_status, "field 'mStatusTextView'", TextView.class);
    target.mScoreTextView = Utils.findRequiredViewAsType(source, R.id.textview_score, "field 'mScoreTextView'", TextView.class);
    // findViewById gives null when the layout has no divider, which matches the holder's @Nullable
    // field and its null check in setupDividers.
    target.mBottomRightDivider = source.findViewById(R.id.bottom_cell_separator_right);
  }

  @Override
  public void unbind() {
    // The target is read before super.unbind, since the base unbind may clear this.target.
    LeaderboardViewHolder target = (LeaderboardViewHolder)this.target;
    super.unbind();

    target.mBadgeImageView = null;
    target.mPositionTextView = null;
    target.mAvatarImageView = null;
    target.mAvatarLetterTextView = null;
    target.mNameTextView = null;
    target.mStatusTextView = null;
    target.mScoreTextView = null;
    target.mBottomRightDivider = null;

    // Detaching the listener drops its captured reference to the target holder.
    avatarView.setOnClickListener(null);
    avatarView = null;
  }
}
