/*
 * Binds the invite-friends view holder's header text and Facebook button from a layout and routes
 * button clicks to the holder's onFacebookClicked, then undoes this on unbind. The constructor
 * finds each view through three static helpers; each helper logs the call, returns a placeholder
 * when DexBridge reports the "butterknife" SDK off, and otherwise times the ButterKnife Utils call
 * with StartTimeStats. The button view is also kept in a field of its own so that unbind can
 * detach its listener. unbind works once; a second call throws.
 */
package com.meldelix.words2.friendslist.ui;

import android.view.View;
import android.widget.Button;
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
import com.meldelix.wwf2.free.R;

public class FriendsListInviteFriendsViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields this binding fills; unbind sets it to null, and that null is how a
   * repeated unbind is detected.
   */
  private FriendsListInviteFriendsViewHolder target;

  /**
   * Same view as target.mFacebookButton, kept here so unbind can still clear its click listener
   * after the target's fields are nulled.
   */
  private View facebookButtonView;

  @UiThread
  public FriendsListInviteFriendsViewHolder_ViewBinding(final FriendsListInviteFriendsViewHolder target, View source) {
    this.target = target;

    View view;
    // Lookup and cast happen in one call; with the butterknife check off, the field gets an empty
    // TextView that does not come from source.
    target.mFacebookButtonHeader = (TextView) findRequiredViewAsTypeMeasured(source, R.id.button_connection_header, "field 'mFacebookButtonHeader'", TextView.class);
    // The button is found once as a plain View and cast afterwards, so one reference serves both
    // the field and the listener; the description names both uses for ButterKnife's missing-view
    // error message.
    view = findRequiredViewMeasured(source, R.id.facebook_button, "field 'mFacebookButton' and method 'onFacebookClicked'");
    target.mFacebookButton = (Button) castViewMeasured(view, R.id.facebook_button, "field 'mFacebookButton'", Button.class);
    facebookButtonView = view;
    // DebouncingOnClickListener ignores further clicks until its posted re-enable runs on the main
    // thread, so rapid taps reach onFacebookClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFacebookClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // The null check and the clearing both use this local copy; after this line the binding is
    // spent and another unbind throws.
    FriendsListInviteFriendsViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFacebookButtonHeader = null;
    target.mFacebookButton = null;

    // Removing the listener drops the anonymous listener's reference to the holder.
    facebookButtonView.setOnClickListener(null);
    facebookButtonView = null;
  }

  // Timed bridge to Utils.castView; yields an empty Button when the SDK is disabled.
  public static Object castViewMeasured(View view, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    // With the check off, the real cast is skipped and the DexBridge placeholder is returned
    // untimed.
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (Button) DexBridge.generateEmptyObject("Landroid/widget/Button;");
    }
    // startMeasure and stopMeasure bracket only the Utils call; if that call throws, stopMeasure
    // is not reached.
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.castView(view, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Timed bridge to Utils.findRequiredViewAsType; yields an empty TextView when the SDK is disabled.
  public static Object findRequiredViewAsTypeMeasured(View source, int id, String description, Class cls) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
    }
    StartTimeStats instance = StartTimeStats.getInstance();
    instance.startMeasure("butterknife",
        "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    Object result = Utils.findRequiredViewAsType(source, id, description, cls);
    instance.stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
    return result;
  }

  // Timed bridge to Utils.findRequiredView; yields a blank View when the SDK is disabled.
  public static View findRequiredViewMeasured(View source, int id, String description) {
    Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
    if (!DexBridge.isSDKEnabled("butterknife")) {
      // The fallback is a new View on the application context that is not attached to source, so
      // the constructor then sets its click listener on a detached view.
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
