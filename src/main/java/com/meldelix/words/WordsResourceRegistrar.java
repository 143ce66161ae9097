/*
 * Supplies the Words game's own artwork to the shared UI framework by pairing each framework
 * resource key with an Android resource id from this package's generated R class. The class keeps
 * no state. Its single method fetches the framework's resource manager once and makes one
 * registerResourceId call per key. The calls are grouped by screen: common controls, activity
 * header, menus, login, game list, game creation, news, chat, store, settings and the observer
 * animation. Several keys point at the same drawable, so editing one of those files changes every
 * screen that shares it.
 */
package com.meldelix.words;

import com.meldelix.wfframework.WFFrameworkResourceManager;
import com.meldelix.wfframework.WFFrameworkResourceManager.AccountSettingsResourceKey;
import com.meldelix.wfframework.WFFrameworkResourceManager.ActivityResourceKey;
import com.meldelix.wfframework.WFFrameworkResourceManager.AvatarsResourceKey;
import com.meldelix.wfframework.WFFrameworkResourceManager.ChatResourceKey;
import com.meldelix.wfframework.WFFrameworkResourceManager.CoinStoreResourceKey;
import com.meldelix.wfframework.WFFrameworkResourceManager.CommonResourceKey;
import com.meldelix.wfframework.WFFrameworkResourceManager.CreateGamesResourceKey;
import com.meldelix.wfframework.WFFrameworkResourceManager.FacebookResourceKey;
import com.meldelix.wfframework.WFFrameworkResourceManager.GamesListResourceKey;
import com.meldelix.wfframework.WFFrameworkResourceManager.MenuListResourceKey;
import com.meldelix.wfframework.WFFrameworkResourceManager.NewsResourceKey;
import com.meldelix.wfframework.WFFrameworkResourceManager.ObserverResourceKey;
import com.meldelix.wfframework.WFFrameworkResourceManager.OptionsResourceKey;
import com.meldelix.wfframework.WFFrameworkResourceManager.SettingsResourceKey;
import com.meldelix.wfframework.WFFrameworkResourceManager.UserLoginResourceKey;
import com.meldelix.wfframework.WFResourceRegistrar;

/**
 * Holds no fields, so every instance makes the identical set of registrations each time
 * registerResources runs.
 */
public class WordsResourceRegistrar implements WFResourceRegistrar {

	/*
	 * Game specific registration function. Registers the game's drawable and animation
	 * resources with the framework's resource manager, one per resource key.
	 */
	@Override
	public void registerResources(){
		// The manager is fetched once and reused for every call below, so all registrations go to
		// the one object returned by getInstance().
		WFFrameworkResourceManager resourceManager = WFFrameworkResourceManager.getInstance();
		// Each call pairs one key with one int id. No key appears twice in this method, so no
		// later line here replaces an earlier one, and the calls can be reordered without changing
		// which id a key receives.
		resourceManager.registerResourceId(CommonResourceKey.AppIcon, R.drawable.icon);
		resourceManager.registerResourceId(CommonResourceKey.CopyrightImage, R.drawable.default_copyright_logo_states);
		resourceManager.registerResourceId(CommonResourceKey.CancelButton, R.drawable.default_btn_cancel_states);
		resourceManager.registerResourceId(CommonResourceKey.OkButton, R.drawable.default_btn_ok_states);
		resourceManager.registerResourceId(CommonResourceKey.SupportLinkBackground, R.drawable.default_support_link_states);

		// The header bar logo uses the medium banner drawable, not the splash logo that the login
		// screen registers below.
		resourceManager.registerResourceId(ActivityResourceKey.ActivityHeaderBarBackground, R.drawable.default_activity_header_bg);
		resourceManager.registerResourceId(ActivityResourceKey.ActivityHeaderBarLogo, R.drawable.default_banner_medium);

		// The first, last, middle and only cells of a menu each get their own drawable, split by
		// left or right tab where a tab applies.
		resourceManager.registerResourceId(MenuListResourceKey.MenuCellBackground_FirstLeftTab, R.drawable.default_menupanel_first_left_states);
		resourceManager.registerResourceId(MenuListResourceKey.MenuCellBackground_FirstRightTab, R.drawable.default_menupanel_first_right_states);
		resourceManager.registerResourceId(MenuListResourceKey.MenuCellBackground_Last, R.drawable.default_menupanel_last_states);
		resourceManager.registerResourceId(MenuListResourceKey.MenuCellBackground_Middle, R.drawable.default_menupanel_middle_states);
		resourceManager.registerResourceId(MenuListResourceKey.MenuCellBackground_OnlyLeftTab, R.drawable.default_menupanel_only_left_states);
		resourceManager.registerResourceId(MenuListResourceKey.MenuCellBackground_OnlyRightTab, R.drawable.default_menupanel_only_right_states);
		// The left and right section header tabs take the same default_ui_tab drawable, so they
		// look alike unless one of these two lines is changed.
		resourceManager.registerResourceId(MenuListResourceKey.SectionHeaderTabBackgroundLeft, R.drawable.default_ui_tab);
		resourceManager.registerResourceId(MenuListResourceKey.SectionHeaderTabBackgroundRight, R.drawable.default_ui_tab);

		// The login screen's box, logo, icon, Facebook and Gwf buttons and problems box each map
		// to a separate drawable.
		resourceManager.registerResourceId(UserLoginResourceKey.LoginBoxBackground, R.drawable.default_bg_login_box);
		resourceManager.registerResourceId(UserLoginResourceKey.LoginLogo, R.drawable.default_splash_logo);
		resourceManager.registerResourceId(UserLoginResourceKey.LoginIcon, R.drawable.default_login_icon);
		resourceManager.registerResourceId(UserLoginResourceKey.LoginFacebookButtonBackground, R.drawable.default_login_btn_fb);
		resourceManager.registerResourceId(UserLoginResourceKey.LoginGwfButtonBackground, R.drawable.default_login_btn_gwf);
		resourceManager.registerResourceId(UserLoginResourceKey.ProblemsBoxBackground, R.drawable.default_bg_problems_box_states);

		// The Facebook general button reuses default_btn_send_states, which is also registered for
		// ChatSendButton further down, so that one drawable serves both keys.
		resourceManager.registerResourceId(FacebookResourceKey.GeneralButtonBackground, R.drawable.default_btn_send_states);

		// The create-game action has two keys, a standalone button and a bar button, each with its
		// own drawable.
		resourceManager.registerResourceId(GamesListResourceKey.CreateGameButton, R.drawable.default_games_list_btn_create_game_states);
		resourceManager.registerResourceId(GamesListResourceKey.CreateGameBarButton, R.drawable.default_games_list_barbtn_create_game_states);
		resourceManager.registerResourceId(GamesListResourceKey.DeleteGameButton, R.drawable.default_games_list_btn_delete_game_states);
		resourceManager.registerResourceId(GamesListResourceKey.FacebookButtonIcon, R.drawable.default_games_list_icon_fb);
		// Active games use wwf_letterblank_shadow, the only drawable in this method whose name
		// lacks the default_ prefix.
		resourceManager.registerResourceId(GamesListResourceKey.ListIconBackgroundActive, R.drawable.wwf_letterblank_shadow);
		resourceManager.registerResourceId(GamesListResourceKey.ListIconBackgroundCorruptedGame, R.drawable.default_corruptedgame_shadow);
		resourceManager.registerResourceId(GamesListResourceKey.ListIconBackgroundFinished, R.drawable.default_finishedgame_shadow);
		// Facebook games reuse the finished-game shadow, so in the list these two kinds of game
		// share one icon background.
		resourceManager.registerResourceId(GamesListResourceKey.ListIconBackgroundFacebookGame, R.drawable.default_finishedgame_shadow);
		// The same drawable is registered again below for SettingsResourceKey.UserAccountIcon, so
		// the games-list settings button and the account settings icon look alike.
		resourceManager.registerResourceId(GamesListResourceKey.SettingsButtonIcon, R.drawable.default_settings_icon_account_settings);
		resourceManager.registerResourceId(GamesListResourceKey.TwitterButtonIcon, R.drawable.default_games_list_icon_twitter);

		// There is one icon per way of starting a game: contact list, Facebook friends, pass and
		// play, random opponent and username.
		resourceManager.registerResourceId(CreateGamesResourceKey.CreateByContactListIcon, R.drawable.default_create_game_icon_contact_list);
		resourceManager.registerResourceId(CreateGamesResourceKey.CreateByFacebookIcon, R.drawable.default_create_game_icon_play_with_fb_friends);
		resourceManager.registerResourceId(CreateGamesResourceKey.CreateByPassAndPlayIcon, R.drawable.default_create_game_icon_pass_and_play);
		resourceManager.registerResourceId(CreateGamesResourceKey.CreateByRandomOpponentIcon, R.drawable.default_create_game_icon_random_opponent);
		resourceManager.registerResourceId(CreateGamesResourceKey.CreateByUsernameIcon, R.drawable.default_create_game_icon_username);

		// The ticker background is a drawable named as a patch, while the news tab uses a states
		// drawable.
		resourceManager.registerResourceId(NewsResourceKey.NewsBadgeImage, R.drawable.default_news_badge);
		resourceManager.registerResourceId(NewsResourceKey.NewsTabBackground, R.drawable.default_news_tab_states);
		resourceManager.registerResourceId(NewsResourceKey.NewsTickerBackground, R.drawable.default_news_ticker_patch);

		// Player one and player two each get their own bubble, and the left and right badges are
		// registered separately.
		resourceManager.registerResourceId(ChatResourceKey.ChatBubblePlayer1, R.drawable.default_chat_bubble_player1);
		resourceManager.registerResourceId(ChatResourceKey.ChatBubblePlayer2, R.drawable.default_chat_bubble_player2);
		resourceManager.registerResourceId(ChatResourceKey.ChatBubbleBadgeLeft, R.drawable.default_chat_bubble_badge_left);
		resourceManager.registerResourceId(ChatResourceKey.ChatBubbleBadgeRight, R.drawable.default_chat_bubble_badge_right);
		resourceManager.registerResourceId(ChatResourceKey.ChatSendButton, R.drawable.default_btn_send_states);

		// The coin store, avatars and options windows follow the same pattern: a background, a
		// banner and an OK button.
		resourceManager.registerResourceId(CoinStoreResourceKey.CoinStoreCoinsImage, R.drawable.default_coin_store_coins);
		// default_settings_page_window_bg is also the background for the avatars and options
		// windows below, so all three windows share it.
		resourceManager.registerResourceId(CoinStoreResourceKey.CoinStoreWindowBackground, R.drawable.default_settings_page_window_bg);
		resourceManager.registerResourceId(CoinStoreResourceKey.CoinStoreWindowBanner, R.drawable.default_coin_store_banner);
		// default_btn_ok_states is registered five times: for CommonResourceKey.OkButton and for
		// each of the coin store, avatars and options OK buttons.
		resourceManager.registerResourceId(CoinStoreResourceKey.CoinStoreOkButton, R.drawable.default_btn_ok_states);


		// Each settings entry gets its own icon, except that UserAccountIcon reuses the games-list
		// settings drawable.
		resourceManager.registerResourceId(SettingsResourceKey.AvatarsIcon, R.drawable.default_settings_icon_avatars);
		resourceManager.registerResourceId(SettingsResourceKey.HelpIcon, R.drawable.default_settings_icon_help);
		resourceManager.registerResourceId(SettingsResourceKey.OptionsIcon, R.drawable.default_settings_icon_options);
		resourceManager.registerResourceId(SettingsResourceKey.StoreIcon, R.drawable.default_settings_icon_coin_store);
		resourceManager.registerResourceId(SettingsResourceKey.UserAccountIcon, R.drawable.default_settings_icon_account_settings);

		// Account settings group cells use the tab-less menu panel rather than the tabbed variants
		// registered under MenuListResourceKey.
		resourceManager.registerResourceId(AccountSettingsResourceKey.GroupCellBackground, R.drawable.default_menupanel_only_no_tab);

		// The avatar picker adds a selection indicator on top of the background, banner and OK
		// button it shares in pattern with the other settings windows.
		resourceManager.registerResourceId(AvatarsResourceKey.AvatarSelectionIndicator, R.drawable.default_avatar_selection);
		resourceManager.registerResourceId(AvatarsResourceKey.AvatarsWindowBackground, R.drawable.default_settings_page_window_bg);
		resourceManager.registerResourceId(AvatarsResourceKey.AvatarsWindowBanner, R.drawable.default_avatar_picker_banner);
		resourceManager.registerResourceId(AvatarsResourceKey.AvatarsOkButton, R.drawable.default_btn_ok_states);

		// Options is the only settings window that also registers a per-cell background.
		resourceManager.registerResourceId(OptionsResourceKey.OptionsCellBackground, R.drawable.default_options_page_cell);
		resourceManager.registerResourceId(OptionsResourceKey.OptionsWindowBackground, R.drawable.default_settings_page_window_bg);
		resourceManager.registerResourceId(OptionsResourceKey.OptionsWindowBanner, R.drawable.default_options_banner);
		resourceManager.registerResourceId(OptionsResourceKey.OptionsOkButton, R.drawable.default_btn_ok_states);

		// This is the only id taken from R.anim instead of R.drawable: the blinking eyes are an
		// animation resource, while the eyeball and pupil below are plain drawables.
		resourceManager.registerResourceId(ObserverResourceKey.ObserverBlinkingEyes, R.anim.default_observer_blinking_eyes);
		resourceManager.registerResourceId(ObserverResourceKey.ObserverEyeball, R.drawable.default_observer_eyeball);
		resourceManager.registerResourceId(ObserverResourceKey.ObserverPupil, R.drawable.default_observer_pupil);
	}

}
