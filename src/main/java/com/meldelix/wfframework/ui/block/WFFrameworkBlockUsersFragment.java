package com.meldelix.wfframework.ui.block;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.TextView.OnEditorActionListener;

import com.meldelix.toybox.SessionManager;
import com.meldelix.toybox.ui.TitleBarHost;
import com.meldelix.toybox.utils.async.BackgroundTask;
import com.meldelix.wfframework.AppContext;
import com.meldelix.wfframework.datamodel.WFGame;
import com.meldelix.wfframework.Ids;
import com.meldelix.wfframework.Layouts;
import com.meldelix.wfframework.StringIds;
import com.meldelix.wfframework.appmodel.ServiceCallback;
import com.meldelix.wfframework.appmodel.ServiceError;
import com.meldelix.wfframework.model.FacebookFriend;
import com.meldelix.wfframework.model.GameCreateResult;
import com.meldelix.wfframework.ui.base.DialogResultListener;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.dialog.WFBlockUsersDialogFragment;
import com.meldelix.wfframework.ui.general.MessageDialogFragment;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Lists users from pending and declined invites and from Facebook friends, and lets one be found
 * by name and blocked after confirmation.
 */
public class WFFrameworkBlockUsersFragment extends BaseFragment
	implements DialogResultListener, BlockRequestListener, UserListListener
{	
	protected ListView listView;
	protected TextView emptyView;
	protected BlockedUsersAdapter adapter;
	protected final int pageIndex = 0;
	/**
	 * This holds the user awaiting the confirm dialog. It is cleared on confirm or cancel, and
	 * createDialog returns null without it.
	 */
	protected FacebookFriend pendingUser = null;
	protected View loadingView = null;
	protected View progressView =  null;
	/**
	 * This is true while a name search is running and blocks further searches until resetLoading
	 * clears it.
	 */
	protected boolean searching = false;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		// A user still awaiting the confirm dialog comes back with a recreated screen.
		if (savedInstanceState != null && savedInstanceState.containsKey("pendingUserId"))
			pendingUser = new FacebookFriend(savedInstanceState.getLong("pendingUserId"), savedInstanceState.getString("pendingUserName"));
	}

	@Override
	public void onSaveInstanceState(Bundle outState)
	{
		super.onSaveInstanceState(outState);
		if (pendingUser != null) {
			outState.putLong("pendingUserId", pendingUser.getId());
			outState.putString("pendingUserName", pendingUser.getName());
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) 
	{
	    // Inflate the top-level layout for this view
	    final View v = inflater.inflate(Layouts.block_users_fragment, container, false);

	    // Set the title of the screen
        final TitleBarHost activity = (TitleBarHost) getActivity();
        // The hosting activity must implement TitleBarHost, or this cast throws.
        activity.getTitleBar().setTitle(StringIds.block_users_title);

        listView = (ListView)v.findViewById(Ids.block_users_list);
        adapter = createAdapter();
		adapter.setListener(this);
        listView.setAdapter(adapter);
      
        loadingView = v.findViewById(Ids.search_status);
        emptyView = (TextView)v.findViewById(Ids.block_users_empty);

        // resetState uses loadingView, emptyView and adapter, so it must come after they are set.
        resetState();

        
		// Hook up the search edit text so that it filters the adapter
		final EditText text = (EditText) v.findViewById(Ids.block_users_search);
		text.addTextChangedListener(new TextWatcher()  {
			@Override
			public void onTextChanged(final CharSequence s, final int start, final int before,
					final int count) {
				// Typing only filters the loaded list; the search action or Enter starts a lookup.
				adapter.getFilter().filter(s);
			}
			
			@Override
			public void beforeTextChanged(final CharSequence s, final int start, final int count,
					final int after) {
			}
			
			@Override
			public void afterTextChanged(final Editable s) {
			}
		});

		// Start a search when the search action or enter key is used
		text.setOnEditorActionListener(new OnEditorActionListener() {
			
			@Override
			public boolean onEditorAction(final TextView v, final int actionId,
					final KeyEvent event) {
				// event is null for plain IME actions, so it is checked before reading the key
				// code.
				if (actionId == EditorInfo.IME_ACTION_SEARCH
		                || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
					searchUsers(text.getText().toString());
					return true;
				}
				return false;
			}
		});
		
		// Hook up the "Clear Text" button
		v.findViewById(Ids.block_users_clear).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the text fires onTextChanged, which resets the filter.
				text.setText("");
			}
		});
				
		// Show progress, build the list of users that can be blocked
		getActivity().setProgressBarIndeterminateVisibility(true);
	    new BackgroundTask() {
			@Override
			protected Object doInBackground(Object... params) {
				// Each section is a header item followed by its users (declined, then pending,
				// then Facebook friends), and a section is added only when it is non-empty.
				final ArrayList<BlockedUserItem> data = new ArrayList<BlockedUserItem>();
				// Each user id appears once overall. The first invite for an opponent decides that
				// opponent's section, and friends already listed are skipped.
				final HashSet<Long> uniqueCheck = new HashSet<Long>();
				
				final ArrayList<BlockedUserItem> declinedItems = new ArrayList<BlockedUserItem>();
				final ArrayList<BlockedUserItem> pendingItems = new ArrayList<BlockedUserItem>();
				final List<GameCreateResult> pendingInvites = AppContext.getGameManager().getGames();
				final int pendingCount = pendingInvites.size();
				for (int i = 0; i < pendingCount; i++) {
					final GameCreateResult invite = pendingInvites.get(i);
						
					// Get the unique user ID for each pending invite
					final Long userId = invite.getOpponentId();
					if (!uniqueCheck.contains(userId)) {
						uniqueCheck.add(userId);
						final FacebookFriend friend = AppContext.getUserManager().getUser(userId);
						// Opponents missing from the user cache are left out, and so is the
						// pass-and-play opponent (id 4).
						if (friend != null && friend.getId() != 4) {
							// Add pending users to the adapter
							final BlockedUserItem item = new BlockedUserItem(friend);
							if (invite.getStatus() == WFGame.WFGameDisplayState.DeclinedInvite) {
								declinedItems.add(item);
							} else {
								pendingItems.add(item);
							}
						}
					}
				}
				
				// Add declined invites
				if (declinedItems.size() > 0) {
					
					// Add header before adding user items
					data.add(new BlockedUserItem(getLocalizedString(StringIds.declined_invites_header)));
					
					data.addAll(declinedItems);
				}
				
				// Add pending invites
				if (pendingItems.size() > 0) {
					// Add header before adding user items
					data.add(new BlockedUserItem(getLocalizedString(StringIds.pending_invites_header)));
					
					data.addAll(pendingItems);
				}
				
		        // Add facebook friends (if enabled) - don't display friends that are
				// already listed
				if (SessionManager.getInstance().isFacebookConnected()) { 
		            final List<FacebookFriend> fbFriends = AppContext.getUserManager().getFriends(SessionManager.getInstance().getCurrentUser().getFacebookId());
		            if (fbFriends != null && fbFriends.size() > 0) {
	                    data.add(new BlockedUserItem(getLocalizedString(StringIds.facebook_friends_header)));
	                    for (FacebookFriend f : fbFriends) {
	                        if (!uniqueCheck.contains(f.getId())) {
	                        	uniqueCheck.add(f.getId());
	                            data.add(new BlockedUserItem(f));
	                        }
	                    }
	                }
				}
				
				return data;
			}
			
			@Override
			protected void onPostExecute(Object result)
			{
				final ArrayList<BlockedUserItem> data = (ArrayList<BlockedUserItem>)result;
				// The fragment may be detached by the time loading ends, so the UI is left alone
				// then.
				if (isAdded()) {
					getActivity().setProgressBarIndeterminateVisibility(false);
					adapter.setItems(data);
					updateEmptyState();
				}
			}

		}.execute();
	   
		return v;
	}

	/**
	 * Search for a user by name and show them so they can be blocked
	 * 
	 * @param query
	 */
	protected final void searchUsers(final String query) {
		// Repeated search actions are dropped until the current search finishes.
		if (searching) {
			return;
		}
		
		// Mark us as searching, show progress
		searching = true;
		getActivity().setProgressBarIndeterminateVisibility(true);
		
		// Hide the empty view and show the list while searching
		emptyView.setVisibility(View.GONE);
		listView.setVisibility(View.VISIBLE);
		
		// The local cache is tried first; the service is queried only on a miss.
		new BackgroundTask() {
			
			@Override
			protected Object doInBackground(Object...params) {
				// Search locally for this user 
				return AppContext.getGameManager().findUserByName(query);			
			}
    	
			@Override 
			protected void onPostExecute(Object result) {
				final FacebookFriend local = (FacebookFriend)result;
				if (local != null) {
					
					// Update 
					if (WFFrameworkBlockUsersFragment.this.isAdded() && WFFrameworkBlockUsersFragment.this.getActivity() != null) {
						resetLoading();
						showUser(local);
					}
					
				} else {
					
					// Search via service
					AppContext.getUserManager().searchUser(query, new ServiceCallback() {
						@Override
						public void onSuccess(Object result)
						{
							final FacebookFriend user = (FacebookFriend) result;
							if (WFFrameworkBlockUsersFragment.this.isAdded() && WFFrameworkBlockUsersFragment.this.getActivity() != null) { 
								if (user != null) {
								// Save off the found user directly into the user cache and continue
								AppContext.getGameManager().saveUser(user, false);
								
								// Everything else is the same as the results from the local cache
								resetLoading();
								showUser(user);
								}
								else 
								{
									resetLoading();
									showError(query);							
								}
							}
						}

						@Override
						public void onError(ServiceError httpError, String errorText)
						{
							if (WFFrameworkBlockUsersFragment.this.isAdded() && WFFrameworkBlockUsersFragment.this.getActivity() != null)
							{
								// The error is handed to the UI thread before touching views.
								WFFrameworkBlockUsersFragment.this.getActivity().runOnUiThread(new Runnable() {
									@Override
									public void run()
									{
										resetLoading();
										showError(query);
									}
								});
							}
						}
					});
					
				}
			
			}

			// Every finished search must pass through here, or searching stays true and all later
			// queries are ignored.
			void resetLoading() {
				WFFrameworkBlockUsersFragment.this.getActivity().setProgressBarIndeterminateVisibility(false);
				searching = false;
			}
			
		}.execute();

	}

	/**
	 * Update the state back to "empty"
	 */
	private void resetState() {
		// This drops all list items.
		loadingView.setVisibility(View.GONE);
        adapter.resetItems();
        updateEmptyState();
	}
	
	/**
	 * Conditionally show the empty search results view
	 */
	protected final void updateEmptyState() {
		// Hook up the empty view if we have data in the list
		if (adapter.hasItems()) {
			emptyView.setVisibility(View.GONE);
			listView.setVisibility(View.VISIBLE);
		} else {
			emptyView.setVisibility(View.VISIBLE);
			listView.setVisibility(View.GONE);
		}
	}

	/**
	 * Show an error state
	 * 
	 * @param query
	 */
	protected final void showError(String query)
	{
		// The list is replaced by the status text naming the query.
		loadingView.setVisibility(View.VISIBLE);
		((TextView)loadingView.findViewById(Ids.search_status_text)).setText(formatLocalizedString(StringIds.user_not_found_format, query));
		listView.setVisibility(View.GONE);
	}

	/**
	 * Show the found user in a list
	 * 
	 * @param user
	 */
	protected final void showUser(final FacebookFriend user) {
		loadingView.setVisibility(View.GONE);
		// The found user is added to the current items.
		adapter.addUser(user);
	}
	
	/**
	 * Internal CreateAdapter.  To allow child presenters to potentially override this.
	 * 
	 * @return Configured Adapter
	 */
	protected BlockedUsersAdapter createAdapter() {
		// The application context keeps the adapter from holding the activity.
		return new BlockedUsersAdapter(getActivity().getApplicationContext(), new ArrayList<BlockedUserItem>());
	}
	
	/**
	 * Creates the dialogs that this activity manages.
	 * 
	 * @param id The dialog id to create
	 * @returns An initialized DialogFragment
	 */
	@Override
	public final DialogFragment createDialog(int id) {
		// Dialog ids are BlockDialogType ordinals, so reordering that enum changes the ids.
		if (id == BlockDialogType.ConfirmBlock.ordinal()) {
			// Create the confirm dialog with the block user name input
	    	DialogFragment dialog = null;
	    	if (pendingUser != null) {
		        dialog = new WFBlockUsersDialogFragment(id, this, pendingUser.getName());
	    	}
	        return dialog;
		} else if (id == BlockDialogType.AlreadyBlocked.ordinal()) {
			return MessageDialogFragment.newInstance(id, null, getLocalizedString(StringIds.user_already_blocked), false);
		}
		
		return super.createDialog(id);
	}
	
	/**
	 * Perform the work to request that this user be blocked.
	 */
	@Override
	public final void onBlockRequested(final FacebookFriend user) {
		// Already blocked users get a message instead of the confirm dialog.
		if ( BlockManager.getInstance().isBlocked(user.getId())) {
			// If they're already in the list of blocked users, tell the user
			showDialog(BlockDialogType.AlreadyBlocked.ordinal());
		} else {
			// If they're not in the list of blocked users, confirm that we're blocking them
			pendingUser = user;
			showDialog(BlockDialogType.ConfirmBlock.ordinal());
		}
	}
	
	@Override
	public final void onListChanged() {
		// See if the list is now empty
		updateEmptyState();
	}
	
	/**
	 * Perform the work of blocking the user.
	 */
	@Override
	public final void onDialogResult(int id, Object extra) {
		// extra is cast before the id is checked.
		BlockUsersResult blockResult = (BlockUsersResult) extra;
		
		// Check this is really a "confirm block" dialog being dismissed
		if (id == BlockDialogType.ConfirmBlock.ordinal()) {
			ArrayList<BlockRequest> requests = new ArrayList<BlockRequest>();
        	// pendingUser must still be set here; its id is taken before it is cleared.
        	requests.add(new BlockRequest(pendingUser.getId(), true, blockResult));

        	// Remove the user from the local database right away
            final ArrayList<Long> uids = new ArrayList<Long>();
            uids.add(pendingUser.getId());
            pendingUser = null;
        	// The user is removed from the local database before the block request is sent.
        	AppContext.getDatabase().removeUsers(uids);

			// Actually perform the block logic
			BlockManager.getInstance().blockUsers(getActivity().getApplicationContext(), requests, this);
		}
	}
	
	/**
	 * Refresh the list after users were removed.
	 */
	@Override
	public final void onUsersRemoved(final List<Long> uids) {
		// The adapter re-reads its users after removal.
		adapter.refresh();
		updateEmptyState();
	}
	
	/**
	 * Handles cases where the user cancels the dialog to do something.  This is mainly
	 * used to catch certain cancel cases that require "cleanup" of things stored in the
	 * activity, since those will obviously leak if left there.
	 */
	@Override
	public final void onDialogCancelled(int dialogId) {
		// Cancelling the confirm dialog forgets the pending user, so a later confirm cannot block
		// them.
		if (dialogId == BlockDialogType.ConfirmBlock.ordinal()) {
			pendingUser = null;
		}
	}
}
