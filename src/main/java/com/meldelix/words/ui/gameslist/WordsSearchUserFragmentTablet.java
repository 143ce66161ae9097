/*
 * Tablet variant of the user search screen. It inflates the same layout around the tablet search
 * view and registers itself as that view's action and search listener. Result text appears through
 * the view's message line. While the screen is resumed on a tablet, the activity window pans for
 * the soft keyboard instead of resizing, and resizing is restored on pause.
 */
package com.meldelix.words.ui.gameslist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.ui.gameslist.SearchActionListener;
import com.meldelix.wfframework.ui.gameslist.SearchUserFragment;
import com.meldelix.wfframework.ui.gameslist.SearchUserListener;
import com.meldelix.words.R;

public class WordsSearchUserFragmentTablet extends SearchUserFragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.wffwk_search_user_fragment, null);
        
        WordsSearchUserViewTablet v2 = (WordsSearchUserViewTablet)root.findViewById(R.id.search_user_view);
        setSearchUserView(v2);

        v2.setActionListener((SearchActionListener)this);
        v2.setSearchUserListener((SearchUserListener)this);
        v2.init();

        setSearchUserView(v2);

        return root;
    }

    @Override
    protected final void setSearchText(final String name, final String filter) {
        // Only the filter text is shown and name is ignored; nothing happens once the fragment's
        // view is gone.
        if (getView() != null) {
            WordsSearchUserViewTablet view = (WordsSearchUserViewTablet) getView().findViewById(R.id.search_user_view);

            view.setMessage(filter);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (AppServices.isTablet()) {
            // On tablets pan the window while the keyboard is shown
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        }
    }

    @Override
    public void onPause() {
        // Set back before the superclass pause runs, so the window resizes for the keyboard again
        // after this screen leaves.
        if (AppServices.isTablet()) {
            // On tablets go back to resizing for the keyboard
            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        super.onPause();
    }
}
