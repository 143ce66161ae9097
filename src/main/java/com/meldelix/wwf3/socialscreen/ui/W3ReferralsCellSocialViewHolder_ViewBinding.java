/*
 * Connects the invite text view of W3ReferralsCellSocialViewHolder to its field and click handler,
 * and clears both again on unbind. The lookup and the cast go through two static wrappers that log
 * each call. When DexBridge reports the butterknife SDK enabled, the wrappers time the ButterKnife
 * utility with StartTimeStats. When it is disabled, they skip the lookup and return new empty
 * objects. The constructor is marked for the UI thread, and unbind works once per binding.
 */
package com.meldelix.wwf3.socialscreen.ui;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.wwf3.R;

public class W3ReferralsCellSocialViewHolder_ViewBinding implements Unbinder {
  private W3ReferralsCellSocialViewHolder target;

  private View inviteView;

  @UiThread
  public W3ReferralsCellSocialViewHolder_ViewBinding(final W3ReferralsCellSocialViewHolder target,
      View source) {
    this.target = target;

    View view;
    // ButterKnife puts the description, which names both the field and the method, into the error
    // it raises when source has no view with this id.
    view = findRequiredViewMeasured(source, R.id.textview_invite, "field 'mInvite' and method 'inviteClick'");
    target.mInvite = (TextView) castViewMeasured(view, R.id.textview_invite, "field 'mInvite'", TextView.class);
    // Kept so that unbind can remove the listener without looking the view up again.
    inviteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.inviteClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    W3ReferralsCellSocialViewHolder target = this.target;
    // A second unbind finds target already null and throws, because the first call cleared it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInvite = null;

    inviteView.setOnClickListener(null);
    inviteView = null;
  }

  // Falls back to an empty TextView when the butterknife SDK is disabled
  public static Object castViewMeasured(View view, int id, String description, Class type) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // On this branch the type argument plays no part, so the caller gets a TextView whatever class
    // it asked for.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(view, id, description, type);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Falls back to a new empty View when the butterknife SDK is disabled
  public static View findRequiredViewMeasured(View source, int id, String description) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    // No lookup happens on this branch, so the returned view is newly built on the application
    // context and is not a child of source.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return new View(SafeDK.getInstance().getApplicationContext());
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    View view = Utils.findRequiredView(source, id, description);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    return view;
  }
}
