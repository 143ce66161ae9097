/*
 * Binds a DiscoverEntryViewHolder to its inflated row. The constructor looks up each required view
 * by id, checks its type, stores it in the holder's field and attaches click listeners. The
 * avatar, username and subtitle all route to onPlayerImageClicked, and the call-to-action button
 * routes to onCTAButtonClicked. The clickable views are also kept here so that unbind can detach
 * their listeners after clearing the holder's fields. unbind can succeed only once per binding.
 */
package com.meldelix.words2.ui.discover.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.words2.ui.common.widget.DimmableImageView;
import com.meldelix.wwf2.free.R;

public class DiscoverEntryViewHolder_ViewBinding<T extends DiscoverEntryViewHolder> implements Unbinder {
  protected T target;

  private View viewPlayerImage;

  private View viewPlayerName;

  private View viewSubTitle;

  private View viewCTAButton;

  @UiThread
  public DiscoverEntryViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // A missing id fails here with an error naming this field and method, so a layout without the
    // view fails at bind time.
    view = Utils.findRequiredView(source, R.id.imageview_discover_entry_avatar, "field 'mPlayerImage' and method 'onPlayerImageClicked'");
    // castView checks that the found view is a DimmableImageView and fails with the field name
    // otherwise.
    target.mPlayerImage = Utils.castView(view, R.id.imageview_discover_entry_avatar, "field 'mPlayerImage'", DimmableImageView.class);
    viewPlayerImage = view;
    view.setOnClickListener(new DiscoverEntryViewHolder_ViewBinding$1(this, target));
    // The presence and tile views get no listener, so they are not kept for unbind.
    target.mPlayerPresence = Utils.findRequiredView(source, R.id.imageview_discover_entry_presence, "field 'mPlayerPresence'");
    target.mPlayerTile = Utils.findRequiredViewAsType(source, R.id.textview_discover_entry_avatar_tile, "field 'mPlayerTile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.textview_discover_entry_username, "field 'mPlayerName' and method 'onPlayerImageClicked'");
    target.mPlayerName = Utils.castView(view, R.id.textview_discover_entry_username, "field 'mPlayerName'", TextView.class);
    viewPlayerName = view;
    view.setOnClickListener(new DiscoverEntryViewHolder_ViewBinding$2(this, target));
    view = Utils.findRequiredView(source, R.id.textview_discover_entry_subtitle, "field 'mSubTitle' and method 'onPlayerImageClicked'");
    target.mSubTitle = Utils.castView(view, R.id.textview_discover_entry_subtitle, "field 'mSubTitle'", TextView.class);
    viewSubTitle = view;
    view.setOnClickListener(new DiscoverEntryViewHolder_ViewBinding$3(this, target));
    view = Utils.findRequiredView(source, R.id.button_discover_entry_cta, "field 'mCTAButton' and method 'onCTAButtonClicked'");
    target.mCTAButton = Utils.castView(view, R.id.button_discover_entry_cta, "field 'mCTAButton'", Button.class);
    viewCTAButton = view;
    view.setOnClickListener(new DiscoverEntryViewHolder_ViewBinding$4(this, target));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPlayerImage = null;
    target.mPlayerPresence = null;
    target.mPlayerTile = null;
    target.mPlayerName = null;
    target.mSubTitle = null;
    target.mCTAButton = null;

    // Listeners are cleared so that the views no longer reach the holder through them.
    viewPlayerImage.setOnClickListener(null);
    viewPlayerImage = null;
    viewPlayerName.setOnClickListener(null);
    viewPlayerName = null;
    viewSubTitle.setOnClickListener(null);
    viewSubTitle = null;
    viewCTAButton.setOnClickListener(null);
    viewCTAButton = null;

    this.target = null;
  }
}
