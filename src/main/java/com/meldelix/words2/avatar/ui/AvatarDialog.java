/*
 * Shows a user's avatar in a translucent, title-less dialog that fades in when it starts and fades
 * out before it closes. Each constructor reduces its input to a user id and a display name and
 * passes them to setUp, which inflates the layout, binds the three view fields, wires the click
 * handlers and fills the avatar view. A tap on the layout or the dismiss image, or the back key,
 * leads to the same fade-out. dismiss runs only when that animation ends. Setup, the handlers and
 * both animations share the bound fields.
 */
package com.meldelix.words2.avatar.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.safedk.android.analytics.StartTimeStats;
import com.safedk.android.internal.DexBridge;
import com.safedk.android.utils.Logger;
import com.meldelix.words2.common.Words2UXMetrics;
import com.meldelix.words2.common.animations.W2AnimationUtils;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.words2.discover.domain.DiscoverUser;
import com.meldelix.words2.user.UserUtils;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf2.free.R;

public class AvatarDialog extends Dialog {

    /**
     * Assigned by view binding in setUp from the ids in these annotations; they stay null until
     * then.
     */
    @BindView(R.id.avatarview_avatar_dialog)
    AvatarView mAvatarView;
    @BindView(R.id.image_avatar_dialog_x)
    ImageView mImageDismiss;
    @BindView(R.id.layout_avatar_dialog)
    ViewGroup mLayout;

    /**
     * The user must be non-null; only its id and display name are kept.
     */
    public AvatarDialog(Context context, User user) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        setUp(user.getUserId(), user.getDisplayName());
    }

    public AvatarDialog(Context context, long userId, String displayName) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        setUp(userId, displayName);
    }

    /**
     * The id comes from the nested User, but the display name comes from the DiscoverUser itself.
     */
    public AvatarDialog(Context context, DiscoverUser user) {
        super(context, android.R.style.Theme_Translucent_NoTitleBar);
        setUp(user.getUser().getUserId(), user.getDisplayName());
    }

    private void setUp(long userId, String displayName) {
        // The content view has to exist before binding, because binding searches the dialog
        // window's decor view for these ids.
        setContentView(R.layout.dialog_avatar);
        safedkBindButterKnife(this);
        // The back key may cancel, but outside touches may not; back is routed through
        // onBackPressed so that it fades out too.
        setCancelable(true);
        setCanceledOnTouchOutside(false);
        mLayout.setOnClickListener(this::onLayoutClicked);
        mImageDismiss.setOnClickListener(this::onDismissClicked);

        // This runs last because it needs mAvatarView to be bound already.
        loadAvatarData(userId, displayName);
    }

    private void onLayoutClicked(View v) {
        fadeOutAndDismiss();
    }

    private void onDismissClicked(View v) {
        fadeOutAndDismiss();
    }

    @Override
    public void onBackPressed() {
        fadeOutAndDismiss();
    }

    @Override
    public void onStart() {
        fadeIn();
    }

    private void fadeOutAndDismiss() {
        final AlphaAnimation fadeAnimation = new AlphaAnimation(1f, 0f);
        fadeAnimation.setFillEnabled(true);
        // Fill-after holds the view at alpha 0 once the animation ends, so the avatar does not
        // reappear before dismiss takes effect.
        fadeAnimation.setFillAfter(true);
        fadeAnimation.setDuration(200L);
        // Dismissal waits for the animation to end, so the dialog stays on screen for the 200 ms
        // fade.
        fadeAnimation.setAnimationListener(new W2AnimationUtils.SimpleAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                AvatarDialog.this.dismiss();
            }
        });

        // Only the avatar view is animated; the dialog window itself is not faded.
        mAvatarView.startAnimation(fadeAnimation);
    }

    private void fadeIn() {
        // Fades from fully transparent to opaque over 200 ms, and fill-after keeps the final
        // opaque state.
        final AlphaAnimation fadeAnimation = new AlphaAnimation(0f, 1f);
        fadeAnimation.setFillEnabled(true);
        fadeAnimation.setFillAfter(true);
        fadeAnimation.setDuration(200L);
        mAvatarView.startAnimation(fadeAnimation);
    }

    private void loadAvatarData(long userId, String displayName) {
        // The picture URL is requested for a 512 by 512 size and keyed by user id.
        String avatarUrl = UserUtils.getProfilePictureURL(userId, 512, 512);
        // One drawable serves as both the fallback and the loading image, and both sides use the
        // same metric. The level badge is hidden and the corner radius is 6.
        AvatarViewData avatarViewData = AvatarViewData.builder()
                .userId(userId)
                .avatarUrl(avatarUrl)
                .avatarResource(R.drawable.default_avatar_background)
                .avatarDefaultLoadingResource(R.drawable.default_avatar_background)
                .avatarWidth(Words2UXMetrics.ap)
                .avatarHeight(Words2UXMetrics.ap)
                .shouldShowLevel(false)
                .avatarCornerRadius(6.0f)
                .letterText(StringUtils.firstLetterUpper(displayName))
                .letterTextSizeRes(R.dimen.avatar_letter_size_180)
                .build();

        mAvatarView.loadAvatar(avatarViewData);
    }

    // Binds views through SafeDK; skips binding and returns null when the ButterKnife SDK is disabled.
    public static Unbinder safedkBindButterKnife(Dialog dialog) {
        Logger.d("ButterKnife|SafeDK: Call> Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        if (!DexBridge.isSDKEnabled("butterknife")) {
            return null;
        }
        StartTimeStats instance = StartTimeStats.getInstance();
        // The timed span covers only the bind call, reported under the butterknife key.
        instance.startMeasure("butterknife",
                "Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        Unbinder unbinder = ButterKnife.bind(dialog);
        instance.stopMeasure("Lbutterknife/ButterKnife;->bind(Landroid/app/Dialog;)Lbutterknife/Unbinder;");
        return unbinder;
    }
}
