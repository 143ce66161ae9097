/*
 * Replaces the generic dialog's top reward slots with the current user's avatar, an optional badge
 * image loaded from a URL, and the avatar's spin animations. The base constructor calls
 * configureTopImages, so this override runs before this class's constructor body. The badge load
 * hands its result to EventRewardDialog$1, which reads mImageBadge and exceptionLogger from this
 * dialog.
 */
package com.meldelix.words2.rewarddialog.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.exceptionlogger.domain.ExceptionLogger;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.Words2UserCenter;

import java.util.List;

import javax.inject.Inject;

public class EventRewardDialog extends GenericRewardDialog {

    /**
     * Package-private so the image listener can log load failures. It is still null while the
     * super constructor runs.
     */
    ExceptionLogger exceptionLogger;

    @Inject
    public EventRewardDialog(Activity activity,
            GenericRewardDialogData data,
            Words2Application application,
            Words2UserCenter userCenter,
            ExceptionLogger exceptionLogger) {
        super(activity, application, userCenter, data);
        this.exceptionLogger = exceptionLogger;
    }

    @Override
    protected void configureTopImages(GenericRewardDialogData data) {
        List<String> rewards = data.textRewardTop();
        mLayoutAvatar.setVisibility(View.VISIBLE);
        for (LinearLayout layout : mRewardLayouts) {
            layout.setVisibility(View.GONE);
        }
        // The first top reward text holds the URL of the badge image.
        String imageURL = rewards.size() > 0 ? rewards.get(0) : null;
        // The badge stays hidden until a bitmap arrives, so a skipped or failed load shows no
        // badge.
        mImageBadge.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(imageURL)) {
            application.getImageLoader().loadImageFromURL(imageURL, new EventRewardDialog$1(this, imageURL));
        }

        User user = null;
        try {
            user = this.userCenter.getUser();
        } catch (UserNotFoundException e) {
            // Runs from the super constructor, before exceptionLogger is assigned.
            application.getExceptionLogger().caughtException(new Exception("Can't find local user."));
        }
        if (user != null) {
            loadAvatar(mAvatarView, user);
        }
        startAnimations(mImageGlowAvatar, mImageGraphicAvatar);
    }
}
