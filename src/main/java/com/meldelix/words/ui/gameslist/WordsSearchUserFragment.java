/*
 * Phone search screen for finding another player by username. onCreateView inflates the layout,
 * keeps the search field and footer views, and registers this fragment as the contained search
 * view's action and search listener. submitSearch checks the network and the input, swaps the
 * footer button for a progress view, and starts a user search. searchListener then either reports
 * the found id or restores the footer and shows a not-found message naming the last search. The
 * keyboard is hidden on dismiss and on pause.
 */
package com.meldelix.words.ui.gameslist;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.meldelix.toybox.ToyboxServices;
import com.meldelix.toybox.utils.NetworkUtils;
import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.appmodel.ServiceCallback;
import com.meldelix.wfframework.appmodel.ServiceError;
import com.meldelix.wfframework.model.PlayerProfile;
import com.meldelix.wfframework.ui.gameslist.BoardActionListener;
import com.meldelix.wfframework.ui.gameslist.SearchActionListener;
import com.meldelix.wfframework.ui.gameslist.SearchUserFragment;
import com.meldelix.wfframework.ui.gameslist.SearchUserListener;
import com.meldelix.words.R;

public class WordsSearchUserFragment extends SearchUserFragment implements WordsSearchUserListener {
    private AutoCompleteTextView searchEdit;
    /**
     * The footer button and the progress view are shown one at a time: the button while idle, the
     * progress view while a search is running.
     */
    RelativeLayout footerButton;
    RelativeLayout footerProgress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the container's layout parameters are not applied to the
        // root.
        View root = inflater.inflate(R.layout.wffwk_search_user_fragment, null);

        searchEdit = (AutoCompleteTextView) root.findViewById(R.id.edit_search);
        footerButton = (RelativeLayout) root.findViewById(R.id.creategame_username_footer_button);
        footerProgress = (RelativeLayout) root.findViewById(R.id.creategame_username_footer_progress);
        footerButton.setVisibility(View.VISIBLE);
        footerProgress.setVisibility(View.GONE);

        WordsSearchUserView v2 = (WordsSearchUserView)root.findViewById(R.id.search_user_view);
        setSearchUserView(v2);

        v2.setActionListener((SearchActionListener)this);
        v2.setSearchUserListener((SearchUserListener)this);
        v2.init();

        return root;
    }

    @Override
    public final void dismissSearch() {
        final InputMethodManager imm = (InputMethodManager) getContextActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // The search field's window token tells the input manager which window's keyboard to hide.
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

        // The result listener is optional; without one, dismissing only hides the keyboard.
        if (getSearchResultListener() != null) {
            getSearchResultListener().onSearchCancelled();
        }
    }

    @Override
    public void onPause() {
        final InputMethodManager imm = (InputMethodManager) getContextActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(searchEdit.getWindowToken(), 0);

        super.onPause();
    }

    private final ServiceCallback<PlayerProfile> searchListener = new ServiceCallback<PlayerProfile>() {
        @Override
        public void onSuccess(final PlayerProfile result) {
            // Dismiss if found any user
            if (getSearchResultListener() != null) {
                // A null profile is still reported as a selection, with the id -1L.
                getSearchResultListener().onUserSelected(WordsSearchUserFragment.this, result != null? result.getId(): -1L);
            }
        }

        @Override
        public void onError(final ServiceError result, final String displayError) {
            ToyboxServices.getAnalytics();

            // Restores the idle footer that submitSearch swapped out before searching.
            footerButton.setVisibility(View.VISIBLE);
            footerProgress.setVisibility(View.GONE);

            // The description ends with the last trimmed search in quotes, so a search for bob
            // ends the description with "bob".
            setSearchText(getLocalizedString(R.string.txt_search_user_not_found), getLocalizedString(R.string.txt_search_user_not_found_desc) + " \"" + getLastSearch() + "\"");
        }
    };

    @Override
    public final void submitSearch(String username) {
        if (username != null) {
            // The stored last search is trimmed, while the checks and the request below use
            // username as given, so " bob " is searched with its spaces.
            setLastSearch(username.trim());
        }

        // The network is checked first, so without a network the empty and self checks are skipped
        // and only the no-network alert appears.
        if (!NetworkUtils.isNetworkAvailable(getContextActivity())) {
            showAlert(BoardActionListener.NoNetwork.ordinal());
        } else
        // Search if it's not an empty string
        if (username != null && username.length() > 0) {
            // A search for the current user's own name is refused unless self selection is
            // allowed.
            if (isSelfSelectionAllowed() || !username.equals(AppServices.getUserCenter().getCurrentUser().getName())) {
                footerButton.setVisibility(View.GONE);
                footerProgress.setVisibility(View.VISIBLE);
                AppServices.getUserCenter().searchUser(username, searchListener);
            } else {
                Toast.makeText(getContextActivity(), getLocalizedString(R.string.txt_search_user_self_selection), Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(getContextActivity(), getLocalizedString(R.string.txt_search_user_empty_search), Toast.LENGTH_SHORT).show();
        }
        // The event is tracked on every call, whichever branch ran above.
        ToyboxServices.getStatsTracker().trackEvent(910);
    }
}
