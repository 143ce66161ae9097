/*
 * A back-button header that supplies its own avatar settings for a user: the profile tile icon,
 * the small online badge and the small badge margins.
 */
package com.meldelix.wwf3.common.header;

import android.content.Context;
import android.util.AttributeSet;

import com.meldelix.words.R;
import com.meldelix.words2.avatar.ui.AvatarViewData;
import com.meldelix.words2.common.header.HeaderWithBack;
import com.meldelix.words2.user.data.User;

public class W3HeaderWithBack extends HeaderWithBack {
    public W3HeaderWithBack(Context context) {
        super(context);
    }

    public W3HeaderWithBack(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public AvatarViewData buildAvatarViewData(User user, int width, int height, String letter, int letterTextSizeRes, boolean showPresence){
        int presenceVisibility = showPresence ? VISIBLE : GONE;
        AvatarViewData avatarViewData = AvatarViewData.builder().userId(user.getUserId())
              .avatarUrl(user.getProfilePictureURL())
                .avatarResource(R.drawable.icon_profile_tile)
                .avatarDefaultLoadingResource(R.drawable.icon_profile_tile)
                .avatarWidth(width)
                .avatarHeight(height)
                .letterText(letter)
                .letterTextSizeRes(letterTextSizeRes)
                .presenceResource(R.drawable.icon_online_small)
                .presenceMarginLeftRes(R.dimen.avatarview_small_presence_margin_left)
                .presenceMarginTopRes(R.dimen.avatarview_small_presence_margin_top)
                .presenceVisibility(presenceVisibility)
                .build();
        return avatarViewData;
    }
}
