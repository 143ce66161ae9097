package com.meldelix.wwf3.matchoftheday.ui;

import android.view.View;
import android.widget.ImageView;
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
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.wwf3.R;

public class W3MatchOfTheDayCardDialog_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null serves as the already-unbound flag.
   */
  private W3MatchOfTheDayCardDialog target;

  /**
   * These five view references are kept only so unbind can remove the listeners they hold.
   */
  private View viewProfileView;

  private View startGameView;

  private View closeView;

  private View dialogLayoutView;

  private View dialogContentView;

  @UiThread
  public W3MatchOfTheDayCardDialog_ViewBinding(W3MatchOfTheDayCardDialog target) {
    // Uses the decor view as the search root so every id in the dialog's content layout can be
    // reached.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public W3MatchOfTheDayCardDialog_ViewBinding(final W3MatchOfTheDayCardDialog target, View source) {
    this.target = target;

    View view;
    // Typed lookups for fields that have no click handler; the descriptive string names the field
    // in ButterKnife's error message if the id is missing or of the wrong type.
    target.mAvatarView = (AvatarView) measuredFindAvatarView(source, R.id.motd_profile_user, "field 'mAvatarView'", AvatarView.class);
    target.mTextUserName = (TextView) measuredFindTextView(source, R.id.motd_textview_profile_user_name, "field 'mTextUserName'", TextView.class);
    target.mTextInstruction = (TextView) measuredFindTextView(source, R.id.motd_dialog_text_instructions, "field 'mTextInstruction'", TextView.class);
    target.mTextReward = (TextView) measuredFindTextView(source, R.id.motd_dialog_text_reward, "field 'mTextReward'", TextView.class);
    target.mTextTitle = (TextView) measuredFindTextView(source, R.id.motd_textview_title, "field 'mTextTitle'", TextView.class);
    target.mImageCoin = (ImageView) measuredFindImageView(source, R.id.motd_dialog_image_coin, "field 'mImageCoin'", ImageView.class);
    // The profile link needs both a field and a handler, so it is fetched once untyped, cast for
    // the field, and then reused for the listener.
    view = measuredFindRequiredView(source, R.id.textview_motd_profile_goto, "field 'mViewProfile' and method 'onViewProfileClicked'");
    target.mViewProfile = (TextView) measuredCastTextView(view, R.id.textview_motd_profile_goto, "field 'mViewProfile'", TextView.class);
    viewProfileView = view;
    // ButterKnife's debouncing listener drops rapid repeated clicks, so a double tap does not open
    // the profile twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewProfileClicked();
      }
    });
    view = measuredFindRequiredView(source, R.id.button_motd_profile_play_now, "method 'onStartGameClicked'");
    startGameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onStartGameClicked();
      }
    });
    // The close icon, outer layout and content all forward the clicked view, so onCloseClicked can
    // tell them apart by id.
    view = measuredFindRequiredView(source, R.id.motd_image_dialog_x, "method 'onCloseClicked'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClicked(clickedView);
      }
    });
    view = measuredFindRequiredView(source, R.id.layout_motd_dialog, "method 'onCloseClicked'");
    dialogLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClicked(clickedView);
      }
    });
    view = measuredFindRequiredView(source, R.id.layout_motd_dialog_content, "method 'onCloseClicked'");
    dialogContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onCloseClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    W3MatchOfTheDayCardDialog target = this.target;
    // A second unbind call fails here instead of touching views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before any other cleanup, so the guard above holds even if a later
    // step throws.
    this.target = null;

    target.mAvatarView = null;
    target.mTextUserName = null;
    target.mTextInstruction = null;
    target.mTextReward = null;
    target.mTextTitle = null;
    target.mImageCoin = null;
    target.mViewProfile = null;

    // The anonymous listeners capture the dialog, so they are removed before the references are
    // dropped, which keeps the views from holding on to the dialog.
    viewProfileView.setOnClickListener(null);
    viewProfileView = null;
    startGameView.setOnClickListener(null);
    startGameView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    dialogLayoutView.setOnClickListener(null);
    dialogLayoutView = null;
    dialogContentView.setOnClickListener(null);
    dialogContentView = null;
  }

    // The helpers below wrap ButterKnife's Utils calls with SafeDK start-time measurement.
    public static View measuredFindRequiredView(View source, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        // When the SDK is disabled, this returns a new detached View on the application context,
        // so a listener later set on it never receives clicks from the dialog.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return new View(SafeDK.getInstance().getApplicationContext());
        }
        // The real lookup is bracketed by measurement keyed on the wrapped method's signature.
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        View findRequiredView = Utils.findRequiredView(source, id, who);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        return findRequiredView;
    }

    public static Object measuredCastTextView(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // When the SDK is disabled, an empty TextView object from DexBridge is returned in
            // place of the cast result.
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // Utils.castView checks that the already-found view has the requested class before
        // returning it.
        Object castView = Utils.castView(source, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return castView;
    }

    public static Object measuredFindTextView(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // This has the same disabled-SDK behaviour as the cast helper, but for a typed lookup that
        // finds the view and checks its class in one step.
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(source, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * This is identical to the TextView lookup except for the empty object type returned when the
     * SDK is disabled.
     */
    public static Object measuredFindImageView(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(source, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    public static Object measuredFindAvatarView(View source, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(source, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }
}
