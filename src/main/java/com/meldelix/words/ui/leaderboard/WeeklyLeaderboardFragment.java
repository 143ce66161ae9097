/*
 * Runs the weekly leaderboard screen, where footer buttons pick a metric and a scope and a header
 * dropdown picks a timeline, all kept in a stats provider whose key indexes cached row lists. Each
 * change of selection goes through refreshHeader into refresh, which sets the challenge id for the
 * challenge metric and then either shows cached rows through updateList or falls back to the
 * superclass load, whose result onLeaderboardLoaded files under the current key. updateList sets
 * the number format and fills a start-game footer with a suggested friend or a random match; a tap
 * there creates a game, loads it with joinGameCallback and closes the activity. On creation the
 * screen also redeems a pending challenge reward and opens last week's challenge board, and it
 * drives the opt-out checkbox. Dialog ids are StatsItem ordinals shared by showDialog,
 * createDialog and the dialog action callbacks.
 */
package com.meldelix.words.ui.leaderboard;

import android.graphics.Bitmap;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewTreeObserver.OnGlobalLayoutListener;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.image.loader.BitmapCallback;
import com.meldelix.toybox.utils.BitmapUtils;
import com.meldelix.wfframework.ActivityRouter;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.ButtonType;
import com.meldelix.wfframework.datamodel.GameSummary;
import com.meldelix.wfframework.model.LeaderboardEntry;
import com.meldelix.wfframework.model.LoadMode;
import com.meldelix.wfframework.model.LoadResult;
import com.meldelix.wfframework.model.PlayerProfile;
import com.meldelix.wfframework.model.Suggestion;
import com.meldelix.wfframework.appmodel.CurrentGame;
import com.meldelix.wfframework.appmodel.GameSession;
import com.meldelix.wfframework.appmodel.ServiceCallback;
import com.meldelix.wfframework.appmodel.ServiceError;
import com.meldelix.wfframework.network.CallbackThread;
import com.meldelix.wfframework.net.RequestError;
import com.meldelix.wfframework.net.ResultCallback;
import com.meldelix.wfframework.ui.dialog.WFAlertDialogFragment;
import com.meldelix.wfframework.ui.dialog.WFProgressDialogFragment;
import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.words.AppLifecycleManager;
import com.meldelix.words.R;
import com.meldelix.words.config.WordsConfig;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WeeklyLeaderboardFragment extends StoreFailureHost
{
   private static final String TAG = WeeklyLeaderboardFragment.class.getSimpleName();

   /**
    * Friend picked by updateList for the start-game footer; createDialog and onDialogPrimaryAction
    * read it for the SuggestedFriend dialog, which only the suggested listener opens, and that
    * listener is installed only when this is non-null.
    */
   private Suggestion suggestion;
   /**
    * Set true in initViews only when no welcome banner is shown and a challenge is active;
    * refreshHeader and onCreateView show cowTabHeader only while this holds and the metric is
    * Challenge.
    */
   private boolean showCowTab; // Show "Challenge of the Week" header.
   /**
    * Banner with a play button that either closes the activity, when opened from the challenge
    * list, or starts the challenge activity.
    */
   private RelativeLayout cowTabHeader;

   // Cached results per leaderboard key.
   private Map<String, List<LeaderboardEntry>> friendEntriesByKey;
   /**
    * Both maps are filled together in onLeaderboardLoaded, but refresh only checks entriesByKey,
    * so clearing entriesByKey alone is enough to force a reload of both lists.
    */
   private Map<String, List<LeaderboardRow>> entriesByKey;

   // Currently selected footer buttons.
   Button selectedScopeButton;
   /**
    * Kept so setSelectedButtons can deselect the previous pair before selecting the new one;
    * exactly one metric and one scope button stay selected.
    */
   Button selectedMetricButton;

   private ImageButton backButton;
   private TextView daysLeftText;
   private TextView metricDescText;
   private TextView titleText;
   /**
    * Opens the timeline dropdown; refreshHeader enables or disables it depending on how many
    * challenge weeks exist.
    */
   ImageButton timescaleButton;

   /**
    * Screen position for the dropdown dialog, computed once in the layout listener of initViews
    * and passed to the dialog through its arguments in createDialog.
    */
   int positionX;
   int positionY;

   private View startGameContainer;
   private TextView startGameName;
   private TextView startGameDesc;
   ImageView startGameImage;
   /**
    * Last bitmap shown in the start-game image, replaced either synchronously in updateList or
    * later by bitmapCallback on the main thread.
    */
   Bitmap startGameBitmap;

   /**
    * Both formatters use the default locale; updateList gives the adapter oneDigitFormat for
    * AverageWord and twoDigitFormat for every other metric.
    */
   private final NumberFormat twoDigitFormat;
   private final NumberFormat oneDigitFormat;

   private Button totalPointsButton;
   private Button wordsPlayedButton;
   private Button averageWordButton;
   private Button challengePlayedButton;
   private Button globalButton;
   private Button friendsButton;

   // Extra dialog member
   String errorTitle;
   /**
    * Filled by the game creation callbacks right before showing GameCreateError, because
    * createDialog builds that dialog from these two fields.
    */
   String errorMessage;

   // Set from the launch arguments when opened from the challenge game list.
   boolean enterFromChallenge;

   // Opt-out footer views.
   View optOutContainer;
   /**
    * Checked state mirrors isLeaderboardEnabled, so checked means the player is on the leaderboard
    * and unchecked means opted out.
    */
   CheckBox optOutCheckBox;

   // These are the parameters for the redeem Title and
   // Info, shown in the "RedeemSuccessed" dialog.
   private String redeemItemName;
   /**
    * Copied from the session in the redeem success callback and formatted, with redeemItemName,
    * into the RedeemSuccessed dialog text.
    */
   int redeemValue;
   int redeemCount;

   /**
    * Builds the two number formats once per instance so updateList can swap between them without
    * allocating.
    */
   public WeeklyLeaderboardFragment()
   {
      super();

      // At most two fraction digits and no minimum, so 3.14159 shows as 3.14 and 5 shows as 5.
      this.twoDigitFormat = NumberFormat.getInstance();
      this.twoDigitFormat.setMaximumFractionDigits( 2 );

      // Exactly one fraction digit, so 5 shows as 5.0 and 4.26 rounds to 4.3.
      this.oneDigitFormat = NumberFormat.getInstance();
      this.oneDigitFormat.setMaximumFractionDigits( 1 );
      this.oneDigitFormat.setMinimumFractionDigits( 1 );
   }

   @Override
   protected final String getHeaderTitle()
   {
      return getResources().getString( R.string.swf_txt_weekly_leaderboard_header_title );
   }

   @Override
   protected final int getLayoutResId()
   {
      return R.layout.weekly_leaderboard;
   }

   /**
    * Chooses the stored load-time key by whether refresh set a challenge id, so challenge boards
    * keep their load time apart from regular boards.
    */
   @Override
   protected final String getLoadTimeKey()
   {
      if ( this.statsProvider.getChallengeId() != null )
      {
         return "LastChallengeLeaderboardLoadTime";
      }
      else
      {
         return "LastLeaderboardLoadTime";
      }
   }

   /**
    * Hands the adapter the current entries list, the dialog host and the settings-gear flag;
    * refreshHeader later resets its entries and updateList sets its number format.
    */
   @Override
   protected final LeaderboardAdapter createAdapter()
   {
      return new LeaderboardAdapter( getAppContext(), this.entries, this.dialogHost, WordsConfig.isSettingsGearEnabled() );
   }

   // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
   // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
   //
   // I. Fragment lifecycle methods.
   // 1. View creation.
   //
   // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
   // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

   @Override
   public View onCreateView( LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState )
   {
      // Initialize maps.
      this.entriesByKey = new HashMap<String, List<LeaderboardRow>>();
      // Maps and the stats provider are created before the superclass builds the view, since
      // initViews dereferences statsProvider and everything later reads these maps.
      this.friendEntriesByKey = new HashMap<String, List<LeaderboardEntry>>();

      // Create the stats provider.
      this.statsProvider = new StatsProvider();

      // Create footer.
      final View root = super.onCreateView( inflater, container, savedInstanceState );
      // All metric and scope buttons live inside the footer, so they are looked up from it rather
      // than from root.
      final View footerView = root.findViewById( R.id.footer );

      this.totalPointsButton = (Button) footerView.findViewById( R.id.metric_total_points_button );
      this.wordsPlayedButton = (Button) footerView.findViewById( R.id.metric_words_played_button );
      this.averageWordButton = (Button) footerView.findViewById( R.id.metric_average_word_button );
      this.challengePlayedButton = (Button) footerView.findViewById( R.id.challenge_palyed_button );

      // Each button carries its GameThemeKey as tag, which metricClickListener casts and passes to
      // the stats provider.
      this.totalPointsButton.setTag( GameThemeKey.TotalPoints );
      this.totalPointsButton.setText( GameThemeKey.TotalPoints.getButtonLabel() );
      this.wordsPlayedButton.setTag( GameThemeKey.TotalWords );
      this.wordsPlayedButton.setText( GameThemeKey.TotalWords.getButtonLabel() );
      this.averageWordButton.setTag( GameThemeKey.AverageWord );
      this.averageWordButton.setText( GameThemeKey.AverageWord.getButtonLabel() );
      this.challengePlayedButton.setTag( GameThemeKey.Challenge );
      this.challengePlayedButton.setText( GameThemeKey.Challenge.getButtonLabel() );

      // Only one of total points and words played is visible; the visible one becomes the default
      // metric and the hidden one is never selected unless passed in explicitly.
      final Button defaultButton;

      if ( WordsConfig.isTotalPointsMetricEnabled() )
      {
         defaultButton = this.totalPointsButton;
         this.wordsPlayedButton.setVisibility( View.GONE );
         this.statsProvider.setMetric( GameThemeKey.TotalPoints );
      }
      else
      {
         defaultButton = wordsPlayedButton;
         this.totalPointsButton.setVisibility( View.GONE );
         this.statsProvider.setMetric( GameThemeKey.TotalWords );
      }

      // If the challenge type is enabled and there is a this-week or last-week challenge.
      if ( WordsConfig.isChallengeOfTheWeekEnabled() && ( GameSession.getInstance().getThisWeekChallengeId() != null
            || GameSession.getInstance().getLastWeekChallengeId() != null ) )
      {
         // The challenge metric is offered only when the feature is enabled and at least one of
         // this week's or last week's challenge ids exists.
         this.challengePlayedButton.setOnClickListener( this.metricClickListener );
      }
      else
      {
         // With the challenge button gone, the average-word button takes the right-edge background
         // so the two remaining metric buttons look like a pair; a failing resource load is only
         // printed.
         this.challengePlayedButton.setVisibility( View.GONE );

         // change background to simulate 2 buttons. 
         try
         {
            this.averageWordButton.setBackgroundResource( R.drawable.leaderboard_type_right_button_states );
         }
         catch ( Exception e )
         {
            e.printStackTrace();
         }
      }

      this.totalPointsButton.setOnClickListener( this.metricClickListener );
      this.wordsPlayedButton.setOnClickListener( this.metricClickListener );
      this.averageWordButton.setOnClickListener( this.metricClickListener );

      this.globalButton = (Button) footerView.findViewById( R.id.global_btn );
      this.friendsButton = (Button) footerView.findViewById( R.id.friends_btn );

      this.friendsButton.setTag( LeaderboardScope.Friends );
      this.globalButton.setTag( LeaderboardScope.Global );

      friendsButton.setOnClickListener( this.scopeClickListener );
      globalButton.setOnClickListener( this.scopeClickListener );

      // Friends is the starting scope, matching the friendsButton selected below.
      this.statsProvider.setScope( LeaderboardScope.Friends );

      // Reading enterFromChallenge inside the click handler, not at creation, lets the handler see
      // the value assigned from the arguments further down.
      cowTabHeader = (RelativeLayout) root.findViewById( R.id.cow_tab_header );
      ((Button) cowTabHeader.findViewById( R.id.btn_cow_play )).setOnClickListener( new OnClickListener() {
         @Override
         public void onClick( View v )
         {
            // When opened from the challenge game list, finishing returns to that list instead of
            // stacking another challenge screen.
            if ( enterFromChallenge )
            {
               getActivity().finish();
            }
            else
            {

               Intent intent = new Intent( getActivity(), ActivityRouter.getInstance().getChallengeActivityClass() );
               startActivity(intent);
            }

            // send st.
            ToyboxServices.getTracker().trackEvent( "cow", "leaderboard_banner", "click", null, null, null, "1", null, false );
         }
      } );

      AssetViewBinder.styleButton( getActivity(), cowTabHeader, R.id.btn_cow_play, ButtonType.ButtonPlay );

      // Check whether this screen was opened from the challenge game list.
      Bundle bundle = getArguments();
      // Missing arguments count as not opened from the challenge list.
      this.enterFromChallenge = (bundle != null && bundle.getBoolean( "enter_from_challenge_game_list", false ));

      // Opening from the challenge list preselects the challenge metric; otherwise the default
      // metric from above is selected, and Friends scope is used in both cases.
      if ( !this.enterFromChallenge )
      {
         this.setSelectedButtons( defaultButton, this.friendsButton );
      }
      else
      {
         this.setSelectedButtons( challengePlayedButton, this.friendsButton );
         this.statsProvider.setMetric( GameThemeKey.Challenge );

         // showCowTab comes from initViews, so this only shows the banner if that ran earlier and
         // found an active challenge without a welcome banner.
         if ( this.showCowTab )
         {
            this.cowTabHeader.setVisibility( View.VISIBLE );
         }
      }

      // If the challenge type is enabled, there is no active challenge and a redeem is pending.
      if ( WordsConfig.isChallengeOfTheWeekEnabled() && !GameSession.getInstance().hasActiveChallenge()
            && GameSession.getInstance().getRedeemGameId() != null )
      {
         // Get the reward.
         final GameSession session = GameSession.getInstance();
         // Copied into final locals so the asynchronous callback can use them after clearRedeem
         // resets the session.
         final String gameId = session.getRedeemGameId();
         final int redeemValue = session.getRedeemValue();
         final int redeemCount = session.getRedeemCount();
         // Builds the store item id as "cow_", the reward kind, the count, "_" and the game id;
         // for example word-o-meter, count 3 and game "g1" give "cow_word_o_meter_3_g1".
         final StringBuilder itemId = new StringBuilder();

         itemId.append( "cow_" );

         if ( WordsConfig.isWordOMeterRedeem() )
         {
            itemId.append( "word_o_meter_" );
            // Plural names are used only when the count exceeds 1; a count of 1 or 0 uses the
            // singular name.
            this.redeemItemName = this.getResourceString( redeemCount > 1 ? R.string.challenge_of_the_week_redeem_word_o_meter_name_plural
                  : R.string.challenge_of_the_week_redeem_word_o_meter_name );
         }
         else if ( WordsConfig.isTilePileRedeem() )
         {
            itemId.append( "tiles_pile_" );
            this.redeemItemName = this.getResourceString( redeemCount > 1 ? R.string.challenge_of_the_week_redeem_tile_pile_name_plural
                  : R.string.challenge_of_the_week_redeem_tile_pile_name );
         }
         else
         {
            itemId.append( "retry_" );
            this.redeemItemName = this.getResourceString( redeemCount > 1 ? R.string.challenge_of_the_week_redeem_retry_name_plural
                  : R.string.challenge_of_the_week_redeem_retry_name );
         }

         itemId.append( redeemCount ).append( "_" ).append( gameId );

         // Redeem the item.
         final ResultCallback callback = new ResultCallback() {

            @Override
            public void onSuccess( Object obj )
            {
               // Stored on the fragment before showing RedeemSuccessed, because createDialog reads
               // these fields to format the success text.
               WeeklyLeaderboardFragment.this.redeemValue = redeemValue;
               WeeklyLeaderboardFragment.this.redeemCount = redeemCount;

               // Hide redeem dialog
               WeeklyLeaderboardFragment.this.dismissDialog( StatsItem.Redeeming.ordinal() );

               // Clear the pending redeem.
               clearRedeem();

               // The pending redeem is cleared on success and on error alike, so a failed redeem
               // is not retried on the next visit.
               WeeklyLeaderboardFragment.this.showDialog( StatsItem.RedeemSuccessed.ordinal() );
            }

            @Override
            public void onError( int resultCode, RequestError error, String message )
            {
               // Clear the pending redeem.
               clearRedeem();

               // Hide redeem dialog
               WeeklyLeaderboardFragment.this.dismissDialog( StatsItem.Redeeming.ordinal() );
            }

            @Override
            public void onResult( int resultCode, boolean newBestWordFound, boolean newHighScoreFound, Object data )
            {
            }
         };

         // The callback is requested with CallbackThread.BackgroundThreadCallbackToUI, so the
         // dialog calls in it run on the UI side.
         AppServices.getStoreCenter().redeemItem( this.getAppContext(), itemId.toString(), callback,
               CallbackThread.BackgroundThreadCallbackToUI );

         // Show redeem dialog
         this.showDialog( StatsItem.Redeeming.ordinal() );

         // clear selection
         if ( this.wordsPlayedButton.getVisibility() == View.VISIBLE )
         {
            this.wordsPlayedButton.setSelected( false );
         }
         else if ( this.totalPointsButton.getVisibility() == View.VISIBLE )
         {
            this.totalPointsButton.setSelected( false );
         }

         // Select last week's challenge leaderboard.
         this.setSelectedButtons( challengePlayedButton, this.selectedScopeButton );
         // After a redeem the screen jumps to last week's challenge board; refreshHeader may still
         // move the timeline to ThisWeek if only this week's challenge exists.
         this.statsProvider.setMetric( GameThemeKey.Challenge );
         this.statsProvider.setTimeline( LeaderboardTimeline.LastWeek );
      }

      // refreshHeader fixes the timescale button state, header texts and adapter, then calls
      // refresh to load or show the cached board for the chosen selection.
      this.refreshHeader();

      return root;
   }

   /**
    * Wires the header, welcome banner, opt-out footer and start-game footer views found under
    * root.
    */
   @Override
   protected final void initViews( final View root )
   {
      // Header
      this.backButton = (ImageButton) root.findViewById( R.id.back_button );
      // The back button simply closes the hosting activity.
      this.backButton.setOnClickListener( new OnClickListener() {

         @Override
         public void onClick( final View view )
         {
            WeeklyLeaderboardFragment.this.getActivity().finish();
         }
      } );

      this.titleText = (TextView) root.findViewById( R.id.leaderboard_header_text_title );
      this.daysLeftText = (TextView) root.findViewById( R.id.leaderboard_header_text_days_left );
      this.metricDescText = (TextView) root.findViewById( R.id.metric_desc_header );

      // The click listener only opens the TimeSelectorMenu dialog; positioning comes from the
      // layout listener below.
      this.timescaleButton = (ImageButton) root.findViewById( R.id.leaderboard_timescale_button );
      this.timescaleButton.setOnClickListener( this.timescaleClickListener );

      // ThisWeek is the starting timeline; onCreateView or refreshHeader may replace it
      // afterwards.
      this.statsProvider.setTimeline( LeaderboardTimeline.ThisWeek );

      // Screen coordinates are only valid after layout, so they are captured on the first global
      // layout and the listener removes itself afterwards.
      this.timescaleButton.getViewTreeObserver().addOnGlobalLayoutListener( new OnGlobalLayoutListener() {

         @Override
         public void onGlobalLayout()
         {
            // Example: button at screen y 200, display height 1920, root height 1800, button
            // height 96 and dpToPx giving 30 for 10 yield positionY = 200 - 120 + 96 - 30 = 146.
            int locationOnScreenOfButton[] = new int[2];
            WeeklyLeaderboardFragment.this.timescaleButton.getLocationOnScreen( locationOnScreenOfButton );

            WeeklyLeaderboardFragment.this.positionX = locationOnScreenOfButton[0];
            WeeklyLeaderboardFragment.this.positionY = locationOnScreenOfButton[1];

            // Offset by the screen height not taken by the root view.
            DisplayMetrics displayMetrics = new DisplayMetrics();
            WeeklyLeaderboardFragment.this.getActivity().getWindowManager().getDefaultDisplay().getMetrics( displayMetrics );

            // Screen height not covered by the root view, subtracted so positionY is relative to
            // the root rather than to the whole display.
            int keyboardHeight = displayMetrics.heightPixels - root.getMeasuredHeight();

            WeeklyLeaderboardFragment.this.positionY -= keyboardHeight;

            // Places the dropdown at the button's bottom edge, pulled up by a 10 dp padding.
            WeeklyLeaderboardFragment.this.positionY += WeeklyLeaderboardFragment.this.timescaleButton.getHeight();
            WeeklyLeaderboardFragment.this.positionY -= AssetViewBinder.dpToPx( WeeklyLeaderboardFragment.this.getAppContext(), 10 );// padding

            // Removing the listener keeps later layouts from recomputing and shifting the stored
            // position.
            WeeklyLeaderboardFragment.this.timescaleButton.getViewTreeObserver().removeGlobalOnLayoutListener( this );
         }
      } );

      //Welcome banner
      final int welcomeBannerReason = AppServices.getLeaderboardCenter().getWelcomeBannerReason();
      // A reason of 0 or less means no banner; 2 shows the opt-out hint, 1 shows the metric text,
      // and any other positive value keeps the layout's own subtext.
      if ( welcomeBannerReason > 0 )
      {
         final View bannerView = root.findViewById( R.id.leaderboard_welcome_view );

         final TextView bannerText = (TextView) root.findViewById( R.id.leaderboards_welcome_subtext );
         // For reason 2 the hint points at the settings gear or the settings screen, matching
         // WordsConfig.isSettingsGearEnabled; with the hint disabled the subtext is hidden.
         if ( welcomeBannerReason == 2 )
         {
            if ( WordsConfig.isOptOutHintEnabled() )
            {
               if ( WordsConfig.isSettingsGearEnabled() )
               {
                  bannerText.setText( R.string.txt_leaderboard_welcome_banner_opt_out_gear );
               }
               else
               {
                  bannerText.setText( R.string.txt_leaderboard_welcome_banner_opt_out_settings );
               }
            }
            else
            {
               bannerText.setVisibility( View.GONE );
            }
         }
         else if ( welcomeBannerReason == 1 )
         {
            // Names the same default metric chosen in onCreateView, paired with the average-word
            // description.
            String metricOne;

            if ( WordsConfig.isTotalPointsMetricEnabled() )
            {
               metricOne = GameThemeKey.TotalPoints.getDescription();
            }
            else
            {
               metricOne = GameThemeKey.TotalWords.getDescription();
            }

            String metricTwo = GameThemeKey.AverageWord.getDescription();

            bannerText.setText( this.getResources().getString( R.string.txt_leaderboard_welcome_banner_metric_subtext, metricOne,
                  metricTwo ) );
         }

         (bannerView.findViewById( R.id.default_close_button )).setOnClickListener( new OnClickListener() {
            @Override
            public void onClick( View v )
            {
               bannerView.setVisibility( View.GONE );
            }
         } );

         // The close button only hides the banner locally; dismissing it on the server happens in
         // setOptOut.
         bannerView.setVisibility( View.VISIBLE );

         // Send st for leaderboard toaster. 
         ToyboxServices.getTracker().trackEvent( "flows", "leaderboard", "toaster", "displayed", null,
               String.valueOf( WordsConfig.getLeaderboardToasterVariant() ), null, null, false );
      }
      else
      {
         // No banner.

         // Challenge type enabled and the user has an active challenge.
         if ( WordsConfig.isChallengeOfTheWeekEnabled() && GameSession.getInstance().hasActiveChallenge() )
         {
            // The challenge banner is only allowed when no welcome banner is showing, so the two
            // never appear together.
            this.showCowTab = true;
         }
      }

      // Footer
      this.optOutContainer = root.findViewById( R.id.leaderboard_footer_opt_out_container );
      // The opt-out footer is visible only while the player is off the leaderboard, letting them
      // rejoin by checking the box.
      this.optOutCheckBox = (CheckBox) this.optOutContainer.findViewById( R.id.leaderboard_footer_opt_out_checkbox );
      // The checkbox value is passed to setOptOut as the wanted leaderboard-enabled state.
      this.optOutCheckBox.setOnCheckedChangeListener( new OnCheckedChangeListener() {

         @Override
         public void onCheckedChanged( final CompoundButton view, final boolean optOut )
         {
            WeeklyLeaderboardFragment.this.setOptOut( optOut );
         }
      } );

      // Set after the listener is attached, so a change here fires setOptOut, but setOptOut does
      // nothing because the value equals the current state.
      this.optOutCheckBox.setChecked( AppServices.getUserCenter().getCurrentUser().isLeaderboardEnabled() );
      this.optOutContainer.setVisibility( this.isOptedOut() ? View.VISIBLE : View.GONE );
      // A click listener that does nothing still makes the container consume taps so they do not
      // fall through to the list beneath.
      this.optOutContainer.setOnClickListener( this.noOpClickListener );

      // Start game views.
      this.startGameContainer = root.findViewById( R.id.leaderboard_footer_start_game_container );
      // Initial visibility only; updateList shows or hides the container again whenever the list
      // is rebuilt.
      this.startGameContainer.setVisibility( this.shouldShowStartGame() ? View.VISIBLE : View.GONE );

      this.startGameName = (TextView) this.startGameContainer.findViewById( R.id.footer_start_game_name );
      this.startGameDesc = (TextView) this.startGameContainer.findViewById( R.id.footer_start_game_desc );
      this.startGameImage = (ImageView) this.startGameContainer.findViewById( R.id.footer_start_game_img );
   }

   // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
   // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
   //
   // II. Dialogs.
   //
   // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
   // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

   @Override
   public final DialogFragment createDialog( final int dialogId )
   {
      // Builds each dialog the screen can show, keyed by StatsItem ordinal; unknown ids and a
      // missing success string go to the superclass.
      final DialogFragment dialog;

      if ( dialogId == StatsItem.TimeSelectorMenu.ordinal() )
      {
         final LeaderboardListDropdownDialog listDialog = new LeaderboardListDropdownDialog();
         final Bundle bundle = new Bundle();
         bundle.putInt( "dialog_id", dialogId );
         bundle.putInt( "dialog_position_x", this.positionX );
         bundle.putInt( "dialog_position_y", this.positionY );

         // For the challenge metric, all time is never offered and each week appears only if its
         // challenge id exists; for other metrics these flags are not put into the bundle.
         if ( this.statsProvider.getMetric().equals( GameThemeKey.Challenge ) )
         {
            bundle.putBoolean( "dialog_show_all_time", false );
            bundle.putBoolean( "dialog_show_this_week", GameSession.getInstance().getThisWeekChallengeId() != null );
            bundle.putBoolean( "dialog_show_last_week", GameSession.getInstance().getLastWeekChallengeId() != null );
         }
         // The timeline ordinal lets the dropdown mark the current choice.
         bundle.putInt( "currently_selected_item", statsProvider.getTimeline().ordinal() );

         listDialog.setArguments( bundle );
         dialog = listDialog;
      }
      else if ( dialogId == StatsItem.OptOutError.ordinal() )
      {
         // Return an alert dialog to show the opt out error.
         dialog = AssetViewBinder.createAlertDialog( dialogId,
               this.getResources().getString( R.string.txt_leaderboard_opt_out_error_title ),
               this.getResources().getString( R.string.txt_leaderboard_opt_out_error_msg ), false );
      }
      else if ( dialogId == StatsItem.SuggestedFriend.ordinal() )
      {
         // Return an alert dialog to show a suggested friend.
         final String suggestedFriendMsg = String.format( this.getResourceString( R.string.txt_suggested_friend_message ),
               this.suggestion.getName() );
         // Formats the friend's name into the message; the no and yes labels are passed in that
         // order, and yes leads to onDialogPrimaryAction.
         dialog = AssetViewBinder.createChoiceDialog( dialogId, this.getResourceString( R.string.txt_suggested_friend_title ),
               suggestedFriendMsg, true, this.getResourceString( R.string.txt_suggested_friend_no ),
               this.getResourceString( R.string.txt_suggested_friend_yes ) );
      }
      else if ( dialogId == StatsItem.GameCreateError.ordinal() )
      {
         // Return an alert dialog to show the errors from trying to create games.
         dialog = AssetViewBinder.createAlertDialog( dialogId, this.errorTitle, this.errorMessage, false );
      }
      else if ( dialogId == StatsItem.LeaderboardsOptOutAreYouSure.ordinal() )
      {
         // Ask the user if they are sure that they want to opt out.
         dialog = AssetViewBinder.createConfirmDialog( dialogId,
               this.getResourceString( R.string.txt_leaderboards_opt_out_are_you_sure_title ),
               this.getResourceString( R.string.txt_leaderboards_opt_out_are_you_sure_body ), true,
               this.getResourceString( R.string.btn_ok ), this.getResourceString( R.string.btn_cancel ) );
      }
      else if ( dialogId == StatsItem.Redeeming.ordinal() )
      {
         // Progress dialog while redeeming.
         dialog = WFProgressDialogFragment.newInstance( dialogId, this.getResourceString( R.string.txt_redeeming ) );
      }
      else if ( dialogId == StatsItem.RedeemSuccessed.ordinal() )
      {
         // Return an alert dialog to show the redeemed reward.
         final String successInfo = this.getResourceString( R.string.challenge_of_the_week_redeem_dialog_info );

         // Returns the built dialog directly; a null success string falls back to the superclass.
         if ( successInfo != null )
         {
            // The resource is formatted with the redeemed value, count and item name in that
            // order, so its placeholders must match those three arguments.
            final String successInfoText = String.format( successInfo, this.redeemValue, this.redeemCount, this.redeemItemName );
            return WFAlertDialogFragment.newInstance( dialogId,
                  this.getResourceString( R.string.challenge_of_the_week_redeem_dialog_title ), successInfoText, false, null,
                  null, false );
         }
         else
         {
            // Fall back on super implementation
            dialog = super.createDialog( dialogId );
         }
      }
      else
      {
         // Any other dialog IDs coming through will be handled by our super class.
         dialog = super.createDialog( dialogId );
      }
      return dialog;
   }

   /**
    * Handles the main button: starts game creation for SuggestedFriend or CreateGame, closes the
    * screen after a fetch error, and only tracks for the opt-out confirmation.
    */
   @Override
   public final void onDialogPrimaryAction( int dialogId )
   {
      if ( dialogId == StatsItem.SuggestedFriend.ordinal() )
      {
         // The CreatingGame progress dialog stays up until one of the game callbacks dismisses it.
         this.showDialog( StatsItem.CreatingGame.ordinal() );

         // Create game.
         AppServices.getGameCenter().createGameWithUser( this.suggestion.getUserId(), LoadMode.SuggestedFriend, null,
               this.createGameCallback );
      }
      else if ( dialogId == StatsItem.CreateGame.ordinal() )
      {
         this.showDialog( StatsItem.CreatingGame.ordinal() );

         // Create game.
         AppServices.getGameCenter().createGame( this.pendingGameId, LoadMode.LeaderboardPlayer, this.createGameCallback );
         // pendingGameId is reset to -1 after the request is sent, so a repeated confirm cannot
         // reuse an old player id.
         this.pendingGameId = -1L;

         ToyboxServices.getTracker().trackEvent( "flows", "leaderboard", "click", "create_game_confirmation_prompt",
               statsProvider.getTimeline().getTrackingName(), statsProvider.getMetric().getTrackingName(), "yes", null, false );
      }
      else if ( dialogId == StatsItem.LeaderboardFetchError.ordinal() )
      {
         // Confirming a fetch error leaves the leaderboard screen entirely.
         this.getActivity().finish();
      }
      else if ( dialogId == StatsItem.LeaderboardsOptOutAreYouSure.ordinal() )
      {
         // On the opt-out confirmation the main button only records a tracking event; the
         // leaderboard setting is changed by the secondary action.
         ToyboxServices.getTracker().trackSimpleEvent( "flows", "leaderboard", "opt_out", "warning_canceled", "in-line",
               String.valueOf( WordsConfig.getLeaderboardOptOutVariant() ), null, false );
      }
   }

   /**
    * The secondary button of the opt-out confirmation turns leaderboards off; for CreateGame it
    * only tracks the refusal.
    */
   @Override
   public final void onDialogSecondaryAction( int dialogId )
   {
      if ( dialogId == StatsItem.LeaderboardsOptOutAreYouSure.ordinal() )
      {

         // false is the wanted enabled state, so this opts the player out through setOptOut.
         this.setOptOut( false );

         ToyboxServices.getTracker().trackSimpleEvent( "flows", "leaderboard", "opt_out", "warning_yes_clicked", "in-line",
               String.valueOf( WordsConfig.getLeaderboardOptOutVariant() ), null, false );
      }
      else if ( dialogId == StatsItem.CreateGame.ordinal() )
      {
         ToyboxServices.getTracker().trackEvent( "flows", "leaderboard", "click", "create_game_confirmation_prompt",
               statsProvider.getTimeline().getTrackingName(), statsProvider.getMetric().getTrackingName(), "no", null, false );
      }
   }

   /**
    * Turning the leaderboard off from ShowOptOutModal asks for confirmation first, while turning
    * it on is applied right away.
    */
   @Override
   public final void onDialogResult( final WFAlertDialogFragment dialog, final int dialogId, final boolean selected )
   {
      // Ask the user if they are sure that they want to opt out.
      if ( dialogId == StatsItem.ShowOptOutModal.ordinal() )
      {
         if ( !selected )
         {
            this.showDialog( StatsItem.LeaderboardsOptOutAreYouSure.ordinal() );
         }
         else
         {
            this.setOptOut( selected );
         }
      }
   }

   /**
    * Applies the dropdown choice, then refreshHeader may still adjust it, so the tracked timeline
    * is the one actually in effect.
    */
   @Override
   public final void onTimelineSelected( final WFAlertDialogFragment dialog, final int dialogId, final LeaderboardTimeline timeline )
   {
      if ( dialogId == StatsItem.TimeSelectorMenu.ordinal() )
      {
         // timeline.
         this.statsProvider.setTimeline( timeline );
         this.refreshHeader();

         ToyboxServices.getTracker().trackSimpleEvent( "flows", "leaderboard", "click", "calendar_option",
               this.statsProvider.getTimeline().getTrackingName(), null, null, false );
      }
   }

   // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
   // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
   //
   // III. Various.
   //
   // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
   // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

   // this method makes sure the correct metric and scope buttons are disabled/enabled
   private void setSelectedButtons( final Button metricButton, final Button scopeButton )
   {
      // Both buttons must be non-null; passing the current button again just deselects and
      // reselects it.
      if ( this.selectedMetricButton != null )
      {
         this.selectedMetricButton.setSelected( false );
      }

      if ( this.selectedScopeButton != null )
      {
         this.selectedScopeButton.setSelected( false );
      }

      this.selectedMetricButton = metricButton;
      this.selectedScopeButton = scopeButton;

      this.selectedMetricButton.setSelected( true );
      this.selectedScopeButton.setSelected( true );
   }

   /**
    * True when the current user has the leaderboard disabled.
    */
   private static boolean isOptedOut()
   {
      return !AppServices.getUserCenter().getCurrentUser().isLeaderboardEnabled();
   }

   /**
    * The start-game footer is offered only when the player is on the leaderboard and the list has
    * fewer than 7 rows; 6 rows show it, 7 hide it, and a null list hides it.
    */
   private boolean shouldShowStartGame()
   {
      return !isOptedOut() && entries != null && entries.size() < 7;
   }

   // Marks the pending redeem as used and clears it.
   private static void clearRedeem()
   {
      // Consumes the redeem by its game id before setRedeem clears that id; swapping the two calls
      // would pass null to consumeRedeem.
      final GameSession session = GameSession.getInstance();
      session.consumeRedeem( session.getRedeemGameId() );
      session.setRedeem( null, 0, 0 );
   }

   //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
   //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
   //
   // IV. Callbacks and such.
   //
   //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
   //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

   private void setOptOut( final boolean selected )
   {
      // Check to see if the current state is different than what was requested.
      if ( selected != AppServices.getUserCenter().getCurrentUser().isLeaderboardEnabled() )
      {
         // Remove toaster
         AppServices.getLeaderboardCenter().dismissWelcomeBanner();

         // Runs only when the wanted state differs from the current one, so repeated checkbox
         // events with the same value send nothing; the welcome banner is dismissed before the
         // server call.
         AppLifecycleManager.getInstance().setLeaderboardEnabled( AppServices.getUserCenter().getCurrentUser().getUserId(),
               selected, this.optOutCallback );
      }
   }

   /**
    * Selects the tapped metric with the current scope, stores the tag on the provider and reloads
    * through refreshHeader.
    */
   private View.OnClickListener metricClickListener = new OnClickListener() {

      @Override
      public void onClick( View view )
      {
         if ( view instanceof Button )
         {
            // save this as the last selected button.
            WeeklyLeaderboardFragment.this.setSelectedButtons( (Button) view, WeeklyLeaderboardFragment.this.selectedScopeButton );

            // save to the stats provider.
            WeeklyLeaderboardFragment.this.statsProvider.setMetric( (GameThemeKey) view.getTag() );
            WeeklyLeaderboardFragment.this.refreshHeader();

            // Send st.
            ToyboxServices.getTracker().trackSimpleEvent( "flows", "leaderboard", "click", null,
                  statsProvider.getMetric().getTrackingName(), null, null, false );
         }
      }
   };

   /**
    * Same as the metric listener but for scope: keeps the current metric button and stores the
    * tapped LeaderboardScope tag.
    */
   private View.OnClickListener scopeClickListener = new OnClickListener() {

      @Override
      public void onClick( View view )
      {
         if ( view instanceof Button )
         {
            // save this as the last selected button.
            WeeklyLeaderboardFragment.this.setSelectedButtons( WeeklyLeaderboardFragment.this.selectedMetricButton, (Button) view );

            // save to the stats provider.
            WeeklyLeaderboardFragment.this.statsProvider.setScope( (LeaderboardScope) view.getTag() );
            WeeklyLeaderboardFragment.this.refreshHeader();
         }
      }
   };

   /**
    * Called after setLeaderboardEnabled; both paths resync the footer views with the user's
    * current setting.
    */
   ServiceCallback<PlayerProfile> optOutCallback = new ServiceCallback<PlayerProfile>() {

      @Override
      public void onSuccess( final PlayerProfile result )
      {
         // Cached boards were built under the old setting, so they are dropped and the current
         // board is loaded again.
         this.updateOptOutViews();

         // Clear the cached entries so they are loaded again.
         WeeklyLeaderboardFragment.this.entriesByKey.clear();
         WeeklyLeaderboardFragment.this.refresh();
      }

      @Override
      public void onFailure( ServiceError error, String rawMessage )
      {
         // Show the opt out error.
         WeeklyLeaderboardFragment.this.showDialog( StatsItem.OptOutError.ordinal() );
         // On failure the views are put back to the unchanged setting; the checkbox change this
         // causes reaches setOptOut with the current value and sends nothing.
         this.updateOptOutViews();
      }

      // Hides the opt-out footer while the leaderboard is enabled and checks the box to match the
      // enabled state.
      private void updateOptOutViews()
      {
         final boolean isOptedOut = AppServices.getUserCenter().getCurrentUser().isLeaderboardEnabled();
         WeeklyLeaderboardFragment.this.optOutContainer.setVisibility( isOptedOut ? View.GONE : View.VISIBLE );
         WeeklyLeaderboardFragment.this.optOutCheckBox.setChecked( isOptedOut );
      }
   };

   /**
    * Opens the timeline dropdown at the position computed in initViews.
    */
   private View.OnClickListener timescaleClickListener = new OnClickListener() {

      @Override
      public void onClick( View view )
      {
         // Show timescale.
         WeeklyLeaderboardFragment.this.showDialog( StatsItem.TimeSelectorMenu.ordinal() );

         // Send st. 
         ToyboxServices.getTracker().trackSimpleEvent( "flows", "leaderboard", "click", "calendar", null, null, null, false );
      }
   };

   /**
    * Receives the suggested friend's head when it arrives after updateList has already shown the
    * cached or placeholder bitmap.
    */
   private final BitmapCallback bitmapCallback = new BitmapCallback() {

      @Override
      public void onBitmapLoaded( final long assetId, final Bitmap bitmap )
      {
         // Set the bitmap.
         final Handler handler = new Handler( Looper.getMainLooper() );
         // Posted to the main looper so the image view is touched on the UI thread whatever thread
         // delivers the bitmap.
         handler.post( new Runnable() {
            @Override
            public void run()
            {
               WeeklyLeaderboardFragment.this.startGameBitmap = BitmapUtils.prepareBitmap( bitmap, true );
               WeeklyLeaderboardFragment.this.startGameImage.setImageBitmap( WeeklyLeaderboardFragment.this.startGameBitmap );
            }
         } );
      }

      @Override
      public void onBitmapFailed( final long assetId )
      {
         // Do nothing.
      }
   };

   /**
    * Tracks the tap with the current entry count, then asks whether to start a game with the
    * suggested friend.
    */
   private final View.OnClickListener suggestedClickListener = new OnClickListener() {

      @Override
      public void onClick( final View v )
      {
         // Send st.
         ToyboxServices.getTracker().trackEvent( "flows", "leaderboard", "click", "suggested",
               statsProvider.getTimeline().getTrackingName(), statsProvider.getMetric().getTrackingName(),
               String.valueOf( statsAdapter.getEntryCount() ), null, false );

         // Show suggested friend dialog.
         WeeklyLeaderboardFragment.this.showDialog( StatsItem.SuggestedFriend.ordinal() );
      }
   };

   /**
    * Starts a random match directly without a confirmation dialog, showing CreatingGame until a
    * callback dismisses it.
    */
   private final View.OnClickListener randomClickListener = new OnClickListener() {

      @Override
      public void onClick( final View v )
      {
         // Send st.
         ToyboxServices.getTracker().trackEvent( "flows", "leaderboard", "click", "random_match",
               statsProvider.getTimeline().getTrackingName(), statsProvider.getMetric().getTrackingName(),
               String.valueOf( statsAdapter.getEntryCount() ), null, false );

         // Start random game.
         WeeklyLeaderboardFragment.this.showDialog( StatsItem.CreatingGame.ordinal() );
         // randomMatchCallback handles the result, including the case where no game was created.
         AppServices.getGameCenter().createRandomGame( LoadMode.RandomMatch, randomMatchCallback );
      }
   };

   /**
    * Used only to make the opt-out container consume taps.
    */
   private final View.OnClickListener noOpClickListener = new OnClickListener() {

      @Override
      public void onClick( final View v )
      {
      }
   };

   /**
    * Shared by the suggested-friend and leaderboard-player flows; success loads the new game and
    * failure shows GameCreateError.
    */
   private final ServiceCallback<GameSummary> createGameCallback = new ServiceCallback<GameSummary>() {

      @Override
      public void onSuccess( final GameSummary gameSummary )
      {
         // The progress dialog is dismissed here and again by joinGameCallback, which covers the
         // random-match path that does not dismiss it first.
         WeeklyLeaderboardFragment.this.dismissDialog( StatsItem.CreatingGame.ordinal() );
         AppServices.getGameCenter().loadGame( gameSummary.getGameId(), joinGameCallback );
      }

      @Override
      public void onFailure( final ServiceError serverError, final String rawMessage )
      {
         WeeklyLeaderboardFragment.this.dismissDialog( StatsItem.CreatingGame.ordinal() );

         if ( serverError == ServiceError.TooManyGames )
         {
            ToyboxServices.getTracker();
         }
         else if ( serverError == ServiceError.TooManyGamesInvite )
         {
            ToyboxServices.getTracker();
         }
         
         
         // Title and message are stored before showDialog because createDialog reads them when
         // building GameCreateError.
         WeeklyLeaderboardFragment.this.errorTitle = WeeklyLeaderboardFragment.this.getResourceString( R.string.txt_oops );
         WeeklyLeaderboardFragment.this.errorMessage = rawMessage;
         WeeklyLeaderboardFragment.this.showDialog( StatsItem.GameCreateError.ordinal() );
      }
   };

   /**
    * Receives the result of createRandomGame; the progress dialog stays up through loadGame when a
    * game was created.
    */
   final ServiceCallback<GameSummary> randomMatchCallback = new ServiceCallback<GameSummary>() {

      @Override
      public void onSuccess( final GameSummary gameSummary )
      {
         // When the server reports no game created, the progress is dismissed and the leaderboard
         // closes without loading a game.
         if ( !gameSummary.isCreated() )
         {
            WeeklyLeaderboardFragment.this.dismissDialog( StatsItem.CreatingGame.ordinal() );
            WeeklyLeaderboardFragment.this.getActivity().finish();
         }
         else
         {
            AppServices.getGameCenter().loadGame( gameSummary.getGameId(), joinGameCallback );
         }
      }

      @Override
      public void onFailure( final ServiceError serverError, final String rawMessage )
      {
         WeeklyLeaderboardFragment.this.dismissDialog( StatsItem.CreatingGame.ordinal() );

         if ( serverError == ServiceError.TooManyGames )
         {
            ToyboxServices.getTracker();
         }
         else if ( serverError == ServiceError.TooManyGamesInvite )
         {
            ToyboxServices.getTracker();
         }
         // Same error handling as createGameCallback: the fields are set before the dialog that
         // reads them.
         WeeklyLeaderboardFragment.this.errorTitle = WeeklyLeaderboardFragment.this.getResourceString( R.string.txt_oops );
         WeeklyLeaderboardFragment.this.errorMessage = rawMessage;
         WeeklyLeaderboardFragment.this.showDialog( StatsItem.GameCreateError.ordinal() );
      }
   };

   /**
    * Final step of every start-game path: notifies a LeaderboardActivity host, then closes the
    * leaderboard.
    */
   final ServiceCallback<CurrentGame> joinGameCallback = new ServiceCallback<CurrentGame>() {

      @Override
      public void onSuccess( final CurrentGame value )
      {
         // Hosts other than LeaderboardActivity are not notified, but the activity is still
         // finished below.
         if ( WeeklyLeaderboardFragment.this.getActivity() instanceof LeaderboardActivity )
         {
            LeaderboardActivity leaderboardActivity = (LeaderboardActivity) WeeklyLeaderboardFragment.this.getActivity();

            leaderboardActivity.onGameCreated();
         }

         // Close the leaderboard.
         WeeklyLeaderboardFragment.this.dismissDialog( StatsItem.CreatingGame.ordinal() );
         WeeklyLeaderboardFragment.this.getActivity().finish();
      }

      @Override
      public void onFailure( final ServiceError serverError, final String rawMessage )
      {
         WeeklyLeaderboardFragment.this.dismissDialog( StatsItem.CreatingGame.ordinal() );
         // On a load failure the raw message is shown as a toast and the leaderboard stays open.
         Toast.makeText( WeeklyLeaderboardFragment.this.getAppContext(), rawMessage, Toast.LENGTH_SHORT ).show();
      }
   };

   // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
   // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
   //
   // V. Header and list updates.
   //
   // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////
   // //////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////////

   final void refreshHeader()
   {
      // The timescale button is managed only when the challenge metric is offered; otherwise its
      // state stays as set elsewhere.
      if ( this.challengePlayedButton.getVisibility() != View.GONE )
      {
         // With both weeks present the dropdown is enabled; with one week it is disabled and the
         // timeline forced to that week, for example thisWeek null and lastWeek "b" gives
         // LastWeek.
         if ( this.statsProvider.getMetric().equals( GameThemeKey.Challenge ) ) // if challenge
         {
            String thisWeek = GameSession.getInstance().getThisWeekChallengeId();
            String lastWeek = GameSession.getInstance().getLastWeekChallengeId();

            if ( thisWeek != null && lastWeek != null ) // challenges for both weeks
            {
               this.timescaleButton.setEnabled( true );
               try
               {
                  this.timescaleButton.setBackgroundResource( R.drawable.button_header_blue_states );
               }
               catch ( Exception e )
               {
                  // Do nothing.
               }

               // All time is not offered for challenges, so fall back to this week.
               if ( this.statsProvider.getTimeline().equals( LeaderboardTimeline.AllTime ) )
               {
                  // AllTime has no challenge board, so it is replaced by ThisWeek when switching
                  // to the challenge metric.
                  this.statsProvider.setTimeline( LeaderboardTimeline.ThisWeek );
               }
            }
            else
            {
               // Only one option, so disable the dropdown
               this.timescaleButton.setEnabled( false );
               try
               {
                  this.timescaleButton.setBackgroundResource( R.drawable.header_button_blue_disabled );
               }
               catch ( Exception e )
               {
                  // Do nothing.
               }
               // Reached when at most one week exists; if neither exists the timeline is set to
               // ThisWeek.
               if ( thisWeek == null ) // the single option is last week
               {
                  this.statsProvider.setTimeline( LeaderboardTimeline.LastWeek );
               }
               else
               // default to this week
               {
                  this.statsProvider.setTimeline( LeaderboardTimeline.ThisWeek );
               }
            }
         }
         else if ( !this.statsProvider.getMetric().equals( GameThemeKey.Challenge ) )
         {
            // Regular metrics always allow the dropdown, re-enabling it after a switch away from a
            // one-week challenge.
            this.timescaleButton.setEnabled( true );
            try
            {
               this.timescaleButton.setBackgroundResource( R.drawable.button_header_blue_states );
            }
            catch ( Exception e )
            {
               // Do nothing.
            }
         }
      }

      // Adjust the visibility for the CowTab banner (under leaderboard header).
      if ( this.statsProvider.getMetric().equals( GameThemeKey.Challenge ) && this.showCowTab )
      {
         // The challenge banner shows only for the challenge metric and only when initViews
         // allowed it.
         this.cowTabHeader.setVisibility( View.VISIBLE );
      }
      else
      {
         this.cowTabHeader.setVisibility( View.GONE );
      }

      // Update the header title and time left.
      this.titleText.setText( this.statsProvider.getTimeline().getTitle() );
      // Remaining time is shown for the current week only; a non-empty text gets " Left" appended
      // and an empty one is shown as is.
      if ( this.statsProvider.getTimeline() == LeaderboardTimeline.ThisWeek )
      {
         final String daysLeftText = AppServices.getLeaderboardCenter().getTimeLeftText();
         String textTemplate = daysLeftText;
         if ( !"".equals( daysLeftText ) )
         {
            textTemplate = textTemplate + " Left";
         }

         this.daysLeftText.setText( textTemplate );
         this.daysLeftText.setVisibility( View.VISIBLE );
      }
      else
      {
         this.daysLeftText.setVisibility( View.GONE );
      }

      // Update the metric description.
      this.metricDescText.setText( this.statsProvider.getMetric().getDescription() );
      // The adapter's has-entries flag comes from the scope's value, not from the loaded list.
      final int entriesCount = this.statsProvider.getScope().getValue();

      // Update the stats adapter.
      if ( this.statsAdapter != null )
      {
         this.statsAdapter.setHasEntries( entriesCount > 0 );
         // Clearing the adapter's entries stops rows of the previous selection from showing while
         // refresh loads or restores the new ones.
         this.statsAdapter.setEntries( null );
         this.statsAdapter.notifyDataSetChanged();
      }

      // refresh must run after the timeline adjustments above, because it derives the challenge id
      // and cache key from them.
      this.refresh();
   }

   /**
    * Lets the superclass store the result first, then caches both lists under the key of the
    * selection current at that time.
    */
   @Override
   protected final void onLeaderboardLoaded( LoadResult result )
   {
      // Call superclass method to store this information.
      super.onLeaderboardLoaded( result );

      final String key = this.statsProvider.getKey();
      this.entriesByKey.put( key, this.entries );
      this.friendEntriesByKey.put( key, this.extraEntries );
   }

   /**
    * Resets the challenge id so non-challenge selections get a key and load-time key without one.
    */
   @Override
   protected final void refresh()
   {
      this.statsProvider.setChallengeId( (String) null );

      // For refresh this week/last week.
      if ( this.statsProvider.getMetric().equals( GameThemeKey.Challenge ) )
      {
         final String itemSuffix;

         // ThisWeek uses this week's challenge id; any other timeline uses last week's, and either
         // id may be null.
         if ( this.statsProvider.getTimeline().equals( LeaderboardTimeline.ThisWeek ) )
         {
            itemSuffix = GameSession.getInstance().getThisWeekChallengeId();
         }
         else
         // last week
         {
            itemSuffix = GameSession.getInstance().getLastWeekChallengeId();
         }

         this.statsProvider.setChallengeId( itemSuffix );
      }

      final String key = this.statsProvider.getKey();
      // A null key skips both the cache and the load.
      if ( key != null )
      {
         // Check the existing cache to see if we can display a view from here.
         if ( this.entriesByKey.containsKey( key ) )
         {
            // A cache hit restores both lists and rebuilds the list without a network load; a miss
            // lets the superclass load, which ends in onLeaderboardLoaded.
            this.entries = this.entriesByKey.get( key );
            this.extraEntries = this.friendEntriesByKey.get( key );
            this.updateList();
         }
         else
         {
            super.refresh();
         }
      }
   }

   /**
    * Rebuilds the list through the superclass, then sets the number format, tracks the view and
    * fills the start-game footer.
    */
   @Override
   protected final void updateList()
   {
      super.updateList();

      if ( this.statsAdapter != null )
      {
         this.statsAdapter.setNumberFormat(
               this.statsProvider.getMetric() == GameThemeKey.AverageWord ? this.oneDigitFormat : this.twoDigitFormat );

         // Tracks metric, timeline, scope, entry count, player rank and time-left text on every
         // rebuild, including cache hits.
         ToyboxServices.getTracker().trackEvent( "flows", "leaderboard", this.statsProvider.getMetric().getTrackingName(),
               this.statsProvider.getTimeline().getTrackingName(), this.statsProvider.getScope().getTrackingName(),
               String.valueOf( this.statsAdapter.getEntryCount() ), String.valueOf( this.statsAdapter.getPlayerRank() ),
               AppServices.getLeaderboardCenter().getTimeLeftText(), true );

         // pick a suggested friend who is not on the leaderboard yet
         if ( !this.statsProvider.getMetric().equals( GameThemeKey.Challenge ) && this.shouldShowStartGame() && this.entries != null )
         {
            // The suggestion is reset each time, so a friend picked for an earlier board is not
            // reused if none qualifies now.
            this.suggestion = null;
            if ( WordsConfig.isSuggestedFriendsEnabled() )
            {
               // Requests 20 suggestions and keeps the first one whose player id is not on the
               // board; rows {5, 9} and suggestions [9, 12, 5] pick 12.
               final List<Suggestion> suggestions = AppServices.getSuggestionCenter().getSuggestions( 20, false );
               // Ids are compared through equals in a set, and rows without a player add nothing.
               final Set<Object> entryIds = new HashSet<Object>();
               for ( LeaderboardRow entry : this.entries )
               {
                  if ( entry.player != null )
                  {
                     entryIds.add( entry.player.getId() );
                  }
               }
               for ( Suggestion friend : suggestions )
               {
                  if ( !entryIds.contains( friend.getPlayerId() ) )
                  {
                     this.suggestion = friend;
                     break;
                  }
               }
            }

            // A found friend fills the footer with name, description and head; otherwise the
            // footer offers a random opponent.
            if ( this.suggestion != null )
            {
               this.startGameName.setText( this.suggestion.getName() );
               this.startGameDesc.setText( this.suggestion.getDescription() );

               // Get the smart head.
               this.startGameBitmap = BitmapUtils.prepareBitmap( ToyboxServices.getSmartHeadCache().getSmartHead( this.getAppContext(),
                     this.suggestion.getUserId(), false, false, this.bitmapCallback ), true );

               // The smart head bitmap was fetched just above; bitmapCallback may replace it when
               // the real image finishes loading.
               this.startGameImage.setBackgroundResource( R.drawable.default_finishedgame_shadow );
               this.startGameImage.setImageBitmap( this.startGameBitmap );
               this.startGameContainer.setOnClickListener( this.suggestedClickListener );
            }
            else
            {
               // Use defaults.
               this.startGameName.setText( R.string.txt_leaderboard_start_game_random_name );
               this.startGameDesc.setText( R.string.txt_leaderboard_start_game_random_trait );
               this.startGameImage.setBackgroundResource( R.drawable.default_create_game_icon_random_opponent );
               // Resource 0 clears any head left from an earlier suggestion, leaving only the
               // random-opponent background.
               this.startGameImage.setImageResource( 0 );
               this.startGameContainer.setOnClickListener( this.randomClickListener );
            }
            // Shown here even when initViews hid it, because shouldShowStartGame now holds.
            this.startGameContainer.setVisibility( View.VISIBLE );
         }
         else
         {
            // Challenge boards and boards where start game is not allowed hide the footer.
            this.startGameContainer.setVisibility( View.GONE );
         }
      }
   }

}
