/*
 * Shows blocked users through a Words adapter that starts with an empty list, and gives
 * WordsBlockUsersActivity as the block activity class the framework base asks for.
 */
package com.meldelix.words.ui.block;

import com.meldelix.wfframework.ui.block.BlockedUsersAdapter;
import com.meldelix.wfframework.ui.block.WFFrameworkBlockedUsersFragment;

import java.util.ArrayList;

public class WordsBlockedUsersFragment extends WFFrameworkBlockedUsersFragment {
  @Override
  protected final BlockedUsersAdapter createAdapter() {
    return new WordsBlockedUsersAdapter(getActivity().getApplicationContext(), new ArrayList<>());
  }

  @Override
  protected final Class<?> getBlockActivityClass() {
    return WordsBlockUsersActivity.class;
  }
}
