/*
 * Keeps the list of letter tiles the player types and acts as the WordCheckController for
 * WordsWordCheckView, which forwards keyboard keys and button clicks here. Each change to the list
 * is followed by checkView.updateViews(), which redraws the tiles and sets which buttons show. A
 * check joins the tiles' letters into a word and looks it up in DefaultWordsGameDictionary. A
 * valid word switches the view to result mode. An invalid word opens a dialog, and the checking
 * flag stays set until that dialog is dismissed. The host comes from setHost, or from onAttach
 * when the activity is a WordsWordCheckActivity, and goBack closes it.
 */
package com.meldelix.words.ui.boardgame;

import android.app.Activity;
import android.app.AlertDialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelix.toybox.analytics.TrackEvent;
import com.meldelix.toybox.analytics.TrackType;
import com.meldelix.toybox.utils.ViewUtils;
import com.meldelix.wfframework.ui.base.BaseFragment;
import com.meldelix.wfframework.ui.base.FragmentHost;
import com.meldelix.words.R;
import com.meldelix.words.game.TileType;
import com.meldelix.words.game.DefaultWordsGameDictionary;

import java.util.ArrayList;
import java.util.List;

public class WordsWordCheckFragment extends BaseFragment implements WordCheckController {
    /**
     * Cap on the number of tiles; addLetter drops input once the list holds this many.
     */
    private static int maxLetters = 15;

    private WordsWordCheckView checkView;
    private WordCheckHost host;

    /**
     * The same list instance is returned by getTiles, and the view and surface read it directly,
     * so a change shows only after updateViews runs.
     */
    private List<WordTile> tiles = new ArrayList<>();
    /**
     * The valid path clears this before checkWord returns, while the invalid path clears it only
     * when the dialog is dismissed; the view's check button does nothing while it is true.
     */
    boolean checking;

    @Override
    protected final FragmentHost getFragmentHost() {
        return this.host;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.wwf_word_check_fragment, viewGroup, false);
        this.checkView = (WordsWordCheckView) view.findViewById(R.id.word_check_view);
        // The controller must be set here before onResume, because updateViews reads
        // controller.getTiles().
        this.checkView.setController(this);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        checkView.updateViews();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ViewUtils.releaseView(checkView);
    }

    @Override
    public final void addLetter(char letter) {
        // Only this method adds tiles, one at a time, so the size cannot pass maxLetters and the
        // inequality test is enough.
        if (this.tiles.size() != maxLetters) {
            String letterText = String.valueOf(letter);
            // Only a single ASCII letter passes, so 'q' or 'Q' is accepted and '5' or '?' is
            // ignored without feedback.
            boolean isAllLetter = letterText != null && letterText.length() == 1 && letterText.toLowerCase()
                    .matches("[a-zA-Z]*") ? true : false;
            if (isAllLetter) {
                // The tile keeps the letter in the case it was typed, because the lowercased copy
                // is used only for the test.
                tiles.add(new WordTile(String.valueOf(letter)));
                checkView.updateViews();
            }
        }
    }

    @Override
    public final void removeLetter() {
        // On an empty list this does nothing, so a delete key on no tiles is harmless.
        if (this.tiles.size() != 0) {
            this.tiles.remove(this.tiles.size() - 1);
            this.checkView.updateViews();
        }
    }

    @Override
    public final void recall() {
        new TrackEvent(TrackType.Count).category("flows").subcategory("f2f").feature("word_check").action("recall").send();
        this.tiles.clear();
        this.checkView.updateViews();
    }

    @Override
    public final void checkWord() {
        checking = true;
        StringBuilder sb = new StringBuilder();
        for (WordTile tile : this.tiles) {
            // Each tile's letter value is mapped through TileType, and the word built here is used
            // only for the invalid-word message; isWordValid builds it again.
            sb.append(TileType.getTileType(tile.getLetterValue()).getLetter());
        }
        String word = sb.toString();
        if (isWordValid()) {
            new TrackEvent(TrackType.Count).category("flows").subcategory("f2f").feature("word_check").action("check").detail
                    ("valid_word").send();
            // Only the mode changes here; the shared updateViews call at the end shows the result
            // group.
            checkView.setMode(WordCheckMode.CHECK_RESULT_DISPALY);
            checking = false;
        } else {
            new TrackEvent(TrackType.Count).category("flows").subcategory("f2f").feature("word_check").action("check").detail
                    ("invalid_word").send();

            String string = getResources().getString(R.string.txt_invalid_word_dialog_message,
                    word);
            AlertDialog.Builder dialog = new AlertDialog.Builder(getActivity())
                    .setTitle("").setMessage(string).setPositiveButton("OK", (dialogInterface, which)
                            -> dialogInterface.dismiss());
            AlertDialog alertDialog = dialog.create();
            // Any dismissal, whether by OK or by other means, releases the checking flag.
            alertDialog.setOnDismissListener(dialogInterface -> {
                checking = false;
            });
            alertDialog.show();
        }
        // This runs in both branches; after an invalid word the mode stays WORD_INPUT while the
        // dialog is showing.
        checkView.updateViews();
    }

    @Override
    public final void checkAnotherWord() {
        new TrackEvent(TrackType.Count).category("flows").subcategory("f2f").feature("word_check").action("check_another").detail
                ("clicked").send();
        // The tiles are cleared before the mode returns to input, so updateViews shows the hint
        // and disables recall and check.
        this.tiles.clear();
        this.checkView.setMode(WordCheckMode.WORD_INPUT);
        this.checkView.updateViews();
    }

    @Override
    public final List<WordTile> getTiles() {
        return this.tiles;
    }

    private boolean isWordValid() {
        StringBuilder sb = new StringBuilder();
        for (WordTile tile : this.tiles) {
            sb.append(TileType.getTileType(tile.getLetterValue()).getLetter());
        }
        String word = sb.toString();
        boolean valid = false;
        // An IllegalArgumentException from the dictionary counts as an invalid word.
        try {
            valid = DefaultWordsGameDictionary.getInstance().isValidWord(word);
        } catch (IllegalArgumentException ignored) {
        }
        return valid;
    }

    @Override
    public final void goBack() {
        this.host.close();
    }

    public final void setHost(WordCheckHost wordCheckHost) {
        this.host = wordCheckHost;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // This overwrites any host set earlier through setHost; other activities keep whatever
        // setHost supplied.
        if (activity instanceof WordsWordCheckActivity) {
            this.host = (WordsWordCheckActivity) activity;
        }
    }

    @Override
    public final boolean isChecking() {
        return this.checking;
    }
}
