/*
 * Shows one score-pad row: a player name typed into an EditText and then shown in a TextView, plus
 * a running score. Both values are saved to the shared preferences file named by
 * WordsScorePadFragment.prefsName, under keys built from the row's index. The owner must set the
 * index with setIndex or restoreRow before any save, because saveName and saveScore write to
 * whatever index is current. Taps on the name, edit and delete controls go to an optional
 * ScorePadItemListener. addScore and setScore update the display and save at once.
 */
package com.meldelix.words.ui.boardgame;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.words.R;

public class ScorePadListItemView extends RelativeLayout {

    /**
     * With index 3 these formats give the keys name_3 and score_3, so all rows share one
     * preferences file and are told apart only by index.
     */
    private static String nameKeyFormat = "name_%d";
    private static String scoreKeyFormat = "score_%d";

    EditText nameInput;
    private TextView nameDisplay;
    private TextView scoreDisplay;
    private Button editButton;
    private ImageButton deleteButton;
    private int score;
    /**
     * Set by restoreRow so that finishEditing keeps the restored name instead of copying the input
     * field over it.
     */
    private boolean loaded;
    private int index;
    /**
     * Holds the amount passed to the most recent addScore; setScore resets it to 0, so callers can
     * tell what the last entry added.
     */
    private int lastAddedScore;
    String placeholder;
    ScorePadItemListener listener;

    public ScorePadListItemView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
        initViews();
    }

    public ScorePadListItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ScorePadListItemView(Context context) {
        super(context);
        initViews();
    }

    public final void setListener(ScorePadItemListener listener) {
        this.listener = listener;
    }

    /**
     * Hides the input container and shows the score container. For a row that was never restored,
     * the typed name is copied into the display, and that display text is what saveName later
     * stores.
     */
    public final void finishEditing() {
        findViewById(R.id.id_score_pad_list_input_container).setVisibility(GONE);
        findViewById(R.id.id_score_pad_list_set_score_container).setVisibility(VISIBLE);

        if (!loaded) {
            nameDisplay.setText(nameInput.getText());
        }
    }

    public final void setIndex(int index) {
        this.index = index;
    }

    /**
     * Saves the displayed name, not the input text, so for a new row finishEditing must run first.
     * commit writes synchronously, and its result is ignored.
     */
    public final void saveName() {
        SharedPreferences preferences = getContext().getSharedPreferences(WordsScorePadFragment.prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(String.format(ScorePadListItemView.nameKeyFormat, this.index), nameDisplay.getText().toString());
        editor.commit();
    }

    /**
     * Missing keys fall back to an empty name and a score of 0. Scores are stored with
     * String.valueOf, so the saved string parses back into the int total.
     */
    public final void restoreRow(int index) {
        this.index = index;
        this.loaded = true;

        SharedPreferences preferences = getContext().getSharedPreferences(WordsScorePadFragment.prefsName, Context.MODE_PRIVATE);

        String name = preferences.getString(String.format(nameKeyFormat, this.index), "");
        String scoreStr = preferences.getString(String.format(scoreKeyFormat, this.index), "0");

        nameDisplay.setText(name);
        scoreDisplay.setText(scoreStr);
        score = Integer.valueOf(scoreStr);
    }

    /**
     * For example, a total of 10 followed by addScore(7) gives 17 on screen and in storage, with
     * lastAddedScore set to 7. A negative argument lowers the total the same way.
     */
    public final void addScore(int scoreToAdd) {
        lastAddedScore = scoreToAdd;
        this.score += scoreToAdd;
        scoreDisplay.setText(String.valueOf(this.score));
        saveScore();
    }

    public final void setScore(int score) {
        lastAddedScore = 0;
        this.score = score;
        scoreDisplay.setText(String.valueOf(this.score));
        saveScore();
    }

    /**
     * Marks the row that scored last with the highlight drawable and white text; clearing it
     * removes the background and sets black text.
     */
    public final void setJustPlayed(boolean justPlayed) {
        if (justPlayed) {
            scoreDisplay.setBackgroundResource(R.drawable.f2f_scorepad_justplayed_counter);
            scoreDisplay.setTextColor(Color.WHITE);
        } else {
            scoreDisplay.setBackgroundDrawable(null);
            scoreDisplay.setTextColor(Color.BLACK);
        }
    }

    public final int getLastAddedScore() { return this.lastAddedScore; }

    public final String getName() { return nameDisplay.getText().toString(); }
    public final String getEnteredName() { return nameInput.getText().toString(); }
    public final int getScore() { return this.score; }

    public final void setPlaceholder(String text) {
        this.placeholder = text;
        nameInput.setHint(this.placeholder);
    }

    public final void focusNameInput() {
        nameInput.requestFocus();
    }

    public final boolean isNameEmpty() {
        return nameInput.getText() == null || nameInput.getText().length() == 0;
    }

    public final void setEditVisible(boolean visible) {
        editButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * A hidden delete button uses INVISIBLE rather than GONE, so it still takes up its place in
     * the layout. The name input gets 30 dp of left and right padding while delete shows and 0
     * otherwise; top and bottom padding stay as they were.
     */
    public final void setDeleteVisible(boolean visible) {
        deleteButton.setVisibility(visible ? VISIBLE : INVISIBLE);

        int left = nameInput.getPaddingLeft();
        int right = nameInput.getPaddingRight();
        int bottom = nameInput.getPaddingBottom();
        int top = nameInput.getPaddingTop();

        if (visible) {
            right = left = AssetViewBinder.dipToPixels(getContext(), 30);
        } else {
            right = left = 0;
        }

        nameInput.setPadding(left, top, right, bottom);
    }


    private void saveScore() {
        SharedPreferences preferences = getContext().getSharedPreferences(WordsScorePadFragment.prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(String.format(scoreKeyFormat, this.index), String.valueOf(this.score));
        editor.commit();
    }


    /**
     * Inflates the row layout into this RelativeLayout itself, so each findViewById below finds
     * the row's own children. Every constructor calls this, so the view fields are set once
     * construction ends.
     */
    private void initViews() {
        LayoutInflater.from(getContext()).inflate(R.layout.wwf_score_list_item, this);
        nameInput = (EditText) findViewById(R.id.id_score_pad_list_item_name_input);
        nameDisplay = (TextView) findViewById(R.id.id_score_pad_list_item_name_display);
        scoreDisplay = (TextView) findViewById(R.id.id_score_pad_list_item_score);
        deleteButton = (ImageButton) findViewById(R.id.id_score_pad_list_item_delete);
        editButton = (Button) findViewById(R.id.id_score_pad_list_item_edit);

        // The edit button reports through onItemLongClicked. While no listener is set, clicks on
        // any of the three controls do nothing.
        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (listener != null) {
                    listener.onItemLongClicked(ScorePadListItemView.this);
                }
            }
        });

        deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (listener != null) {
                    listener.onItemRemoved(ScorePadListItemView.this);
                }
            }
        });

        nameDisplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (listener != null) {
                    listener.onItemTapped(ScorePadListItemView.this);
                }
            }
        });

        // The hint clears while the empty field has focus and returns to the placeholder when
        // focus leaves it still empty. When the field holds text, the hint is left alone.
        nameInput.setOnFocusChangeListener(new OnFocusChangeListener() {
            @Override
            public final void onFocusChange(View view, boolean focused) {
                if (focused && isNameEmpty()) {
                    nameInput.setHint("");
                } else if (!focused && isNameEmpty()){
                    nameInput.setHint(placeholder);
                }
            }
        });
    }

}
