/*
 * Builds and runs the end-of-game dialog for the game that the game center marks as current.
 * onCreateDialog loads that game, its moves and its WordsGame, and copies scores, names, best
 * words and player records into fields. It then uses those fields to fill in the buttons, scores,
 * avatars, a result banner and a biggest-word tile row. isWinner and isLoser read gameResult,
 * yourScore and opponentScore, so they only give useful answers once those fields are set. onClick
 * handles the buttons; next-game and rematch requests finish later in NextGameListener and
 * RematchListener, which call back into closeFragment.
 */
package com.meldelix.words.ui.eog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldelix.toybox.SessionManager;
import com.meldelix.wfframework.ActivityRegistry;
import com.meldelix.wfframework.AppContext;
import com.meldelix.wfframework.TextFormatter;
import com.meldelix.wfframework.analytics.AnalyticsTracker;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.GameResult;
import com.meldelix.wfframework.appmodel.UserDataEvent;
import com.meldelix.wfframework.datamodel.FacebookFriend;
import com.meldelix.wfframework.datamodel.GameCreateResult;
import com.meldelix.wfframework.datamodel.GameMove;
import com.meldelix.wfframework.tiles.LetterTile;
import com.meldelix.wfframework.ui.general.NextGameHelper;
import com.meldelix.words.R;
import com.meldelix.words.WordsApplication;
import com.meldelix.words.core.WordsConfig;
import com.meldelix.words.core.WordsGame;
import com.meldelix.words.data.HighestWord;
import com.meldelix.words.ui.game.WordsGameActivity;
import com.meldelix.words.ui.game.WordsGameFragment;
import com.meldelix.words.ui.launch.WordsMainMainActivity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Random;

/**
 * The fragment is its own click listener: each of the five buttons registers it, and onClick
 * dispatches on the view id.
 */
public class EndOfGamePopupFragment extends DialogFragment implements View.OnClickListener
{
  /**
   * Bold font loaded from assets in onCreateDialog and applied to every letter on the biggest-word
   * tiles.
   */
  private Typeface typeface;

  private FragmentActivity activity;
  private View contentView;
  private LayoutInflater layoutInflater;

  private Button nextGameButton;
  private Button newGameButton;
  private Button rematchButton;
  private FrameLayout shareButtonFrame;
  private ImageButton closeButton;
  private ImageButton shareButton;
  private LinearLayout highestWordLayout;

  private AvatarImageLoader avatarImageLoader;

  /**
   * The -1, null and empty defaults stay in place until onCreateDialog fills them; if no game is
   * found, they keep these values.
   */
  private long gameId = -1;
  private GameCreateResult game;
  private WordsGame wordsGame = null;
  private long currentUserId = -1;
  private GameResult gameResult;
  
  private List<GameMove> gameList;

  // For displaying eog dialog
  private int firstPlayerScore = -1;
  private int secondPlayerScore = -1;
  private int yourScore = -1;
  private int opponentScore = -1;
  /**
   * Always the absolute gap between the two scores, so 312 against 350 gives 38.
   */
  private int scoreDifference = -1;
  /**
   * Name and raw score fields follow the game's own slot order, with "You" placed in whichever
   * slot the current user holds.
   */
  private String firstPlayerName  = "";
  private String secondPlayerName = "";
  private String winnerName = "";
  private String loserName  = "";
  private String opponentName = "";
  private long   firstPlayerId = -1;
  private long   secondPlayerId = -1;

  // For displaying biggest word dialog
  private int firstPlayerHighScore = -1;
  /**
   * Unlike the names above, the high scores, best-word lists and player records below are arranged
   * so the first fields hold the current user's values. After the best word is picked, the side
   * not shown has its high score set to -1, and inflateHighestWordLayout relies on that marker.
   */
  private int secondPlayerHighScore = -1;
  private int highestWordScore = -1;
  private ArrayList<String> firstPlayerWords = new ArrayList<String>();
  private ArrayList<String> secondPlayerWords = new ArrayList<String>();
  private HighestWord highestWord = null;
  
  private FacebookFriend firstPlayer = null;
  private FacebookFriend secondPlayer = null;
  
  /**
   * Package-private; RematchListener reuses this same listener to open the rematch game once it is
   * created.
   */
  final AppModelCallback<UserDataEvent> nextGameListener = new NextGameListener(this);
  public final AppModelCallback<GameCreateResult> rematchListener = new RematchListener(this);

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }

  /**
   * Returns a new Dialog built around contentView. The steps run in order: load the game, orient
   * the player data, set the buttons, the biggest word, scores and colours, avatars, the banner,
   * the analytics event, and finally any config-based hiding.
   */
  @Override
  public Dialog onCreateDialog(Bundle savedInstanceState)
  {
    this.typeface = Typeface.createFromAsset(this.getActivity().getResources().getAssets(),"HelveticaNeueBold.otf");
     
    // layoutInflater is the object that inflates the resource layout file
     this.layoutInflater = (LayoutInflater) getActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    
    // Inflated without a parent; it becomes the dialog's content near the end of this method.
    this.contentView = layoutInflater.inflate(R.layout.wwf_end_of_game_dialog_fragment, null);

    this.avatarImageLoader = new AvatarImageLoader();
    
    activity = getActivity();

    // A missing stored game for this id sends control to the abort branch below.
    gameId = AppContext.getGameCenter().getCurrentGameId();
    game = AppContext.getGameStore().getGame(gameId);
    
    FacebookFriend playerUser = AppContext.getUserCenter().getCurrentUser();
    // With no signed-in user the id is -1, so the creator check below fails and the non-creator
    // branch runs, unless the creator id is also -1.
    this.currentUserId = (playerUser == null)? -1 : playerUser.getId();

    boolean validGameFound = true;
    if (this.game != null) {
      
      this.gameList = AppContext.getGameStore().getMoves(gameId);
      // Sorts the stored move list in place using GameMove.COMPARATOR.
      Collections.sort(this.gameList, GameMove.COMPARATOR);

      
    	// The cast assumes the current game is a WordsGame; the result, scores and best words
    	// below all come from it.
    	wordsGame = (WordsGame) AppContext.getGameCenter().getCurrentGame();
      gameResult = this.wordsGame.getGameResult();
      // A null result is shown as YouResigned: lose banner, red text and share hidden. The
      // analytics block further down reads the game's own result instead, so in this case it posts
      // no event.
      if (gameResult == null) {
        gameResult = GameResult.YouResigned;
      }
      // The creator check decides the orientation. For the creator, the game's first-player values
      // go straight into the first-player fields. Otherwise the best words, player records and ids
      // are swapped, while names and raw scores stay in game order.
      if (this.game.getCreatorId() == this.currentUserId){
        firstPlayerHighScore = this.wordsGame.getFirstPlayerBestWordScore();
        secondPlayerHighScore = this.wordsGame.getSecondPlayerBestWordScore();
        
        firstPlayerWords = this.wordsGame.getFirstPlayerBestWords();
        secondPlayerWords = this.wordsGame.getSecondPlayerBestWords();
        
        firstPlayer = wordsGame.getFirstPlayer();
        secondPlayer = wordsGame.getSecondPlayer();
        firstPlayerId = wordsGame.getFirstPlayer().getUserId();
        secondPlayerId = wordsGame.getSecondPlayer().getUserId();
        

        // The user center's display name for the opponent is preferred; a null user or null
        // display name falls back to the name stored with the game. The solo override below runs
        // last, so it wins.
        FacebookFriend friend = AppContext.getUserCenter().getUser(this.secondPlayerId);
        
        if ((friend != null) && (friend.getDisplayName() != null))
        {
          secondPlayerName = friend.getDisplayName();
        }
        else
        {
          secondPlayerName = this.game.getOpponentName();
        }
        
        // A solo game against the app's own opponent shows that opponent's name
        if ((this.game.getOpponentId() == WordsApplication.getInstance().getSoloOpponentId()) && (this.game.isSoloGame() == true) && (WordsConfig.isSoloOpponentNameEnabled()))
        {
          secondPlayerName = WordsApplication.getInstance().getSoloOpponentName();
        }
        
        firstPlayerName = "You";
        opponentName = secondPlayerName;
        firstPlayerScore = this.wordsGame.getFirstPlayerScore();
        secondPlayerScore = this.wordsGame.getSecondPlayerScore();
        
        // yourScore and opponentScore must be set before isWinner runs, because isWinner compares
        // them.
        yourScore = firstPlayerScore;
        opponentScore = secondPlayerScore;
        
        // For a Draw with equal scores, isWinner is false, so the current user is recorded as
        // loser; the draw text does not use these names.
        if (this.isWinner()){
          winnerName = firstPlayerName;
          loserName = secondPlayerName;          
        } else {
          winnerName = secondPlayerName;
        	loserName = firstPlayerName;        	
        }
        
      } else {
      	// Non-creator side: the game's second-player best score, best words and player record
      	// become the current user's first-player fields.
      	secondPlayerHighScore = this.wordsGame.getFirstPlayerBestWordScore();
      	firstPlayerHighScore = this.wordsGame.getSecondPlayerBestWordScore();
        
      	secondPlayerWords = this.wordsGame.getFirstPlayerBestWords();
      	firstPlayerWords = this.wordsGame.getSecondPlayerBestWords();
      	
      	secondPlayer = wordsGame.getFirstPlayer();
      	firstPlayer = wordsGame.getSecondPlayer();
      	firstPlayerId = wordsGame.getSecondPlayer().getUserId();
      	secondPlayerId = wordsGame.getFirstPlayer().getUserId();
      	
        // secondPlayerId now holds the game's first player, the opponent, so this looks up the
        // opponent's name. It goes into firstPlayerName because names stay in game order.
        FacebookFriend friend = AppContext.getUserCenter().getUser(this.secondPlayerId);
        
        if ((friend != null) && (friend.getDisplayName() != null))
        {
          firstPlayerName = friend.getDisplayName();
        }
        else
        {
          firstPlayerName = this.game.getOpponentName();
        }

        // A solo game against the app's own opponent shows that opponent's name
        if ((this.game.getOpponentId() == WordsApplication.getInstance().getSoloOpponentId()) && (this.game.isSoloGame() == true) && (WordsConfig.isSoloOpponentNameEnabled()))
        {
          firstPlayerName = WordsApplication.getInstance().getSoloOpponentName();
        }
        
        secondPlayerName = "You";
        opponentName = firstPlayerName;
        firstPlayerScore = this.wordsGame.getFirstPlayerScore();
        secondPlayerScore = this.wordsGame.getSecondPlayerScore();

        // The current user holds the game's second slot, so yourScore takes the second score.
        yourScore = secondPlayerScore;
        opponentScore = firstPlayerScore;

        // This branch tests isLoser rather than isWinner. For a tie with equal scores both are
        // false, so here the current user is named winner.
        if (this.isLoser()){
        		winnerName = firstPlayerName;
        		loserName = secondPlayerName;        	
        } else {
          winnerName = secondPlayerName;
        	loserName = firstPlayerName;
        }
      }
            
      if (firstPlayerScore > secondPlayerScore){
        scoreDifference = firstPlayerScore - secondPlayerScore;
      } else {
        scoreDifference = secondPlayerScore - firstPlayerScore;
      }
    } else {
      // game not found. dismiss ui.
      Log.e("EndOfGamePopupFragment", "Aborting: Unable to instantiate the game manager for game id " + gameId);
      // Finishing the activity does not end this method; it still builds and returns a dialog
      // around the unfilled layout.
      validGameFound = false;
      this.activity.finish();
    }

    if (validGameFound) {
      View contentView = this.contentView;

      this.closeButton = (ImageButton)contentView.findViewById(R.id.eogCloseButton);
      this.closeButton.setOnClickListener(this);

      this.newGameButton = (Button)contentView.findViewById(R.id.eogNewGameButton);
      this.newGameButton.setOnClickListener(this);

      this.nextGameButton = (Button)contentView.findViewById(R.id.eogNextGameButton);
      this.nextGameButton.setOnClickListener(this);
      
      this.rematchButton = (Button)contentView.findViewById(R.id.eogRematchButton);
      this.rematchButton.setOnClickListener(this);
      
      this.shareButtonFrame = (FrameLayout)contentView.findViewById(R.id.eogShareButtonFrame);
      this.shareButton = (ImageButton)contentView.findViewById(R.id.eogShareButton);
      this.shareButton.setOnClickListener(this);

      this.highestWordLayout = (LinearLayout)contentView.findViewById(R.id.eogHighestWordLayout);
      // ------------------------------------------------------------------------------------------
      //       Dynamically control the display of the buttons
      // ------------------------------------------------------------------------------------------
      if (!NextGameHelper.isNextGameFlowActive() && !game.isSoloGame()) {
        newGameButton.setVisibility(View.GONE);
        nextGameButton.setVisibility(View.GONE);
        rematchButton.setVisibility(View.VISIBLE);
      } else {
         if (NextGameHelper.hasNextGame()){
            nextGameButton.setVisibility(View.VISIBLE);              
            newGameButton.setVisibility(View.GONE);
         } else {
            nextGameButton.setVisibility(View.GONE);
            newGameButton.setVisibility(View.VISIBLE);
         }
         rematchButton.setVisibility(View.GONE);
      }
      // -------------------------------------------------------------------------------------------

      View viewContentView = this.contentView;

      // Neither player has a best word, so the placeholder layout is inflated and no tiles are
      // drawn.
      if ((firstPlayerWords.size() == 0) && (secondPlayerWords.size() == 0)) {
        inflateHighestWordLayout(0);
      } else {
        String nameToDisplay = "";
        String bestWord = "";
        // Ties go to the current user, and one of that side's listed best words is picked at
        // random. The other side's high score is set to -1 before showHighestWord runs. Example:
        // 48 against 52 shows the opponent, sets firstPlayerHighScore to -1 and highestWordScore
        // to 52.
        if (firstPlayerHighScore >= secondPlayerHighScore) {
          nameToDisplay = "You";
          Random rand = new Random();
          bestWord = firstPlayerWords.get(rand.nextInt(firstPlayerWords.size()));
          highestWordScore = firstPlayerHighScore;
          secondPlayerHighScore = -1;
        } else {
          nameToDisplay = opponentName;
          Random rand = new Random();
          bestWord = secondPlayerWords.get(rand.nextInt(secondPlayerWords.size()));
          highestWordScore = secondPlayerHighScore;
          firstPlayerHighScore = -1;
        }
        
        showHighestWord(bestWord, nameToDisplay);
      }

      // Filling in the data
      View contentViewRef = viewContentView;
      boolean showPremiumBadge = false;

      TextView resultText     = (TextView)contentViewRef.findViewById(R.id.eogTextViewResult);
      ImageView yourAvatar     = (ImageView)contentViewRef.findViewById(R.id.eogYourAvatar);
      TextView  yourAvatarLetter     = (TextView)contentViewRef.findViewById(R.id.eogYourAvatarLetter);
      TextView  yourAvatarLetterValue     = (TextView)contentViewRef.findViewById(R.id.eogYourAvatarLetterValue);
      ImageView opponentAvatar = (ImageView)contentViewRef.findViewById(R.id.eogOpponentAvatar);
      TextView  opponentAvatarLetter     = (TextView)contentViewRef.findViewById(R.id.eogTheirAvatarLetter);
      TextView  opponentAvatarLetterValue     = (TextView)contentViewRef.findViewById(R.id.eogTheirAvatarLetterValue);
      
      TextView yourScoreText      = (TextView)contentViewRef.findViewById(R.id.eogYourScore);
      TextView opponentScoreText  = (TextView)contentViewRef.findViewById(R.id.eogOpponentScore);
      yourScoreText.setText(Integer.toString(yourScore));
      opponentScoreText.setText(Integer.toString(opponentScore));
      
      
      // Both scores start grey. A result where neither isWinner nor isLoser holds, such as a draw
      // with equal scores, leaves them grey.
      yourScoreText.setTextColor(getResources().getColor(R.color.eog_loser_score_grey));
      opponentScoreText.setTextColor(getResources().getColor(R.color.eog_loser_score_grey));
      
      if (isWinner()){
        yourScoreText.setTextColor(getResources().getColor(R.color.eog_winner_score_orange));          
        opponentScoreText.setTextColor(getResources().getColor(R.color.eog_loser_score_grey));
      } else if (isLoser()){
        yourScoreText.setTextColor(getResources().getColor(R.color.eog_loser_score_grey));                    
        opponentScoreText.setTextColor(getResources().getColor(R.color.eog_winner_score_orange));  
      }  

      // The badge is shown only for solo games when premium is enabled.
      showPremiumBadge = TextFormatter.getInstance().isPremiumEnabled() && game.isSoloGame();

      // setAvatarImage throws for a null player record. Each avatar has its own try block, so a
      // failure is reported through the application and the rest of the dialog is still filled.
      try {
        setAvatarImage(this.firstPlayer, yourAvatar,yourAvatarLetter,yourAvatarLetterValue, showPremiumBadge);
        
      } catch (Throwable e){

        TextFormatter formatter = (TextFormatter)getActivity().getApplication();

        formatter.reportException(e);
      }

      try{
        setAvatarImage(this.secondPlayer, opponentAvatar, opponentAvatarLetter, opponentAvatarLetterValue, showPremiumBadge);

        
      } catch (Throwable e){

        TextFormatter formatter = (TextFormatter)getActivity().getApplication();

        formatter.reportException(e);
      }

      // The winner's frame wobbles and its image grows, while the loser's image shrinks. When
      // neither isWinner nor isLoser holds, no avatar animates.
      FrameLayout yourAvatarLayout = (FrameLayout)this.contentView.findViewById(R.id.eogYourAvatarFrameLayout);
      ImageView yourAvatarImageView = (ImageView)this.contentView.findViewById(R.id.eogYourAvatar);
      FrameLayout oppAvatarLayout = (FrameLayout)this.contentView.findViewById(R.id.eogTheirAvatarFrameLayout);
      ImageView oppAvatarImageView = (ImageView)this.contentView.findViewById(R.id.eogOpponentAvatar);
      
      if (isWinner()){
        animateWinnerAvatar(yourAvatarImageView, yourAvatarLayout, true);
        animateLoserAvatar(oppAvatarImageView, false);
      } else if (isLoser()) {
        animateWinnerAvatar(oppAvatarImageView, oppAvatarLayout, false);
        animateLoserAvatar(yourAvatarImageView, true);
      }

      String resultString = "";
      ImageView bannerImageView = (ImageView)this.contentView.findViewById(R.id.eogBannerImage);
      // Chooses the banner and text for each result. Draw formats yourScore; won and lost format
      // winner, loser and difference; resigned and declined use loserName, which is the opponent
      // for those results. Any other value keeps the default banner and shows the out-of-sync
      // text.
      switch (gameResult) {
        case Draw:
          bannerImageView.setImageResource(R.drawable.eog_header_tie);
        		resultString = String.format(getString(R.string.txt_eog_tied), yourScore);          
          break;
        case YouWon:
          bannerImageView.setImageResource(R.drawable.eog_header_win);
            resultString = String.format(getString(R.string.txt_eog_beat_by), winnerName, loserName, scoreDifference);          
          break;
        case TheyWon:
          bannerImageView.setImageResource(R.drawable.eog_header_lose);
          // Losing results turn the result text red.
          resultText.setTextColor(getResources().getColor(R.color.color_red));
            resultString = String.format(getString(R.string.txt_eog_beat_by), winnerName, loserName, scoreDifference);
          break;
        case YouResigned:
          bannerImageView.setImageResource(R.drawable.eog_header_lose);
          resultText.setTextColor(getResources().getColor(R.color.color_red));
            resultString = String.format(getString(R.string.txt_eog_you_resigned));
          break;
        case TheyResigned:
          bannerImageView.setImageResource(R.drawable.eog_header_win);
            resultString = String.format(getString(R.string.txt_eog_they_resigned), loserName);
          break;
        case YouDeclined:
          bannerImageView.setImageResource(R.drawable.eog_header_lose);
          resultText.setTextColor(getResources().getColor(R.color.color_red));
          resultString = String.format(getString(R.string.txt_eog_you_declined));
          break;
        case TheyDeclined:
          bannerImageView.setImageResource(R.drawable.eog_header_win);
      resultString = String.format(getString(R.string.txt_eog_they_declined), loserName);
          break;
        default:
          resultString = String.format(getString(R.string.txt_eog_out_of_sync));
          break;
      }
      
      resultText.setText(resultString);
      
      
      // Post the win (901) or loss (902) event
      if (this.wordsGame.getGameResult() == GameResult.YouWon || this.wordsGame.getGameResult() == GameResult.TheyDeclined || this.wordsGame.getGameResult() == GameResult.TheyResigned) {
            SessionManager.getEventCenter().postEvent(901);
      } else if (this.wordsGame.getGameResult() == GameResult.TheyWon || this.wordsGame.getGameResult() == GameResult.YouDeclined || this.wordsGame.getGameResult() == GameResult.YouResigned) {
          SessionManager.getEventCenter().postEvent(902);
      }
      
      // Determine if the user to go back to the home screen or game screen on dismissal
      if (WordsConfig.shouldExitToGameBoard()){
        // The tag records the configured exit target on the close button itself.
        this.closeButton.setTag("exit_to_game_board");
      } else {
        this.closeButton.setTag("exit_to_home_screen");
      }

      // Remove share if we don't want it
      if (!WordsConfig.isShareEnabled()){
        hideShareButton();
      }

      // Remove biggest word if we don't want it
      if (!WordsConfig.isBiggestWordEnabled()){
        // This runs after the biggest-word layout has been inflated and filled, so it clears
        // content that was already added.
        this.highestWordLayout.removeAllViews();
      }      
      
      // Hide Share Button if loser
      if (isLoser() == true){
        // A loss hides share even when sharing is enabled.
        hideShareButton();
      }
    } 

    // Reached whether or not a game was found. Touching outside does not dismiss the dialog, so it
    // closes through its buttons.
    int themeId = R.style.wffwk_alert_dialog_theme;
    final Dialog loadingDialog = new Dialog(this.getActivity(), themeId);
    loadingDialog.setCanceledOnTouchOutside(false);
    loadingDialog.setContentView(this.contentView);
    
    this.contentView.setVisibility(View.VISIBLE);
    this.contentView.setEnabled(true);

    // start animation
    Animation fadeInAnim = new AlphaAnimation(0.0f, 1.0f);
    // Fades the content in over 300 ms as the dialog is created.
    fadeInAnim.setDuration(300);
    contentView.startAnimation(fadeInAnim);

    return loadingDialog;
  }

  /**
   * Removes this fragment in a transaction. getActivity is null once the fragment is detached, for
   * example when a listener callback arrives late, and then nothing happens.
   */
  public final void closeFragment()
  {
  	
      if (getActivity() != null)
      {
          getActivity().getSupportFragmentManager().beginTransaction().remove(this).commit();
      }
  }

  /**
   * Fades the content out over 100 ms, and fillAfter keeps it transparent afterwards; every button
   * except share starts with this.
   */
  private void fadeOutContent()
  {
    // fade board out
    Animation fadeOutAnim = new AlphaAnimation(1.0f, 0.0f);
    fadeOutAnim.setFillAfter(true);
    fadeOutAnim.setDuration(100);
    contentView.startAnimation(fadeOutAnim);
  }

  @Override
  public void onClick(View view)
  {
    switch (view.getId()){      	
    case R.id.eogNewGameButton:
    	fadeOutContent();
        // commit only schedules the removal, so getActivity still returns the host for the code
        // below.
        closeFragment();
        NextGameHelper.onActionTaken();
        
        AnalyticsTracker.getInstance().trackEvent("create_new_game", "click");
        // On phones the create-game activity starts and the current activity finishes; on tablets
        // the host, cast to WordsMainMainActivity, shows create game in place.
        if (!AppContext.isTablet()) {
          Intent openGameScreen = new Intent(getActivity(), ActivityRegistry.getInstance().getCreateGameActivityClass());
          openGameScreen.putExtra("showSuggestedFriendsProvided", true);
          openGameScreen.putExtra("showSuggestedFriends", TextFormatter.shouldShowSuggestedFriends());
          startActivity(openGameScreen);
            
          getActivity().finish();
        }  else {
          ((WordsMainMainActivity)getActivity()).showCreateGame();
        }
        break;
    case R.id.eogNextGameButton:
    	fadeOutContent();
    	  NextGameHelper.onActionTaken();
    	
    	AnalyticsTracker.getInstance().trackEvent("play_next_game", "click");
    	// In the game screen, the game fragment is prepared and handed to NextGameHelper before
    	// the next game is opened.
    	if (getActivity() instanceof WordsGameActivity) {
              WordsGameActivity activity = (WordsGameActivity)getActivity();
              WordsGameFragment fragment = activity.getGameFragment();
              NextGameHelper.setGameFragment(fragment);
              fragment.prepareForNextGame();
    	}
    	
          // The dialog stays up until nextGameListener closes it. Disabling the button stops a
          // second openGame call while the first is pending.
          AppContext.getGameCenter().openGame(NextGameHelper.getNextGameId(), nextGameListener);
          nextGameButton.setEnabled(false);  
        break;
    case R.id.eogRematchButton:
    	fadeOutContent();
  	  NextGameHelper.onActionTaken();
  	
  	if (getActivity() instanceof WordsGameActivity) {
        WordsGameFragment fragment = ((WordsGameActivity)getActivity()).getGameFragment();
        fragment.prepareForRematch();
  	}
  	
  		// The rematch is created from the current game id; RematchListener then opens the new game
  		// through nextGameListener.
  		AppContext.getGameCenter().createRematch(AppContext.getGameCenter().getCurrentGameId(), rematchListener);
  		rematchButton.setEnabled(false);
  		
      break;
    case R.id.eogCloseButton:
    	fadeOutContent();
    	closeFragment();
        
        // A cancel is tracked only in the next-game flow, as next-game or new-game depending on
        // whether a game is queued.
        if (NextGameHelper.isNextGameFlowActive()){
          if (NextGameHelper.hasNextGame()){
            AnalyticsTracker.getInstance().trackEvent("play_next_game", "cancel");
          } else {                
            AnalyticsTracker.getInstance().trackEvent("create_new_game", "cancel");
          }
        }
        
        if (getActivity() instanceof WordsGameActivity) {
          WordsGameActivity activity = (WordsGameActivity)getActivity();
          // Ensure that game board is saved
          activity.saveGameBoard();
          // The board is saved before the game fragment is told that the dialog was dismissed.
          WordsGameFragment wordsGameFragment = activity.getGameFragment();
          wordsGameFragment.onEndOfGameDismissed();
        }
        
        // NextGameHelper is told last, after the analytics above have read its state.
        NextGameHelper.onDismissed();
        break;
    case R.id.eogShareButton:
        FacebookFriend playerUser = AppContext.getUserCenter().getCurrentUser();
      
    	String shareString;
      // A signed-in user's referral text is preferred; with no user or no text, the built-in share
      // string is used.
      String facebookInstallReferralText = playerUser == null ? null : AppContext.getUserCenter().getCurrentUser().getFacebookInstallReferralText();
      if (facebookInstallReferralText == null) {
        shareString = "{\"name\":\"Let's Play Words With Friends! My Username is 'sampleplayer_1000001'\", \"href\":\"http://invite.example/words\", \"properties\":{\"Become a fan\":{\"text\":\"Official Words With Friends Fanpage\",\"href\":\"http://fanpage.example/words-with-friends\"}}}";
      } else {
        shareString = facebookInstallReferralText;
      }

        String username = playerUser != null ? playerUser.getUsername() : null;
        if (username != null) {
          // The greedy pattern replaces everything from "sampleplayer" up to the last apostrophe
          // in the string with the username plus one apostrophe. For the built-in text and
          // username player42, the quoted placeholder becomes 'player42'.
          shareString = shareString.replaceFirst("sampleplayer.*'", String.format("%s'", username));
        }

        NextGameHelper.onShared();

        // The dialog stays open while sharing.
        SessionManager.getShareController().share(getActivity(), shareString);
      
        break;
         
    }
  }
  

  /**
   * Grows the image from 1.0 to 1.2 over 1500 ms and keeps it enlarged. The scale is anchored on
   * the right edge for your avatar and the left edge for the opponent's, centred vertically. The
   * frame rocks between 10 and -10 degrees about its centre, 200 ms per swing, with no end.
   */
  private static void animateWinnerAvatar(ImageView avatarImageView, FrameLayout avatarFrame, boolean isYours)
  {
    float pivotX = isYours ? 1.0f : 0.0f;
    ScaleAnimation scaleAnimation = new ScaleAnimation(1.0f, 1.2f, 1.0f, 1.2f, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, 0.5f);
    
    scaleAnimation.setDuration(1500);
    scaleAnimation.setFillAfter(true);
    avatarImageView.startAnimation(scaleAnimation);
    
    RotateAnimation rotateAnimation = new RotateAnimation(10, -10, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    rotateAnimation.setRepeatCount(Animation.INFINITE);
    rotateAnimation.setRepeatMode(Animation.REVERSE);
    rotateAnimation.setDuration(200);
    rotateAnimation.setFillBefore(true);
    
    avatarFrame.startAnimation(rotateAnimation);
  }
  
  /**
   * Starts the image at 1.2 and shrinks it back to 1.0 over 1000 ms, using the same edge anchoring
   * as the winner animation.
   */
  private static void animateLoserAvatar(ImageView avatarImageView, boolean isYours)
  {
    float pivotX = isYours ? 1.0f : 0.0f;
    ScaleAnimation scaleAnimation = new ScaleAnimation(1.2f, 1.0f, 1.2f, 1.0f, Animation.RELATIVE_TO_SELF, pivotX, Animation.RELATIVE_TO_SELF, 0.5f);
    scaleAnimation.setDuration(1000);
    scaleAnimation.setFillAfter(true);
    avatarImageView.startAnimation(scaleAnimation);
  }


  /**
   * Returns false for any losing result. For other results it returns true only when yourScore is
   * above opponentScore, except that TheyResigned and TheyDeclined are true at any score. Example:
   * YouWon with 300 against 320 gives false.
   */
  private boolean isWinner(){
    
	  boolean bIsWinner = true;
	  
	  if ((gameResult == GameResult.TheyWon) ||
		  (gameResult == GameResult.YouResigned) ||
		  (gameResult == GameResult.YouDeclined)){
		  
		  bIsWinner = false;
	  } else if ((gameResult != GameResult.TheyResigned) &&
		  (gameResult != GameResult.TheyDeclined) &&
		  (yourScore <= opponentScore)){
		  
		  bIsWinner = false;
	  }
	  
	  return bIsWinner;
    
  }

  /**
   * Mirror of isWinner. Returns false for YouWon, TheyResigned and TheyDeclined; YouResigned and
   * YouDeclined are true at any score. Otherwise it returns true only when yourScore is below
   * opponentScore, so equal scores give false.
   */
  private boolean isLoser(){
	  
	  boolean bIsLoser = true;
	  
	  if ((gameResult == GameResult.YouWon) ||
		  (gameResult == GameResult.TheyResigned) ||
		  (gameResult == GameResult.TheyDeclined)){
		  
		  bIsLoser = false;
	  } else if ((gameResult != GameResult.YouResigned) &&
		  (gameResult != GameResult.YouDeclined) &&
		  (yourScore >= opponentScore)){
		  
		  bIsLoser = false;
	  }   
	  
	  return bIsLoser;
    
  }

  /**
   * Hides the whole frame around the share button; with GONE it takes no layout space.
   */
  private void hideShareButton(){
    this.shareButtonFrame.setVisibility(View.GONE);
  }

  /**
   * The loader may also fill the letter views itself. The image view only changes when the loader
   * returns a bitmap.
   */
  private void setAvatarImage(FacebookFriend user, ImageView imageView, TextView letter, TextView letterValue, boolean showBadge)
  {
    if(user == null)
    {
      throw new IllegalArgumentException("Null user passed to setAvatarImage");
    }
    
    Bitmap bmp = avatarImageLoader.loadAvatar(user, imageView,letter,letterValue, showBadge);
    
    if (bmp != null) {
      imageView.setImageBitmap(bmp);
      imageView.setBackgroundResource(R.drawable.default_finishedgame_shadow_2);
      imageView.setVisibility(android.view.View.VISIBLE);
    }
  }

  /**
   * Draws one tile per character, with a left cap, middle tiles and a right cap. Example: a
   * 4-letter word inflates the short layout, then gives one left cap, two middle tiles and a right
   * cap that also shows highestWordScore.
   */
  private void showHighestWord(String word, String name)
  {
    final String HW_TAG = "EndOfGamePopupFragment";

    int len = word.length();
    LinearLayout rootLayout = inflateHighestWordLayout(len);

    TextView textView = (TextView)rootLayout.findViewById(R.id.eogWhoHadHighestWord);
    textView.setText(String.format(getString(R.string.txt_eog_biggest_word), name));
    textView = null;

    final LinearLayout tileLayout = (LinearLayout)rootLayout.findViewById(R.id.eogWordLayout);
    tileLayout.removeAllViews();

    int i = 0;

    String tile;
    final char[] chars = word.toCharArray();
    View childView = null;
    
    for (char c : chars) {
      tile = Character.toString(c);

      // Words over 9 letters use the small tile layouts, which show no per-letter point value.
      if (i == 0) {
        // need to handle left tile here

        if (len > 9) {
        	childView = layoutInflater.inflate(R.layout.wwf_end_of_game_tile_end_cap_left_fragment_small, null);
        }
        else {
        	childView = layoutInflater.inflate(R.layout.wwf_end_of_game_tile_end_cap_left_fragment, null);      
        	TextView pointsView = (TextView)childView.findViewById(R.id.eogWordValue);
        	pointsView.setText(Integer.toString(LetterTile.forLetter(tile).getPoints()));
        }
        
        
        Log.i(HW_TAG, "BESTWORD: left child = " + childView);

        textView = (TextView)childView.findViewById(R.id.eogWordLetter);
        textView.setText(tile);
        textView = null;
      }
      else if (i == len - 1) {
        // need to handle last tile here

        if (len > 9) {
          childView = layoutInflater.inflate(R.layout.wwf_end_of_game_tile_end_cap_right_fragment_small, null);
        }
        else {
        	childView = layoutInflater.inflate(R.layout.wwf_end_of_game_tile_end_cap_right_fragment, null);        	
        	TextView pointsView = (TextView)childView.findViewById(R.id.eogWordValue);
        	pointsView.setText(Integer.toString(LetterTile.forLetter(tile).getPoints()));
        }
        
        Log.i(HW_TAG, "BESTWORD: last child = " + childView);

        textView = (TextView)childView.findViewById(R.id.eogWordLetter);
        textView.setText(tile);
        textView = null;

        textView = (TextView)childView.findViewById(R.id.eogWordValue);      
        // Only the last tile shows the word's total score. A one-letter word takes the first-tile
        // branch, so it shows no total.
        textView = (TextView)childView.findViewById(R.id.eogWordScore);
        textView.setText(Integer.toString(this.highestWordScore));
        textView = null;
      }
      else {
        // need to handle middle tiles here

        if (len > 9) {
          childView = layoutInflater.inflate(R.layout.wwf_end_of_game_tile_middle_fragment_small, null);
        }
        else {
        	childView = layoutInflater.inflate(R.layout.wwf_end_of_game_tile_middle_fragment, null);   
        	TextView pointsView = (TextView)childView.findViewById(R.id.eogWordValue);
        	pointsView.setText(Integer.toString(LetterTile.forLetter(tile).getPoints()));
        }
        
        Log.i(HW_TAG, "BESTWORD: middle child = " + childView);

        textView = (TextView)childView.findViewById(R.id.eogWordLetter);
        textView.setText(tile);
        textView = null;
      }

      ((TextView) childView.findViewById(R.id.eogWordLetter)).setTypeface(this.typeface);
      
      // Tiles are added in letter order, so the layout reads left to right.
      tileLayout.addView(childView);
      childView = null;
      
      i++;
    }
  }

  /**
   * Chooses the frame by word length: 0 gives the placeholder, 1 to 5 the short layout, and 6 or
   * more the long layout.
   */
  private LinearLayout inflateHighestWordLayout(int wordsize)
  {
    LinearLayout rootLayout = (LinearLayout)this.contentView.findViewById(R.id.eogHighestWordLayout);

    LinearLayout supervisorLayout = null;
    if (wordsize == 0) {
      // Passing rootLayout as the parent attaches the inflated layout to it and returns rootLayout
      // itself, so later lookups search the whole container.
      supervisorLayout = (LinearLayout)layoutInflater.inflate(R.layout.wwf_end_of_game_biggest_word_none_fragment, rootLayout);
    }
    else if (wordsize < 6) {

      // firstPlayerHighScore of 0 or more means the current user's word is shown; onCreateDialog
      // sets it to -1 when the opponent's word wins.
      if (firstPlayerHighScore >= 0){
        supervisorLayout = (LinearLayout)layoutInflater.inflate(R.layout.wwf_end_of_game_biggest_word_short_you_fragment, rootLayout);
      } else {
        supervisorLayout = (LinearLayout)layoutInflater.inflate(R.layout.wwf_end_of_game_biggest_word_short_opponent_fragment, rootLayout);
      }
    }
    else {
      supervisorLayout = (LinearLayout)layoutInflater.inflate(R.layout.wwf_end_of_game_biggest_word_long_fragment, rootLayout);

      // Only one caret stays visible, pointing at whoever owns the word.
      if (firstPlayerHighScore >= 0){
        ImageView imgView = (ImageView)supervisorLayout.findViewById(R.id.eogCarrotRight);
        imgView.setVisibility(View.INVISIBLE);
        imgView = null;
      } else {
        ImageView imgView = (ImageView)supervisorLayout.findViewById(R.id.eogCarrotLeft);
        imgView.setVisibility(View.INVISIBLE);
        imgView = null;
      }
    }

    rootLayout = null;

    return supervisorLayout;
  }
}
