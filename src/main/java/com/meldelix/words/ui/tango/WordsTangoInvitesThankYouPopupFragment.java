/*
 * Shows a thanks-for-referring popup naming the first referred friend and offers to open an
 * existing game with that friend. Friend ids arrive as a string-array argument and are resolved
 * through the user manager. The first resolved friend supplies the name for both the body and the
 * button. The play button may load a matching game through gameCallback, whose success path starts
 * the game screen or sets a result and then finishes the popup activity.
 */
package com.meldelix.words.ui.tango;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.meldelix.wfframework.ActivityRouter;
import com.meldelix.wfframework.AppContext;
import com.meldelix.wfframework.analytics.AnalyticsTracker;
import com.meldelix.wfframework.appmodel.AppModelCallback;
import com.meldelix.wfframework.appmodel.AppModelErrorCode;
import com.meldelix.wfframework.appmodel.UserDataEvent;
import com.meldelix.wfframework.model.FacebookFriend;
import com.meldelix.wfframework.model.Game;
import com.meldelix.wfframework.config.Config;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.words.R;

import java.util.ArrayList;
import java.util.List;

public class WordsTangoInvitesThankYouPopupFragment
  extends BaseFragment
{
  public static String KEY_RECIPIENTS = "recipients";
  private final List<String> recipientIds = new ArrayList<String>();
  /**
   * Starts empty, so getFirstRecipient returns null when no recipients argument was given.
   */
  private List<FacebookFriend> recipients = new ArrayList<FacebookFriend>();
  /**
   * Receives the outcome of loadGame from the play button. Success goes to onGameStarted, while an
   * error only shows the message as a short toast and leaves the popup open.
   */
  final AppModelCallback<UserDataEvent> gameCallback = new AppModelCallback<UserDataEvent>()
  {
    @Override
    public final void onComplete(UserDataEvent result)
    {
      onGameStarted();
    }

    @Override
    public final void onError(AppModelErrorCode errorCode, String message)
    {
      Toast.makeText(getHostContext(), message, Toast.LENGTH_SHORT).show();
    }
  };

  private void onGameStarted()
  {
    // On tablets, result code 2 lets the caller open the game itself. Otherwise the game activity
    // is started here.
    if (!AppContext.isTablet()) {
      startActivity(new Intent(getHostContext(), ActivityRouter.getInstance().getGameActivityClass()));
    } else {
      getActivity().setResult(2);
    }
    closePopup();
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.wwf_tango_invites_thanks_for_referring, container, false);
    final AnalyticsTracker tracker = AnalyticsTracker.getInstance();
    Bundle arguments = getArguments();
    // Without a recipients argument the list stays empty, and both the body and the button get an
    // empty name.
    if ((arguments != null) && (arguments.containsKey(KEY_RECIPIENTS)))
    {
      String[] recipientArray = arguments.getStringArray(KEY_RECIPIENTS);
      int i = 0;
      while (i < recipientArray.length)
      {
        recipientIds.add(recipientArray[i]);
        i += 1;
      }
      recipients = AppContext.getUserManager().getFriends(recipientIds);
    }
    TextView bodyText = (TextView)view.findViewById(R.id.txt_tango_invites_thank_you_body);
    String recipientName = getFirstRecipient() != null ? getFirstRecipient().getName() : "";
    String meterName = getHostContext().getString(R.string.tango_invites_word_o_meter_name_plural);
    bodyText.setText(getHostContext().getString(R.string.fb_invites_thanks_for_referring_body_format, new Object[] { recipientName, meterName }));
    Button playButton = (Button)view.findViewById(R.id.btn_play_with);
    String buttonName = getFirstRecipient() != null ? getFirstRecipient().getName() : "";
    playButton.setText(getHostContext().getString(R.string.fb_invites_thanks_for_referring_btn_txt, new Object[] { buttonName }));
    playButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View clickedView)
      {
        tracker.trackEvent("tango_friend_list", "incentivized_fb", "redemption_popup", "clicked");
        FacebookFriend currentUser = AppContext.getUserManager().getCurrentUser();
        // With no current user the count is taken as 0, so the game-limit check passes.
        int gameCount = currentUser == null ? 0 : AppContext.getGameManager().getActiveGames().size();
        FacebookFriend recipient = getFirstRecipient();
        // Start the existing game with the referred friend if the player still has room for another game
        if (gameCount < Config.getMaxGameCreates() && recipient != null)
        {
          // Games are scanned for the first one whose opponent id equals the recipient's user id.
          // Only that game is loaded, and the return skips closePopup, so the popup stays open
          // until gameCallback handles the result.
          for (Game game : AppContext.getGameManager().getGames(-1))
          {
            if (game.getOpponentId() == recipient.getUserId())
            {
              AppContext.getGameManager().loadGame(game.getGameId(), gameCallback);
              return;
            }
          }
        }
        // Reached when the limit is hit, no recipient exists, or no game matches. For example,
        // with a max of 20 creates and 20 active games the check fails and the popup just closes.
        closePopup();
      }
    });
    ((Button)view.findViewById(R.id.btn_close)).setOnClickListener(new View.OnClickListener()
    {
      @Override
      public final void onClick(View clickedView)
      {
        tracker.trackEvent("tango_friend_list", "incentivized_fb", "redemption_popup", "ignored");
        closePopup();
      }
    });
    return view;
  }

  /**
   * Returns the first resolved friend, or null when none resolved, so every caller checks for null
   * before reading a name.
   */
  protected final FacebookFriend getFirstRecipient()
  {
    FacebookFriend firstRecipient = null;
    if (recipients.size() > 0) {
      firstRecipient = recipients.get(0);
    }
    return firstRecipient;
  }

  /**
   * Finishes the host only when it is a WordsTangoInvitesPopupActivity; in any other host the
   * popup stays on screen.
   */
  final void closePopup()
  {
    if ((getActivity() instanceof WordsTangoInvitesPopupActivity)) {
      getActivity().finish();
    }
  }
}
