/*
 * Builds density-specific image URLs for profile frames and tells whether a store package or
 * inventory item is a profile frame. The URL methods read the base URL from config, the density
 * string from the application instance and a boolean resource that adds a suffix for circular
 * profile images.
 */
package com.meldelix.words2.store.ui;

import android.text.TextUtils;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.config.domain.Words2Config;
import com.meldelix.words2.economy.domain.Package;
import com.meldelix.words2.economy.domain.StoreSubtab;
import com.meldelix.words2.inventory.data.InventoryItemType;
import com.meldelix.wwf2.free.R;

public class ProfileFrameUtils
{
    public static String getImageUrl(String type)
    {
        // Null or empty type returns an empty string without touching config or resources.
        if (TextUtils.isEmpty(type)) {
            return "";
        }

        final StringBuilder url = new StringBuilder();
        url.append(Words2Config.getProfileFrameBaseImageUrl());
        url.append(UIUtils.getScreenDensityString(Words2Application.getInstance()));
        url.append("/");
        url.append(type);
        // Example: type "koala" with density string D gives base + D + "/koala_w3.png" when the
        // resource is true, else base + D + "/koala.png".
        if (Words2Application.getInstance().getResources().getBoolean(R.bool.circular_profile_image)) {
            url.append("_w3");
        }
        url.append(".png");
        return url.toString();
    }
    
    public static String getSmallImageUrl(String type)
    {
        if (TextUtils.isEmpty(type)) {
            return "";
        }

        final StringBuilder url = new StringBuilder();
        url.append(Words2Config.getProfileFrameBaseImageUrl());
        url.append(UIUtils.getScreenDensityString(Words2Application.getInstance()));
        url.append("/");
        url.append(type);
        // "_small" goes before the optional "_w3", e.g. "koala_small_w3.png".
        url.append("_small");
        if (Words2Application.getInstance().getResources().getBoolean(R.bool.circular_profile_image)) {
            url.append("_w3");
        }
        url.append(".png");
        return url.toString();
    }

    public static boolean isProfileFrame(Package pkg)
    {
        // Decided by store subtab alone, independent of the item-type list below.
        return pkg.subtab() == StoreSubtab.PROFILE_FRAMES;
    }

    public static boolean isProfileFrame(InventoryItemType type)
    {
        // A fixed set of six constants; any other frame type returns false unless added here.
        return type == InventoryItemType.PROFILE_FRAME_COFFEE
                || type == InventoryItemType.PROFILE_FRAME_KOALA
                || type == InventoryItemType.PROFILE_FRAME_THIN_BLUE
                || type == InventoryItemType.PROFILE_FRAME_ORANGE_TEXTURE
                || type == InventoryItemType.PROFILE_FRAME_SPACE
                || type == InventoryItemType.PROFILE_FRAME_MONSTER;
    }
}
