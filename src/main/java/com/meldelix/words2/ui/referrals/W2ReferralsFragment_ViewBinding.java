/*
 * Binds the referrals fragment's layout views to its fields, wires seven views' clicks to fragment
 * handler methods, and undoes all of it in unbind. The constructor looks up each view in source by
 * resource id and stores it on the target. For each clickable view it also keeps the raw View in a
 * private field and attaches one of the numbered debouncing listener classes. unbind may run only
 * once after construction: it nulls the target's fields, removes every listener and clears target,
 * so a second call fails.
 */
package com.meldelix.words2.ui.referrals;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class W2ReferralsFragment_ViewBinding<T extends W2ReferralsFragment> implements Unbinder {
  protected T target;

  /**
   * Each of these seven fields holds a clicked view only so that unbind can later remove its
   * listener; they are set in the constructor and nulled in unbind.
   */
  private View thanksView;

  private View learnMoreView;

  private View emailInviteView;

  private View sendLinkView;

  private View shareView;

  private View backgroundLayoutView;

  private View containerView;

  /**
   * Must run on the UI thread; Utils.findRequiredView throws if an id is absent from source, and
   * the quoted description names the field or method in that error.
   */
  @UiThread
  public W2ReferralsFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mBackgroundGifts = Utils.findRequiredView(source, R.id.layout_referrals_gifts, "field 'mBackgroundGifts'");
    target.mBackgroundPeople = Utils.findRequiredView(source, R.id.layout_referrals_background_people, "field 'mBackgroundPeople'");
    target.mBackgroundAvatar = Utils.findRequiredView(source, R.id.layout_referrals_avatar, "field 'mBackgroundAvatar'");
    target.mAvatar = Utils.findRequiredViewAsType(source, R.id.imageview_referrals_profile_user, "field 'mAvatar'", ImageView.class);
    target.mLetter = Utils.findRequiredViewAsType(source, R.id.textview_referrals_profile_user_tile, "field 'mLetter'", TextView.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.textview_referrals_title, "field 'mTitle'", TextView.class);
    target.mSubtitle = Utils.findRequiredViewAsType(source, R.id.textview_referrals_subtitle, "field 'mSubtitle'", TextView.class);
    // The view is looked up once, cast to Button for the field, kept for unbind, and only then
    // given its listener, so the field and listener always refer to the same view.
    view = Utils.findRequiredView(source, R.id.button_referrals_thanks, "field 'mThanks' and method 'onThanksButtonClicked'");
    target.mThanks = Utils.castView(view, R.id.button_referrals_thanks, "field 'mThanks'", Button.class);
    thanksView = view;
    view.setOnClickListener(new W2ReferralsFragment_ViewBinding$1(this, target));
    view = Utils.findRequiredView(source, R.id.textview_referrals_learnmore, "field 'mLearnmore' and method 'onLearnMoreTextClicked'");
    target.mLearnmore = Utils.castView(view, R.id.textview_referrals_learnmore, "field 'mLearnmore'", TextView.class);
    learnMoreView = view;
    view.setOnClickListener(new W2ReferralsFragment_ViewBinding$2(this, target));
    view = Utils.findRequiredView(source, R.id.button_referrals_emailinvite, "field 'mEmailInvite' and method 'onEmailInviteButtonClicked'");
    target.mEmailInvite = Utils.castView(view, R.id.button_referrals_emailinvite, "field 'mEmailInvite'", Button.class);
    emailInviteView = view;
    view.setOnClickListener(new W2ReferralsFragment_ViewBinding$3(this, target));
    view = Utils.findRequiredView(source, R.id.button_referrals_sendlink, "field 'mSendLink' and method 'onSendLinkButtonClicked'");
    target.mSendLink = Utils.castView(view, R.id.button_referrals_sendlink, "field 'mSendLink'", Button.class);
    sendLinkView = view;
    view.setOnClickListener(new W2ReferralsFragment_ViewBinding$4(this, target));
    view = Utils.findRequiredView(source, R.id.textview_referrals_share, "field 'mShare' and method 'onShareTextClicked'");
    target.mShare = Utils.castView(view, R.id.textview_referrals_share, "field 'mShare'", TextView.class);
    shareView = view;
    view.setOnClickListener(new W2ReferralsFragment_ViewBinding$5(this, target));
    // The background layout and the dialog container bind only click methods, so no target field
    // is set for them and unbind has no field to null.
    view = Utils.findRequiredView(source, R.id.layout_referrals, "method 'onBackgroundLayoutClicked'");
    backgroundLayoutView = view;
    view.setOnClickListener(new W2ReferralsFragment_ViewBinding$6(this, target));
    view = Utils.findRequiredView(source, R.id.confirmation_dialog_container, "method 'onContainterClicked'");
    containerView = view;
    view.setOnClickListener(new W2ReferralsFragment_ViewBinding$7(this, target));
  }

  /**
   * Subclasses overriding unbind must call this method; after it runs, target is null and any
   * further call throws IllegalStateException.
   */
  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clearing the fragment's view fields drops its references to the layout so the views can be
    // released while the fragment lives on.
    target.mBackgroundGifts = null;
    target.mBackgroundPeople = null;
    target.mBackgroundAvatar = null;
    target.mAvatar = null;
    target.mLetter = null;
    target.mTitle = null;
    target.mSubtitle = null;
    target.mThanks = null;
    target.mLearnmore = null;
    target.mEmailInvite = null;
    target.mSendLink = null;
    target.mShare = null;

    // Each listener holds the fragment as its target, so removing the listeners cuts the views'
    // path back to the fragment before the saved views are dropped.
    thanksView.setOnClickListener(null);
    thanksView = null;
    learnMoreView.setOnClickListener(null);
    learnMoreView = null;
    emailInviteView.setOnClickListener(null);
    emailInviteView = null;
    sendLinkView.setOnClickListener(null);
    sendLinkView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    backgroundLayoutView.setOnClickListener(null);
    backgroundLayoutView = null;
    containerView.setOnClickListener(null);
    containerView = null;

    // Nulling target last marks the binding as spent; the null check at the top relies on this.
    this.target = null;
  }
}
