/*
 * Runs the in-game screen of a word game: construction inflates one of three layouts, binds the
 * header, action buttons, more menu and confirmation panels, and attaches click listeners that
 * mostly forward to the WordsController returned by the base view. The view keeps no copy of game
 * data; refreshAll, replaceBoardView and the update methods read the GameModel on each call and
 * set visibility, enabled state and text from it. The WordsSurfaceView board is driven through
 * boardView, and the calls guarded by surfaceAttached do nothing until onGameStarted sets it;
 * replaceBoardView swaps in a fresh board and clears the flag again. Playing a word goes Play,
 * showConfirmation, then Submit or Cancel, with confirmingMove keeping the board locked while the
 * panel shows and animatingConfirm ignoring repeat Play taps until it has slid away. An
 * accelerometer listener, added and removed through explicit calls, turns a sharp change in motion
 * into a shake sent to the controller.
 */
package com.meldelix.words.ui.game;

import android.app.KeyguardManager;
import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.text.Html;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.utils.DisplayUtils;
import com.meldelix.wfframework.AppConfig;
import com.meldelix.wfframework.StoreType;
import com.meldelix.wfframework.ThemeColor;
import com.meldelix.wfframework.appmodel.AfterTurnAction;
import com.meldelix.wfframework.events.GameEvents;
import com.meldelix.wfframework.ui.game.GameFragment;
import com.meldelix.wfframework.ui.game.GameView;
import com.meldelix.wfframework.ui.game.SendStatus;
import com.meldelix.words.AppSettings;
import com.meldelix.words.R;
import com.meldelix.words.config.FeatureFlags;
import com.meldelix.words.model.TurnResult;
import com.meldelix.words.model.WordTurn;

import java.util.List;

public class WordsGameView extends GameView implements SensorEventListener, 
StatsAdapter, GameListener
{
  /**
   * Read once, when the class is first loaded, so it holds the tablet answer from that moment; the
   * methods below query AppServices.isTablet() themselves on every call.
   */
  public static final boolean tabletLayout = com.meldelix.wfframework.AppServices.isTablet();
  
  /**
   * Board surface for the current game. replaceBoardView swaps in a new instance, so code must
   * read this field each time instead of holding an old reference; the anonymous runnables here
   * read it through WordsGameView.this when they run.
   */
  protected WordsSurfaceView boardView;
  /**
   * Null from bindViews until configureRack copies the model's theme; updateStatusText picks the
   * status background by whether this is null.
   */
  private BoardTheme boardTheme;
  private ImageView player1Avatar;
  private ImageView player2Avatar;
  private AfterTurnUXToasterView afterTurnToaster;
  private FTUEToasterView ftueToaster;
  Button passButton;
  private Button swapButton;
  private Button createGameButton;
  private Button nextMoveButton;
  private Button cheatButton;
  private View footerLayout;
  private View playPassWrapper;
  private View recallShuffleWrapper;
  private View swapWrapper;
  private View moreLessWrapper;
  /**
   * Set as a side effect of layoutResource(), which runs inside inflateViews before bindViews,
   * configureRack and updateButtons read it; true only on tablets whose aspect ratio exceeds 1.5
   * or whose store type is NookShop.
   */
  private boolean wideLayout;
  private ImageButton chatButton;
  private ImageView chatBubble;
  private TextView unreadChatsText;
  private TextView player2NameView;
  private TextView player2ScoreView;
  private ImageView player1Arrow;
  private ImageView player2Arrow;
  private Button resignButton;
  private Button storeButton;
  /**
   * A non-null sensorManager marks the shake listener as registered; registerShakeSensor and
   * unregisterShakeSensor test it to avoid registering or removing twice.
   */
  private Sensor shakeSensor;
  private SensorManager sensorManager;
  /**
   * Previous x, y, z accelerometer sample and the time it was taken; null whenever the listener is
   * unregistered, which onSensorChanged treats as a reason to ignore the event.
   */
  private float[] lastSensorValues;
  private long lastSensorTimestamp;
  Button submitButton;
  Button cancelButton;
  TextView confirmationMessage;
  private Button submitPlayButton;
  private Button cancelPlayButton;
  View confirmationPlayLayout;
  protected TextView player1ScoreView;
  protected TextView player1NameView;
  protected TextView bagCountView;
  protected TextView lettersRemainingView;
  protected TextView statusText;
  protected TextView sendingStatusText;
  /**
   * Original status text size, converted from pixels by dividing by display density so it can be
   * handed back to the one-argument setTextSize, which takes scaled units; updateStatusText
   * restores it before each shrink pass.
   */
  protected float statusTextSize;
  /**
   * Background the layout gave the status text, restored by updateStatusText whenever no board
   * theme is set.
   */
  protected Drawable statusBackground;
  protected ImageButton backToListButton;
  protected Button recallButton;
  protected Button shuffleButton;
  protected Button playButton;
  protected Button moreButton;
  protected Button lessButton;
  protected Button rematchButton;
  protected ViewGroup touchPane;
  protected View moreMenuLayout;
  protected UIMoreMenuButtonView tileBagButton;
  protected UIMoreMenuButtonView wordStrengthButton;
  protected UIMoreMenuButtonView dynamicScoringButton;
  protected UIMoreMenuButtonView inspirationButton;
  protected UIMoreMenuButtonView revealButton;
  /**
   * Rack rectangle in board-view coordinates, computed lazily by getRackBounds and kept until
   * resetRackBounds or a posted clear from onSizeChanged drops it.
   */
  Rect rackBounds;
  /**
   * True from showConfirmation until hideConfirmation; while set, refreshAll keeps the board
   * disabled even when the game would otherwise allow touches.
   */
  protected boolean confirmingMove;
  View confirmationLayout;
  /**
   * Becomes true in onGameStarted and false in replaceBoardView; the board calls that check it do
   * nothing while it is false, so updates made before the surface starts are dropped rather than
   * queued.
   */
  private boolean surfaceAttached = false;
  /**
   * -1 means not captured yet: showConfirmation records the message's layout text size on first
   * use and resets the paint to it every time, so each message is shrunk from the full size rather
   * than from the last shrunken one.
   */
  float confirmTextSize = -1.0F;
  /**
   * Lower bound, in pixels as used with Paint.setTextSize, for the confirmation message shrink
   * loop.
   */
  static float minTextSize = 12.0F;
  View inspirationTooltip;
  View powerupTooltip;
  View moreMenuFtue;
  /**
   * Counts actual openings of the more menu; calls to showMoreMenu while it is already open do not
   * add to it.
   */
  int moreMenuOpenCount = 0;
  static boolean movePromptShown = false;
  /**
   * Set by the Play listener and cleared only when the hide slide animation of the confirmation
   * panel ends, so every tap on Play between those two points is ignored.
   */
  boolean animatingConfirm = false;
  /**
   * Attached to touchPane in bindViews.
   */
  protected View.OnTouchListener touchListener = new View.OnTouchListener()
  {
    public boolean onTouch(View paramView, MotionEvent paramMotionEvent)
    {
      // While the more menu is open, a
      // touch on the pane only closes the menu and is consumed, so it never reaches the board.
      if (WordsGameView.this.moreMenuLayout.getVisibility() == View.VISIBLE)
      {
        WordsGameView.this.hideMoreMenu();
        return true;
      }
      return false;
    }
  };
  
  /**
   * Time of the last detected shake, in wall-clock milliseconds; onSensorChanged ignores events
   * within 1000 ms of it.
   */
  long lastShakeTime;
  /**
   * Listeners are kept in fields so one instance can be shared: resignListener serves both resign
   * buttons, and cancelListener and submitListener serve both the tablet and the phone
   * confirmation buttons.
   */
  protected View.OnClickListener backListener = new View.OnClickListener()
  {
    public void onClick(View paramView)
    {
      WordsGameView.this.getWordsController().onBackToListClicked();
    }
  };
  private View.OnClickListener chatListener = new View.OnClickListener()
  {
    public void onClick(View paramView)
    {
      WordsGameView.this.getWordsController().onChatClicked();
    }
  };

  protected View.OnClickListener playListener = new View.OnClickListener()
  {
    public void onClick(View paramView)
    {
      // A second tap while a confirmation is showing or still sliding out is dropped here, so
      // showConfirmation does not restart over an open panel.
      if (WordsGameView.this.animatingConfirm) {
        return;
      }
      WordsGameView.this.animatingConfirm = true;
      WordsGameView.this.showConfirmation(WordsGameView.this.getGameModel().getPlayedWord());
    }
  };
  private View.OnClickListener cheatListener = new View.OnClickListener()
  {
    public void onClick(View paramView)
    {
      WordsGameView.this.getWordsController().onCheatClicked();
    }
  };
  private View.OnClickListener passListener = new View.OnClickListener()
  {
    public void onClick(View paramView)
    {
      WordsGameView.this.getWordsController().onPassClicked();
    }
  };
  protected View.OnClickListener recallListener = new View.OnClickListener()
  {
    public void onClick(View paramView)
    {
      WordsGameView.this.getWordsController().onRecallClicked();
    }
  };
  protected View.OnClickListener shuffleListener = new View.OnClickListener()
  {
    public void onClick(View paramView)
    {
      WordsGameView.this.getWordsController().onShuffleClicked();
    }
  };
  private View.OnClickListener resignListener = new View.OnClickListener()
  {
    public void onClick(View paramView)
    {
      // Resign sits in the more menu, so the menu is closed before the controller handles the
      // click.
      WordsGameView.this.hideMoreMenu();
      WordsGameView.this.getWordsController().onResignClicked();
    }
  };
  /**
   * Tapping the menu's own background closes it; the buttons inside have their own listeners.
   */
  protected View.OnClickListener moreMenuListener = new View.OnClickListener()
  {
    public void onClick(View paramView)
    {
      WordsGameView.this.hideMoreMenu();
    }
  };
  protected View.OnClickListener moreListener = new View.OnClickListener()
  {
    public void onClick(View paramView)
    {
      WordsGameView.this.showMoreMenu();
    }
  };
  protected View.OnClickListener lessListener = new View.OnClickListener()
  {
    public void onClick(View paramView)
    {
      WordsGameView.this.hideMoreMenu();
    }
  };
  protected View.OnClickListener rematchListener = new View.OnClickListener()
  {
    public void onClick(View paramView)
    {
      WordsGameView.this.getWordsController().onRematchClicked();
    }
  };
  private View.OnClickListener storeListener = new View.OnClickListener()
  {
    public void onClick(View paramView)
    {
      WordsGameView.this.hideMoreMenu();
      WordsGameView.this.getWordsController().onStoreClicked();
    }
  };
  private final View.OnClickListener swapListener = new View.OnClickListener()
  {
    public void onClick(View paramView)
    {
      WordsGameView.this.getWordsController().onSwapClicked();
    }
  };
  /**
   * Cancel only hides the panel and re-enables the board; nothing here moves the placed tiles.
   */
  private final View.OnClickListener cancelListener = new View.OnClickListener()
  {
    public void onClick(View paramView)
    {
      WordsGameView.this.hideConfirmation();
    }
  };
  private final View.OnClickListener tileBagListener = new View.OnClickListener()
  {
    public void onClick(View paramView)
    {
      WordsGameView.this.getWordsController().onTileBagClicked();
    }
  };
  private final View.OnClickListener wordStrengthListener = new View.OnClickListener()
  {
    public void onClick(View paramView)
    {
      WordsGameView.this.getWordsController().onWordStrengthClicked();
    }
  };
  private final View.OnClickListener dynamicScoringListener = new View.OnClickListener()
  {
    public void onClick(View paramView)
    {
      WordsGameView.this.getWordsController().onDynamicScoringClicked();
    }
  };
  private final View.OnClickListener inspirationListener = new View.OnClickListener()
  {
    public void onClick(View paramView)
    {
      WordsGameView.this.getWordsController().onInspirationClicked();
    }
  };
  private final View.OnClickListener revealListener = new View.OnClickListener()
  {
    public void onClick(View paramView)
    {
      WordsGameView.this.getWordsController().onRevealClicked();
    }
  };
  private final View.OnClickListener submitListener = new View.OnClickListener()
  {
    public void onClick(View paramView)
    {
      // Both confirmation button pairs are disabled before the controller is called, so a fast
      // second tap cannot submit the same move twice; they are turned back on only when the next
      // showConfirmation slide-in ends.
      WordsGameView.this.setConfirmationButtonsEnabled(false);
      WordsGameView.this.getWordsController().onSubmitClicked();
    }
  };
  private final View.OnClickListener nextMoveListener = new View.OnClickListener()
  {
    public void onClick(View paramView)
    {
      WordsGameView.this.getWordsController().onNextMoveClicked();
    }
  };
  private final View.OnClickListener createGameListener = new View.OnClickListener()
  {
    public void onClick(View paramView)
    {
      WordsGameView.this.getWordsController().onCreateGameClicked();
    }
  };

  /**
   * Resign button outside the more menu; bindActionButtons gives it resignListener but leaves it
   * hidden and disabled, and updateButtons hides and disables it again, though setButtonsEnabled
   * does change its enabled state.
   */
  private Button legacyResignButton;

  /**
   * Written by markInitialized during construction and read through isInitialized; both are
   * synchronized so a reader on another thread sees the write.
   */
  private boolean initialized = false;
  
  /**
   * Fits the confirmation message into the panel width, locks the board, closes the more menu and
   * slides in the tablet or phone confirmation panel. The confirmation buttons stay disabled while
   * the panel slides in and are enabled when the slide ends.
   */
  private void showConfirmation(String word)
  {
    if (this.confirmTextSize < 0.0F) {
      this.confirmTextSize = this.confirmationMessage.getPaint().getTextSize();
    }
    this.confirmationMessage.getPaint().setTextSize(this.confirmTextSize);
    String message;
    // A null word from the model selects the generic move prompt instead of the word prompt.
    if (word != null) {
      message = getContext().getString(R.string.txt_word_confirmation, word);
    } else {
      message = getContext().getString(R.string.txt_move_confirmation);
    }
    float textSize = this.confirmTextSize;
    // Width inside the padding. Before the panel has been laid out getWidth() is 0, this value is
    // negative, and any non-empty message then shrinks straight down to minTextSize.
    int availableWidth = this.confirmationMessage.getWidth() - this.confirmationMessage.getPaddingLeft() - this.confirmationMessage.getPaddingRight();
    TextPaint localTextPaint = this.confirmationMessage.getPaint();
    // shrink the message until it fits, but not below minTextSize
    while ((textSize > minTextSize) && (localTextPaint.measureText(message) > availableWidth))
    {
      // The paint is updated each step so the next measureText uses the smaller size. Example:
      // starting at 20 with a message of 300 px against 270 px of room, and width scaling with
      // size, 19 gives 285 and 18 gives 270, which fits, so the text ends at 18.
      textSize -= 1.0F;
      if (textSize <= minTextSize) {
        textSize = minTextSize;
        break;
      }
      localTextPaint.setTextSize(textSize);
    }
    localTextPaint.setTextSize(textSize);
    this.confirmationMessage.setText(message);
    // The board is disabled and confirmingMove set before the panel appears, so refreshAll keeps
    // the board disabled too until hideConfirmation.
    this.boardView.setEnabled(false);
    this.confirmingMove = true;
    hideMoreMenu();
    // Tablets use confirmationLayout; phones use confirmationPlayLayout, which bindConfirmation
    // looks up only on phones. hideConfirmation must pick the same panel.
    if (com.meldelix.wfframework.AppServices.isTablet()) {
      this.confirmationLayout.setVisibility(View.VISIBLE);
      this.confirmationLayout.requestLayout();
    } else {
      this.confirmationPlayLayout.setVisibility(View.VISIBLE);
      this.confirmationPlayLayout.requestLayout();
    }
    Animation localAnimation = createSlideAnimation(true);
    // Disabling at the start and enabling at the end means Submit and Cancel cannot be hit while
    // the panel is still moving.
    localAnimation.setAnimationListener(new Animation.AnimationListener()
    {
      public void onAnimationStart(Animation paramAnimation)
      {
        WordsGameView.this.setConfirmationButtonsEnabled(false);
      }
      
      public void onAnimationRepeat(Animation paramAnimation)
      {
      }
      
      public void onAnimationEnd(Animation paramAnimation)
      {
        WordsGameView.this.setConfirmationButtonsEnabled(true);
      }
    });
    if (com.meldelix.wfframework.AppServices.isTablet()) {
      this.confirmationLayout.startAnimation(localAnimation);
    } else {
      this.confirmationPlayLayout.startAnimation(localAnimation);
    }
    this.boardView.requestRedraw();
  }
  
  /**
   * Toggles every confirmation button there is; on tablets the phone pair was never bound and is
   * null. bindConfirmation sets submitPlayButton and cancelPlayButton together, so checking one
   * covers both.
   */
  private void setConfirmationButtonsEnabled(boolean enabled)
  {
    this.submitButton.setEnabled(enabled);
    this.cancelButton.setEnabled(enabled);
    if (this.submitPlayButton != null) {
      this.submitPlayButton.setEnabled(enabled);
      this.cancelPlayButton.setEnabled(enabled);
    }
    this.boardView.requestRedraw();
  }
  
  /**
   * Each constructor inflates and binds immediately, so all view fields are set by the time
   * construction returns.
   */
  public WordsGameView(Context context)
  {
    super(context);
    inflateViews(context);
  }
  
  public WordsGameView(Context context, AttributeSet attrs)
  {
    super(context, attrs);
    inflateViews(context);
  }
  
  public WordsGameView(Context context, AttributeSet attrs, int defStyle)
  {
    super(context, attrs, defStyle);
    inflateViews(context);
  }
  
  /**
   * Order matters: inflate() calls layoutResource(), which also sets wideLayout, and bindViews
   * then relies on wideLayout and on the inflated children. "layout_inflater" is the value of
   * Context.LAYOUT_INFLATER_SERVICE.
   */
  protected void inflateViews(Context context)
  {
    ((LayoutInflater)context.getSystemService("layout_inflater")).inflate(layoutResource(), this);
    // Marked before binding, so isInitialized reports true once the layout exists even though the
    // views are not yet bound.
    markInitialized();
    ((WordsSurfaceView)findViewById(R.id.word_surface)).flushPendingSize();
    bindViews();
  }
  
  /**
   * Looks up and wires every child the screen uses. bindMoreMenu runs before bindActionButtons,
   * which finds the same more menu children again and sets their final visibility and listeners,
   * so the later step wins.
   */
  protected void bindViews()
  {
    this.touchPane = ((ViewGroup)findViewById(R.id.touch_pane));
    this.touchPane.setOnTouchListener(this.touchListener);
    
    this.afterTurnToaster = ((AfterTurnUXToasterView)findViewById(R.id.wwf_after_turn_ux_toaster));
    this.afterTurnToaster.setListener(this);
    // On tablets backToListButton is never assigned and stays null.
    if (!com.meldelix.wfframework.AppServices.isTablet())
    {
      this.backToListButton = ((ImageButton)findViewById(R.id.btn_back_to_list));
      this.backToListButton.setOnClickListener(this.backListener);
    }
    this.chatButton = ((ImageButton)findViewById(R.id.btn_chat));
    this.chatButton.setOnClickListener(this.chatListener);
    
    bindMoreMenu();
    
    bindActionButtons();
    bindPlayerViews();
    bindConfirmation();
    
    this.ftueToaster = ((FTUEToasterView)findViewById(R.id.wwf_ftue_v4_toaster));
    this.ftueToaster.setVisibility(View.INVISIBLE);
    
    this.statusText = ((TextView)findViewById(R.id.txt_game_status));
    this.statusTextSize = (this.statusText.getTextSize() / getResources().getDisplayMetrics().density);
    this.statusBackground = this.statusText.getBackground();
    this.sendingStatusText = ((TextView)findViewById(R.id.txt_game_status_sending));
    
    this.chatBubble = ((ImageView)findViewById(R.id.img_chat_bubble));
    this.chatBubble.setVisibility(View.GONE);
    this.unreadChatsText = ((TextView)findViewById(R.id.txt_num_unread_chats));
    this.unreadChatsText.setVisibility(View.GONE);
    
    // boardTheme is left null here; configureRack fills it when a board is configured.
    this.boardTheme = null;
    this.boardView = ((WordsSurfaceView)findViewById(R.id.word_surface));
    com.meldelix.wfframework.ui.general.ThemeUtils.tintView(getContext(), this, 
      R.id.header_logo, ThemeColor.ActivityHeaderBarLogo, R.color.ex_header_bar_logo);
    // Avatars exist only in tablet layouts; on phones both fields stay null, which updateAvatars
    // checks.
    if (com.meldelix.wfframework.AppServices.isTablet()) 
    {
      this.player1Avatar = ((ImageView)findViewById(R.id.img_player_1_avatar));
      this.player2Avatar = ((ImageView)findViewById(R.id.img_player_2_avatar));
      // This runs after bindMoreMenu; if the first view in the hierarchy with this id is the more
      // menu's store button, this listener replaces storeListener and the menu is not closed on
      // click.
      View localView = findViewById(R.id.btn_store);
      if (localView != null) {
        localView.setOnClickListener(new View.OnClickListener()
        {
          public void onClick(View paramView)
          {
            WordsGameView.this.getWordsController().onStoreClicked();
          }
        });
      }
      // In the 4:3 tablet layout the avatars are hidden, though updateAvatars still sets their
      // images and sizes.
      if (!this.wideLayout) 
      {
        this.player1Avatar.setVisibility(View.INVISIBLE);
        this.player2Avatar.setVisibility(View.INVISIBLE);
      }
    }
  }
  
  /**
   * The more menu starts GONE and only showMoreMenu makes it visible.
   */
  protected void bindMoreMenu()
  {
    this.moreMenuLayout = findViewById(R.id.layout_more_menu);
    this.moreMenuLayout.setVisibility(View.GONE);
    this.moreMenuLayout.setOnClickListener(this.moreMenuListener);
    
    this.moreMenuFtue = findViewById(R.id.wwf_more_menu_ftue);
    this.moreMenuFtue.setVisibility(View.GONE);
    if (!com.meldelix.wfframework.AppServices.isTablet())
    {
      // Phones get their FTUE text from an HTML string resource; tablets keep whatever the layout
      // holds.
      TextView localTextView = (TextView)findViewById(R.id.wwf_more_menu_ftue_text);
      localTextView.setText(Html.fromHtml(getContext().getString(R.string.txt_more_menu_ftue_phone)));
    }
    // Menu buttons are looked up inside moreMenuLayout, so the ids resolve to the menu's copies
    // even if the same id appears elsewhere on the screen.
    this.tileBagButton = ((UIMoreMenuButtonView)this.moreMenuLayout.findViewById(R.id.btn_tile_bag));
    this.tileBagButton.getButton().setOnClickListener(this.tileBagListener);
    
    this.wordStrengthButton = ((UIMoreMenuButtonView)this.moreMenuLayout.findViewById(R.id.btn_word_strength));
    this.wordStrengthButton.getButton().setOnClickListener(this.wordStrengthListener);
    
    this.dynamicScoringButton = ((UIMoreMenuButtonView)this.moreMenuLayout.findViewById(R.id.btn_dynamic_scoring));
    this.dynamicScoringButton.getButton().setOnClickListener(this.dynamicScoringListener);
    
    this.inspirationButton = ((UIMoreMenuButtonView)this.moreMenuLayout.findViewById(R.id.btn_inspiration));
    
    this.revealButton = ((UIMoreMenuButtonView)this.moreMenuLayout.findViewById(R.id.btn_reveal));
    
    this.storeButton = ((Button)this.moreMenuLayout.findViewById(R.id.btn_store));
    this.storeButton.setOnClickListener(this.storeListener);
  }
  
  /**
   * Binds the footer and more menu controls and gives them their starting state: play, recall,
   * rematch and the legacy resign button hidden and disabled; pass, shuffle, swap and resign shown
   * and enabled. updateButtons and updateFooterState later recompute this from the model.
   */
  protected void bindActionButtons()
  {
    this.playButton = ((Button)findViewById(R.id.btn_play));
    this.playButton.setOnClickListener(this.playListener);
    
    this.passButton = ((Button)findViewById(R.id.btn_pass));
    this.passButton.setOnClickListener(this.passListener);
    
    this.recallButton = ((Button)findViewById(R.id.btn_recall));
    this.recallButton.setOnClickListener(this.recallListener);
    
    this.shuffleButton = ((Button)findViewById(R.id.btn_shuffle));
    this.shuffleButton.setOnClickListener(this.shuffleListener);
    
    this.swapButton = ((Button)findViewById(R.id.btn_swap));
    this.swapButton.setOnClickListener(this.swapListener);
    
    this.createGameButton = ((Button)findViewById(R.id.btn_atux_creategame));
    this.createGameButton.setOnClickListener(this.createGameListener);
    
    this.nextMoveButton = ((Button)findViewById(R.id.btn_atux_nextmove));
    this.nextMoveButton.setOnClickListener(this.nextMoveListener);
    
    this.cheatButton = ((Button)findViewById(R.id.btn_cheat));
    // Layouts without a cheat button leave this null; with one, the button works only when the
    // admin setting allows cheats, and otherwise it and its wrapper are removed from layout.
    if (this.cheatButton != null) 
    {
      if (com.meldelix.words.ui.settings.AdminSettings.getInstance().isCheatEnabled()) 
      {
        this.cheatButton.setOnClickListener(this.cheatListener);
      }
      else
      {
        findViewById(R.id.btn_cheat).setVisibility(View.GONE);
        View localView = findViewById(R.id.cheat_wrapper);
        if (localView != null) {
          localView.setVisibility(View.GONE);
        }
      }
    }
    // These wrappers and the footer background are what updateButtons switches on phones when the
    // footer shows the after-turn buttons.
    this.footerLayout = findViewById(R.id.layout_footer);
    this.playPassWrapper = findViewById(R.id.play_pass_wrapper);
    this.recallShuffleWrapper = findViewById(R.id.recall_shuffle_wrapper);
    this.swapWrapper = findViewById(R.id.swap_wrapper);
    this.moreLessWrapper = findViewById(R.id.more_less_wrapper);
    this.moreMenuLayout = findViewById(R.id.layout_more_menu);
    this.moreMenuLayout.setVisibility(View.GONE);
    this.moreMenuLayout.setOnClickListener(this.moreMenuListener);
    
    this.moreMenuFtue = findViewById(R.id.wwf_more_menu_ftue);
    this.moreMenuFtue.setVisibility(View.GONE);
    if (!com.meldelix.wfframework.AppServices.isTablet())
    {
      TextView localTextView = (TextView)findViewById(R.id.wwf_more_menu_ftue_text);
      localTextView.setText(Html.fromHtml(getContext().getString(R.string.txt_more_menu_ftue_phone)));
    }
    this.inspirationTooltip = findViewById(R.id.wwf_inspiration_tooltip);
    if (this.inspirationTooltip != null) {
      this.inspirationTooltip.setVisibility(View.GONE);
    }
    this.powerupTooltip = findViewById(R.id.wwf_more_menu_powerup_tooltip);
    this.powerupTooltip.setVisibility(View.GONE);
    
    // Runs during construction, so the 30 second timer starts when the view is built, not when a
    // game appears.
    scheduleInspirationHint(false);
    
    this.tileBagButton = ((UIMoreMenuButtonView)this.moreMenuLayout.findViewById(R.id.btn_tile_bag));
    this.tileBagButton.getButton().setOnClickListener(this.tileBagListener);
    
    this.wordStrengthButton = ((UIMoreMenuButtonView)this.moreMenuLayout.findViewById(R.id.btn_word_strength));
    this.wordStrengthButton.getButton().setOnClickListener(this.wordStrengthListener);
    
    this.dynamicScoringButton = ((UIMoreMenuButtonView)this.moreMenuLayout.findViewById(R.id.btn_dynamic_scoring));
    this.dynamicScoringButton.getButton().setOnClickListener(this.dynamicScoringListener);
    
    this.inspirationButton = ((UIMoreMenuButtonView)this.moreMenuLayout.findViewById(R.id.btn_inspiration));
    // With inspiration off, the button is hidden and never gets a listener.
    if (FeatureFlags.isInspirationEnabled())
    {
      this.inspirationButton.getButton().setOnClickListener(this.inspirationListener);
    }
    else {
      this.inspirationButton.setVisibility(View.GONE);
    }
    this.revealButton = ((UIMoreMenuButtonView)this.moreMenuLayout.findViewById(R.id.btn_reveal));
    FeatureFlags.isRevealEnabled();
    // The reveal button is hidden here and is given no listener.
    this.revealButton.setVisibility(View.GONE);
    this.resignButton = ((Button)this.moreMenuLayout.findViewById(R.id.btn_resign));
    this.resignButton.setOnClickListener(this.resignListener);
    
    this.moreButton = ((Button)findViewById(R.id.btn_more));
    this.moreButton.setOnClickListener(this.moreListener);
    
    this.lessButton = ((Button)findViewById(R.id.btn_less));
    this.lessButton.setOnClickListener(this.lessListener);
    // Less stays invisible until showMoreMenu swaps it in for More.
    this.lessButton.setVisibility(View.INVISIBLE);
    
    this.rematchButton = ((Button)findViewById(R.id.btn_rematch));
    this.rematchButton.setOnClickListener(this.rematchListener);
    
    this.legacyResignButton = ((Button)findViewById(R.id.btn_legacy_resign));
    this.legacyResignButton.setOnClickListener(this.resignListener);
    
    // Starting state for an empty rack: Play hidden until tiles are placed, Pass available.
    this.playButton.setEnabled(false);
    this.playButton.setVisibility(View.INVISIBLE);
    
    this.passButton.setEnabled(true);
    this.passButton.setVisibility(View.VISIBLE);
    
    this.recallButton.setEnabled(false);
    this.recallButton.setVisibility(View.INVISIBLE);
    this.shuffleButton.setEnabled(true);
    this.shuffleButton.setVisibility(View.VISIBLE);
    this.swapButton.setEnabled(true);
    this.swapButton.setVisibility(View.VISIBLE);
    this.resignButton.setEnabled(true);
    this.resignButton.setVisibility(View.VISIBLE);
    
    this.rematchButton.setEnabled(false);
    this.rematchButton.setVisibility(View.INVISIBLE);
    this.legacyResignButton.setEnabled(false);
    this.legacyResignButton.setVisibility(View.INVISIBLE);
  }
  
  /**
   * Arrows start hidden; updatePlayerInfo shows the one for the player whose turn it is.
   */
  protected void bindPlayerViews()
  {
    this.player1NameView = ((TextView)findViewById(R.id.txt_name_player_1));
    this.player2NameView = ((TextView)findViewById(R.id.txt_name_player_2));
    this.player1Arrow = ((ImageView)findViewById(R.id.img_arrow_player_1));
    this.player2Arrow = ((ImageView)findViewById(R.id.img_arrow_player_2));
    this.player1Arrow.setVisibility(View.INVISIBLE);
    this.player2Arrow.setVisibility(View.INVISIBLE);
    this.player1ScoreView = ((TextView)findViewById(R.id.txt_score_player_1));
    this.player2ScoreView = ((TextView)findViewById(R.id.txt_score_player_2));
    
    this.bagCountView = ((TextView)findViewById(R.id.txt_bag_count));
    this.lettersRemainingView = ((TextView)findViewById(R.id.txt_letters_remaining));
  }
  
  /**
   * Phones have two confirmation panels with their own Submit and Cancel pairs sharing the same
   * listeners; on tablets confirmationPlayLayout, cancelPlayButton and submitPlayButton stay null,
   * and code touching them first checks isTablet() or null.
   */
  protected final void bindConfirmation()
  {
    this.confirmationLayout = findViewById(R.id.layout_confirmation);
    this.confirmationLayout.setVisibility(View.INVISIBLE);
    if (!com.meldelix.wfframework.AppServices.isTablet())
    {
      this.confirmationPlayLayout = findViewById(R.id.layout_confirmation_play);
      this.confirmationPlayLayout.setVisibility(View.INVISIBLE);
    }
    this.confirmationMessage = ((TextView)findViewById(R.id.text_confirmation_message));
    
    this.cancelButton = ((Button)findViewById(R.id.btn_cancel));
    this.cancelButton.setOnClickListener(this.cancelListener);
    this.submitButton = ((Button)findViewById(R.id.btn_submit));
    this.submitButton.setOnClickListener(this.submitListener);
    if (!com.meldelix.wfframework.AppServices.isTablet())
    {
      this.cancelPlayButton = ((Button)findViewById(R.id.btn_cancel_play));
      this.cancelPlayButton.setOnClickListener(this.cancelListener);
      this.submitPlayButton = ((Button)findViewById(R.id.btn_submit_play));
      this.submitPlayButton.setOnClickListener(this.submitListener);
    }
  }
  
  /**
   * Chooses the layout and, as a side effect, sets wideLayout. Examples: on a tablet where
   * getAspectRatio returns 1.6, wideLayout is true and a width of 600 px or more gives
   * wwf_game_wide; where it returns about 1.33, outside NookShop, the tablet gets
   * wwf_game_wide_4_3; a phone gets wwf_game.
   */
  protected int layoutResource()
  {
    this.wideLayout = ((com.meldelix.wfframework.AppServices.isTablet()) && 
      (((DisplayUtils.getAspectRatio(getContext()) > 1.5F) || (AppSettings.storeType == StoreType.NookShop))));
    DisplayMetrics localDisplayMetrics = getContext().getResources().getDisplayMetrics();
    // widthPixels is the current raw width, so the choice follows the orientation at inflation
    // time; a tablet under 600 px wide falls through to the phone layout even when wideLayout is
    // true.
    if ((localDisplayMetrics.widthPixels >= 600) && (this.wideLayout)) {
      return R.layout.wwf_game_wide;
    }
    if ((com.meldelix.wfframework.AppServices.isTablet()) && (localDisplayMetrics.widthPixels >= 600)) {
      return R.layout.wwf_game_wide_4_3;
    }
    return R.layout.wwf_game;
  }
  
  /**
   * Besides registering the fragment with the base view, routes FTUE toaster events to it.
   */
  public final void setFragment(WordsGameFragment fragment)
  {
    super.setFragment((GameFragment)fragment);
    if (this.ftueToaster != null) {
      this.ftueToaster.setListener(fragment);
    }
  }
  
  public final void scheduleInspirationHint(final boolean showTooltip)
  {
    // movePromptShown is static, so the hint is scheduled at most once per process across all game
    // views. The flag is set when the 30 s delay runs out even if showTooltip is false, and a
    // call that does not show the tooltip still uses up the hint.
    if ((!movePromptShown) && (FeatureFlags.isInspirationEnabled()) && (FeatureFlags.getInspirationHintCount() != 0)) {
      // When inspiration is off or the hint count is 0 nothing is posted and movePromptShown stays
      // false, so a later call can still schedule the hint.
      postDelayed(new Runnable()
      {
        public void run()
        {
          WordsGameView.movePromptShown = true;
          if (showTooltip) {
            WordsGameView.this.showInspirationTooltip(null);
          }
        }
      }, 30000L);
    }
  }
  
  /**
   * A controller that is not a WordsController makes this cast throw ClassCastException; the same
   * holds for getGameModel with the model.
   */
  protected final WordsController getWordsController()
  {
    return (WordsController)super.getController();
  }
  
  protected final GameModel getGameModel()
  {
    return (GameModel)super.getModel();
  }
  
  /**
   * Returns an empty string instead of failing when the view has no context.
   */
  public final String getResourceString(int resId)
  {
    if (getContext() == null) {
      return "";
    }
    return getContext().getString(resId);
  }
  
  /**
   * Full redraw of the screen state from the model: header, buttons, footer, status, chat badge
   * and avatars, then whether the board accepts touches and whether the after-turn toaster shows.
   */
  @Override
  public void refreshAll() {
    if (this.confirmationLayout.getVisibility() != View.VISIBLE) 
    {
      updateButtons();
    }
    
    updateBagCount();
    updatePlayerInfo();
    updateButtons();
    updateFooterState();
    updateStatusText();
    updateChatBadge();
    updateAvatars();
    
    // The board takes touches only when submits are not blocked, a game exists and no confirmation
    // is open; checking confirmingMove lets an open confirmation survive refreshes.
    if ((isSubmitBlocked()) || (((GameModel)super.getModel()).getGame() == null) || (this.confirmingMove)) {
      this.boardView.setEnabled(false);
    } else {
      this.boardView.setEnabled(true);
    }
    // Example: with a submittable game and getMyTurnGames() non-empty,
    // showAfterTurnUxWithPendingMoves decides; with it empty, showAfterTurnUxWithoutPendingMoves
    // decides. When the result is false the toaster is given a null list and reset.
    boolean bool = (canSubmitMove()) && (hasPendingMoves() ? FeatureFlags.showAfterTurnUxWithPendingMoves() : FeatureFlags.showAfterTurnUxWithoutPendingMoves());
    if (bool) {
      updateAfterTurnToaster(false);
    } else {
      this.afterTurnToaster.setItems((List)null);
      this.afterTurnToaster.reset();
    }
  }
  
  /**
   * Re-enables the action buttons and makes the existing surface redo its layout by calling
   * surfaceChanged with its current size; 0 is passed as the pixel format.
   */
  public final void refreshBoard()
  {
    setButtonsEnabled(true);
    if (this.boardView != null)
    {
      this.boardView.markSurfaceDirty();
      this.boardView.surfaceChanged(this.boardView.getHolder(), 0, this.boardView.getWidth(), this.boardView.getHeight());
    }
  }
  
  /**
   * Builds a fresh WordsSurfaceView in place of the current one: the old surface is disabled and
   * released if it was started, the new one takes the old layout parameters and child index, and
   * the old one is removed from the parent 100 ms later. The new board stays unattached until
   * onGameStarted, so guarded board calls are skipped in between.
   */
  public final void replaceBoardView()
  {
    if (this.surfaceAttached) {
      this.boardView.setEnabled(false);
      this.boardView.release();
    }
    final SurfaceView oldBoardView = this.boardView;
    WordsSurfaceView wordsSurfaceView = new WordsSurfaceView(getContext());
    configureRack(wordsSurfaceView);
    
    wordsSurfaceView.setLayoutParams(oldBoardView.getLayoutParams());
    final ViewGroup localViewGroup = (ViewGroup)oldBoardView.getParent();
    // Adding at the old index pushes the old view one slot up, so the new board takes the old
    // one's place in the sibling order while both are briefly present.
    int i = localViewGroup.indexOfChild(oldBoardView);
    Runnable localRunnable = new Runnable()
    {
      public void run()
      {
        localViewGroup.removeView(oldBoardView);
      }
    };
    getHandler().postDelayed(localRunnable, 100L);
    
    this.surfaceAttached = false;
    this.boardView = wordsSurfaceView;
    localViewGroup.addView(wordsSurfaceView, i);
    
    hideMoreMenu();
    
    updateBagCount();
    updatePlayerInfo();
    updateButtons();
    updateFooterState();
    updateStatusText();
    updateChatBadge();
    // Avatars are updated only on tablets here; refreshAll calls updateAvatars on every device and
    // relies on its null checks.
    if (com.meldelix.wfframework.AppServices.isTablet()) {
      updateAvatars();
    }
    if ((isSubmitBlocked()) || (((GameModel)super.getModel()).getGame() == null)) {
      this.boardView.setEnabled(false);
    } else {
      this.boardView.setEnabled(true);
    }
  }
  
  /**
   * On tablets using the 4:3 layout, sizes the rack container from the screen height; then wires
   * the given surface to this view and passes it the rack spacer's top and left padding and the
   * model's board theme.
   */
  private void configureRack(WordsSurfaceView wordsSurfaceView) {
    View localView = findViewById(R.id.rack_top_padding);
    if ((com.meldelix.wfframework.AppServices.isTablet()) && (!this.wideLayout))
    {
      // Fallback height, used only when no WindowManager is available.
      float displayHeight = 752.0F;
      WindowManager localWindowManager = (WindowManager)getContext().getSystemService("window");
      if (localWindowManager != null) {
        Display localDisplay = localWindowManager.getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        localDisplay.getMetrics(dm);
        // Display.getHeight() gives the height in pixels for the current orientation.
        int height = localDisplay.getHeight();
        displayHeight = height;
      }
      
      // Board width from the remote config key displayFragmentWidth, with the wffwk_display_width
      // dimension passed as the default value.
      float boardWidth = ToyboxServices.getConfig().getFloat("displayFragmentWidth", getContext().getResources().getDimension(R.dimen.wffwk_display_width));
      
      float footerHeaderHeight = getContext().getResources().getDimension(R.dimen.wffwk_tablet_default_footer_header_height);
      // Only on tablets without the wide layout: the rack height is whatever vertical space
      // remains after the header, the footer (two of footerHeaderHeight) and the board
      // (boardWidth). If no WindowManager is available, the display height falls back to 752.
      float rackHeight = displayHeight - (footerHeaderHeight * 2.0F + boardWidth);
      View localView2 = findViewById(R.id.id_tablet_rack_container);
      ViewGroup.LayoutParams localLayoutParams = localView2.getLayoutParams();
      
      localLayoutParams.height = ((int)rackHeight);
      // Each tile is the rack height minus top and bottom padding; seven of them plus one left
      // padding. Example: rackHeight 150, top padding 10, left padding 20 gives (150 - 20) * 7 +
      // 20 = 930.
      localLayoutParams.width = (((int)rackHeight - localView.getPaddingTop() * 2) * 7 + localView.getPaddingLeft());
      
      // When 7 tiles would be wider than the board, the width is clamped to boardWidth and the
      // height is derived back. With boardWidth = 800 and the values above: (800 - 20) / 7 = 111
      // (integer division), plus 20, gives a height of 131.
      if (localLayoutParams.width > boardWidth) {
        localLayoutParams.width = ((int)boardWidth);
        localLayoutParams.height = ((int)(boardWidth - localView.getPaddingLeft()) / 7 + localView.getPaddingTop() * 2);
      }
      localView2.setLayoutParams(localLayoutParams);
    }
    
    // setMode receives the spacer's top padding and setMargin its left padding, the same values
    // the tablet sizing above uses.
    wordsSurfaceView.setListener(this);
    wordsSurfaceView.setMode(localView.getPaddingTop());
    wordsSurfaceView.setMargin(localView.getPaddingLeft());
    this.boardTheme = ((GameModel)super.getModel()).getBoardTheme();
    wordsSurfaceView.setTheme(this.boardTheme);
  }
  
  /**
   * Reapplies rack sizing, listener, paddings and theme to the current surface without replacing
   * it.
   */
  final void reattachBoard() {
    configureRack(this.boardView);
  }
  
  /**
   * This and the next five board methods do nothing until onGameStarted has set surfaceAttached,
   * so calls during setup or after replaceBoardView are skipped.
   */
  public final void pauseBoard()
  {
    if (this.surfaceAttached) {
      this.boardView.pauseDrawing();
    }
  }
  
  /**
   * The redraw is posted rather than run now, so it happens after the caller's current work on the
   * UI thread finishes.
   */
  public final void scheduleBoardRefresh()
  {
    if (this.surfaceAttached) {
      post(new Runnable()
      {
        public void run()
        {
          WordsGameView.this.boardView.requestRedraw();
        }
      });
    }
  }
  
  public final void updateBoardTurn()
  {
    if (this.surfaceAttached) {
      this.boardView.pickUpTile(((GameModel)super.getModel()).getRack());
    }
  }
  
  /**
   * Hands the model's turn result, last move, its words and its score to the board, plus the
   * caller's flags for whose turn it is, highlighting and zooming.
   */
  public final void updateBoardState(boolean isOpponentTurn, boolean showMoveHighlight, boolean zoomToBoard)
  {
    if (this.surfaceAttached) {
      this.boardView.showMove(((GameModel)super.getModel()).getTurnResult(), ((GameModel)super.getModel()).getLastMove(), ((GameModel)super.getModel()).getLastMoveWords(), ((GameModel)super.getModel()).getLastMoveScore(), isOpponentTurn, showMoveHighlight, zoomToBoard);
    }
  }
  
  public final void refreshBoardMoves()
  {
    if (this.surfaceAttached) {
      this.boardView.returnTileToRack(((GameModel)super.getModel()).getRack());
    }
  }
  
  public final void resetBoard()
  {
    if (this.surfaceAttached) {
      this.boardView.clearRackSelection();
    }
  }
  
  /**
   * The bag count and its label show only when the model has a status message; the count is
   * written with a trailing space.
   */
  protected final void updateBagCount() { if (((GameModel)super.getModel()).getStatusMessage() == null)
    {
      this.bagCountView.setVisibility(View.INVISIBLE);
      this.lettersRemainingView.setVisibility(View.INVISIBLE);
    }
    else
    {
      this.bagCountView.setVisibility(View.VISIBLE);
      this.lettersRemainingView.setVisibility(View.VISIBLE);
      
      int i = ((GameModel)super.getModel()).getTilesInBag();
      this.bagCountView.setText(String.valueOf(i) + " ");
    } }
  
  /**
   * Same status-message condition as the bag count. During play the active player's name and score
   * use the yellow colour and show their arrow while the other player uses white; when the game is
   * over both turn white and both arrows hide.
   */
  protected void updatePlayerInfo()
  {
    if (((GameModel)super.getModel()).getStatusMessage() == null)
    {
      this.player1ScoreView.setVisibility(View.INVISIBLE);
      this.player1NameView.setVisibility(View.INVISIBLE);
      this.player1Arrow.setVisibility(View.INVISIBLE);
      this.player2ScoreView.setVisibility(View.INVISIBLE);
      this.player2NameView.setVisibility(View.INVISIBLE);
      this.player2Arrow.setVisibility(View.INVISIBLE);
    }
    else
    {
      this.player1ScoreView.setVisibility(View.VISIBLE);
      this.player1NameView.setVisibility(View.VISIBLE);
      this.player1Arrow.setVisibility(View.VISIBLE);
      this.player2ScoreView.setVisibility(View.VISIBLE);
      this.player2NameView.setVisibility(View.VISIBLE);
      this.player2Arrow.setVisibility(View.VISIBLE);
      
      if (((GameModel)super.getModel()).isGameOver())
      {
        // -1 is opaque white as an ARGB colour int.
        this.player1ScoreView.setTextColor(-1);
        this.player1NameView.setTextColor(-1);
        this.player1Arrow.setVisibility(View.INVISIBLE);
        this.player2ScoreView.setTextColor(-1);
        this.player2NameView.setTextColor(-1);
        this.player2Arrow.setVisibility(View.INVISIBLE);
      } 
      else if (((GameModel)super.getModel()).isPlayerOneTurn())
      {
        int i = getResources().getColor(R.drawable.yellow);
        int j = getResources().getColor(R.drawable.white);
        this.player1NameView.setTextColor(i);
        this.player1ScoreView.setTextColor(i);
        this.player2NameView.setTextColor(j);
        this.player2ScoreView.setTextColor(j);
        
        this.player1Arrow.setVisibility(View.VISIBLE);
        this.player2Arrow.setVisibility(View.INVISIBLE);
      } else {
        int i = getResources().getColor(R.drawable.yellow);
        int j = getResources().getColor(R.drawable.white);
        this.player1NameView.setTextColor(j);
        this.player1ScoreView.setTextColor(j);
        this.player2NameView.setTextColor(i);
        this.player2ScoreView.setTextColor(i);
        
        this.player1Arrow.setVisibility(View.INVISIBLE);
        this.player2Arrow.setVisibility(View.VISIBLE);
      }
      // Names are fitted by the model to the width in the layout params and the view's paint; if
      // the layout uses MATCH_PARENT or WRAP_CONTENT the model receives -1 or -2 as the width.
      this.player1NameView.setText(((GameModel)super.getModel()).getPlayerOneName(this.player1NameView.getLayoutParams().width, this.player1NameView.getPaint()));
      this.player2NameView.setText(((GameModel)super.getModel()).getPlayerTwoName(this.player2NameView.getLayoutParams().width, this.player2NameView.getPaint()));
      
      this.player1ScoreView.setText(String.valueOf(((GameModel)super.getModel()).getPlayerOneScore()));
      this.player2ScoreView.setText(String.valueOf(((GameModel)super.getModel()).getPlayerTwoScore()));
    }
  }
  
  /**
   * Writes the model's status message and picks its background. Tablets show the plain text shrunk
   * to fit the width; phones parse it as HTML and keep the old text when it is null.
   */
  protected void updateStatusText() {
    String status = ((GameModel)super.getModel()).getStatusMessage();
    if (com.meldelix.wfframework.AppServices.isTablet())
    {
      // Restores the original size first, so a short message after a long one is not left
      // shrunken.
      this.statusText.setTextSize(this.statusTextSize);
      while ((this.statusText.getVisibility() == View.VISIBLE) && (status != null) && (status.length() > 0))
      {
        float textSize = this.statusText.getTextSize();
        // Stops when the text fits, when the view has no width yet, when it is hidden or the
        // message empty, or when the size would drop below 0; there is no other lower bound.
        // Example with density 2: 40 px becomes 39 px, set as 19.5 scaled units, which is 39 px
        // again at font scale 1.
        if ((this.statusText.getPaint().measureText(status) <= this.statusText.getWidth()) || (this.statusText.getWidth() <= 0))
          break;
        float smallerSize = textSize - 1.0F;
        if (smallerSize < 0.0F) {
          break;
        }
        DisplayMetrics localDisplayMetrics = getResources().getDisplayMetrics();
        this.statusText.setTextSize(smallerSize / localDisplayMetrics.density);
      }
      this.statusText.setText(status);
    }
    else
    {
      if (status != null) {
        this.statusText.setText(Html.fromHtml(status));
      }
    }
    // With a board theme, a status line inside the header is made transparent and one elsewhere
    // uses the theme colour; without a theme the layout's own background returns.
    if (this.boardTheme != null)
    {
      if (this.statusText.getParent() == findViewById(R.id.layout_header))
      {
        this.statusText.setBackgroundColor(0);
      } else {
        this.statusText.setBackgroundColor(this.boardTheme.getStatusBackgroundColor());
      }
    }
    else
      this.statusText.setBackgroundDrawable(this.statusBackground);
  }
  
  /**
   * Tablets never show the chat badge; on phones it appears only for a positive unread count,
   * showing the number.
   */
  public final void updateChatBadge()
  {
    int i = ((GameModel)super.getModel()).getUnreadChatCount();
    if ((i <= 0) || (com.meldelix.wfframework.AppServices.isTablet())) {
      this.unreadChatsText.setVisibility(View.GONE);
      this.chatBubble.setVisibility(View.GONE);
    } else {
      this.chatBubble.setVisibility(View.VISIBLE);
      this.unreadChatsText.setVisibility(View.VISIBLE);
      this.unreadChatsText.setText(Integer.toString(i));
    }
  }
  
  /**
   * Effective on tablets only: avatar views are null on phones and the method returns. Each avatar
   * gets the model's bitmap and one of two centred square size layouts.
   */
  private void updateAvatars()
  {
    if ((((GameModel)super.getModel()) == null) || (this.player1Avatar == null) || (this.player2Avatar == null))
      return;
    int size = getResources().getDimensionPixelSize(R.dimen.wwf_game_avatar_size_facebook);
    RelativeLayout.LayoutParams layoutparamsFacebook = new RelativeLayout.LayoutParams(size, size);
    // The larger "_facebook" size applies only with a valid session and the player linked to it.
    layoutparamsFacebook.addRule(RelativeLayout.CENTER_IN_PARENT);
    
    size = getResources().getDimensionPixelSize(R.dimen.wwf_game_avatar_size_gwf);
    RelativeLayout.LayoutParams layoutparamsGwf = new RelativeLayout.LayoutParams(size, size);
    layoutparamsGwf.addRule(RelativeLayout.CENTER_IN_PARENT);
    
    this.player1Avatar.setImageBitmap(((GameModel)super.getModel()).getPlayerOneAvatar());
    this.player2Avatar.setImageBitmap(((GameModel)super.getModel()).getPlayerTwoAvatar());
    
    this.player1Avatar.setLayoutParams(ToyboxServices.getFacebook().isSessionValid() && ((GameModel)super.getModel()).isPlayerOneOnFacebook() ? layoutparamsFacebook : layoutparamsGwf);
    
    // Same rule as for player one, written in negated form: the gwf size unless the session is
    // valid and player two is linked.
    this.player2Avatar.setLayoutParams(!ToyboxServices.getFacebook().isSessionValid() || !((GameModel)super.getModel()).isPlayerTwoOnFacebook() ? layoutparamsGwf : layoutparamsFacebook);
  }
  
  /**
   * Recomputes every footer and menu button from the model: play and pass, swap, recall and
   * shuffle, more and rematch, then the footer mode, and finally disables the action buttons if
   * submits are blocked or there is no game.
   */
  protected void updateButtons() {
    updatePlayButtons();

    // Swap is allowed only with no tiles on the board, tiles left in the bag, this player's turn
    // and a running game.
    if ((((GameModel)super.getModel()).hasPlacedTiles()) || (((GameModel)super.getModel()).getTilesInBag() == 0) || (!isMyTurn()) || (((GameModel)super.getModel()).isGameOver())) {
      this.swapButton.setEnabled(false);
    } else {
      this.swapButton.setEnabled(true);
    }
    updateRecallShuffle();
    
    // More and rematch are exclusive: a finished game shows rematch, a running one shows more.
    boolean moreVisible = false;
    boolean rematchVisible = false;
    if (((GameModel)super.getModel()).isGameOver()) {
      rematchVisible = true;
    }
    else {
      com.meldelix.wfframework.AppServices.isCompactLayout();
      moreVisible = true;
    }
    this.moreButton.setVisibility(moreVisible ? View.VISIBLE : View.INVISIBLE);
    // More is disabled while boardView.isTrayReady() returns true.
    this.moreButton.setEnabled((moreVisible) && (!this.boardView.isTrayReady()));
    
    this.legacyResignButton.setVisibility(View.INVISIBLE);
    this.legacyResignButton.setEnabled(false);
    this.rematchButton.setVisibility(rematchVisible ? View.VISIBLE : View.INVISIBLE);
    this.rematchButton.setEnabled(rematchVisible);
    
    // footerMode null keeps the normal rack controls. Example: a submittable game with
    // getMyTurnGames() non-empty and the next-move flag on gives NextMove; with that list empty
    // and both create-game switches on it gives NewGame; any other combination, including the
    // next-move flag off, gives null.
    FooterMode footerMode = null;
    if (canSubmitMove())
    {
      if (hasPendingMoves()) {
    	if(FeatureFlags.isNextMoveButtonEnabled()) {
    		footerMode = FooterMode.NextMove;
    	}
    	
        
      }
      else if (FeatureFlags.isCreateGameButtonEnabled() && AppConfig.isCreateGameEnabled()) {
        footerMode = FooterMode.NewGame;
      }
    }
    
    boolean wideTablet = (com.meldelix.wfframework.AppServices.isTablet()) && (this.wideLayout);
    
    boolean wideOrPhone = (com.meldelix.wfframework.AppServices.isTablet()) ? this.wideLayout : true;
    
    boolean isPhone = com.meldelix.wfframework.AppServices.isTablet() ? false : true;
    if (footerMode == FooterMode.NewGame) {
      this.createGameButton.setVisibility(View.VISIBLE);
    } else {
      this.createGameButton.setVisibility(View.GONE);
    }
    if (footerMode == FooterMode.NextMove) {
      this.nextMoveButton.setVisibility(View.VISIBLE);
    } else {
      this.nextMoveButton.setVisibility(View.GONE);
    }
    // Null mode on phones restores the four control wrappers and the rack footer background; on
    // tablets nothing is changed here, so the states set above stand.
    if (footerMode == null) {
      if (isPhone) {
        this.playPassWrapper.setVisibility(View.VISIBLE);
        this.recallShuffleWrapper.setVisibility(View.VISIBLE);
        this.swapWrapper.setVisibility(View.VISIBLE);
        this.moreLessWrapper.setVisibility(View.VISIBLE);
        this.footerLayout.setBackgroundResource(R.drawable.wwf_rack_bottom);
      }
    }
    else if (wideTablet)
    {
      // On wide tablets play, pass, recall and shuffle are hidden with INVISIBLE, keeping their
      // space; a 4:3 tablet changes none of them.
      this.playButton.setVisibility(View.INVISIBLE);
      this.passButton.setVisibility(View.INVISIBLE);
      this.recallButton.setVisibility(View.INVISIBLE);
      this.shuffleButton.setVisibility(View.INVISIBLE);
    } else if (isPhone) {
      // Phones hide whole wrappers with GONE and switch to the after-turn footer background
      // instead.
      this.playPassWrapper.setVisibility(View.GONE);
      this.recallShuffleWrapper.setVisibility(View.GONE);
      this.swapWrapper.setVisibility(View.GONE);
      this.moreLessWrapper.setVisibility(View.GONE);
      this.footerLayout.setBackgroundResource(R.drawable.wwf_atux_footer);
    }
    
    // Runs last so it overrides every enabled state set above; setButtonsEnabled also closes the
    // more menu.
    if ((isSubmitBlocked()) || (((GameModel)super.getModel()).getGame() == null))
      setButtonsEnabled(false);
  }
  
  /**
   * Changes only the enabled state of the buttons; it also closes the more menu, which swaps More
   * back in for Less.
   */
  public final void setButtonsEnabled(boolean enabled)
  {
    this.recallButton.setEnabled(enabled);
    this.shuffleButton.setEnabled(enabled);
    this.playButton.setEnabled(enabled);
    this.passButton.setEnabled(enabled);
    this.swapButton.setEnabled(enabled);
    this.resignButton.setEnabled(enabled);
    this.legacyResignButton.setEnabled(enabled);
    
    hideMoreMenu();
    this.moreButton.setEnabled(enabled);
  }
  
  /**
   * Updates rematch and resign, shows the more menu's store button only on tablets, refreshes the
   * menu's value labels and fades the more-menu FTUE in or out as the model asks.
   */
  public final void updateFooterState()
  {
    updateRematchResign();
    if (com.meldelix.wfframework.AppServices.isTablet()) {
      this.storeButton.setVisibility(View.VISIBLE);
      this.storeButton.setEnabled(true);
    } else {
      this.storeButton.setVisibility(View.GONE);
      this.storeButton.setEnabled(false);
    }
    updateMoreMenuValues();
    // The fade-in is started on every call while the model wants the FTUE, even if it is already
    // visible.
    if (((GameModel)super.getModel()).shouldShowMoreMenuFtue()) {
      com.meldelix.wfframework.AppServices.isCompactLayout();
      this.moreMenuFtue.setVisibility(View.VISIBLE);
      this.moreMenuFtue.startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
    } else if (this.moreMenuFtue.getVisibility() == View.VISIBLE) {
      // Fade-out runs only if the FTUE is showing, and GONE is set when it ends so the fade is
      // seen.
      Animation localAnimation = AnimationUtils.loadAnimation(getContext(), 
        android.R.anim.fade_out);
      localAnimation.setAnimationListener(new Animation.AnimationListener()
      {
        public void onAnimationStart(Animation paramAnimation)
        {
        }
        
        public void onAnimationRepeat(Animation paramAnimation)
        {
        }
        
        public void onAnimationEnd(Animation paramAnimation)
        {
          WordsGameView.this.moreMenuFtue.setVisibility(View.GONE);
        }
      });
      this.moreMenuFtue.startAnimation(localAnimation);
    }
  }
  
  /**
   * Shows the inspiration tooltip for 5 s. It is skipped when the tooltip is absent or already
   * showing, the hint count is 0 or the tooltip flag is off. A null text keeps the layout's text;
   * a non-null text with no text view in the tooltip shows nothing.
   */
  public final void showInspirationTooltip(String text)
  {
    if ((this.inspirationTooltip != null) && (this.inspirationTooltip.getVisibility() == View.GONE) && 
      (FeatureFlags.getInspirationHintCount() != 0) && (FeatureFlags.isInspirationTooltipEnabled()))
    {
      if (text != null) {
        TextView localTextView = (TextView)this.inspirationTooltip.findViewById(R.id.wwf_inspiration_tooltip_text);
        if (localTextView == null) {
          return;
        }
        localTextView.setText(text);
      }
      
      this.inspirationTooltip.setVisibility(View.VISIBLE);
      
      postDelayed(new Runnable()
      {
        public void run()
        {
          if (WordsGameView.this.inspirationTooltip != null) {
            WordsGameView.this.inspirationTooltip.setVisibility(View.GONE);
          }
        }
      }, 5000L);
    }
  }
  
  /**
   * Recall and shuffle take turns: with tiles on the board recall is shown and shuffle hidden;
   * otherwise shuffle is shown, enabled only in a running game while the tray is not ready.
   */
  protected final void updateRecallShuffle() {
    if (((GameModel)super.getModel()).hasPlacedTiles()) {
      this.recallButton.setEnabled(true);
      this.recallButton.setVisibility(View.VISIBLE);
      this.shuffleButton.setEnabled(false);
      this.shuffleButton.setVisibility(View.INVISIBLE);
    } else {
      this.recallButton.setEnabled(false);
      this.recallButton.setVisibility(View.INVISIBLE);
      if (((GameModel)super.getModel()).isGameOver()) {
        this.shuffleButton.setEnabled(false);
      } else {
        this.shuffleButton.setEnabled(!this.boardView.isTrayReady());
      }
      this.shuffleButton.setVisibility(View.VISIBLE);
    }
  }
  
  /**
   * Three cases: not this player's turn hides Play and disables Pass but keeps Pass visible; with
   * tiles placed Play is shown and Pass hidden; otherwise Pass is shown and enabled unless the
   * tray is ready.
   */
  protected void updatePlayButtons()
  {
    if (!isMyTurn()) {
      this.playButton.setEnabled(false);
      this.playButton.setVisibility(View.INVISIBLE);
      this.passButton.setEnabled(false);
    } else if (((GameModel)super.getModel()).hasPlacedTiles()) {
      this.playButton.setEnabled(true);
      this.playButton.setVisibility(View.VISIBLE);
      this.passButton.setEnabled(false);
      this.passButton.setVisibility(View.INVISIBLE);
      // Returning skips the final line, so Pass stays INVISIBLE in this case.
      return;
    } else {
      this.playButton.setEnabled(false);
      this.playButton.setVisibility(View.INVISIBLE);
      this.passButton.setEnabled(!this.boardView.isTrayReady());
    }
    this.passButton.setVisibility(View.VISIBLE);
  }
  
  /**
   * When the game is over the resign button is left as it was.
   */
  protected void updateRematchResign() {
    if (((GameModel)super.getModel()).isGameOver()) {
      this.rematchButton.setVisibility(View.VISIBLE);
      this.rematchButton.setEnabled(true);
    } else {
      this.rematchButton.setVisibility(View.INVISIBLE);
      this.rematchButton.setEnabled(false);
      this.resignButton.setVisibility(View.VISIBLE);
      this.resignButton.setEnabled(true);
    }
  }
  
  /**
   * Copies the model's info values into the more menu buttons; inspiration is skipped while its
   * flag is off.
   */
  protected void updateMoreMenuValues()
  {
    this.dynamicScoringButton.setValue(((GameModel)super.getModel()).getDynamicScoringInfo());
    this.tileBagButton.setValue(((GameModel)super.getModel()).getTileBagInfo());
    this.wordStrengthButton.setValue(((GameModel)super.getModel()).getWordStrengthInfo());
    if (FeatureFlags.isInspirationEnabled()) {
      this.inspirationButton.setValue(((GameModel)super.getModel()).getInspirationInfo());
    }
    FeatureFlags.isRevealEnabled();
  }
  
  /**
   * Returns the FTUE toaster's current step as reported by getStep().
   */
  final int getFtueHeight()
  {
    return this.ftueToaster.getStep();
  }
  
  /**
   * Step 0 hides the toaster with INVISIBLE after passing 0 to showStep; a null profile leaves the
   * player tile as it was.
   */
  final void showFtue(int step, com.meldelix.wfframework.data.PlayerProfile localPlayerProfile) {
    this.ftueToaster.showStep(step);
    if (localPlayerProfile != null) {
      this.ftueToaster.bindPlayerTile(localPlayerProfile);
    }
    this.ftueToaster.setVisibility(step != 0 ? View.VISIBLE : View.INVISIBLE);
  }
  
  /**
   * A move can be submitted when a game is loaded, it is not waiting for acceptance and no submit
   * is running.
   */
  private boolean canSubmitMove() {
    return (((GameModel)super.getModel()).getGame() != null) && 
      (!((GameModel)super.getModel()).isWaitingForAcceptance()) && 
      (!((GameModel)super.getModel()).isSubmitting());
  }
  
  /**
   * Returns early when no confirmation panel shows; on tablets only confirmationLayout is checked,
   * since isTablet() short-circuits before the phone panel, which is null there.
   */
  public final void hideConfirmation()
  {
    if ((this.confirmationLayout.getVisibility() != View.VISIBLE) && (
      (com.meldelix.wfframework.AppServices.isTablet()) || (this.confirmationPlayLayout.getVisibility() != View.VISIBLE))) {
      return;
    }
    this.boardView.setEnabled(true);
    this.confirmingMove = false;
    // Records whether the phone panel was the one showing before both are hidden, so the slide-out
    // runs on that panel.
    boolean bool = false;
    if (!com.meldelix.wfframework.AppServices.isTablet()) {
      if (this.confirmationPlayLayout.getVisibility() == View.VISIBLE) {
        bool = true;
      }
      this.confirmationPlayLayout.setVisibility(View.INVISIBLE);
    }
    this.confirmationLayout.setVisibility(View.INVISIBLE);
    
    Animation localAnimation = createSlideAnimation(false);
    localAnimation.setAnimationListener(new Animation.AnimationListener()
    {
      public void onAnimationStart(Animation paramAnimation)
      {
      }
      
      public void onAnimationRepeat(Animation paramAnimation)
      {
      }
      
      public void onAnimationEnd(Animation paramAnimation)
      {
        WordsGameView.this.animatingConfirm = false;
      }
    });
    if ((!com.meldelix.wfframework.AppServices.isTablet()) && (bool)) {
      this.confirmationPlayLayout.startAnimation(localAnimation);
    } else {
      this.confirmationLayout.startAnimation(localAnimation);
    }
    this.boardView.requestRedraw();
  }
  
  /**
   * True while the more-menu FTUE is on screen; false if it was never bound.
   */
  public final boolean isMoreTooltipVisible() {
    return (this.moreMenuFtue != null) && (this.moreMenuFtue.getVisibility() == View.VISIBLE);
  }
  
  static Animation createSlideAnimation(boolean show) {
    // Showing slides up from one full height below, and hiding slides down by one full height,
    // over 150 ms. Showing decelerates and hiding accelerates.
    TranslateAnimation localTranslateAnimation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, 0.0F, Animation.RELATIVE_TO_SELF, show ? 1.0F : 0.0F, Animation.RELATIVE_TO_SELF, show ? 0.0F : 1.0F);
    
    localTranslateAnimation.setDuration(150L);
    localTranslateAnimation.setInterpolator(show ? new DecelerateInterpolator() : new AccelerateInterpolator());
    
    return localTranslateAnimation;
  }
  
  /**
   * Opens the menu only if it is closed: swaps More for Less, hides tooltips, counts the opening,
   * slides the menu in and logs an analytics event once per opening. The board is redrawn either
   * way.
   */
  public final void showMoreMenu() {
    if (this.moreMenuLayout.getVisibility() != View.VISIBLE) {
      this.moreMenuLayout.setVisibility(View.VISIBLE);
      this.lessButton.setVisibility(View.VISIBLE);
      this.moreButton.setVisibility(View.INVISIBLE);
      hideTooltips();
      this.moreMenuOpenCount += 1;
      
      Animation localAnimation = createSlideAnimation(true);
      this.moreMenuLayout.startAnimation(localAnimation);
      ToyboxServices.getAnalytics().countEvent("flows", "clicked_more", "more_menu_displayed", null, null, null, null, 10);
    }
    this.boardView.requestRedraw();
  }
  
  /**
   * Does nothing when the menu is already closed, so click handlers, setButtonsEnabled and
   * showConfirmation call it without checking first.
   */
  public final void hideMoreMenu()
  {
    if (this.moreMenuLayout.getVisibility() == View.VISIBLE) {
      this.moreMenuLayout.setVisibility(View.GONE);
      this.moreButton.setVisibility(View.VISIBLE);
      this.lessButton.setVisibility(View.INVISIBLE);
      hideTooltips();
      
      Animation localAnimation = createSlideAnimation(false);
      this.moreMenuLayout.startAnimation(localAnimation);
      this.boardView.requestRedraw();
    }
  }
  
  /**
   * Hides the inspiration and power-up tooltips if they are showing; called when the menu opens or
   * closes.
   */
  private void hideTooltips() {
    if ((this.inspirationTooltip != null) && (this.inspirationTooltip.getVisibility() == View.VISIBLE)) {
      this.inspirationTooltip.setVisibility(View.GONE);
    }
    
    if ((this.powerupTooltip != null) && (this.powerupTooltip.getVisibility() == View.VISIBLE))
      this.powerupTooltip.setVisibility(View.GONE);
  }
  
  /**
   * Board callbacks go to the controller and then redraw the board so the change is visible.
   */
  @Override
  public final void onBoardCellChanged(int paramInt1, int paramInt2)
  {
    ((WordsController)super.getController()).onBoardCellChanged(paramInt1, paramInt2);
    this.boardView.requestRedraw();
  }
  
  @Override
  public final void resetBoardTouch() {
    super.getController();
    this.boardView.requestRedraw();
  }
  
  @Override
  public final void onBoardDrag(int paramInt1, int paramInt2, int paramInt3) {
    ((WordsController)super.getController()).onBoardDrag(paramInt1, paramInt2, paramInt3);
    this.boardView.requestRedraw();
  }
  
  /**
   * Board queries are answered straight from the model.
   */
  @Override
  public final boolean canPlaceTile(int paramInt1, int paramInt2) {
    return ((GameModel)super.getModel()).canPlaceTile(paramInt1, paramInt2);
  }
  
  @Override
  public final int getTileAt(int paramInt1, int paramInt2) {
    return ((GameModel)super.getModel()).getTileAt(paramInt1, paramInt2);
  }
  
  /**
   * Sets surfaceAttached first, because updateBoardState and scheduleBoardRefresh do nothing until
   * it is true. The board then renders the last move with highlighting, takes touches unless the
   * board is locked offline, and a GAME_SHOWN event is dispatched.
   */
  @Override
  public final void onGameStarted() {
    this.surfaceAttached = true;
    
    this.boardView.startRendering();
    updateBoardState(false, true, false);
    scheduleBoardRefresh();
    
    this.boardView.setEnabled(!isBoardLocked());
    updateStatusText();
    this.boardView.requestRedraw();
    ToyboxServices.getEventDispatcher().dispatch(getContext(), GameEvents.GAME_SHOWN);
  }
  
  /**
   * Releases the board if it was started and removes the shake listener.
   */
  public final void onGameStopped() {
    if (this.surfaceAttached) {
      this.boardView.setEnabled(false);
      this.boardView.release();
    }
    unregisterShakeSensor();
  }
  
  /**
   * From here the board pass-throughs call boardView directly, without the surfaceAttached check
   * used above.
   */
  final void clearBoardPending() {
    this.boardView.recycleBitmapSafely();
  }
  
  final void startBoardAnimation() {
    this.boardView.loadBoardBitmap();
  }
  
  public final void onTurnEnded() {
    this.boardView.zoomOut();
  }
  
  public final void showWordScore(WordTurn paramWordTurn, int paramInt) {
    this.boardView.drawWordScore(paramWordTurn, paramInt);
  }
  
  public final void showWord(WordTurn paramWordTurn) {
    this.boardView.drawWord(paramWordTurn);
  }
  
  @Override
  public final void onBoardZoomChanged(boolean paramBoolean) {
    ((WordsController)super.getController()).onBoardZoomChanged(paramBoolean);
  }
  
  @Override
  public final void onRackTouched() {
    ((WordsController)super.getController()).onRackTouched();
  }
  
  public final void animateTile(boolean paramBoolean1, int paramInt1, int paramInt2, boolean paramBoolean2) {
    this.boardView.animateTile(paramBoolean1, paramInt1, paramInt2, paramBoolean2);
  }
  
  public final void recallBlanks() {
    this.boardView.recallBlankTiles();
  }
  
  public final void showTileList(List<WordTurn> turns, int activePlayer) {
    this.boardView.showScores(turns, activePlayer);
  }
  
  public final void clearBoardOverlay() {
    this.boardView.clearOverlay();
  }
  
  public final void showBoardOverlay() {
    this.boardView.showOverlay();
  }
  
  public final void refreshBoardOverlay() {
    this.boardView.refreshOverlay();
  }
  
  public final void redrawBoard() {
    this.boardView.requestRedraw();
  }
  
  /**
   * Passes letterIndex and letter to the board's setTileLetter.
   */
  public final void showBoardMessage(int letterIndex, String letter) {
    this.boardView.setTileLetter(letterIndex, letter);
  }
  
  /**
   * Gives the board the turn result and the currently placed tiles to sync with.
   */
  public final void updateBoardScores() {
    this.boardView.syncPlayedTiles(((GameModel)super.getModel()).getTurnResult(), ((GameModel)super.getModel()).getPlacedTiles());
  }
  
  /**
   * Rack rectangle relative to the board surface, found by subtracting the board's screen position
   * from the rack container's. Example: a rack at screen (40, 900) sized 700x120 and a board at
   * (0, 100) give left 40, top 800, right 740, bottom 920.
   */
  @Override
  public final Rect getRackBounds()
  {
    View localView = findViewById(R.id.id_tablet_rack_container);
    if (localView == null) {
      localView = findViewById(R.id.id_phone_rack_container);
    }
    // Null when neither the tablet nor the phone rack container exists in the layout; the tablet
    // id is tried first.
    if (localView == null) {
      return null;
    }
    // A cached result is returned without checking whether the views moved; only resetRackBounds
    // and onSizeChanged clear it.
    if (this.rackBounds != null) {
      return this.rackBounds;
    }
    int[] arrayOfInt1 = new int[2];
    localView.getLocationOnScreen(arrayOfInt1);
    int[] arrayOfInt2 = new int[2];
    this.boardView.getLocationOnScreen(arrayOfInt2);
    
    this.rackBounds = new Rect();
    this.rackBounds.top = (arrayOfInt1[1] - arrayOfInt2[1]);
    this.rackBounds.left = (arrayOfInt1[0] - arrayOfInt2[0]);
    this.rackBounds.bottom = (this.rackBounds.top + localView.getHeight());
    this.rackBounds.right = (this.rackBounds.left + localView.getWidth());
    
    return this.rackBounds;
  }

  
  
  @Override
  protected void onSizeChanged(int w, int h, int oldw, int oldh)
  {
    super.onSizeChanged(w, h, oldw, oldh);
    // The clear is posted, so a getRackBounds call before the queue runs still gets the previous
    // rectangle.
    post(new Runnable()
    {
      public void run()
      {
        WordsGameView.this.rackBounds = null;
      }
    });
  }
  
  /**
   * Dropped when there is no controller yet.
   */
  @Override
  public final void setRackTiles(Tile[] tiles)
  {
    if ((WordsController)super.getController() != null)
      ((WordsController)super.getController()).setRackTiles(tiles);
  }
  
  /**
   * Registers at UI rate once; later calls while registered do nothing. The saved sample starts at
   * zero and the timestamp at 0.
   */
  public final void registerShakeSensor()
  {
    if (this.sensorManager == null) {
      this.sensorManager = ((SensorManager)getContext().getSystemService("sensor"));
      this.shakeSensor = this.sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
      this.sensorManager.registerListener(this, this.shakeSensor, SensorManager.SENSOR_DELAY_UI);
      this.lastSensorValues = new float[3];
      this.lastSensorTimestamp = 0L;
    }
  }
  
  public final void unregisterShakeSensor()
  {
    if (this.sensorManager != null) {
      this.sensorManager.unregisterListener(this);
      this.sensorManager = null;
      // Setting lastSensorValues to null makes any event that still arrives return early in
      // onSensorChanged.
      this.lastSensorValues = null;
    }
  }
  
  @Override
  public void onSensorChanged(SensorEvent event)
  {
    long now;
    // Events are ignored within 1 s of the last shake, when the rack is full, when tiles are on
    // the board, when the board is locked offline, or when unregistered.
    if ((event.sensor.getType() != Sensor.TYPE_ACCELEROMETER) || (System.currentTimeMillis() - this.lastShakeTime < 1000L) || (this.boardView.isRackFull()) || (((GameModel)super.getModel()).hasPlacedTiles()) || (isBoardLocked()) || (this.lastSensorValues == null)) {
      return;
    }
    now = System.currentTimeMillis();
    long elapsed = now - this.lastSensorTimestamp;
    // Motion is sampled at most every 100 ms. The first event after registration sees
    // lastSensorTimestamp 0, so elapsed is huge and the ratio is near zero. That event only seeds
    // lastSensorValues and cannot trigger a shake.
    if (elapsed > 100L)
    {
      this.lastSensorTimestamp = now;
      float change = 0.0F;
      // Change is the sum of absolute differences on all three axes; dividing by elapsed
      // milliseconds gives a rate. Example: 18 over 110 ms is about 0.164 and counts; 15 over 110
      // ms is about 0.136 and does not.
      for (int i = 0; i < 3; i++) {
        change += Math.abs(event.values[i] - this.lastSensorValues[i]);
      }
      
      // a large change in acceleration since the last sample counts as a shake
      if (change / (float)elapsed > 0.15F)
      {
        if ((WordsController)super.getController() != null) {
          // This whole view is disabled as soon as a shake is seen, before the keyguard check; the
          // controller is told only when the keyguard is not restricting input, but lastShakeTime
          // is updated either way.
          setEnabled(false);
          KeyguardManager localKeyguardManager = (KeyguardManager)getContext().getSystemService("keyguard");
          if (!localKeyguardManager.inKeyguardRestrictedInputMode())
            ((WordsController)super.getController()).onShake(true);
          this.lastShakeTime = now;
        }
      }
      // The sample is saved whether or not a shake fired, so the next comparison is against the
      // latest reading.
      System.arraycopy(event.values, 0, this.lastSensorValues, 0, this.lastSensorValues.length);
    }
  }
  
  @Override
  public void onAccuracyChanged(Sensor sensor, int accuracy)
  {
  }
  
  @Override
  public final void onMoreMenuDismissed()
  {
    hideMoreMenu();
    this.boardView.requestRedraw();
  }
  
  @Override
  public final void redrawBoardOnResume() {
    this.boardView.requestRedraw();
  }
  
  @Override
  public final void redrawBoardOnPause() {
    this.boardView.requestRedraw();
  }
  
  @Override
  public final boolean isWideLayout() {
    return this.wideLayout;
  }
  
  final void updateAfterTurnToaster(boolean forceReload) {
    // Without forceReload, items are loaded only once, when the toaster has none, so repeated
    // refreshes do not reshow it. Passing true forces a reload. A null list from the model leaves
    // the toaster unchanged.
    if ((forceReload) || (this.afterTurnToaster.getItems() == null)) {
      List<AfterTurnAction> localList = ((GameModel)super.getModel()).getAfterTurnActions();
      if (localList != null) {
        this.afterTurnToaster.setItems(localList);
        this.afterTurnToaster.show();
      }
    }
  }
  
  /**
   * Enables More, Pass, Swap and Shuffle without consulting the model; visibility is not changed.
   */
  @Override
  public final void enableBoardButtons() {
    this.moreButton.setEnabled(true);
    this.passButton.setEnabled(true);
    this.swapButton.setEnabled(true);
    this.shuffleButton.setEnabled(true);
  }
  
  /**
   * Button state is refreshed from the model before the controller refreshes its own state.
   */
  public final void onUndoMove()
  {
    updateButtons();
    ((WordsController)super.getController()).refreshState();
  }
  
  @Override
  public final void resetRackBounds()
  {
    this.rackBounds = null;
  }
  
  /**
   * synchronized pairs with isInitialized, so a thread reading the flag sees this write.
   */
  private synchronized void markInitialized() {
    this.initialized = true;
  }
  
  @Override
  public final synchronized boolean isInitialized() {
    return this.initialized;
  }
  
  /**
   * Sending swaps the status line for the sending text and Sent swaps it back; other values leave
   * both as they are.
   */
  @Override
  public final void showGameStatus(SendStatus status) {
    if (status == SendStatus.Sending) {
      this.sendingStatusText.setVisibility(View.VISIBLE);
      this.statusText.setVisibility(View.GONE);
    } else if (status == SendStatus.Sent) {
      this.sendingStatusText.setVisibility(View.GONE);
      this.statusText.setVisibility(View.VISIBLE);
    }
  }
  
  /**
   * With the cached_moves_chats switch on the board is never locked; otherwise it is locked while
   * the model reports offline.
   */
  private boolean isBoardLocked()
  {
    return ToyboxServices.getFeatureSwitches().isEnabled("cached_moves_chats") ? false : ((GameModel)super.getModel()).isOffline();
  }
  
  /**
   * Same switch: when it is on, submits are never blocked; otherwise being offline or having a
   * send pending blocks them.
   */
  protected final boolean isSubmitBlocked()
  {
    if (ToyboxServices.getFeatureSwitches().isEnabled("cached_moves_chats")) {
      return false;
    }
    return (((GameModel)super.getModel()).isOffline()) || (((GameModel)super.getModel()).hasPendingSend());
  }
  
  /**
   * Counts this player's turn games across the whole game center, not just the current game;
   * refreshAll and updateButtons use it to choose between next-move and create-game UI.
   */
  private static boolean hasPendingMoves() {
    return com.meldelix.wfframework.AppServices.getGameCenter().getMyTurnGames().size() > 0;
  }
  
  /**
   * These readiness and timing callbacks are dropped when no controller is set.
   */
  @Override
  public final void onBoardReady() {
    if ((WordsController)super.getController() != null)
      ((WordsController)super.getController()).onBoardReady();
  }
  
  @Override
  public final void onServerTime(long paramLong) {
    if ((WordsController)super.getController() != null)
      ((WordsController)super.getController()).onServerTime(paramLong);
  }
  
  @Override
  public final void onDelayChanged(long paramLong) {
    if ((WordsController)super.getController() != null)
      ((WordsController)super.getController()).onDelayChanged(paramLong);
  }
  
  @Override
  public final void onTimeLimitChanged(long paramLong) {
    if ((WordsController)super.getController() != null)
      ((WordsController)super.getController()).onTimeLimitChanged(paramLong);
  }
  
  /**
   * Turn result read straight from the model.
   */
  @Override
  public final TurnResult getTurnState() {
    return ((GameModel)super.getModel()).getTurnResult();
  }
}
