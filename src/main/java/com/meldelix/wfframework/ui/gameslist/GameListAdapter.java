/*
 * Builds the rows of the games-list ListView: notifyDataSetChanged first runs buildList, which
 * turns the data source's three game lists (your move, their move, game over) plus fixed menu rows
 * into an ordered registry of panel kinds with a background style for each. getView then inflates
 * a layout for each row's item type and fills it for that row kind. Game rows are mapped back to
 * data source games through the section start indices that buildList records. setDataSource must
 * be called before the first notifyDataSetChanged. The loading and delete-highlight game ids are
 * read each time a game row is bound.
 */
package com.meldelix.wfframework.ui.gameslist;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.facebook.listeners.FacebookFriendImageListener;
import com.meldelix.toybox.utils.ApplicationUtils;
import com.meldelix.toybox.utils.BitmapUtils;
import com.meldelix.wfframework.R;
import com.meldelix.wfframework.WFApplication;
import com.meldelix.wfframework.WFFramework;
import com.meldelix.wfframework.WFFrameworkConstants;
import com.meldelix.wfframework.WFFrameworkResourceManager;
import com.meldelix.wfframework.WFFrameworkResourceManager.ChatResourceKey;
import com.meldelix.wfframework.WFFrameworkResourceManager.CommonResourceKey;
import com.meldelix.wfframework.WFFrameworkResourceManager.GamesListResourceKey;
import com.meldelix.wfframework.WFFrameworkResourceManager.MenuListResourceKey;
import com.meldelix.wfframework.WFFrameworkResourceManager.ObserverResourceKey;
import com.meldelix.wfframework.WFFrameworkUtils;
import com.meldelix.wfframework.datamodel.WFGame;
import com.meldelix.wfframework.datamodel.WFUser;
import com.meldelix.wfframework.gamedata.WFLetterTile;
import com.meldelix.wfframework.ui.gameslist.GameListView.GameListViewDataSource;
import com.meldelix.wfframework.ui.general.SectionHeader;
import com.meldelix.wfframework.ui.general.UIUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * The row registry lives in static lists inside PanelRegistration, so every instance of this
 * adapter shares it and each rebuild replaces it for all of them.
 */
public class GameListAdapter extends BaseAdapter
{
	/**
	 * Click callbacks for row controls. Every call site checks for a null listener, so with no
	 * listener set the clicks do nothing.
	 */
	public interface GameListAdapterListener
	{
		void onDeleteGameClick(long gameId);
		void onCreateGameClick();
		void onCopyrightClick();
		void onSupportLinkClick();
	}

	private final Context mContext;
	/**
	 * Id of the game whose row shows the progress spinner in place of the letter tile; -1 means no
	 * game, which is the test isLoadingGame uses.
	 */
	private long 										mLoadingGameId = -1;
	/**
	 * Id of the game whose row shows an enabled delete button. It is compared with each game's id
	 * every time a game row is bound.
	 */
	private long 										mDeletingGameId = -1;
	/**
	 * Registry position of the first your-move game row, recorded by buildList just after the
	 * section header. getGame subtracts it from a list position to get an index into the data
	 * source's your-move list. It is -1 until the list is built.
	 */
	private int 										mYourMovesStartingIndex = -1;
	/**
	 * Same as the your-move start, for the their-move section; it stays -1 when that section is
	 * not built.
	 */
	private int 										mTheirMovesStartingIndex = -1;
	/**
	 * Same as the your-move start, for the game-over section; it stays -1 when that section is not
	 * built.
	 */
	private int											mGameOverStartingIndex = -1;
	/**
	 * Passed to fetchFriendImage so that friend images which are not yet loaded can be delivered
	 * later; the adapter itself never calls it.
	 */
	private FacebookFriendImageListener  				mImageListener;
    private static final String                         LOG_TAG = GameListAdapter.class.getName();
	/**
	 * One shared formatter for game creation dates. The fixed US locale means month names and the
	 * AM/PM marker are in English whatever the device language.
	 */
	private static final SimpleDateFormat 				DATE_AND_TIME_AS_STRING_FORMATTER = new SimpleDateFormat("MMM dd, yyyy hh:mm aa", Locale.US);
	private GameListViewDataSource 						mDataSource;
	/**
	 * Created from the bundled font asset the first time a letter tile is configured, then reused
	 * by all three letter methods.
	 */
	private Typeface 									mTypeface;
	private GameListAdapterListener 					mListener;
	private Map<Long, Long>								mGameWatchers;

	public GameListAdapter(Context context) 
	{
		mContext = context;
	}

	protected Context getContext()
	{
		return mContext;
	}

	public void setLoadImageListener(FacebookFriendImageListener loadImageListener)
	{
		mImageListener = loadImageListener;
	}

	public void setListener(GameListAdapterListener listener)
	{
		mListener = listener;
	}

	public void setDataSource(GameListViewDataSource dataSource)
	{
		mDataSource = dataSource;
	}

	public GameListViewDataSource getDataSource()
	{
		return mDataSource;
	}
	
	/**
	 * Sets the opponent icon: the background drawable goes behind a round-cornered copy of the
	 * image. The letter and value views are shown only when showLetterTile is true, which is the
	 * case when there is no friend photo to show.
	 */
	public void updateGamePanel(View rootView, Bitmap image, Drawable background, boolean showLetterTile)
	{
		ImageView bgView = (ImageView)rootView.findViewById(R.id.image_icon_background);
		if(bgView != null)
		{
			bgView.setBackgroundDrawable(background);
			bgView.setImageBitmap(BitmapUtils.roundImageCorners(image, true));
		}
		
		View letter = rootView.findViewById(R.id.text_letter);
		if(letter != null)
			letter.setVisibility(showLetterTile ? View.VISIBLE : View.GONE);
		View value = rootView.findViewById(R.id.text_value);
		if(value != null)
			value.setVisibility(showLetterTile ? View.VISIBLE : View.GONE);

		// In letter mode the spinner is hidden here. configureGamePanel calls
		// setActivityIndicatorVisible afterwards, which puts the spinner back for the game that is
		// loading.
		if (showLetterTile) 
		{
			final ProgressBar spinner = (ProgressBar)rootView.findViewById(R.id.panel_progress_bar);
			if (spinner != null)
				spinner.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Binds one list row. The registry entry decides both the layout (through its item type) and
	 * how the row is filled. Because getItemViewType returns the item type's ordinal, a recycled
	 * convertView always comes from the same layout.
	 */
	public View getView(int position, View convertView, ViewGroup parent)
	{
		PanelRegistration panelReg = PanelRegistration.get(position);

		// A view is inflated, and given its resource overrides, only when none is recycled. A
		// recycled view of the same item type already carries those overrides.
		if (convertView == null) 
		{
			final LayoutInflater inflater = LayoutInflater.from(getContext());
			convertView = inflater.inflate(panelReg.getViewType().getLayoutId(), null);
			loadResourceOverrides(panelReg, convertView);
		}

		// The switch is on item type, not on row kind. The Button type covers both SettingsButton
		// and LogoutButton, and configureButtonPanel tells them apart; the Header type covers all
		// three section headers.
		switch (panelReg.mViewType) 
		{
			case Header:
			{
				final View header = convertView.findViewById(R.id.header);
				configureHeaderPanel(panelReg, header);
				break;
			}
			case Button:
			{
				configureButtonPanel(panelReg, convertView);
				break;
			}
			case FacebookButton:
			{
				configureFacebookPanel(convertView);
				break;
			}
			case TwitterButton: 
			{
				configureTwitterPanel(convertView);
				break;
			}
			case Welcome:
			{
				configureWelcomePanel(panelReg, convertView);
				break;
			}
			case Copyright:
			{
				configureCopyrightPanel(convertView);
				break;
			}
			case SupportLink:
			{
				configureSupportLinkPanel(convertView);
				break;
			}
			case CreateGame: 
			{
				configureCreateGamePanel(convertView);
				break;
			}
			case YourMoveGame:
			case YourMoveSearchingGame:
			case TheirMoveGame:
			case BeatYouGame:
			case YouBeatGame:
			case DeclinedYouGame:
			case YouDeclinedGame:
			case YouTiedGame:
			case OOSGame:
			{
				// getGame maps the position to a game using the section start indices and the data
				// source counts. It returns null and logs an error when the position is outside
				// every section.
				final WFGame game = getGame(position);
				if(null != game)
					configureGamePanel(panelReg, convertView, game);
				else
					Log.e(LOG_TAG, "WFGame is null when attempting to configure game panel at position " + position);
				break;
			}
			default:
			{
				break;
			}
		}

		// The background style depends on where the row sits in its section, not on its type, so
		// it is applied on every bind. Layouts without a panel_container take the style on their
		// root view.
		View bgView = convertView.findViewById(R.id.panel_container);
		if(bgView == null)
			bgView = convertView;

		UIUtils.overrideBackgroundDrawable(getContext(), bgView, PanelRegistration.getBgStyle(position));

		return convertView;
	}

	//Called only for new views
	private void loadResourceOverrides(PanelRegistration panelReg, View panelView)
	{

		// These overrides depend only on the item type, so applying them once per inflated view is
		// enough. Header, Button and Hidden views get no overrides. Finished-game layouts also
		// swap the delete button art, and the game rows take left or right chat bubbles per type.
		switch (panelReg.mViewType) 
		{
			case FacebookButton:
			{
				UIUtils.overrideBackgroundDrawable(getContext(), panelView, R.id.facebook_icon, GamesListResourceKey.FacebookButtonIcon);
				break;
			}
			case TwitterButton: 
			{
				UIUtils.overrideBackgroundDrawable(getContext(), panelView, R.id.twitter_icon, GamesListResourceKey.TwitterButtonIcon);
				break;
			}
			case Welcome:
			{
				UIUtils.overrideBackgroundDrawable(getContext(), panelView, R.id.panel_container, MenuListResourceKey.MenuCellBackground_FirstLeftTab);
				UIUtils.overrideBackgroundDrawable(getContext(), panelView, R.id.image_icon_background, GamesListResourceKey.ListIconBackgroundActive);
				break;
			}
			case WaitingForMoves:
			{
				UIUtils.overrideBackgroundDrawable(getContext(), panelView, R.id.panel_container, MenuListResourceKey.MenuCellBackground_FirstLeftTab);
				break;
			}
			case Copyright:
			{
				UIUtils.overrideBackgroundDrawable(getContext(), panelView, R.id.image_copyright, CommonResourceKey.CopyrightImage);
				break;
			}
			case SupportLink:
			{
				UIUtils.overrideBackgroundDrawable(getContext(), panelView, R.id.support_link, CommonResourceKey.SupportLinkBackground);
				break;
			}
			case CreateGame:
			{
				UIUtils.overrideBackgroundDrawable(getContext(), panelView, R.id.button_create_game, GamesListResourceKey.CreateGameButton);
				break;
			}
			case YourMoveGame:
			{
				UIUtils.overrideBackgroundDrawable(getContext(), panelView, R.id.image_chat_bubble, ChatResourceKey.ChatBubbleBadgeRight);
				UIUtils.overrideBackgroundDrawable(getContext(), panelView, R.id.image_icon_background, GamesListResourceKey.ListIconBackgroundActive);
				break;
			}
			case YourMoveSearchingGame:
			{
				UIUtils.overrideBackgroundDrawable(getContext(), panelView, R.id.panel_container, MenuListResourceKey.MenuCellBackground_FirstLeftTab);
				UIUtils.overrideBackgroundDrawable(getContext(), panelView, R.id.image_chat_bubble, ChatResourceKey.ChatBubbleBadgeRight);
				UIUtils.overrideBackgroundDrawable(getContext(), panelView, R.id.image_icon_background, GamesListResourceKey.ListIconBackgroundActive);
				break;
			}
			case TheirMoveGame:
			{
				UIUtils.overrideBackgroundDrawable(getContext(), panelView, R.id.image_chat_bubble, ChatResourceKey.ChatBubbleBadgeLeft);
				UIUtils.overrideBackgroundDrawable(getContext(), panelView, R.id.image_icon_background, GamesListResourceKey.ListIconBackgroundActive);
				break;
			}
			case BeatYouGame:
			{
				UIUtils.overrideBackgroundDrawable(getContext(), panelView, R.id.image_chat_bubble, ChatResourceKey.ChatBubbleBadgeLeft);
				UIUtils.overrideBackgroundDrawable(getContext(), panelView, R.id.image_icon_background, GamesListResourceKey.ListIconBackgroundFinished);
				UIUtils.overrideBackgroundDrawable(getContext(), panelView, R.id.button_delete, GamesListResourceKey.DeleteGameButton);
				break;
			}
			case YouBeatGame:
			{
				UIUtils.overrideBackgroundDrawable(getContext(), panelView, R.id.image_chat_bubble, ChatResourceKey.ChatBubbleBadgeRight);
				UIUtils.overrideBackgroundDrawable(getContext(), panelView, R.id.image_icon_background, GamesListResourceKey.ListIconBackgroundFinished);
				UIUtils.overrideBackgroundDrawable(getContext(), panelView, R.id.button_delete, GamesListResourceKey.DeleteGameButton);
				break;
			}
			case DeclinedYouGame:
			{
				UIUtils.overrideBackgroundDrawable(getContext(), panelView, R.id.image_chat_bubble, ChatResourceKey.ChatBubbleBadgeLeft);
				UIUtils.overrideBackgroundDrawable(getContext(), panelView, R.id.image_icon_background, GamesListResourceKey.ListIconBackgroundFinished);
				UIUtils.overrideBackgroundDrawable(getContext(), panelView, R.id.button_delete, GamesListResourceKey.DeleteGameButton);
				break;
			}
			case YouDeclinedGame:
			{
				UIUtils.overrideBackgroundDrawable(getContext(), panelView, R.id.image_chat_bubble, ChatResourceKey.ChatBubbleBadgeLeft);
				UIUtils.overrideBackgroundDrawable(getContext(), panelView, R.id.image_icon_background, GamesListResourceKey.ListIconBackgroundFinished);
				UIUtils.overrideBackgroundDrawable(getContext(), panelView, R.id.button_delete, GamesListResourceKey.DeleteGameButton);
				break;
			}
			case YouTiedGame:
			{
				UIUtils.overrideBackgroundDrawable(getContext(), panelView, R.id.image_chat_bubble, ChatResourceKey.ChatBubbleBadgeLeft);
				UIUtils.overrideBackgroundDrawable(getContext(), panelView, R.id.image_icon_background, GamesListResourceKey.ListIconBackgroundFinished);
				UIUtils.overrideBackgroundDrawable(getContext(), panelView, R.id.button_delete, GamesListResourceKey.DeleteGameButton);
				break;
			}
			case OOSGame:
			{
				UIUtils.overrideBackgroundDrawable(getContext(), panelView, R.id.image_chat_bubble, ChatResourceKey.ChatBubbleBadgeRight);
				UIUtils.overrideBackgroundDrawable(getContext(), panelView, R.id.image_icon_background, GamesListResourceKey.ListIconBackgroundCorruptedGame);
				UIUtils.overrideBackgroundDrawable(getContext(), panelView, R.id.button_delete, GamesListResourceKey.DeleteGameButton);
				break;
			}
			default:
			{
				break;
			}
	    }

	}

	@Override
	public int getCount() 
	{
		// The count is the size of the registry. It is 0 until notifyDataSetChanged has built the
		// list.
		return PanelRegistration.size();
	}

	@Override
	public int getItemViewType(int position) 
	{
		// Returns the item type's ordinal, which lies in the range 0 to getViewTypeCount() - 1
		// that BaseAdapter requires.
		return PanelRegistration.get(position).getViewType().getTypeIndex();
	}

	@Override
	public int getViewTypeCount() 
	{
		// One view type per ItemTypeRegistration constant, Hidden included: 19 in all.
		return ItemTypeRegistration.values().length;
	}

	private void buildList() 
	{
		if (WFFrameworkConstants.DEBUG_MODE)
		{
			Log.d(LOG_TAG, "Rebuilding game list");
		}

		// Passed as needsSectionEnd for the your-move games, so that section never closes on a
		// game row. The menu rows that follow carry it on, and the last menu row gets the closing
		// Last style.
		final boolean showWelcome = false;
		final boolean showCreateGame = true;
		final List<WFGame> yourMoveGames = getDataSource().getYourMoveGames();
		final List<WFGame> theirMoveGames = getDataSource().getTheirMoveGames();
		final List<WFGame> gameOverGames = getDataSource().getGameOverGames();

		PanelRegistration.clear();

		// Cleared before the rebuild so that a section which disappears does not keep a stale
		// start that getGame would still match.
		mYourMovesStartingIndex = -1;
		mTheirMovesStartingIndex = -1;
		mGameOverStartingIndex = -1;

		PanelRegistration.add(PanelRegistration.YourMoveHeader, null);

		// Recorded before the games are added, so it equals the position of the first your-move
		// game row.
		mYourMovesStartingIndex = PanelRegistration.size();
		final int numYourMoveGames = addGamePanels(yourMoveGames, true, showWelcome);

		// numYourMoveGames is the list size, not the number of rows added. With no your-move
		// games, a placeholder takes the section's first-row style: Welcome when there are no
		// their-move games either, otherwise WaitingForMoves.
		if (numYourMoveGames == 0) 
		{
			PanelRegistration.add(theirMoveGames.isEmpty() ? PanelRegistration.Welcome : PanelRegistration.WaitingForMoves, MenuListResourceKey.MenuCellBackground_FirstLeftTab);
		}
		PanelRegistration.add(PanelRegistration.FacebookButton, MenuListResourceKey.MenuCellBackground_Middle);

		if (WFFrameworkUtils.isTwitterSupported()) 
		{
			PanelRegistration.add(PanelRegistration.TwitterButton, MenuListResourceKey.MenuCellBackground_Middle);
		}

		// In debug builds Logout is the last menu row and takes the Last style; otherwise Settings
		// closes the section.
		if (WFFrameworkConstants.DEBUG_MODE) 
		{
			PanelRegistration.add(PanelRegistration.SettingsButton, MenuListResourceKey.MenuCellBackground_Middle);
			PanelRegistration.add(PanelRegistration.LogoutButton, MenuListResourceKey.MenuCellBackground_Last);
		} else 
		{
			PanelRegistration.add(PanelRegistration.SettingsButton, MenuListResourceKey.MenuCellBackground_Last);
		}

		int currNumGames;
		if (!theirMoveGames.isEmpty()) 
		{
			PanelRegistration.add(PanelRegistration.TheirMoveHeader, null);
			mTheirMovesStartingIndex = PanelRegistration.size();
			// Their-move games hang from a right-hand tab, and this section is closed on its last
			// game row.
			currNumGames = addGamePanels(theirMoveGames, false, true);

		} else 
		{
			currNumGames = 0;
			mTheirMovesStartingIndex = -1;
		}

		if (!gameOverGames.isEmpty()) 
		{
			PanelRegistration.add(PanelRegistration.GameOverHeader, null);
			mGameOverStartingIndex = PanelRegistration.size();
			// The game-over section takes the left tab when a their-move section came before it
			// and the right tab otherwise, so the tab sides alternate down the list.
			addGamePanels(gameOverGames, currNumGames != 0, true);
		} else 
		{
			mGameOverStartingIndex = -1;
		}

		if (showCreateGame) 
		{
			PanelRegistration.add(PanelRegistration.CreateGame, null);
		}

		PanelRegistration.add(PanelRegistration.Copyright, null);

	}

	/**
	 * Appends one registry row per visible game and returns the list size, not the number of rows
	 * added. Hidden games are skipped but still move i on, so first and last are judged by list
	 * position. Example, with three games in a left section that needs an end: FirstLeftTab,
	 * Middle, Last. With one game it gets OnlyLeftTab. Without needsSectionEnd a last game keeps
	 * Middle.
	 */
	private int addGamePanels(List<WFGame> games, boolean isLhsSection, boolean needsSectionEnd) 
	{
		int i = 0;
		if (!games.isEmpty()) 
		{
			for (WFGame game : games) 
			{
				final boolean isFirst = i == 0;
				final boolean isLast = i == games.size() -1;
				i++;

				MenuListResourceKey bgStyle = MenuListResourceKey.MenuCellBackground_Middle;
				// An only child is tested first, so it gets the Only style rather than First. When
				// needsSectionEnd is false, a single game falls through to the First style.
				if (isFirst && isLast && needsSectionEnd) { // Only child of section
					bgStyle = isLhsSection ? MenuListResourceKey.MenuCellBackground_OnlyLeftTab : MenuListResourceKey.MenuCellBackground_OnlyRightTab;
				} else if (isFirst) 
				{
					bgStyle = isLhsSection ? MenuListResourceKey.MenuCellBackground_FirstLeftTab : MenuListResourceKey.MenuCellBackground_FirstRightTab;
				} else  if (isLast && needsSectionEnd) 
				{
					bgStyle = MenuListResourceKey.MenuCellBackground_Last;
				}

				PanelRegistration panelReg = PanelRegistration.Hidden;
				// panelReg starts as Hidden, so any display state without a case here adds no row.
				switch (game.getDisplayState()) 
				{
					case Unknown:
					case Hidden:
					{
						panelReg = PanelRegistration.Hidden;
					}
					break;
					case Matchmaking:
					{
						panelReg = PanelRegistration.YourMoveSearchingGame;
					}
					break;
					case YourMove:
					{
						panelReg = PanelRegistration.YourMoveGame;
					}
					break;
					case TheirMove:
					{
						panelReg = PanelRegistration.TheirMoveGame;
					}
					break;
					case YouWon:
					{
						panelReg = PanelRegistration.YouBeatGame;
					}
					break;
					case TheyWon:
					{
						panelReg = PanelRegistration.BeatYouGame;
					}
					break;
					case DeclinedInvite:
					{
						// A declined invite is shown from whichever side declined it, and each
						// side has its own layout.
						if (game.isDeclinedByOpponent()) 
						{
							panelReg = PanelRegistration.DeclinedYouGame;
						} else 
						{
							panelReg = PanelRegistration.YouDeclinedGame;
						}
					}
					break;
					case Draw:
					{
						panelReg = PanelRegistration.YouTiedGame;
					}
					break;
					case OutOfSync:
					{
						panelReg = PanelRegistration.OOSGame;
					}
					break;
				}

				// Hidden rows never enter the registry, so they take no list position.
				if (panelReg != PanelRegistration.Hidden) 
				{
					PanelRegistration.add(panelReg, bgStyle);
				}
			}
		}
		return games.size();
	}

	/**
	 * Sets the header's tab side and title. The their-move header uses the right tab when the
	 * registry holds a TheirMoveGame row, and the game-over header uses the opposite side. Both
	 * read the registry, so they are only right after buildList has run.
	 */
	private void configureHeaderPanel(PanelRegistration panelReg, View view) 
	{
		if (view != null) 
		{
			// Views that are not a SectionHeader are left untouched.
			if (view instanceof SectionHeader) 
			{
				final SectionHeader sectionHeader = (SectionHeader) view;
				switch (panelReg) 
				{
					case YourMoveHeader:
					{
						sectionHeader.setType(SectionHeader.SectionHeaderType.LeftTab);
						sectionHeader.setText(getContext().getString(R.string.txt_your_move));
						break;
					}
					case TheirMoveHeader:
					{
						sectionHeader.setType(PanelRegistration.hasTheirMoves() ? SectionHeader.SectionHeaderType.RightTab : SectionHeader.SectionHeaderType.LeftTab);
						sectionHeader.setText(getContext().getString(R.string.txt_their_move));
						break;
					}
					case GameOverHeader:
					{
						sectionHeader.setType(PanelRegistration.hasTheirMoves() ? SectionHeader.SectionHeaderType.LeftTab : SectionHeader.SectionHeaderType.RightTab);
						sectionHeader.setText(getContext().getString(R.string.txt_game_over));
						break;
					}
					default:
					{
						break;
					}
				}
			}
		}
	}

	/**
	 * The welcome text is the prefix string, the application name and the suffix string joined by
	 * single spaces. The icon shows the fixed W letter tile. The welcome layout must contain
	 * text_words_with, because there is no null check.
	 */
	private void configureWelcomePanel(PanelRegistration panelReg, View view) 
	{
		if (view != null) 
		{
			final TextView welcomeMessage = (TextView)view.findViewById(R.id.text_words_with);
			welcomeMessage.setText(new StringBuilder(getContext().getString(R.string.txt_welcome_to_with_friends_message_prefix))
				.append(" ")
				.append(WFApplication.getInstance().getApplicationName())
				.append(" ").append(getContext().getString(R.string.txt_welcome_to_with_friends_message_suffix)).toString());
			configureLetterForGame(view, WFLetterTile.W);
		}
	}

	/**
	 * The message is chosen in priority order: with no cached access token, the login prompt;
	 * while friends are refreshing, the loading text; otherwise the app-friend count, with 0 (also
	 * used when there is no current user) giving the invite prompt and any other count the
	 * friends-waiting message.
	 */
	private void configureFacebookPanel(View view) 
	{
		if (view != null) 
		{
			final TextView textView = (TextView)view.findViewById(R.id.text_facebook_message);

			if (textView != null) 
			{
				if (!Toybox.getFacebookManager().hasCachedAccessToken()) 
				{
					textView.setText(R.string.txt_login_to_facebook);
				} 
				else if(Toybox.getFacebookManager().isRefreshing(getContext())) // facebook refresh
				{
					textView.setText(R.string.txt_loading_facebook_friends);
				} 
				else 
				{
					int friendCount = (Toybox.getFacebookManager().getCurrentFacebookUser() == null) ? 0 : Toybox.getFacebookManager().getCurrentFacebookUser().getAppFriendCount();
					if (friendCount == 0) 
					{
						textView.setText(R.string.txt_invite_facebook_friends);
					} 
					else 
					{
						textView.setText(getContext().getString(R.string.txt_you_have_n_friends_waiting_1, friendCount));
					}
				}
			}
		}
	}

	private void configureTwitterPanel(View view) 
	{
		if (view != null) 
		{
			final TextView textView = (TextView)view.findViewById(R.id.text_twitter_message);
			if (textView != null) 
			{
				textView.setText(R.string.txt_twitter_message);
			}
		}
	}

	/**
	 * Sets the title and icon for the generic button layout. Only the SettingsButton and
	 * LogoutButton rows reach it from getView, since TwitterButton rows have their own item type.
	 * That layout must contain title, because there is no null check.
	 */
	private void configureButtonPanel(PanelRegistration panelReg, View view) {
		if (view != null) 
		{
			switch (panelReg) 
			{
				case LogoutButton:
				{
					((TextView)view.findViewById(R.id.title)).setText(R.string.txt_logout_title);
					UIUtils.overrideImageDrawable(getContext(), view, R.id.icon, GamesListResourceKey.LogoutButtonIcon);
					break;
				}
				case SettingsButton:
				{
					((TextView)view.findViewById(R.id.title)).setText(R.string.txt_settings_title);
					UIUtils.overrideImageDrawable(getContext(), view, R.id.icon, GamesListResourceKey.SettingsButtonIcon);
					break;
				}
				case TwitterButton:
				{
					((TextView)view.findViewById(R.id.title)).setText(R.string.txt_twitter_title);
					UIUtils.overrideImageDrawable(getContext(), view, R.id.icon, GamesListResourceKey.TwitterButtonIcon);
					break;
				}
				default:
				{
					break;
				}
			}
		}
	}

	/**
	 * Shows a fixed tile's character and point value on the icon.
	 */
	private void configureLetterForGame(View view, WFLetterTile tile) {
		if (mTypeface == null) 
		{
			// Loaded from the app's assets only once, on first use, and then cached in mTypeface.
			mTypeface = Typeface.createFromAsset(mContext.getApplicationContext().getAssets(), "HelveticaAndBold.ttf");
		}

		final TextView letter = (TextView) view.findViewById(R.id.text_letter);
		final TextView value = (TextView) view.findViewById(R.id.text_value);
		if (letter != null) {
			letter.setTypeface(mTypeface);
			letter.setText(tile.getCharacter());
		}
		if (value != null) {
			value.setTypeface(mTypeface);
			value.setText(tile.getCharacterValue());
		}
	}

	/**
	 * Builds the letter tile from the opponent's name. The letter is the first character in upper
	 * case, or "?" when the name is null or empty. The value is the value of the tile that
	 * getLetterTile returns for the name, or "0" when the name is null or no tile is found. A null
	 * game keeps the W tile for both.
	 */
	private void configureLetterForGame(View view, WFGame game) {
		if (mTypeface == null) 
		{
			mTypeface = Typeface.createFromAsset(mContext.getApplicationContext().getAssets(), "HelveticaAndBold.ttf");
		}

		final TextView letter = (TextView) view.findViewById(R.id.text_letter);
		final TextView value = (TextView) view.findViewById(R.id.text_value);

		if (letter != null) {
			letter.setTypeface(mTypeface);
			String character = WFLetterTile.W.getCharacter();

			if (game != null) {
				final String opponentName = game.getOpponentName();
				if (opponentName != null && opponentName.length() > 0) {
					// toUpperCase here uses the device's default locale.
					character = opponentName.substring(0, 1).toUpperCase();
				} else 
				{
					character = "?";
				}
			}
			letter.setText(character);
		}

		if (value != null) {
			value.setTypeface(mTypeface);
			String characterValue = WFLetterTile.W.getCharacterValue();

			if (game != null) {
				final String opponentName = game.getOpponentName();
				if(opponentName != null)
				{
					WFLetterTile tile = WFLetterTile.getLetterTile(opponentName);
					if(tile == null)
						characterValue = "0";
					else
						characterValue = tile.getCharacterValue();
				}
				else
					characterValue = "0";

			}
			value.setText(characterValue);
		}
	}

	/**
	 * Blanks the letter and value text when a friend photo takes the icon's place.
	 */
	private void configureNoLetter(View view) {
		if (mTypeface == null) 
		{
			mTypeface = Typeface.createFromAsset(mContext.getApplicationContext().getAssets(), "HelveticaAndBold.ttf");
		}

		final TextView letter = (TextView) view.findViewById(R.id.text_letter);
		final TextView value = (TextView) view.findViewById(R.id.text_value);
		if (letter != null) {
			letter.setText("");
		}
		if (value != null) {
			value.setText("");
		}
	}

	/**
	 * The spinner and the letter tile are mutually exclusive. INVISIBLE rather than GONE keeps
	 * their layout space, so the row does not shift when loading starts or stops.
	 */
	public void setActivityIndicatorVisible(View view, boolean visible) {
		final ProgressBar spinner = (ProgressBar) view.findViewById(R.id.panel_progress_bar);
		final TextView value = (TextView) view.findViewById(R.id.text_value);
		final TextView letter = (TextView) view.findViewById(R.id.text_letter);
		if (spinner != null)
		{
			spinner.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
		}
		if (value != null) {
			value.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
		}
		if (letter != null) {
			letter.setVisibility(visible ? View.INVISIBLE : View.VISIBLE);
		}
	}

	/**
	 * The new value takes effect only when rows are next bound; the adapter does not refresh
	 * itself.
	 */
	public void setLoadingGameId(long loadingGameId) 
	{
		mLoadingGameId = loadingGameId;
	}

	public void clearLoadingGameId() 
	{
		setLoadingGameId(-1);
	}

	public boolean isLoadingGame() 
	{
		return mLoadingGameId != -1;
	}


	/**
	 * The button is made non-focusable so that a focusable child does not keep the ListView row
	 * from taking clicks. Enabled follows visibility, so a hidden button cannot be pressed.
	 */
	public void setDeleteButtonVisible(View view, boolean visible) 
	{
		final Button deleteButton = (Button)view.findViewById(R.id.button_delete);
		if(deleteButton != null)
		{
			deleteButton.setFocusable(false);
			deleteButton.setEnabled(visible);
			if(visible)
				deleteButton.setVisibility(View.VISIBLE);
			else
				deleteButton.setVisibility(View.INVISIBLE);
		}
	}

	/**
	 * Only one game at a time can show its delete button, because a single id is stored.
	 */
	public void setDeleteHighlightingGameId(long deletingGameId) 
	{
		mDeletingGameId = deletingGameId;
	}

	public boolean isDeleteShown(long gameId) 
	{
		return gameId == mDeletingGameId;
	}

	/**
	 * The text goes through Html.fromHtml so that the superscript TM markup renders. Debug builds
	 * add the software build number after the version name.
	 */
	private void configureCopyrightPanel(View view) {
		final TextView copyright = (TextView) view.findViewById(R.id.text_trademark);
		if (copyright != null) 
		{
			if (WFFrameworkConstants.DEBUG_MODE) 
			{
				copyright.setText(Html.fromHtml(String.format("%s <sup><small>TM</small></sup>, version %s (build #%d)", getContext().getString(R.string.txt_trademark), ApplicationUtils.getVersionName(getContext()), WFApplication.getInstance().getSoftwareBuildVersion())));
			} 
			else 
			{
				copyright.setText(Html.fromHtml(String.format("%s <sup><small>TM</small></sup>, version %s", getContext().getString(R.string.txt_trademark), ApplicationUtils.getVersionName(getContext()))));
			}
		}
		final ImageView button = (ImageView) view.findViewById(R.id.image_copyright);
		if (button != null) 
		{
			button.setOnClickListener(new OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					if (mListener != null) 
					{
						mListener.onCopyrightClick();
					}
				}
			});
		}
	}

	private void configureSupportLinkPanel(View view) {
		final ImageView button = (ImageView) view.findViewById(R.id.support_link);
		if (button != null) 
		{
			button.setOnClickListener(new OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					if (mListener != null) 
					{
						mListener.onSupportLinkClick();
					}
				}
			});
		}
	}

	private void configureCreateGamePanel(View view) {
		final View button = view.findViewById(R.id.button_create_game);
		if (button != null) 
		{
			button.setOnClickListener(new OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					if (mListener != null) 
					{
						mListener.onCreateGameClick();
					}
				}
			});
		}
	}

	/**
	 * Fills a game row in order: delete-button setup, caption, unread chats, watcher eyes, icon
	 * and letter tile, loading and delete states, last-move text and date. game is non-null here
	 * because getView checks it first.
	 */
	private void configureGamePanel(PanelRegistration panelReg, View view, final WFGame game) 
	{
		if (view == null) 
		{
			return;
		}
		if (panelReg == PanelRegistration.YouBeatGame 
				|| panelReg == PanelRegistration.BeatYouGame 
				|| panelReg == PanelRegistration.DeclinedYouGame 
				|| panelReg == PanelRegistration.YouDeclinedGame
				|| panelReg == PanelRegistration.YouTiedGame
				|| panelReg == PanelRegistration.OOSGame) 
		{
			// Finished and out-of-sync layouts must contain button_delete, because there is no
			// null check. The button is reset to hidden and disabled on every bind, and
			// setDeleteButtonVisible near the end shows it again for the highlighted game.
			final Button deleteButton = (Button) view.findViewById(R.id.button_delete);
			deleteButton.setVisibility(View.INVISIBLE);
			deleteButton.setEnabled(false);
			deleteButton.setOnClickListener(new OnClickListener() 
			{
				@Override
				public void onClick(View v) 
				{
					if (game != null && mListener != null) 
			    	{
			    	    mListener.onDeleteGameClick(game.getGameId());
			    	}
				}
			});
		}

		// The opponent can be null when the user center has no entry for the id. Every later use
		// either checks for null or substitutes an empty name.
		final WFUser opponent = WFFramework.getUserCenter().getUser(game.getOpponentId());
		// A row counts as a Facebook game only when the session is valid, the opponent is known
		// and the opponent's Facebook id is positive. This choice decides between the photo and
		// the letter tile.
		final boolean isFacebookOpponent = Toybox.getFacebookManager().isSessionValid() 
		&& (opponent != null)
		&& (opponent.getFacebookId() > 0);

		final TextView wordsWith = (TextView) view.findViewById(R.id.text_words_with);
		if (wordsWith != null) 
		{
			switch (panelReg) 
			{
				case YourMoveGame: // falls through
				case TheirMoveGame: // falls through
				case OOSGame:
				// When the opponent is unknown, an empty name is put into the caption.
				wordsWith.setText(getContext().getString(R.string.txt_game_with_name_2, getDataSource().getApplicationName(), (opponent != null) ? opponent.getDisplayName() : ""));
				break;
				case YourMoveSearchingGame:
				wordsWith.setText(getContext().getString(R.string.txt_searching_for_opponent));
				break;
				case YouBeatGame:
				wordsWith.setText(getContext().getString(R.string.txt_you_beat_1, (opponent != null) ? opponent.getDisplayName() : ""));
				break;
				case BeatYouGame:
				wordsWith.setText(getContext().getString(R.string.txt_beat_you_1, (opponent != null) ? opponent.getDisplayName() : ""));
				break;
				case YouDeclinedGame:
				wordsWith.setText(getContext().getString(R.string.txt_you_declined_1, (opponent != null) ? opponent.getDisplayName() : ""));
				break;
				case DeclinedYouGame:
				wordsWith.setText(getContext().getString(R.string.txt_declined_you_1, (opponent != null) ? opponent.getDisplayName() : ""));
				break;
				case YouTiedGame:
				wordsWith.setText(getContext().getString(R.string.txt_you_tied_1, (opponent != null) ? opponent.getDisplayName() : ""));
				break;
				default:
				break;
			}
		}

		switch (panelReg) 
		{
			case YouBeatGame: // falls through
			case BeatYouGame: // falls through
			case DeclinedYouGame: // falls through
			case YouDeclinedGame: // falls through
			case YouTiedGame: // falls through
			case OOSGame: // falls through
			case YourMoveGame: // falls through
			case YourMoveSearchingGame: // falls through
			case TheirMoveGame:
			// Every game row type updates the chat badge, so a recycled row never keeps an earlier
			// row's count.
			setNumUnreadChats(game.getNumberOfUnreadChatMessages(), view);
			break;
			default:
			break;
		}

		// A watched game shows the eyes image. Its blinking animation starts 10000 ms (ten
		// seconds) after the bind, which needs the override to install an AnimationDrawable as the
		// background, since the cast would otherwise fail.
		final boolean showEyes = getDataSource().isGameBeingWatched(game);

		final ImageView eyeBallImage = (ImageView) view.findViewById(R.id.eye_ball_image);
		if (eyeBallImage != null) 
		{
			if (showEyes) 
			{
				eyeBallImage.setVisibility(View.VISIBLE);
				UIUtils.overrideBackgroundDrawable(getContext(), eyeBallImage, ObserverResourceKey.ObserverBlinkingEyes);

				eyeBallImage.postDelayed(new Runnable() 
				{

					@Override
					public void run() 
					{
						final AnimationDrawable animation = (AnimationDrawable) eyeBallImage.getBackground();
						animation.start();
					}
				}, 10000);
			} else 
			{
				eyeBallImage.setVisibility(View.INVISIBLE);
			}
		}

		// If searching for opponent, we don't have the data to display right now so we want to do the
		// text differently.  For other, we actually have opponent data so we display that data/image.
		if (panelReg != PanelRegistration.YourMoveSearchingGame && opponent != null) 
		{
			// The opponent's Facebook id is stored on the row as a Long tag, even when that id is
			// zero or negative.
			view.setTag(Long.valueOf(opponent.getFacebookId()));

			// When this feature flag is on, the friend image is fetched again rather than taken
			// from the cache.
			boolean forceRefreshImage = Toybox.getFeatureManager().isActive("fb-refresh-friends-on-load");

			Bitmap image = null;
			// A non-Facebook opponent keeps a null image, and the letter tile shows instead.
			if (isFacebookOpponent) 
			{
				image = Toybox.getFacebookManager().fetchFriendImage(mContext, opponent.getFacebookId(), forceRefreshImage, mImageListener);
			}

			// The icon background is chosen in priority order: finished, then out of sync, then
			// Facebook game, and active otherwise.
			GamesListResourceKey resourceId = GamesListResourceKey.ListIconBackgroundActive;
			if (game.isGameOver()) 
			{
				resourceId = GamesListResourceKey.ListIconBackgroundFinished;
			}
			else if (game.isGameOutOfSync())
			{
					resourceId = GamesListResourceKey.ListIconBackgroundCorruptedGame;
			}
			else if (isFacebookOpponent) 
			{
				resourceId = GamesListResourceKey.ListIconBackgroundFacebookGame;
			}
			final Drawable iconBg = getContext().getResources().getDrawable(WFFrameworkResourceManager.getInstance().lookupResourceId(resourceId, -1));
			// The letter tile is shown exactly when there is no Facebook opponent.
			updateGamePanel(view, image, iconBg, !isFacebookOpponent);

			if (!isFacebookOpponent) 
			{
				configureLetterForGame(view, game);
			} else 
			{
				configureNoLetter(view);
			}
		} else 
		{
			// Searching rows, and rows whose opponent is unknown, get the question-mark tile.
			configureLetterForGame(view, WFLetterTile.QuestionMark);
		}

		// Both states are applied again on every bind, because a recycled view still carries the
		// previous row's spinner and delete button.
		setActivityIndicatorVisible(view, game.getGameId() == mLoadingGameId);
		setDeleteButtonVisible(view, game.getGameId() == mDeletingGameId);
		final TextView lastMove = (TextView) view.findViewById(R.id.text_last_move);

		// Game layouts must contain text_last_move, because there is no null check. A searching
		// row has no move to describe, so its text is cleared.
		if (panelReg == PanelRegistration.YourMoveSearchingGame) 
		{
			lastMove.setText("");
		} else 
		{
			lastMove.setText(getDataSource().getGameMessage(game));

		}

		final TextView date = (TextView) view.findViewById(R.id.text_date);
		if (date != null) 
		{
			// When the creation time is null or not positive, the date text is left as it is.
			if (panelReg == PanelRegistration.YourMoveSearchingGame) 
			{
				date.setText(getContext().getString(R.string.txt_feel_free_to_close));
			} else if (game.getCreatedAt() != null && game.getCreatedAt().getTime() > 0) 
			{
				date.setText(DATE_AND_TIME_AS_STRING_FORMATTER.format(game.getCreatedAt()));
			}
		}
	}

	/**
	 * A count of zero or less hides both the bubble and the number. GONE removes their space.
	 */
	private void setNumUnreadChats(int num, View view) {
		final ImageView chatBubble = (ImageView) view.findViewById(R.id.image_chat_bubble);
		final TextView numUnreadChats = (TextView) view.findViewById(R.id.text_num_unread_chats);
		if (chatBubble != null && numUnreadChats != null) 
		{
			if (num <= 0) 
			{
				chatBubble.setVisibility(View.GONE);
				numUnreadChats.setVisibility(View.GONE);
			} else 
			{
				chatBubble.setVisibility(View.VISIBLE);
				numUnreadChats.setVisibility(View.VISIBLE);
				numUnreadChats.setText(Integer.toString(num));
			}
		}
	}

	/**
	 * Checks the sections in order: your move, their move, game over. Each range is [start, start
	 * + the data source's count for that section). Example: a game-over start of 6 with 1 game
	 * maps position 6 to game-over index 0. A section whose start is -1 matches only when its
	 * count is positive.
	 */
	public WFGame getGame(int position) 
	{
		WFGame game;
		if (position >= mYourMovesStartingIndex 
				&& position < mYourMovesStartingIndex + getDataSource().getNumberOfYourMoveGames()) 
		{
			game = getDataSource().getYourMoveGame(position - mYourMovesStartingIndex);
		} 
		else if (position >= mTheirMovesStartingIndex 
				&& position < mTheirMovesStartingIndex + getDataSource().getNumberOfTheirMoveGames()) 
		{
			game = getDataSource().getTheirMoveGame(position - mTheirMovesStartingIndex);
		} 
		else if (position >= mGameOverStartingIndex 
				&& position < mGameOverStartingIndex + getDataSource().getNumberOfGameOverGames()) 
		{
			game = getDataSource().getGameOverGame(position - mGameOverStartingIndex);
		} 
		else 
		{
			Log.e(LOG_TAG, "Unable to get game at position=" + position
					+ " YourMovesStartingIndex=" + mYourMovesStartingIndex
					+ " NumberOfYourMoveGames=" + getDataSource().getNumberOfYourMoveGames()

					+ " TheirMovesStartingIndex=" + mTheirMovesStartingIndex
					+ " NumberOfTheirMoveGames=" + getDataSource().getNumberOfTheirMoveGames()

					+ " GameOverStartingIndex=" + mGameOverStartingIndex
					+ " NumberOfGameOverGames=" + getDataSource().getNumberOfGameOverGames());
			game = null;
		}

		return game;
	}
	/**
	 * The item is the PanelRegistration row kind, not the game; use getGame for a game.
	 */
	public Object getItem(int position) 
	{
		return PanelRegistration.get(position);
	}

	/**
	 * The position doubles as the id, which is why hasStableIds returns false.
	 */
	public long getItemId(int position) 
	{
		return position;
	}

	public boolean hasStableIds() 
	{
		return false;
	}

	/**
	 * Always reports non-empty, so the ListView never switches to an empty view.
	 */
	public boolean isEmpty() 
	{
		return false;
	}

	public boolean areAllItemsEnabled() 
	{
		return false;
	}

	public boolean isEnabled(int position) 
	{
		boolean isEnabled = false;
		switch (PanelRegistration.get(position).getViewType()) 
		{
			case Header: // fall through
			case WaitingForMoves: // fall through
			case Copyright: // fall through
			case SupportLink: // fall through
			case YourMoveSearchingGame: // fall through
			case Hidden: 
			{
				isEnabled = false;
				break;
			}
			case Button: // fall through
			case FacebookButton: // fall through
			case TwitterButton: // fall through
			case Welcome: // fall through
			case CreateGame: // fall through
			case YourMoveGame: // fall through
			case TheirMoveGame: // fall through
			case BeatYouGame: // fall through
			case YouBeatGame: // fall through
			case DeclinedYouGame: // fall through
			case YouDeclinedGame: // fall through
			case YouTiedGame: // fall through
			case OOSGame: 
			{
				isEnabled = true;
				break;
			}
			default:
				if (WFFrameworkConstants.DEBUG_MODE) 
				{
					Log.w(LOG_TAG, String.format("Unhandled PanelRegistraion isEnabled(...) check for type '%s'", PanelRegistration.get(position).name()));
				}
				isEnabled = true;
				break;
		}
		return isEnabled;
	}

	/**
	 * The registry is rebuilt before the base class notifies its observers, so the ListView reads
	 * the new count and rows. The data source must already be set.
	 */
	@Override
	public void notifyDataSetChanged() 
	{
		buildList();
		super.notifyDataSetChanged();
	}

	/**
	 * Each constant is one view type paired with its layout, and its ordinal is the view type
	 * index. Reordering the constants changes the type ids. Hidden's layout 0 is never inflated,
	 * because Hidden rows are never added.
	 */
	private enum ItemTypeRegistration 
	{
		Header(R.layout.wffwk_game_list_cell_header),
		Button(R.layout.wffwk_game_list_cell_generic_button),
		FacebookButton(R.layout.wffwk_game_list_cell_facebook),
		TwitterButton(R.layout.wffwk_game_list_cell_twitter),
		Welcome(R.layout.wffwk_game_list_cell_welcome),
		WaitingForMoves(R.layout.wffwk_game_list_cell_waiting_for_moves),
		Copyright(R.layout.wffwk_game_list_cell_copyright),
		SupportLink(R.layout.wffwk_game_list_cell_support_link),
		CreateGame(R.layout.wffwk_game_list_cell_create_game_button),
		YourMoveGame(R.layout.wffwk_game_list_cell_your_move),
		YourMoveSearchingGame(R.layout.wffwk_game_list_cell_your_move_searching),
		TheirMoveGame(R.layout.wffwk_game_list_cell_their_move),
		BeatYouGame(R.layout.wffwk_game_list_cell_beat_you),
		YouBeatGame(R.layout.wffwk_game_list_cell_you_beat),
		DeclinedYouGame(R.layout.wffwk_game_list_cell_declined_you),
		YouDeclinedGame(R.layout.wffwk_game_list_cell_you_declined),
		YouTiedGame(R.layout.wffwk_game_list_cell_tied_you),
		OOSGame(R.layout.wffwk_game_list_cell_oos_game),
		Hidden(0);

		private int mTypeIndex;
		private int mLayoutId;
		ItemTypeRegistration(int layoutId) 
		{
			mTypeIndex = this.ordinal();
			mLayoutId = layoutId;
		}

		public int getTypeIndex() 
		{
			return mTypeIndex;
		}

		public int getLayoutId() 
		{
			return mLayoutId;
		}

	}

	/**
	 * Each row kind maps to an item type. Several kinds share one layout, for example the three
	 * headers. The static lists hold the rows built by buildList.
	 */
	public enum PanelRegistration 
	{
		YourMoveHeader(ItemTypeRegistration.Header),
		TheirMoveHeader(ItemTypeRegistration.Header),
		GameOverHeader(ItemTypeRegistration.Header),
		Welcome(ItemTypeRegistration.Welcome),
		WaitingForMoves(ItemTypeRegistration.WaitingForMoves),
		Copyright(ItemTypeRegistration.Copyright),
		SupportLink(ItemTypeRegistration.SupportLink),
		CreateGame(ItemTypeRegistration.CreateGame),
		LogoutButton(ItemTypeRegistration.Button),
		SettingsButton(ItemTypeRegistration.Button),
		FacebookButton(ItemTypeRegistration.FacebookButton),
		TwitterButton(ItemTypeRegistration.TwitterButton),
		YourMoveGame(ItemTypeRegistration.YourMoveGame),
		YourMoveSearchingGame(ItemTypeRegistration.YourMoveSearchingGame),
		TheirMoveGame(ItemTypeRegistration.TheirMoveGame),
		YouBeatGame(ItemTypeRegistration.YouBeatGame),
		BeatYouGame(ItemTypeRegistration.BeatYouGame),
		YouDeclinedGame(ItemTypeRegistration.YouDeclinedGame),
		DeclinedYouGame(ItemTypeRegistration.DeclinedYouGame),
		YouTiedGame(ItemTypeRegistration.YouTiedGame),
		OOSGame(ItemTypeRegistration.OOSGame),
		Hidden(ItemTypeRegistration.Hidden);

		private final ItemTypeRegistration mViewType;
		/**
		 * mPanelRegistry and mBgs are parallel lists indexed by list position. Only add and clear
		 * write to them, and both change the two lists together, so they stay the same length.
		 */
		private static List<PanelRegistration> mPanelRegistry = new ArrayList<PanelRegistration>();
		private static List<MenuListResourceKey> mBgs = new ArrayList<MenuListResourceKey>();

		private static void clear() {
			mPanelRegistry.clear();
			mBgs.clear();
		}

		public static void add(PanelRegistration panelReg, MenuListResourceKey bgStyle) {
			mPanelRegistry.add(panelReg);
			mBgs.add(bgStyle);
		}

		public static PanelRegistration get(int position) {
			return mPanelRegistry.get(position);
		}

		public static int size() {
			return mPanelRegistry.size();
		}

		PanelRegistration(ItemTypeRegistration viewType) {
			mViewType = viewType;
		}

		public ItemTypeRegistration getViewType() {
			return mViewType;
		}

		public static MenuListResourceKey getBgStyle(int position) {
			return mBgs.get(position);
		}

		private static boolean containsRegistration(PanelRegistration panelReg) {
			return mPanelRegistry.contains(panelReg);
		}

		/**
		 * This looks only for TheirMoveGame rows, so a their-move section made up solely of other
		 * display states reports false.
		 */
		public static boolean hasTheirMoves() {
			return containsRegistration(PanelRegistration.TheirMoveGame);
		}

		/**
		 * This counts only win and loss rows; declined, tied and out-of-sync rows are not
		 * included.
		 */
		public static boolean hasGameOver() {
			return containsRegistration(PanelRegistration.YouBeatGame) || containsRegistration(PanelRegistration.BeatYouGame);
		}
	}

}
