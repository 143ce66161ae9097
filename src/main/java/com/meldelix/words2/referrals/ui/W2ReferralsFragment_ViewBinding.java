/*
 * Connects a referrals fragment to the views of an inflated layout. The constructor finds each
 * view by resource id, casts it, stores it in a fragment field and attaches click listeners that
 * forward to the fragment's handler methods. Every lookup and cast goes through a static wrapper
 * that logs the call and consults DexBridge before it delegates to ButterKnife's Utils. Views that
 * got a listener are also kept in this object's fields so unbind can detach them. Only the first
 * unbind does this work; any later call throws.
 */
package com.meldelix.words2.referrals.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.safedk.android.SafeDK;
import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.avatar.ui.AvatarView;
import com.meldelix.words2.common.widget.OneButton;
import com.meldelix.wwf2.free.R;

public class W2ReferralsFragment_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by the first unbind. Its null state is the only signal
     * that bindings were already cleared.
     */
    private W2ReferralsFragment target;
    /**
     * Each of these click-view fields keeps the exact view that received a listener, separate from
     * the fragment's typed fields. unbind nulls the fragment fields but still needs these views to
     * take the listeners off.
     */
    private View giftsClickView;
    private View avatarContainerClickView;
    private View contentContainerClickView;
    private View learnMoreClickView;
    private View thanksClickView;
    private View emailInviteClickView;
    private View smsInviteClickView;
    private View fbMessengerInviteClickView;
    private View moreClickView;
    /**
     * The root layout's click view is held only here, because the fragment has no field for that
     * view, only a handler for it.
     */
    private View backgroundLayoutClickView;

    /**
     * Must run on the main thread, as the annotation declares. The view argument must be the
     * inflated root that contains every required id, or a required lookup throws during
     * construction.
     */
    @UiThread
    public W2ReferralsFragment_ViewBinding(W2ReferralsFragment w2ReferralsFragment, View view) {
        this.target = w2ReferralsFragment;
        // The quoted description passed with each id feeds ButterKnife's error message, so a
        // missing confirmation_dialog_container fails with text naming
        // mConfirmationDialogContainer.
        w2ReferralsFragment.mConfirmationDialogContainer = (ViewGroup) safedk_Utils_findRequiredViewAsType_ViewGroup(view, R.id.confirmation_dialog_container, "field 'mConfirmationDialogContainer'", ViewGroup.class);
        // Views that fill a field and also take a click are found once as a plain View, then cast
        // in a second step. The same instance therefore gets both the typed field and the
        // listener.
        View findRequiredView = safedk_Utils_findRequiredView(view, R.id.layout_referrals_gifts, "field 'mBackgroundGifts' and method 'onGiftsClicked'");
        w2ReferralsFragment.mBackgroundGifts = (ViewGroup) safedk_Utils_castView_ViewGroup(findRequiredView, R.id.layout_referrals_gifts, "field 'mBackgroundGifts'", ViewGroup.class);
        this.giftsClickView = findRequiredView;
        // The fragment parameter is captured directly by the listener. The handler still reaches
        // that fragment after unbind nulls target, until the listener itself is removed.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                // ButterKnife's debouncing listener calls doClick, and doClick only forwards. Any
                // argument checks or state checks belong in the fragment's handler.
                w2ReferralsFragment.onGiftsClicked();
            }
        });
        w2ReferralsFragment.mCloseButton = (ImageView) safedk_Utils_findRequiredViewAsType_ImageView(view, R.id.referrals_close_button, "field 'mCloseButton'", ImageView.class);
        w2ReferralsFragment.mMainGift = (ImageView) safedk_Utils_findRequiredViewAsType_ImageView(view, R.id.layout_referrals_main_gift, "field 'mMainGift'", ImageView.class);
        // The secondary gift is optional. With ButterKnife enabled, a layout without this id
        // leaves the field null instead of throwing, so fragment code has to null-check it.
        w2ReferralsFragment.mSecondaryGift = (ImageView) safedk_Utils_findOptionalViewAsType(view, R.id.layout_referrals_secondary_gift, "field 'mSecondaryGift'", ImageView.class);
        // Found with plain findViewById, outside every wrapper: no log, no timing, no DexBridge
        // check, no cast, and null when the layout lacks the id.
        w2ReferralsFragment.mBackgroundPeople = view.findViewById(R.id.layout_referrals_background_people);
        View findRequiredView2 = safedk_Utils_findRequiredView(view, R.id.layout_avatarview_container, "field 'mAvatarViewContainer' and method 'onAvatarViewContainerClicked'");
        w2ReferralsFragment.mAvatarViewContainer = (ViewGroup) safedk_Utils_castView_ViewGroup(findRequiredView2, R.id.layout_avatarview_container, "field 'mAvatarViewContainer'", ViewGroup.class);
        this.avatarContainerClickView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                w2ReferralsFragment.onAvatarViewContainerClicked();
            }
        });
        // AvatarView is a project type, so its lookup has its own wrapper whose fallback object
        // has that type.
        w2ReferralsFragment.mAvatarView = (AvatarView) safedk_Utils_findRequiredViewAsType_AvatarView(view, R.id.avatarview, "field 'mAvatarView'", AvatarView.class);
        w2ReferralsFragment.mAvatarGiftImageView = (ImageView) safedk_Utils_findRequiredViewAsType_ImageView(view, R.id.imageview_referrals_avatar_gift, "field 'mAvatarGiftImageView'", ImageView.class);
        View findRequiredView3 = safedk_Utils_findRequiredView(view, R.id.referrals_content_container, "field 'mContentContainer' and method 'onContentContainterClicked'");
        w2ReferralsFragment.mContentContainer = (LinearLayout) safedk_Utils_castView_LinearLayout(findRequiredView3, R.id.referrals_content_container, "field 'mContentContainer'", LinearLayout.class);
        this.contentContainerClickView = findRequiredView3;
        findRequiredView3.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                w2ReferralsFragment.onContentContainterClicked();
            }
        });
        w2ReferralsFragment.mTitle = (TextView) safedk_Utils_findRequiredViewAsType_TextView(view, R.id.textview_referrals_title, "field 'mTitle'", TextView.class);
        w2ReferralsFragment.mSubtitle = (TextView) safedk_Utils_findRequiredViewAsType_TextView(view, R.id.textview_referrals_subtitle, "field 'mSubtitle'", TextView.class);
        w2ReferralsFragment.mSendInvite = (TextView) safedk_Utils_findRequiredViewAsType_TextView(view, R.id.textview_referrals_send_invite, "field 'mSendInvite'", TextView.class);
        View findRequiredView4 = safedk_Utils_findRequiredView(view, R.id.button_referrals_thanks, "field 'mThanks' and method 'onThanksButtonClicked'");
        // OneButton also has a dedicated cast wrapper, for the same reason as AvatarView.
        w2ReferralsFragment.mThanks = (OneButton) safedk_Utils_castView_OneButton(findRequiredView4, R.id.button_referrals_thanks, "field 'mThanks'", OneButton.class);
        this.thanksClickView = findRequiredView4;
        findRequiredView4.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                w2ReferralsFragment.onThanksButtonClicked();
            }
        });
        // The learn-more, email, SMS, messenger and more fields are typed as plain View. The found
        // view goes straight into the field with no cast step.
        View findRequiredView5 = safedk_Utils_findRequiredView(view, R.id.imageview_referrals_learnmore, "field 'mLearnmore' and method 'onLearnMoreTextClicked'");
        w2ReferralsFragment.mLearnmore = findRequiredView5;
        this.learnMoreClickView = findRequiredView5;
        findRequiredView5.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                w2ReferralsFragment.onLearnMoreTextClicked();
            }
        });
        w2ReferralsFragment.mInviteButtonsContainer = (ViewGroup) safedk_Utils_findRequiredViewAsType_ViewGroup(view, R.id.invite_buttons_container, "field 'mInviteButtonsContainer'", ViewGroup.class);
        View findRequiredView6 = safedk_Utils_findRequiredView(view, R.id.referrals_email_invite, "field 'mEmailInvite' and method 'onEmailInviteButtonClicked'");
        w2ReferralsFragment.mEmailInvite = findRequiredView6;
        this.emailInviteClickView = findRequiredView6;
        findRequiredView6.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                w2ReferralsFragment.onEmailInviteButtonClicked();
            }
        });
        // The SMS view forwards to onSendLinkButtonClicked and the more view to
        // onShareTextClicked. When tracing a click, search by the handler named in the listener,
        // not by the field name.
        View findRequiredView7 = safedk_Utils_findRequiredView(view, R.id.referrals_sms_invite, "field 'mSmsInvite' and method 'onSendLinkButtonClicked'");
        w2ReferralsFragment.mSmsInvite = findRequiredView7;
        this.smsInviteClickView = findRequiredView7;
        findRequiredView7.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                w2ReferralsFragment.onSendLinkButtonClicked();
            }
        });
        View findRequiredView8 = safedk_Utils_findRequiredView(view, R.id.referrals_fb_messenger_invite, "field 'mFBMessengerInvite' and method 'onFBMessengerInviteButtonClicked'");
        w2ReferralsFragment.mFBMessengerInvite = findRequiredView8;
        this.fbMessengerInviteClickView = findRequiredView8;
        findRequiredView8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                w2ReferralsFragment.onFBMessengerInviteButtonClicked();
            }
        });
        View findRequiredView9 = safedk_Utils_findRequiredView(view, R.id.referrals_more, "field 'mMore' and method 'onShareTextClicked'");
        w2ReferralsFragment.mMore = findRequiredView9;
        this.moreClickView = findRequiredView9;
        findRequiredView9.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                w2ReferralsFragment.onShareTextClicked();
            }
        });
        w2ReferralsFragment.mRewardsRecyclerView = (RecyclerView) safedk_Utils_findRequiredViewAsType_RecyclerView(view, R.id.recyclerview_referrals_rewards, "field 'mRewardsRecyclerView'", RecyclerView.class);
        // The root layout gets only a click handler. Its description names just the method, since
        // no field receives this view.
        View findRequiredView10 = safedk_Utils_findRequiredView(view, R.id.layout_referrals, "method 'onBackgroundLayoutClicked'");
        this.backgroundLayoutClickView = findRequiredView10;
        findRequiredView10.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                w2ReferralsFragment.onBackgroundLayoutClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // target is read into a local and nulled before anything else, so the bindings count as
        // cleared before any view is touched.
        W2ReferralsFragment w2ReferralsFragment = this.target;
        if (w2ReferralsFragment != null) {
            this.target = null;
            // Fragment view fields are nulled so the fragment no longer holds views once its view
            // is gone. mBackgroundPeople is cleared too, although it was found without the
            // wrappers.
            w2ReferralsFragment.mConfirmationDialogContainer = null;
            w2ReferralsFragment.mBackgroundGifts = null;
            w2ReferralsFragment.mCloseButton = null;
            w2ReferralsFragment.mMainGift = null;
            w2ReferralsFragment.mSecondaryGift = null;
            w2ReferralsFragment.mBackgroundPeople = null;
            w2ReferralsFragment.mAvatarViewContainer = null;
            w2ReferralsFragment.mAvatarView = null;
            w2ReferralsFragment.mAvatarGiftImageView = null;
            w2ReferralsFragment.mContentContainer = null;
            w2ReferralsFragment.mTitle = null;
            w2ReferralsFragment.mSubtitle = null;
            w2ReferralsFragment.mSendInvite = null;
            w2ReferralsFragment.mThanks = null;
            w2ReferralsFragment.mLearnmore = null;
            w2ReferralsFragment.mInviteButtonsContainer = null;
            w2ReferralsFragment.mEmailInvite = null;
            w2ReferralsFragment.mSmsInvite = null;
            w2ReferralsFragment.mFBMessengerInvite = null;
            w2ReferralsFragment.mMore = null;
            w2ReferralsFragment.mRewardsRecyclerView = null;
            // Listeners are removed through the stored click views because the matching fragment
            // fields are already null at this point. Removing them also drops each anonymous
            // listener's reference to the fragment.
            this.giftsClickView.setOnClickListener(null);
            this.giftsClickView = null;
            this.avatarContainerClickView.setOnClickListener(null);
            this.avatarContainerClickView = null;
            this.contentContainerClickView.setOnClickListener(null);
            this.contentContainerClickView = null;
            this.thanksClickView.setOnClickListener(null);
            this.thanksClickView = null;
            this.learnMoreClickView.setOnClickListener(null);
            this.learnMoreClickView = null;
            this.emailInviteClickView.setOnClickListener(null);
            this.emailInviteClickView = null;
            this.smsInviteClickView.setOnClickListener(null);
            this.smsInviteClickView = null;
            this.fbMessengerInviteClickView.setOnClickListener(null);
            this.fbMessengerInviteClickView = null;
            this.moreClickView.setOnClickListener(null);
            this.moreClickView = null;
            // The root layout's listener can only be reached through this field, since the
            // fragment never held that view.
            this.backgroundLayoutClickView.setOnClickListener(null);
            this.backgroundLayoutClickView = null;
            return;
        }
        // Reached only when target is already null, which means an earlier unbind already ran.
        // Failing here stops the code from calling setOnClickListener on the nulled click views.
        throw new IllegalStateException("Bindings already cleared.");
    }

    // SafeDK wrappers: each returns a placeholder view when the ButterKnife SDK is disabled, else times the real call.
    public static Object safedk_Utils_findRequiredViewAsType_ViewGroup(View view, int id, String who, Class cls) {
        // The log line comes before the enabled check, so the call is logged whether or not
        // ButterKnife is switched on.
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            // The fallback is cast to ViewGroup but returned as Object; the constructor casts it
            // again into the field's type.
            return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
        }
        // Timing brackets only the Utils call, not the log or the enabled check. The same call
        // signature string is passed to the start and stop measurements.
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // Throws if the id is missing or the view is not an instance of cls, so a wrong layout
        // fails in the constructor rather than at first use.
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * castView receives a view that was already found, so with ButterKnife on it only checks and
     * casts the type. The disabled branch ignores the passed view entirely.
     */
    public static Object safedk_Utils_castView_ViewGroup(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ViewGroup) DexBridge.generateEmptyObject("Landroid/view/ViewGroup;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // A view of the wrong class makes this throw, with the description naming the field that
        // failed.
        Object castView = Utils.castView(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return castView;
    }

    /**
     * Same flow as the ViewGroup lookup wrapper; only the fallback's declared type differs.
     */
    public static Object safedk_Utils_findRequiredViewAsType_AvatarView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (AvatarView) DexBridge.generateEmptyObject("Lcom/meldelix/words2/avatar/ui/AvatarView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * Shared by the close button, main gift and avatar gift lookups, so a change here affects all
     * three ImageView fields.
     */
    public static Object safedk_Utils_findRequiredViewAsType_ImageView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * Used only for the content container; the fallback matches that field's LinearLayout type.
     */
    public static Object safedk_Utils_castView_LinearLayout(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (LinearLayout) DexBridge.generateEmptyObject("Landroid/widget/LinearLayout;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object castView = Utils.castView(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return castView;
    }

    /**
     * Shared by the title, subtitle and send-invite lookups.
     */
    public static Object safedk_Utils_findRequiredViewAsType_TextView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (TextView) DexBridge.generateEmptyObject("Landroid/widget/TextView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * The only optional lookup. With ButterKnife enabled, a missing id yields null instead of an
     * exception. The disabled branch still returns an ImageView-typed object.
     */
    public static Object safedk_Utils_findOptionalViewAsType(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (ImageView) DexBridge.generateEmptyObject("Landroid/widget/ImageView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        // findOptionalViewAsType does not throw for a missing id; it still checks the class of a
        // view that exists.
        Object findOptionalViewAsType = Utils.findOptionalViewAsType(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findOptionalViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findOptionalViewAsType;
    }

    /**
     * Used only for the rewards list; the fallback is typed as the AndroidX RecyclerView.
     */
    public static Object safedk_Utils_findRequiredViewAsType_RecyclerView(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (RecyclerView) DexBridge.generateEmptyObject("Landroidx/recyclerview/widget/RecyclerView;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object findRequiredViewAsType = Utils.findRequiredViewAsType(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredViewAsType(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return findRequiredViewAsType;
    }

    /**
     * Used only for the thanks button's cast step after its plain lookup.
     */
    public static Object safedk_Utils_castView_OneButton(View view, int id, String who, Class cls) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return (OneButton) DexBridge.generateEmptyObject("Lcom/meldelix/words2/common/widget/OneButton;");
        }
        StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        Object castView = Utils.castView(view, id, who, cls);
        StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->castView(Landroid/view/View;ILjava/lang/String;Ljava/lang/Class;)Ljava/lang/Object;");
        return castView;
    }

    /**
     * Returns View, not Object, so callers need no cast. Its branch order is inverted compared
     * with the other wrappers, with the enabled path first.
     */
    public static View safedk_Utils_findRequiredView(View view, int id, String who) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
        if (DexBridge.isSDKEnabled("butterknife")) {
            StartTimeStats.getInstance().startMeasure("butterknife", "Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
            // Required lookup with no type check; the typed cast, where needed, happens later in a
            // castView wrapper.
            View findRequiredView = Utils.findRequiredView(view, id, who);
            StartTimeStats.getInstance().stopMeasure("Lbutterknife/internal/Utils;->findRequiredView(Landroid/view/View;ILjava/lang/String;)Landroid/view/View;");
            return findRequiredView;
        }
        // Builds a new View on the SafeDK application context each call. The click listeners the
        // constructor attaches then sit on these detached views, not on the layout.
        return new View(SafeDK.getInstance().getApplicationContext());
    }
}
