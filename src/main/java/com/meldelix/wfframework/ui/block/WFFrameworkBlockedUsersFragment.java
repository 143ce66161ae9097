/*
 * Shows the user's blocked list and lets them unblock entries. Each onResume turns on the
 * activity's progress spinner and asks BlockManager to load the blocked ids, with this fragment as
 * callback. onBlockedUsersLoaded turns the ids into rows, skipping any id the user manager does
 * not know, and clears the spinner. A row's unblock request stores the user in pendingUser and
 * shows a confirm dialog: confirming sends one BlockRequest, and dismissing only drops the pending
 * user. The adapter and views come from onCreateView, which must have run before a load result
 * arrives.
 */
package com.meldelix.wfframework.ui.block;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.meldelix.toybox.ui.TitleBarHost;
import com.meldelix.wfframework.Anims;
import com.meldelix.wfframework.AppContext;
import com.meldelix.wfframework.Ids;
import com.meldelix.wfframework.Layouts;
import com.meldelix.wfframework.StringIds;
import com.meldelix.wfframework.model.FacebookFriend;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.base.DialogListener;
import com.meldelix.wfframework.ui.general.WFConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class WFFrameworkBlockedUsersFragment extends BaseFragment
  implements DialogListener, BlockedUsersCallback, BlockedUserRowListener
{
  protected BlockedUsersAdapter adapter;
  protected TextView emptyView;
  protected ListView listView;
  /**
   * The user awaiting unblock confirmation. It is set by onUnblockRequested, read when the dialog
   * is built or confirmed, and reset to null on either confirm or dismiss.
   */
  protected FacebookFriend pendingUser = null;

  @Override
  public final void onBlockedUsersLoaded(List<Long> userIds)
  {
    // Sized for every id, though ids with no known user add no row; for example, 3 ids of which 1
    // is unknown give 2 rows.
    ArrayList<BlockedUserItem> items = new ArrayList<>(userIds.size());
    for (Long userId : userIds)
    {
      FacebookFriend user = AppContext.getUserManager().getUser(userId.longValue());
      if (user != null)
        items.add(new BlockedUserItem(user));
    }
    this.adapter.setItems(items);
    // Turns off the spinner that onResume switched on.
    getActivity().setProgressBarIndeterminateVisibility(false);
    updateVisibility();
  }

  @Override
  public final void onDialogConfirmed(int dialogId)
  {
    if (dialogId == BlockDialogType.ConfirmUnblock.ordinal())
    {
      ArrayList<BlockRequest> requests = new ArrayList<>();
      // pendingUser must still be non-null here, since getUserId is called on it. The request list
      // holds just this one user, passed with false and null.
      requests.add(new BlockRequest(this.pendingUser.getUserId(), false, null));
      // Cleared before the update call, so the pending state is gone whatever the update does.
      this.pendingUser = null;
      // This fragment is passed as the callback for the update's outcome.
      BlockManager.getInstance().updateBlockedUsers(getActivity().getApplicationContext(), requests, this);
    }
  }

  /**
   * Subclasses may supply their own adapter. It starts empty and is filled by
   * onBlockedUsersLoaded.
   */
  protected BlockedUsersAdapter createAdapter()
  {
    return new BlockedUsersAdapter(getActivity().getApplicationContext(), new ArrayList<>());
  }

  @Override
  public final void onDialogDismissed(int dialogId)
  {
    if (dialogId == BlockDialogType.ConfirmUnblock.ordinal())
      this.pendingUser = null;
  }

  @Override
  public final DialogFragment createDialog(int dialogId)
  {
    DialogFragment fragment = null;
    if (dialogId == BlockDialogType.ConfirmUnblock.ordinal())
    {
      // With no pending user, no dialog is built and null is returned for this id.
      if (this.pendingUser != null)
        fragment = WFConfirmDialog.create(dialogId, null, formatString(StringIds.confirmUnblockMessage, new Object[] { this.pendingUser.getDisplayName() }), true);
    }
    else
    {
      fragment = super.createDialog(dialogId);
    }
    return fragment;
  }

  /**
   * The activity started by showBlockUsersScreen; subclasses can return a different one.
   */
  protected Class<?> getBlockActivityClass()
  {
    return WFFrameworkBlockUsersActivity.class;
  }

  @Override
  public final void onUnblockRequested(FacebookFriend user)
  {
    this.pendingUser = user;
    showDialog(BlockDialogType.ConfirmUnblock.ordinal());
  }

  @Override
  public final void onBlockedUsersChanged()
  {
    // Only re-checks whether the list or the empty text shows; the rows themselves are not
    // reloaded here.
    updateVisibility();
  }

  // Shows the list when there are blocked users, the empty text otherwise
  private void updateVisibility()
  {
    if (this.adapter.getItems().size() > 0)
    {
      this.emptyView.setVisibility(View.GONE);
      this.listView.setVisibility(View.VISIBLE);
      return;
    }
    this.emptyView.setVisibility(View.VISIBLE);
    this.listView.setVisibility(View.GONE);
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
  {
    View view = inflater.inflate(Layouts.blockedUsersFragment, container, false);
    ((TitleBarHost)getActivity()).getTitleBar().setTitle(StringIds.blockedUsersTitle);
    this.listView = ((ListView)view.findViewById(Ids.blockedUsersList));
    // The adapter is created and attached before the first updateVisibility, which reads its
    // items.
    this.adapter = createAdapter();
    this.adapter.setListener(this);
    this.listView.setAdapter(this.adapter);
    this.emptyView = ((TextView)view.findViewById(Ids.blockedUsersEmpty));
    updateVisibility();
    return view;
  }

  @Override
  public void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
  }

  @Override
  public void onResume()
  {
    super.onResume();
    getActivity().setProgressBarIndeterminateVisibility(true);
    // Each resume reloads from BlockManager, so returning from the block-users activity refreshes
    // the list.
    BlockManager.getInstance().loadBlockedUsers(getActivity().getApplicationContext(), this, true);
  }

  public final void showBlockUsersScreen()
  {
    startActivity(new Intent(getActivity().getApplicationContext(), getBlockActivityClass()));
    // Applies the enter and exit animations to the transition just started.
    getActivity().overridePendingTransition(Anims.screenEnter, Anims.screenExit);
  }
}
