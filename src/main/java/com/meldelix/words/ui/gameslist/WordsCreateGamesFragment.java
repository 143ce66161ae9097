/*
 * Drives the Words create-game screen. It binds its own WordsCreateGamesView to itself as state
 * provider and action listener, answers suggestion queries from one SuggestedFriendsHelper, and
 * adds the game-creation-limit offer and its purchase-result alerts on top of the base dialogs.
 * Dialog ids are GameListAlert ordinals: createDialog builds each popup, and onDialogYes and
 * onDialogLater route the answer, passing any other id to the superclass. A yes on the offer
 * either opens the store product through the hosting activity or, when the increase is free, buys
 * it through the purchase manager, whose callback plays a sound and posts the success alert.
 */
package com.meldelix.words.ui.gameslist;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.utils.NetworkUtils;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.StoreType;
import com.meldelix.wfframework.model.ConnectionState;
import com.meldelix.wfframework.model.EngagedSuggestion;
import com.meldelix.wfframework.model.EngagementLevel;
import com.meldelix.wfframework.model.ServiceResponse;
import com.meldelix.wfframework.model.Suggestion;
import com.meldelix.wfframework.appmodel.EventTracker;
import com.meldelix.wfframework.appmodel.ServiceCallback;
import com.meldelix.wfframework.appmodel.ServiceError;
import com.meldelix.wfframework.ui.base.BasePresenter;
import com.meldelix.wfframework.ui.gameslist.CreateGamesFragment;
import com.meldelix.wfframework.ui.gameslist.CreateGamesView;
import com.meldelix.wfframework.ui.gameslist.GameListAlert;
import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.words.AppLifecycleManager;
import com.meldelix.words.AppSettings;
import com.meldelix.words.R;
import com.meldelix.words.core.LeaderboardModule;
import com.meldelix.words.core.WordsConfig;
import com.meldelix.words.social.SuggestedFriendItem;
import com.meldelix.words.sound.Sounds;
import com.meldelix.words.ui.smsinvite.SMSInviteActivity;
import com.meldelix.words.ui.smsinvite.SMSInviteManager;

import java.util.List;

public class WordsCreateGamesFragment extends CreateGamesFragment implements CreateGamesStateProvider, CreateGamesActionListener, GameListListener
{
  /**
   * Receives the result of the purchase-manager call made in onDialogYes. On failure it shows the
   * error alert unless config hides purchase errors.
   */
  private ServiceCallback<ServiceResponse> purchaseListener = new ServiceCallback<ServiceResponse>()
  {
    @Override
    public final void onSuccess(ServiceResponse paramT)
    {
      ToyboxServices.getSoundPlayer().play(WordsCreateGamesFragment.this.getAppContext(), Sounds.PURCHASE_COMPLETE);
      // Once the fragment's view is gone there is nothing to post to, so the alert is skipped; the
      // sound has already played by then.
      View localView = WordsCreateGamesFragment.this.getView();
      if (localView == null)
        return;
      // View.post runs the alert on the UI thread that owns the view, after this callback returns.
      localView.post(new Runnable()
      {
        private final boolean success = true;

        @Override
        public final void run()
        {
          if (!success)
          {
            if (!WordsConfig.isPurchaseErrorHidden())
              WordsCreateGamesFragment.this.showAlert(GameListAlert.GCLIncreaseError.ordinal());
          }
          else
            WordsCreateGamesFragment.this.showAlert(GameListAlert.GCLIncreaseSuccess.ordinal());
        }
      });
    }

    @Override
    public final void onFailure(ServiceError paramServiceError, String paramString)
    {
      if (!WordsConfig.isPurchaseErrorHidden())
        WordsCreateGamesFragment.this.showAlert(GameListAlert.GCLIncreaseError.ordinal());
    }
  };
  /**
   * Built at field initialisation with the app context and a null second argument; every
   * suggestion query in this class reads from this one helper.
   */
  private SuggestedFriendsHelper friendSuggestions = SuggestedFriendsHelper.create(getAppContext(), null);

  @Override
  protected final BasePresenter getPresenter()
  {
    // The cast throws ClassCastException if a presenter of another type is attached; a null
    // presenter passes through.
    return (CreateGamesPresenter)super.getAttachedPresenter();
  }

  @Override
  public View onCreateView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle)
  {
    View localView = super.onCreateView(paramLayoutInflater, paramViewGroup, paramBundle);
    // The provider and listener must be set before reloadItems, because the view's refreshItems
    // adds the find-someone-new row and notifies the adapter only when a state provider is
    // present.
    WordsCreateGamesView localWordsCreateGamesView = (WordsCreateGamesView)localView.findViewById(R.id.create_games_view);
    localWordsCreateGamesView.setStateProvider(this);
    localWordsCreateGamesView.setActionListener(this);
    localWordsCreateGamesView.reloadItems();
    EventTracker.getInstance().trackImpression("find_someone_new");
    return localView;
  }

  @Override
  public final DialogFragment createDialog(int paramInt)
  {
    DialogFragment localDialogFragment;
    if (paramInt == GameListAlert.OfferGCLIncrease.ordinal())
    {
      // Logs that the limit offer was viewed, with the configured creation limit and the current
      // active-game count as strings; yes, later and a completed purchase log the same shape with
      // a different action.
      ToyboxServices.getAnalytics().trackEvent("flows", "game_creation_limit", "purchase_decision", "viewed", "game_creation_surfacing", WordsConfig.getGameCreationLimit() + "", AppServices.getGameCenter().getActiveGames().size() + "", null, true);
      StringBuilder localStringBuilder = new StringBuilder();
      // The body starts with the too-many-games text, then one of two texts. Both get the max game
      // count and the fixed 30, and the paid one also gets the store's price text for the
      // game-creation product.
      localStringBuilder.append(getResources().getString(R.string.error_code_too_many_games)).append('\n');
      if (WordsConfig.isGameLimitIncreaseFree())
        localStringBuilder.append(formatString(R.string.txt_gcl_dialog_body_manual_increase_free, new Object[] { Integer.valueOf(ConnectionState.getMaxGames()), Integer.valueOf(30) }));
      else
        localStringBuilder.append(formatString(R.string.txt_gcl_dialog_body_manual_increase_price, new Object[] { Integer.valueOf(ConnectionState.getMaxGames()), Integer.valueOf(30), ((LeaderboardModule)AppServices.getStoreModule()).getPriceText(WordsGameListFragment.getGameCreationPrice(), getAppContext()) }));
      // The true flag with two labels gives the offer a later and a yes button; the purchased and
      // error popups below pass false with only an OK label.
      localDialogFragment = AssetViewBinder.newPopupDialog(paramInt, loadString(R.string.txt_gcl_too_many_games_title), localStringBuilder.toString(), true, loadString(R.string.txt_later), loadString(R.string.txt_yes));
    }
    else if (paramInt == GameListAlert.GCLIncreaseSuccess.ordinal())
    {
      localDialogFragment = AssetViewBinder.newPopupDialog(paramInt, loadString(R.string.txt_gcl_dialog_title_purchased), loadString(R.string.txt_gcl_dialog_body_purchased), false, null, loadString(R.string.btn_ok));
    }
    else if (paramInt == GameListAlert.GCLIncreaseError.ordinal())
    {
      localDialogFragment = AssetViewBinder.newPopupDialog(paramInt, loadString(R.string.txt_gcl_dialog_title_purchase_error), loadString(R.string.txt_gcl_dialog_body_purchase_error), false, null, loadString(R.string.btn_ok));
    }
    else
    {
      // Any other id, NoNetwork included, is built by the base fragment.
      DialogFragment localDialogFragment1 = super.createDialog(paramInt);
      localDialogFragment = localDialogFragment1;
    }
    return localDialogFragment;
  }

  @Override
  public final void onDialogYes(int paramInt)
  {
    if (paramInt == GameListAlert.OfferGCLIncrease.ordinal())
    {
      ToyboxServices.getAnalytics().trackEvent("flows", "game_creation_limit", "purchase_decision", "yes_ok_clicked", "game_creation_surfacing", WordsConfig.getGameCreationLimit() + "", AppServices.getGameCenter().getActiveGames().size() + "", null, true);
      // Cases: market or store purchase enabled opens the store product in the hosting activity,
      // which must be a WordsCreateGamesActivity; both disabled and a free increase buys it
      // through purchaseListener; both disabled and not free does nothing after logging.
      if ((!WordsConfig.isMarketPurchaseEnabled()) && (!WordsConfig.isStorePurchaseEnabled()))
      {
        if (WordsConfig.isGameLimitIncreaseFree())
          AppServices.getPurchaseManager().purchase(WordsGameListFragment.isNewInstallUxDue(), this.purchaseListener);
      }
      else
        ((WordsCreateGamesActivity)getActivity()).openStoreProduct(WordsGameListFragment.isNewInstallUxDue());
    }
    else
    {
      super.onDialogYes(paramInt);
    }
  }

  @Override
  public final void onDialogLater(int paramInt)
  {
    if (paramInt == GameListAlert.OfferGCLIncrease.ordinal())
      ToyboxServices.getAnalytics().trackEvent("flows", "game_creation_limit", "purchase_decision", "later_clicked", "game_creation_surfacing", WordsConfig.getGameCreationLimit() + "", AppServices.getGameCenter().getActiveGames().size() + "", null, true);
    else
      super.onDialogLater(paramInt);
  }

  /**
   * Only product ids beginning with the game-creation-limit-increase prefix count, so any suffix
   * passes, while null or other products are ignored without an alert.
   */
  public final void onPurchaseCompleted(String paramString)
  {
    if ((paramString != null) && (paramString.startsWith("com.meldelix.wordswithfriendsandroid.gamecreationlimitincrease")))
    {
      ToyboxServices.getAnalytics().trackEvent("flows", "game_creation_limit", "increase", "successful", "game_creation_surfacing", WordsConfig.getGameCreationLimit() + "", AppServices.getGameCenter().getActiveGames().size() + "", null, true);
      showAlert(GameListAlert.GCLIncreaseSuccess.ordinal());
    }
  }

  @Override
  public final boolean isSuggestionsEnabled()
  {
    return AppLifecycleManager.getInstance().isFindSomeoneNewEnabled();
  }

  @Override
  public final void onFacebookConnectClicked()
  {
    // Without a network it shows NoNetwork. With one, a valid Facebook session goes straight to
    // onFacebookReady; otherwise it logs a login start and asks the presenter to connect using the
    // inherited loginCallback.
    if (NetworkUtils.isNetworkAvailable(getAppContext()))
    {
      if (ToyboxServices.getFacebook().isSessionValid())
      {
        // The presenter may be detached, so each call is guarded by a null check.
        if ((CreateGamesPresenter)super.getAttachedPresenter() != null)
          ((CreateGamesPresenter)super.getAttachedPresenter()).onFacebookReady();
      }
      else
      {
        ToyboxServices.getAnalytics().track("flows", "fb_connect", "create_game_screen", "login_started", null, "1", null);
        if ((CreateGamesPresenter)super.getAttachedPresenter() != null)
          ((CreateGamesPresenter)super.getAttachedPresenter()).connectFacebook(this, loginCallback);
      }
    }
    else
    {
      showAlert(GameListAlert.NoNetwork.ordinal());
    }
    // Recorded on every tap, whichever branch ran.
    ToyboxServices.getUsageCounter().record(906);
  }

  @Override
  public final int getLayoutId()
  {
    return R.layout.wwf_create_games_fragment;
  }

  @Override
  protected final void launchSmsInvite()
  {
    // Starts the SMS invite screen only when the manager reports an invite available, with the
    // israndom extra set to true.
    if (SMSInviteManager.getInstance().isInviteAvailable())
    {
      Intent localIntent = new Intent(getAppContext(), SMSInviteActivity.class);
      localIntent.putExtra("israndom", true);
      getActivity().startActivity(localIntent);
    }
  }

  @Override
  public final boolean isCreateEnabled()
  {
    // Needs a selection plus either a live connection or offline creation. For example, while
    // offline with offline create disabled this returns false even with a friend selected.
    return ((ConnectionState.isConnected()) || (WordsConfig.isOfflineCreateEnabled())) && (getSelectedItem() != null);
  }

  @Override
  public final boolean isShopAvailable()
  {
    return AppSettings.storeType != StoreType.NookShop;
  }

  @Override
  public final void refresh()
  {
    // Refresh means going back here; the view's back button reaches this through the action
    // listener.
    onBackSelected();
  }

  @Override
  public final void trackSuggestionSelected(CreateGamesView paramCreateGamesView)
  {
    // selectedAccountId is tested by type. The two suggestion kinds each log a tracking label, and
    // the base tracking runs afterwards in every case.
    if ((this.selectedAccountId instanceof SuggestedFriendItem))
    {
      SuggestedFriendItem suggestedFriendItem = (SuggestedFriendItem)this.selectedAccountId;
      ToyboxServices.getAnalytics().track("suggested_friends_v2", "selected", "create_a_game", suggestedFriendItem.getTrackingName(), null, null, null);
    }
    else if ((this.selectedAccountId instanceof EngagedSuggestion))
    {
      EngagedSuggestion engagedSuggestion = (EngagedSuggestion)this.selectedAccountId;
      EngagementLevel engagementLevel = engagedSuggestion.getEngagement();
      String str;
      // HighEngagement maps to last_played_old_suggested, LowEngagement to needs_games, and any
      // other level to an empty label.
      if (engagementLevel == EngagementLevel.HighEngagement)
        str = "last_played_old_suggested";
      else if (engagementLevel == EngagementLevel.LowEngagement)
        str = "needs_games";
      else
        str = "";
      ToyboxServices.getAnalytics().track("suggested_friends_v2", "selected", "create_a_game", str, null, null, null);
    }
    super.trackSuggestionSelected(paramCreateGamesView);
  }

  @Override
  public final boolean hasSuggestions()
  {
    // A size of 0 means no suggestions, 1 means suggestions but not multiple, and 2 or more means
    // multiple; getSuggestionCount reads getTotalCount, not size.
    return this.friendSuggestions.size() > 0;
  }

  @Override
  public final boolean hasMultipleSuggestions()
  {
    return this.friendSuggestions.size() > 1;
  }

  @Override
  public final List<Suggestion> getSuggestions()
  {
    return this.friendSuggestions.getSuggestions();
  }

  @Override
  public final int getSuggestionCount()
  {
    return this.friendSuggestions.getTotalCount();
  }

  @Override
  protected final boolean isGameLimitIncreaseAvailable()
  {
    // Offered only while config enables it and the inventory lacks the
    // game_creation_limit_increase item, so it is not offered again after one increase is owned.
    return (WordsConfig.isGameLimitIncreaseEnabled()) && (!AppServices.getInventory().hasItem("game_creation_limit_increase"));
  }

  @Override
  public final void refreshView()
  {
    // Posting to gamesView runs the reload on its UI thread, after the view's pending work.
    this.gamesView.post(new Runnable()
    {
      @Override
      public final void run()
      {
        WordsCreateGamesFragment.this.gamesView.reloadItems();
      }
    });
  }
}
