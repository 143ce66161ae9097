/*
 * Looks up the badge section's views in a source view, stores them in the holder's fields, and
 * wires the learn-more button and the recent-badges container to the holder's click handlers. All
 * binding happens in the constructor. unbind may then be called once: it clears the fields and
 * detaches both listeners, so the holder no longer reaches the views.
 */
package com.meldelix.words2.ui.main.myprofile.badges;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class W2ProfileBadgesSectionViewHolder_ViewBinding<T extends W2ProfileBadgesSectionViewHolder> implements Unbinder {
  /**
   * Cleared by unbind; a null value marks the bindings as already released.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener attached here.
   */
  private View viewLearnMoreButton;

  private View viewRecentBadgesContainer;

  @UiThread
  public W2ProfileBadgesSectionViewHolder_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the quoted field if the id is missing or the
    // view has the wrong type, so a layout without these ids cannot be bound.
    target.mBadgesContentStateView = Utils.findRequiredViewAsType(source, R.id.badges_content, "field 'mBadgesContentStateView'", ViewGroup.class);
    target.mSeeAllTextView = Utils.findRequiredViewAsType(source, R.id.header_subtitle, "field 'mSeeAllTextView'", TextView.class);
    target.mBadgeImageView1 = Utils.findRequiredViewAsType(source, R.id.badge_1_imageview, "field 'mBadgeImageView1'", ImageView.class);
    target.mBadgeImageView2 = Utils.findRequiredViewAsType(source, R.id.badge_2_imageview, "field 'mBadgeImageView2'", ImageView.class);
    target.mBadgeImageView3 = Utils.findRequiredViewAsType(source, R.id.badge_3_imageview, "field 'mBadgeImageView3'", ImageView.class);
    target.mBadgesNullStateView = Utils.findRequiredViewAsType(source, R.id.badges_null, "field 'mBadgesNullStateView'", ViewGroup.class);
    // This view both fills a field and takes a click listener, so it is found once and then cast
    // rather than looked up twice.
    view = Utils.findRequiredView(source, R.id.learn_more_button, "field 'mLearnMoreButton' and method 'onLearnMoreButtonClicked'");
    target.mLearnMoreButton = Utils.castView(view, R.id.learn_more_button, "field 'mLearnMoreButton'", Button.class);
    viewLearnMoreButton = view;
    // The debouncing listener drops rapid repeat taps before forwarding to the holder.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onLearnMoreButtonClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.recent_badges_container, "method 'onBadgesClicked'");
    viewRecentBadgesContainer = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onBadgesClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second call throws here instead of reaching the already nulled listener views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBadgesContentStateView = null;
    target.mSeeAllTextView = null;
    target.mBadgeImageView1 = null;
    target.mBadgeImageView2 = null;
    target.mBadgeImageView3 = null;
    target.mBadgesNullStateView = null;
    target.mLearnMoreButton = null;

    viewLearnMoreButton.setOnClickListener(null);
    viewLearnMoreButton = null;
    viewRecentBadgesContainer.setOnClickListener(null);
    viewRecentBadgesContainer = null;

    this.target = null;
  }
}
