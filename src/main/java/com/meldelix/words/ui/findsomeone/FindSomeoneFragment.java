/*
 * Drives the find-someone flow: it loads suggested users from the suggestion provider, serves them
 * to the view by index, and turns a tapped user into a confirm prompt. Confirming starts a user
 * lookup and then game creation through the two callback objects, with one progress dialog
 * covering both calls. Errors land in errorTitle and errorMessage, which the error dialog reads
 * when created. Dialogs are identified by DialogType ordinals. Refresh taps are counted, and that
 * count is logged and reset on each selection.
 */
package com.meldelix.words.ui.findsomeone;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.utils.ViewUtils;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.model.GameCreateResult;
import com.meldelix.wfframework.appmodel.ServiceCallback;
import com.meldelix.wfframework.model.User;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.base.AlertListener;
import com.meldelix.wfframework.ui.dialog.WFProgressDialogFragment;
import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.words.R;
import com.meldelix.words.SuggestionProvider;
import com.meldelix.words.model.GameOrigin;
import com.meldelix.words.model.SuggestedUser;

import java.util.List;

public class FindSomeoneFragment
  extends BaseFragment
  implements AlertListener, RivalItem, StoreFailureHost
{
  private final ServiceCallback<User> findUserCallback = new FindSomeoneFragment$1(this);
  /**
   * These are package-visible so the callback classes can pass createGameCallback on and write the
   * error texts.
   */
  final ServiceCallback<GameCreateResult> createGameCallback = new FindSomeoneFragment$2(this);
  /**
   * Read by createDialog for the Error dialog, so both must be set before that dialog is shown.
   */
  String errorTitle;
  String errorMessage;
  private FindSomeoneView findSomeoneView;
  private List<SuggestedUser> users;
  private int refreshCount;
  private SuggestedUser selectedUser;
  
  @Override
  public final DialogFragment createDialog(int dialogId)
  {
    if (dialogId == DialogType.CreateGame.ordinal()) {
      return WFProgressDialogFragment.newInstance(dialogId, getStringById(R.string.txt_creating_game));
    }
    if (dialogId == DialogType.Error.ordinal()) {
      return AssetViewBinder.createAlertDialog(dialogId, this.errorTitle, this.errorMessage, false);
    }
    // The prompt text uses selectedUser; onUserSelected shows this prompt only after storing a
    // non-null user.
    if (dialogId == DialogType.StartGamePrompt.ordinal()) {
      return AssetViewBinder.createConfirmDialog(dialogId, 
        getStringById(R.string.txt_start_game), formatString(R.string.txt_would_you_like_to_start_a_game_with_1, new Object[] { this.selectedUser.getDisplayName() }), true, getStringById(R.string.txt_no), getStringById(R.string.txt_yes));
    }
    return super.createDialog(dialogId);
  }
  
  @Override
  public final int getUserCount()
  {
    // Before onCreate loads the list the count is 0, so the view sees no users.
    if (this.users == null) {
      return 0;
    }
    return this.users.size();
  }
  
  protected final void reportResult(boolean success)
  {
    // If the fragment has no host, nothing is reported.
    if ((StoreListener)super.getHost() != null) {
      ((StoreListener)super.getHost()).finishWithResult(success);
    }
  }
  
  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    // Users are loaded here, before onCreateView asks the view to refresh its list.
    this.users = SuggestionProvider.getInstance().getSuggestedUsers();
  }
  
  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(R.layout.wwf_find_someone_fragment, container, false);
    this.findSomeoneView = ((FindSomeoneView)view.findViewById(R.id.find_someone_view));
    this.findSomeoneView.setUserSource(this);
    this.findSomeoneView.setCallback(this);
    this.findSomeoneView.refreshList();
    ToyboxServices.getAnalytics().count("flows", "game_creation", "find_someone_new", "displayed", null, null, null);
    return view;
  }
  
  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // The list is reached through the view's package-visible field, so it is released only when
    // the view exists.
    ViewUtils.releaseView(this.findSomeoneView);
    if (this.findSomeoneView != null) {
      ViewUtils.releaseView(this.findSomeoneView.menuList);
    }
  }
  
  @Override
  public final void onRefresh()
  {
    // Reloads the list from the provider and redraws; refreshCount counts refreshes since the last
    // selection.
    this.users = SuggestionProvider.getInstance().getSuggestedUsers();
    this.findSomeoneView.refreshList();
    this.refreshCount += 1;
    ToyboxServices.getAnalytics().count("flows", "game_creation", "find_someone_new", "refresh_click", null, null, null);
  }
  
  @Override
  public final void onDialogPositive(int dialogId)
  {
    if (dialogId == DialogType.StartGamePrompt.ordinal())
    {
      ToyboxServices.getAnalytics().count("flows", "game_creation", "find_someone_new", "select_user", "yes", "1", null);
      ToyboxServices.getAnalytics().track(912);
      showDialog(DialogType.CreateGame.ordinal());
      // A source type of 1 is reported as mutual_friends; any other type passes the user's own
      // source string.
      AppServices.getGameCenter().findUser(this.selectedUser.getUserId(), GameOrigin.FIND_SOMEONE, this.selectedUser.getSourceType() == 1 ? "mutual_friends" : this.selectedUser.getSource(), this.findUserCallback);
    }
  }
  
  @Override
  public final void onDialogNegative(int dialogId)
  {
    // Logged for a negative answer on any dialog, not only the start prompt.
    ToyboxServices.getAnalytics().count("flows", "game_creation", "find_someone_new", "select_user", "no", "1", null);
  }
  
  @Override
  public final void onUserSelected(SuggestedUser user)
  {
    this.selectedUser = user;
    if (user != null) {
      // Example: three refreshes then a tap logs "3", and the count then returns to 0.
      ToyboxServices.getAnalytics().logEventWithData("flows", "game_creation", "find_someone_new", "select_user", user.getSource(), "" + this.refreshCount, null, null, true);
    }
    // The reset happens even for a null user, which shows no prompt.
    this.refreshCount = 0;
    if (user != null) {
      showDialog(DialogType.StartGamePrompt.ordinal());
    }
  }
  
  @Override
  public final SuggestedUser getUser(int index)
  {
    // Negative or out-of-range indexes return null instead of throwing; the view's row offset
    // turns position 0 into index -1.
    if ((this.users != null) && (this.users.size() > 0) && (index >= 0) && (index < this.users.size())) {
      return this.users.get(index);
    }
    return null;
  }
  
  protected final StoreListener getHostListener()
  {
    // Returns null when detached, so callers check it before use.
    return (StoreListener)super.getHost();
  }
  
  @Override
  public final void onCancel()
  {
    // Cancel reports false, so the activity finishes without setting RESULT_OK.
    reportResult(false);
  }
  
  @Override
  public final void showCreateGamesTooltip(View anchor)
  {
    AssetViewBinder.showTooltip(getActivity(), anchor, 
      getString(R.string.txt_create_games_tooltip_title_find_someone_new), getString(R.string.txt_create_games_tooltip_desc_find_someone_new), 2);
  }
}
