package com.meldelix.words.ui.block;

import com.meldelix.wfframework.ui.block.BlockedUsersAdapter;
import com.meldelix.wfframework.ui.block.WFFrameworkBlockUsersFragment;

import java.util.ArrayList;

/**
 * Words Block Users fragment.
 * Supplies the Words adapter, starting with an empty user list.
 */
public class WordsBlockUsersFragment extends WFFrameworkBlockUsersFragment {

  /**
   * Uses the application context, not the activity, and gives each adapter its own empty list.
   */
  @Override
  protected final BlockedUsersAdapter createAdapter() {
    return new WordsBlockedUsersAdapter(getActivity().getApplicationContext(), new ArrayList<>());
  }

}
