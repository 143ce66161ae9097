/*
 * Connects a W3FriendsListCellViewHolder to its inflated layout: the constructor looks up each
 * required view by id, stores it in the holder's fields, routes avatar taps to onAvatarClicked
 * through a debouncing listener and loads the subtitle string from the view's resources. unbind
 * reverses this by clearing the fields and the listener, and may run only once per binding.
 */
package com.meldelix.wwf3.friendslist.ui;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.common.recyclerview.W3ClickableViewHolder_ViewBinding;

public class W3FriendsListCellViewHolder_ViewBinding extends W3ClickableViewHolder_ViewBinding {
  private W3FriendsListCellViewHolder target;

  private View avatarClickView;

  @UiThread
  public W3FriendsListCellViewHolder_ViewBinding(W3FriendsListCellViewHolder target, View source) {
    super(target, source);
    this.target = target;
    target.mNameTextView = Utils.findRequiredViewAsType(source, R.id.textview_name, "field 'mNameTextView'", TextView.class);
    View view;
    // The avatar view is looked up once and used for both the field and the click listener; it is
    // kept in avatarClickView so unbind can detach the listener.
    view = Utils.findRequiredView(source, R.id.avatarview, "field 'mAvatarView' and method 'onAvatarClicked'");
    target.mAvatarView = Utils.castView(view, R.id.avatarview, "field 'mAvatarView'", AvatarView.class);
    avatarClickView = view;
    // DebouncingOnClickListener drops taps that come in quick succession, so repeated taps do not
    // fire onAvatarClicked several times.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onAvatarClicked();
      }
    });
    target.mSubtitleTextView = Utils.findRequiredViewAsType(source, R.id.textview_message, "field 'mSubtitleTextView'", TextView.class);
    target.mLanguageFlagsGridView = Utils.findRequiredViewAsType(source, R.id.language_flags, "field 'mLanguageFlagsGridView'", GridView.class);
    target.mSoloLanguageFlag = Utils.findRequiredViewAsType(source, R.id.solo_language_flag, "field 'mSoloLanguageFlag'", ImageView.class);
    target.mPlayButton = Utils.findRequiredViewAsType(source, R.id.textview_play, "field 'mPlayButton'", TextView.class);
    target.mInviteButton = Utils.findRequiredViewAsType(source, R.id.textview_invite, "field 'mInviteButton'", TextView.class);
    target.mSeparator = Utils.findRequiredView(source, R.id.cell_separator, "field 'mSeparator'");
    Context context = source.getContext();
    Resources res = context.getResources();
    // Read from the source view's context, the same resource that mFromFacebook names in its
    // @BindString.
    target.mFromFacebook = res.getString(R.string.friends_list_search_from_facebook);
  }

  @Override
  public void unbind() {
    W3FriendsListCellViewHolder target = this.target;
    // A second unbind throws, since target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNameTextView = null;
    target.mAvatarView = null;
    target.mSubtitleTextView = null;
    target.mLanguageFlagsGridView = null;
    target.mSoloLanguageFlag = null;
    target.mPlayButton = null;
    target.mInviteButton = null;
    target.mSeparator = null;

    // Removing the listener stops later taps from calling into the cleared holder.
    avatarClickView.setOnClickListener(null);
    avatarClickView = null;

    super.unbind();
  }
}
