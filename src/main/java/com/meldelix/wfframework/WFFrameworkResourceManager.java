/*
 * Maps resource keys to integer resource IDs, so framework screens can use images and backgrounds
 * that the host app supplies. Keys are constants of the enums grouped by screen, and each enum
 * implements the ResourceKey marker interface. The host fills the shared instance's map with
 * registerResourceId, and framework code reads it back with lookupResourceId, which gives -1 or a
 * caller-supplied default when nothing is registered.
 */
package com.meldelix.wfframework;

import java.util.HashMap;
import java.util.Map;

public class WFFrameworkResourceManager
{
	/**
	 * Its value matches the name of the ActivityResourceKey.ActivityHeaderBarLogo constant, but it
	 * is a separate String and not a map key.
	 */
	public static final String ACTIVITY_HEADER_BAR_LOGO = "ActivityHeaderBarLogo";

    /**
     * All key enums within the application must implement the ResourceKey interface
     */
    public static interface ResourceKey
    {
        /**
         * Sentinel returned for keys with no registration; an ID of -1 registered on purpose would
         * look the same to lookupResourceId.
         */
        public static final int RESOURCE_NOT_FOUND = -1;
    }

    /**
     * Enum constants compare by identity, so CommonResourceKey.OkButton and a same-named constant
     * in another enum are different map keys.
     */
    public static enum CommonResourceKey implements ResourceKey
    {
        AppIcon,
        CancelButton,
        OkButton,
        CopyrightImage,
        SupportLinkBackground
    }

    public static enum ActivityResourceKey implements ResourceKey
    {
    	ActivityHeaderBarLogo,
    	ActivityHeaderBarBackground,
    }

    public static enum UserLoginResourceKey implements ResourceKey
    {
    	LoginLogo,			// Icon when showing in logo slot
    	LoginIcon,			// Icon when showing in header icon slot
    	LoginFacebookButtonBackground,
    	LoginGwfButtonBackground,
        LoginBoxBackground,
        ProblemsBoxBackground
    }

    public static enum NewsResourceKey implements ResourceKey
    {
        NewsTabBackground,
        NewsTickerBackground,
        NewsBadgeImage
    }

    public static enum MenuListResourceKey implements ResourceKey
    {
        SectionHeaderTabBackgroundLeft,
        SectionHeaderTabBackgroundRight,

        MenuCellBackground_FirstLeftTab,
        MenuCellBackground_FirstRightTab,
        MenuCellBackground_Middle,
        MenuCellBackground_Last,
        MenuCellBackground_OnlyLeftTab,
        MenuCellBackground_OnlyRightTab
    }

    public static enum SettingsResourceKey implements ResourceKey
    {
        AvatarsIcon,
        OptionsIcon,
        UserAccountIcon,
        StoreIcon,
        HelpIcon
    }

    public static enum AvatarsResourceKey implements ResourceKey
    {
        AvatarsWindowBackground,
        AvatarsWindowBanner,
        AvatarSelectionIndicator,
        AvatarsOkButton
    }

    public static enum OptionsResourceKey implements ResourceKey
    {
        OptionsWindowBackground,
        OptionsWindowBanner,
        OptionsCellBackground,
        OptionsOkButton
    }

    public static enum AccountSettingsResourceKey implements ResourceKey
    {
        GroupCellBackground 
    }

    public static enum CoinStoreResourceKey implements ResourceKey
    {
        CoinStoreCoinsImage,
        CoinStoreWindowBackground,
        CoinStoreWindowBanner,
        CoinStoreOkButton
    }

    public static enum ChatResourceKey implements ResourceKey
    {
        ChatBubblePlayer1,
        ChatBubblePlayer2,
        ChatBubbleBadgeLeft,
        ChatBubbleBadgeRight,
        ChatSendButton
    }

    public static enum FacebookResourceKey implements ResourceKey
    {
        GeneralButtonBackground
    }

    public static enum ObserverResourceKey implements ResourceKey
    {
        ObserverEyeball,
        ObserverPupil,
        ObserverBlinkingEyes
    }

    public static enum GamesListResourceKey implements ResourceKey
    {
        SettingsButtonIcon,
        FacebookButtonIcon,
        TwitterButtonIcon,
        LogoutButtonIcon, 
        DeleteGameButton,
        CreateGameButton,
		CreateGameBarButton,
        ListIconBackgroundFacebookGame,
        ListIconBackgroundCorruptedGame,
        ListIconBackgroundActive,
        ListIconBackgroundFinished
    }

    public static enum CreateGamesResourceKey implements ResourceKey
    {
        CreateByUsernameIcon,
        CreateByPassAndPlayIcon,
        CreateByRandomOpponentIcon,
        CreateByFacebookIcon,
        CreateByContactListIcon
    }

    // Map of resources to our ResourceKey interface
    private Map<ResourceKey, Integer> mResourceMap =
            new HashMap<ResourceKey, Integer>();

    /**
     * Class.toString adds the prefix "class " and nested types use '$'. So
     * CommonResourceKey.AppIcon gives "class
     * com.meldelix.wfframework.WFFrameworkResourceManager$CommonResourceKey.AppIcon".
     */
    public static String getKeyFor(ResourceKey resourceKey)
    {
       // Builds the string from the enum's class and the constant name only, without reading the
       // map.
       return String.format("%s.%s", resourceKey.getClass(), resourceKey.toString());
    }

    private WFFrameworkResourceManager()
    {
    }

    /**
     * The map lives on the instance, so every registration and lookup goes through this one
     * object.
     */
    private static final WFFrameworkResourceManager sSingleton =
            new WFFrameworkResourceManager();

    public static WFFrameworkResourceManager getInstance()
    {
        return sSingleton;
    }

    public void registerResourceId(ResourceKey resourceKey, int resourceId)
    {
        // Replaces any ID already stored for the key; the int is boxed into the map's Integer
        // value.
        mResourceMap.put(resourceKey, resourceId);
    }

    public int lookupResourceId(ResourceKey resourceKey)
    {
        // A null key or an unregistered key both give null from the HashMap, and the line below
        // turns that into -1.
        Integer resourceId = mResourceMap.get(resourceKey);
        return ((resourceId == null) ? ResourceKey.RESOURCE_NOT_FOUND : resourceId);
    }

    public int lookupResourceId(ResourceKey resourceKey, int defaultId)
    {
        // For example, with AppIcon registered as 7 the result is 7, while an unregistered key or
        // a null key returns defaultId unchanged.
        int ret = defaultId;
        if (resourceKey != null)
        {
            int resId = lookupResourceId(resourceKey);
            if (resId != ResourceKey.RESOURCE_NOT_FOUND)
                ret = resId;
        }
        return ret;
    }

    /**
     * Unlike lookupResourceId, this still returns true when the registered ID happens to be -1.
     */
    public boolean hasRegisteredResource(ResourceKey resourceKey)
    {
        // Allow checking existence of a resource based on the key (vs looking up)
        return mResourceMap.containsKey(resourceKey);
    }
}
