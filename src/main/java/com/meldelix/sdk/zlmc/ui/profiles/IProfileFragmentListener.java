/*
 * Keeps a profile fragment unaware of its host activity; BaseProfileFragmentActivity implements it
 * from its intent extras and fixed request codes.
 */
package com.meldelix.sdk.zlmc.ui.profiles;

import com.meldelix.sdk.zlmc.core.util.SocialUtil;

/**
 * The activity hosting a profile fragment: it names the profile shown (zid and social network),
 * gives the request codes of the image pickers it starts, and closes the fragment.
 */
public interface IProfileFragmentListener {
    String getZID();

    SocialUtil.SNID getSNID();

    int getReqCodePickImage();

    int getReqCodeTakeImage();

    void onClose(BaseProfileFragment fragment);
}
