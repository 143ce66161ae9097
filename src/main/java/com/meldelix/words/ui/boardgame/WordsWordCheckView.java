/*
 * A layout that hosts the word-check screen: it sends keyboard keys and button clicks to a
 * WordCheckController and redraws itself on updateViews. Only the two constructors that take
 * attributes inflate wwf_word_check and bind the children and listeners. The mode starts as
 * WORD_INPUT, the controller changes it with setMode, and only updateViews and onKey read it. The
 * controller must be set before updateViews or any click, since both call into it, and the surface
 * reads tiles back through getTiles.
 */
package com.meldelix.words.ui.boardgame;

import android.content.Context;
import android.inputmethodservice.KeyboardView;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.wfframework.ButtonStyle;
import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.words.R;

import java.util.List;

public class WordsWordCheckView extends RelativeLayout implements KeyboardView.OnKeyboardActionListener {

    private View resultGroup;
    private View hintView;
    private WordsWordCheckSurfaceView surfaceView;
    private Button recallButton;
    private Button checkButton;
    private Button checkAnotherButton;
    private WordCheckMode mode;
    private WordCheckController controller;

    public WordsWordCheckView(Context context) {
        super(context);
    }

    public WordsWordCheckView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.initViews();
    }

    public WordsWordCheckView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        this.initViews();
    }

    private void initViews() {
        LayoutInflater.from(this.getContext()).inflate(R.layout.wwf_word_check, this);
        this.resultGroup = this.findViewById(R.id.valid_word_result_group);
        this.surfaceView = (WordsWordCheckSurfaceView) this.findViewById(R.id
                .word_checker_surface_view);
        this.surfaceView.setCheckView(this);
        this.hintView = this.findViewById(R.id.word_check_hint);
        AssetViewBinder.applyStyle((TextView) this.hintView, ButtonStyle.DefaultRegular);
        WordsWordCheckKeyboard keyboard = (WordsWordCheckKeyboard) this.findViewById(R.id.keyboard);
        // This view receives the keyboard's key codes in onKey.
        keyboard.setOnKeyboardActionListener(this);
        AssetViewBinder.applyStyle((TextView) this.findViewById(R.id.word_check_result_txt),
                ButtonStyle.DefaultBold);
        AssetViewBinder.applyStyle((Button) this.findViewById(R.id.btn_recall), ButtonStyle.DefaultBold);
        AssetViewBinder.applyStyle((Button) this.findViewById(R.id.btn_check_word), ButtonStyle.DefaultBold);
        AssetViewBinder.applyStyle((Button) this.findViewById(R.id.btn_check_another_word), ButtonStyle
                .DefaultBold);
        ((ImageButton) this.findViewById(R.id.btn_back)).setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                WordsWordCheckView.this.getController().goBack();
            }
        });
        this.recallButton = (Button) this.findViewById(R.id.btn_recall);
        this.recallButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                WordsWordCheckView.this.getController().recall();
            }
        });
        this.checkButton = (Button) this.findViewById(R.id.btn_check_word);
        this.checkButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // While a check is pending, as with the invalid-word dialog open, further taps are
                // ignored.
                if (!getController().isChecking()) {
                    WordsWordCheckView.this.getController().checkWord();
                }
            }
        });
        this.checkAnotherButton = (Button) this.findViewById(R.id.btn_check_another_word);
        this.checkAnotherButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                WordsWordCheckView.this.getController().checkAnotherWord();
            }
        });
        this.mode = WordCheckMode.WORD_INPUT;
    }

    public final void updateViews() {
        // The hint shows only when there are no tiles, in either mode.
        if (this.controller.getTiles().size() == 0) {
            this.hintView.setVisibility(View.VISIBLE);
        } else {
            this.hintView.setVisibility(View.GONE);
        }

        if (this.mode == WordCheckMode.WORD_INPUT) {
            this.resultGroup.setVisibility(View.INVISIBLE);
            this.recallButton.setVisibility(View.VISIBLE);
            this.checkButton.setVisibility(View.VISIBLE);
            this.checkAnotherButton.setVisibility(View.GONE);
            // With no tiles, recall and check are disabled, so checkWord never runs on an empty
            // word from this button.
            if (this.controller.getTiles().size() == 0) {
                this.recallButton.setEnabled(false);
                this.checkButton.setEnabled(false);
            } else {
                this.recallButton.setEnabled(true);
                this.checkButton.setEnabled(true);
            }
        } else if (this.mode == WordCheckMode.CHECK_RESULT_DISPALY) {
            this.resultGroup.setVisibility(View.VISIBLE);
            this.recallButton.setVisibility(View.GONE);
            this.checkButton.setVisibility(View.GONE);
            this.checkAnotherButton.setVisibility(View.VISIBLE);
        }

        // The surface is redrawn on every update, so tile changes and mode changes always show
        // together.
        this.surfaceView.drawTiles();
        this.requestLayout();
    }

    @Override
    public boolean onKeyPreIme(int keyCode, KeyEvent event) {
        boolean isDispatched;
        // Back closes the screen on release, and both press and release are consumed so nothing
        // else handles them.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back closes the screen only on release, so one press does not call goBack twice.
            if (event.getAction() == KeyEvent.ACTION_UP) {
                this.controller.goBack();
            }

            isDispatched = true;
        } else {
            // Non-back keys go to super.dispatchKeyEvent, whose result is returned as handled or
            // not.
            isDispatched = super.dispatchKeyEvent(event);
        }

        return isDispatched;
    }

    public final List<WordTile> getTiles() {
        return this.controller.getTiles();
    }

    public final void setController(WordCheckController controller) {
        this.controller = controller;
    }

    public final WordCheckController getController() {
        return this.controller;
    }

    public final void setMode(WordCheckMode mode) {
        this.mode = mode;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        // In result mode all keys are ignored until checkAnotherWord sets the mode back to input.
        if (this.mode != WordCheckMode.CHECK_RESULT_DISPALY) {
            // Code -5 removes the last tile; every other code is cast to char, and addLetter drops
            // anything that is not a letter.
            if (primaryCode == -5) {
                this.controller.removeLetter();
            } else {
                this.controller.addLetter((char) primaryCode);
            }
        }
    }

    @Override
    public void onPress(int primaryCode) {
    }

    @Override
    public void onRelease(int primaryCode) {
    }

    @Override
    public void onText(CharSequence text) {
    }

    @Override
    public void swipeDown() {
    }

    @Override
    public void swipeLeft() {
    }

    @Override
    public void swipeRight() {
    }

    @Override
    public void swipeUp() {
    }
}
