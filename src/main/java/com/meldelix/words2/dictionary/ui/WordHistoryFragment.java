/*
 * Shows the current game's word history as a list, or a zero-state layout when there is nothing to
 * show. reloadEntries parses the history string into WordHistoryEntry items, newest turn first,
 * which WordHistoryAdapter renders. The string comes from the "WORDHISTORY" argument in onCreate
 * or from GameCenter in updateCurrentGameWordHistory. The listener receives taps and the name
 * credited with the earliest turn. reloadEntries can run before onCreateView, so it null-checks
 * each view.
 */
package com.meldelix.words2.dictionary.ui;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.analytics.domain.Words2ZTrackHelper;
import com.meldelix.words2.common.Words2UXBaseFragment;
import com.meldelix.words2.game.data.GameNotFoundException;
import com.meldelix.words2.game.domain.GameCenter;
import com.meldelix.words2.game.domain.IGameManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class WordHistoryFragment extends Words2UXBaseFragment implements AdapterView.OnItemClickListener {
    /**
     * Shared with the adapter; reloadEntries clears and refills this list in place rather than
     * replacing it, so the adapter keeps seeing the current entries.
     */
    private List<WordHistoryEntry> entries = new ArrayList<WordHistoryEntry>();
    private WordHistoryAdapter adapter;
    private WordHistoryFragmentListener listener;

    private View rootView;
    private ViewGroup zeroStateLayout;
    private ListView historyList;
    /**
     * Static, so the last history string is shared by every instance of this fragment.
     */
    private static String wordHistory;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_dictionary_history, container, false);
        zeroStateLayout = (ViewGroup) rootView.findViewById(R.id.layout_zero_state);
        historyList = (ListView) rootView.findViewById(R.id.word_history_view_list);
        historyList.setAdapter(adapter);
        historyList.setOnItemClickListener(this);

        // Clicks are turned off along with the hidden list; reloadEntries turns them back on once
        // entries exist.
        if (entries.size() == 0) {
            historyList.setOnItemClickListener(null);
            historyList.setClickable(false);
            historyList.setVisibility(View.GONE);
            zeroStateLayout.setVisibility(View.VISIBLE);
        } else {
            zeroStateLayout.setVisibility(View.GONE);
            historyList.setVisibility(View.VISIBLE);
        }

        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adapter = new WordHistoryAdapter(getContext(), R.layout.dictionary_history_item_row, entries);
        if (getArguments() != null) {
            // Parsed here before any view exists, so reloadEntries only fills entries and leaves
            // the views for onCreateView.
            wordHistory = getArguments().getString("WORDHISTORY");
            if (wordHistory != null) reloadEntries();
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);

        try {
            // The hosting activity must implement the listener, or attach fails with a
            // ClassCastException naming it; setListener can replace it later.
            listener = (WordHistoryFragmentListener) activity;
        }
        catch (ClassCastException e) {
            throw new ClassCastException(activity.toString() + " must implement WordHistoryFragmentListener");
        }
    }

    @Override
    public void onEnterFragment() {
        super.onEnterFragment();
        int numberOfWords = entries.size();
        
        // Reports the number of entries, which counts words rather than turns.
        Words2ZTrackHelper.getInstance().countFlowsDictionary("nav", "words_played", null, null, String.valueOf(numberOfWords), null);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (listener == null) {
            return;
        }

        WordHistoryEntry entry = entries.get(position);
        if (entry.getWord() != null) {
            listener.onWordHistoryEntryClicked(entry.getWord(), entry.getUserName());
        }
        else {
            Words2Application.getInstance().getExceptionLogger().log("WordHistoryFragment.onItemClick() - Somehow tapped on an entry where word was null");
        }
    }

    public void setBackgroundColor(int color) {
   		if(rootView != null) {
   			rootView.setBackgroundColor(color);
   		}
   	}
    
    public void setListener(WordHistoryFragmentListener listener) {
        this.listener = listener;
    }

    public void updateCurrentGameWordHistory() {
        GameCenter gameCenter = Words2Application.getInstance().getGameCenter();

        String currentHistory = "";
        try {
            // If the game is not found, currentHistory stays empty and reloadEntries shows the
            // zero state.
            currentHistory = gameCenter.getWordHistoryForGame(gameCenter.getCurrentGameId());
        } catch (GameNotFoundException e) {
            // Not a huge problem, just means we set an empty word history
        }

        setWordHistory(currentHistory);
    }

    private void setWordHistory(String history) {
        WordHistoryFragment.wordHistory = history;
        reloadEntries();

    }

    private void reloadEntries() {
        // Clearing first means that every early return below leaves no stale words in the list.
        if (entries != null){
            entries.clear();
        }
        if (TextUtils.isEmpty(wordHistory)) {
            if (adapter != null) adapter.notifyDataSetChanged();;
            if (historyList != null) historyList.setVisibility(View.GONE);
            if (zeroStateLayout != null) zeroStateLayout.setVisibility(View.VISIBLE);
            return;
        }

        // Turns are separated by ";", and each turn is a JSON array of strings: the score first,
        // then the words.
        String[] turns = wordHistory.split(";");
        // split drops trailing empty strings, so a history such as ";;" yields no turns.
        if (turns.length == 0) {
            if (adapter != null) adapter.notifyDataSetChanged();
            if (historyList != null) historyList.setVisibility(View.GONE);
            if (zeroStateLayout != null) zeroStateLayout.setVisibility(View.VISIBLE);
            return;
        }

        String username = null;
        // Get the users in the game
        boolean playerTurn = false;
        User opponent = null;
        User player = null;
        String opponentName = "";
        String playerName = "";
        try {
            IGameManager gameManager = Words2Application.getInstance().getGameCenter().getCurrentGameManager();
            opponent = gameManager.getOpponent();
            player = gameManager.getUser();
            opponentName = opponent.getDisplayName();
            playerName = player.getDisplayName();
            playerTurn = gameManager.getPlayer1().equals(player);
        } catch (UserNotFoundException | GameNotFoundException e) {
            Words2Application.getInstance().caughtException(e);
            if (adapter != null) adapter.notifyDataSetChanged();
            if (historyList != null) historyList.setVisibility(View.GONE);
            if (zeroStateLayout != null) zeroStateLayout.setVisibility(View.VISIBLE);
            return;
        }

        // The word history JSON lists the latest move first, so walking it backwards starts at the
        // first move, player 1's
        // The moves happen in order, between player and opponent, starting with "playerTurn" boolean which is set at beginning
        for (int i = turns.length - 1; i >= 0; i--) {
            String turn = turns[i];
            try {
                JSONArray turnObject = new JSONArray(turn);

                User activeUser = null;
                // A turn holding only a score, such as ["0"], gets no user and adds no entries.
                // The username comes from the earliest turn that has anything after the score.
                if (turnObject.length() > 1) {
                    if (playerTurn) {
                        activeUser = player;
                        if (username == null) {
                            username = playerName;
                        }
                    } else {
                        activeUser = opponent;
                        if (username == null) {
                            username = opponentName;
                        }
                    }
                }

                // index at 1 because the first item in the array is the score, rest are actually words
                for (int wordIndex = turnObject.length() - 1; wordIndex >= 1; wordIndex--) {
                    // Empty word strings get no row.
                    if (!TextUtils.isEmpty((String)turnObject.get(wordIndex))) {
                    	WordHistoryEntry entry = new WordHistoryEntry();

                    	entry.addWord((String) turnObject.get(wordIndex));
                        entry.setUser(activeUser);
                        // The flag goes on the word at the array's last index; if that word is
                        // empty, no entry of the turn carries it.
                        entry.setIsLastWord(wordIndex == turnObject.length() - 1);

                        // Only the index-1 entry carries the turn's score; the other words keep 0,
                        // so the adapter hides their score and avatar.
                        if (wordIndex == 1) {
                            // The first word of the turn has the score attached to it, set it
                            entry.setScore(Integer.parseInt((String)turnObject.get(0)));
                        }
                        entries.add(0, entry);
                    }
                }
                // The flip sits inside the try, so a turn that throws JSONException leaves
                // playerTurn unchanged for the next turn.
                playerTurn = !playerTurn;
            } catch (JSONException e) {
                Words2Application.getInstance().caughtException(e);
            }
        }

        // Update adapter and layout views
        if (adapter == null) {
            // Reached when a reload runs before onCreate; the new adapter wraps the same entries
            // list.
            this.adapter = new WordHistoryAdapter(getContext(), R.layout.dictionary_history_item_row, entries);
        }
        else {
            adapter.notifyDataSetChanged();
        }

        // Without a view yet the visibility is left alone, and onCreateView chooses it later from
        // entries.
        if (zeroStateLayout != null) {
            if (entries.size() > 0) {
                zeroStateLayout.setVisibility(View.GONE);
                historyList.setVisibility(View.VISIBLE);
                historyList.setClickable(true);
                historyList.setOnItemClickListener(this);
            }
            else {
                historyList.setVisibility(View.GONE);
                zeroStateLayout.setVisibility(View.VISIBLE);
            }
        }

        // Update username in dictionary
        if (listener != null) {
            // username is null when no turn had anything after its score.
            listener.onUsernameUpdate(username);
        }
    }

    public String getLatestWord() {
        if (entries != null && !entries.isEmpty()) {
            // Index 0 holds the first word of the newest turn, given the insertion order above.
            return entries.get(0).getWord();
        }
        return null;
    }

    /**
     * Implemented by the host activity. onUsernameUpdate fires only at the end of a reload that
     * gets past the early returns. onWordHistoryEntryClicked fires only for entries with a
     * non-null word.
     */
    public interface WordHistoryFragmentListener {
        void onWordHistoryEntryClicked(String word, String username);
        void onUsernameUpdate(String username);
    }
}
