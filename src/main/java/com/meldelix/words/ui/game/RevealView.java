/*
 * Draws 27 letter slots, A to Z and then blank at indices 0 to 26, each a button with a count
 * label, plus a close button, and forwards taps to a RevealListener. All three constructors
 * inflate the layout into this view and bind the buttons, so taps reach whatever listener is set
 * at click time. refresh pulls the count and revealed arrays from a RevealDataSource and styles
 * each slot through updateLetterButton. A slot shows its count only once it is revealed; until
 * then it shows a gray '?'.
 */
package com.meldelix.words.ui.game;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meldelix.words.R;

public class RevealView extends RelativeLayout {

    /**
     * Read only by refresh; while it is null, refresh leaves every slot as inflated.
     */
    private RevealDataSource revealSource;
    /**
     * Receives letter and close taps. Close taps check it for null, but letter taps call it
     * directly, so it must be set before the first letter button is clicked.
     */
    RevealListener letterListener;
    private Button closeButton;

    // View configs
    private int enabledBackground = R.drawable.wwf_tile_bag_letter_enabled;
    /**
     * The enabled background and color are used only for revealed slots with a count above zero;
     * every other slot gets the disabled pair.
     */
    private int disabledBackground = R.drawable.wwf_tile_bag_letter_disabled;
    private int enabledTextColor = Color.BLACK;
    private int disabledTextColor = Color.GRAY;
    /**
     * Label for a revealed slot whose count is not above zero, since any such count takes that
     * branch.
     */
    private String zeroCountText = "0";
    /**
     * Label for a slot not yet revealed, whatever its count.
     */
    private String unknownCountText = "?";

    /**
     * Shared by the close button; a tap with no listener set does nothing.
     */
    private OnClickListener closeClickListener = new OnClickListener() {
        public final void onClick(View view) {
            if (letterListener != null) {
                letterListener.onCloseRequested();
            }
        }
    };

    /**
     * Creates a reveal view
     *
     * @param context the context
     */
    public RevealView(Context context) {
        super(context);
        // Each constructor calls initViews after super, so views built in code and views inflated
        // from XML are wired the same way.
        initViews();
    }

    /**
     * Creates a reveal view
     *
     * @param context the context
     * @param attributeSet   the attributes
     */
    public RevealView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        initViews();
    }

    /**
     * Creates a reveal view
     *
     * @param context       the context
     * @param attributeSet  the attributes
     * @param defStyle      the style
     */
    public RevealView(Context context, AttributeSet attributeSet, int defStyle) {
        super(context, attributeSet, defStyle);
        initViews();
    }

    private void initViews() {
        // Inflating with this view as the root attaches the layout's children directly to it,
        // which is what lets findViewById here and in refresh find them.
        LayoutInflater.from(getContext()).inflate(R.layout.wwf_reveal, this);
        closeButton = (Button) findViewById(R.id.reveal_close_button);
        closeButton.setOnClickListener(closeClickListener);

        // Slot indices follow alphabetical order, A at 0 through Z at 25. These are the positions
        // passed to revealLetter and read from the arrays in refresh.
        Button letterA = (Button) findViewById(R.id.button_select_icon_A);
        bindLetterButton(letterA, 0);

        Button letterB = (Button) findViewById(R.id.button_select_icon_B);
        bindLetterButton(letterB, 1);

        Button letterC = (Button) findViewById(R.id.button_select_icon_C);
        bindLetterButton(letterC, 2);

        Button letterD = (Button) findViewById(R.id.button_select_icon_D);
        bindLetterButton(letterD, 3);

        Button letterE = (Button) findViewById(R.id.button_select_icon_E);
        bindLetterButton(letterE, 4);

        Button letterF = (Button) findViewById(R.id.button_select_icon_F);
        bindLetterButton(letterF, 5);

        Button letterG = (Button) findViewById(R.id.button_select_icon_G);
        bindLetterButton(letterG, 6);

        Button letterH = (Button) findViewById(R.id.button_select_icon_H);
        bindLetterButton(letterH, 7);

        Button letterI = (Button) findViewById(R.id.button_select_icon_I);
        bindLetterButton(letterI, 8);

        Button letterJ = (Button) findViewById(R.id.button_select_icon_J);
        bindLetterButton(letterJ, 9);

        Button letterK = (Button) findViewById(R.id.button_select_icon_K);
        bindLetterButton(letterK, 10);

        Button letterL = (Button) findViewById(R.id.button_select_icon_L);
        bindLetterButton(letterL, 11);

        Button letterM = (Button) findViewById(R.id.button_select_icon_M);
        bindLetterButton(letterM, 12);

        Button letterN = (Button) findViewById(R.id.button_select_icon_N);
        bindLetterButton(letterN, 13);

        Button letterO = (Button) findViewById(R.id.button_select_icon_O);
        bindLetterButton(letterO, 14);

        Button letterP = (Button) findViewById(R.id.button_select_icon_P);
        bindLetterButton(letterP, 15);

        Button letterQ = (Button) findViewById(R.id.button_select_icon_Q);
        bindLetterButton(letterQ, 16);

        Button letterR = (Button) findViewById(R.id.button_select_icon_R);
        bindLetterButton(letterR, 17);

        Button letterS = (Button) findViewById(R.id.button_select_icon_S);
        bindLetterButton(letterS, 18);

        Button letterT = (Button) findViewById(R.id.button_select_icon_T);
        bindLetterButton(letterT, 19);

        Button letterU = (Button) findViewById(R.id.button_select_icon_U);
        bindLetterButton(letterU, 20);

        Button letterV = (Button) findViewById(R.id.button_select_icon_V);
        bindLetterButton(letterV, 21);

        Button letterW = (Button) findViewById(R.id.button_select_icon_W);
        bindLetterButton(letterW, 22);

        Button letterX = (Button) findViewById(R.id.button_select_icon_X);
        bindLetterButton(letterX, 23);

        Button letterY = (Button) findViewById(R.id.button_select_icon_Y);
        bindLetterButton(letterY, 24);

        Button letterZ = (Button) findViewById(R.id.button_select_icon_Z);
        bindLetterButton(letterZ, 25);

        Button letterBlank = (Button) findViewById(R.id.button_select_icon_blank);
        // The blank tile takes the last slot, 26, so both data arrays need 27 entries.
        bindLetterButton(letterBlank, 26);
    }

    /**
     * Captures the index in the click listener. letterListener is read at click time rather than
     * here, so setLetterListener may be called after construction.
     */
    private void bindLetterButton(Button button, final int index) {
        button.setOnClickListener(new OnClickListener() {
                            @Override
                            public final void onClick(View v) {
                                // Hands the slot index, not a letter, to the listener;
                                // RevealFragment uses it to set the matching revealed flag.
                                letterListener.revealLetter(index);
                            }
                        }
        );
    }

    /**
     *
     * @param listener the listener
     */
    public final void setLetterListener(RevealListener listener) {
        // Replaces any earlier listener; both the close button and the letter buttons use the new
        // one on their next tap.
        letterListener = listener;
    }

    /**
     *
     * @param revealSource the source
     */
    public final void setRevealSource(RevealDataSource revealSource) {
        // Takes effect at the next refresh; nothing is redrawn here.
        this.revealSource = revealSource;
    }

    /**
     * Looks every button and count label up again by id on each call and restyles all 27 slots
     * from the current array contents. It can therefore be called again after a single flag
     * changes.
     */
    public final void refresh() {
        // With no source, or a null counts array, nothing is touched and the slots keep their
        // previous look.
        if (revealSource != null) {
            int[] revealLetters = revealSource.getRevealLetters();
            boolean[] revealedLetters = revealSource.getRevealedLetters();
            // Only the counts array is checked for null. The revealed array is indexed in step
            // with it, entries 0 through 26.
            if (revealLetters != null) {

                View letterAButton = findViewById(R.id.button_select_icon_A);
                View letterACount = findViewById(R.id.button_select_letter_count_A);
                // Example: counts[0] = 3 and revealed[0] = true show A's label as '3' in black on
                // the enabled background.
                updateLetterButton(letterAButton, letterACount, revealLetters[0],
                        revealedLetters[0]);

                View letterBButton = findViewById(R.id.button_select_icon_B);
                View letterBCount = findViewById(R.id.button_select_letter_count_B);
                // With revealed[1] = false, B shows a gray '?' whatever counts[1] holds.
                updateLetterButton(letterBButton, letterBCount, revealLetters[1],
                        revealedLetters[1]);

                View letterCButton = findViewById(R.id.button_select_icon_C);
                View letterCCount = findViewById(R.id.button_select_letter_count_C);
                updateLetterButton(letterCButton, letterCCount, revealLetters[2],
                        revealedLetters[2]);

                View letterDButton = findViewById(R.id.button_select_icon_D);
                View letterDCount = findViewById(R.id.button_select_letter_count_D);
                updateLetterButton(letterDButton, letterDCount, revealLetters[3],
                        revealedLetters[3]);

                View letterEButton = findViewById(R.id.button_select_icon_E);
                View letterECount = findViewById(R.id.button_select_letter_count_E);
                updateLetterButton(letterEButton, letterECount, revealLetters[4],
                        revealedLetters[4]);

                View letterFButton = findViewById(R.id.button_select_icon_F);
                View letterFCount = findViewById(R.id.button_select_letter_count_F);
                updateLetterButton(letterFButton, letterFCount, revealLetters[5],
                        revealedLetters[5]);

                View letterGButton = findViewById(R.id.button_select_icon_G);
                View letterGCount = findViewById(R.id.button_select_letter_count_G);
                updateLetterButton(letterGButton, letterGCount, revealLetters[6],
                        revealedLetters[6]);

                View letterHButton = findViewById(R.id.button_select_icon_H);
                View letterHCount = findViewById(R.id.button_select_letter_count_H);
                updateLetterButton(letterHButton, letterHCount, revealLetters[7],
                        revealedLetters[7]);

                View letterIButton = findViewById(R.id.button_select_icon_I);
                View letterICount = findViewById(R.id.button_select_letter_count_I);
                updateLetterButton(letterIButton, letterICount, revealLetters[8],
                        revealedLetters[8]);

                View letterJButton = findViewById(R.id.button_select_icon_J);
                View letterJCount = findViewById(R.id.button_select_letter_count_J);
                updateLetterButton(letterJButton, letterJCount, revealLetters[9],
                        revealedLetters[9]);

                View letterKButton = findViewById(R.id.button_select_icon_K);
                View letterKCount = findViewById(R.id.button_select_letter_count_K);
                updateLetterButton(letterKButton, letterKCount, revealLetters[10],
                        revealedLetters[10]);

                View letterLButton = findViewById(R.id.button_select_icon_L);
                View letterLCount = findViewById(R.id.button_select_letter_count_L);
                updateLetterButton(letterLButton, letterLCount, revealLetters[11],
                        revealedLetters[11]);

                View letterMButton = findViewById(R.id.button_select_icon_M);
                View letterMCount = findViewById(R.id.button_select_letter_count_M);
                updateLetterButton(letterMButton, letterMCount, revealLetters[12],
                        revealedLetters[12]);

                View letterNButton = findViewById(R.id.button_select_icon_N);
                View letterNCount = findViewById(R.id.button_select_letter_count_N);
                updateLetterButton(letterNButton, letterNCount, revealLetters[13],
                        revealedLetters[13]);

                View letterOButton = findViewById(R.id.button_select_icon_O);
                View letterOCount = findViewById(R.id.button_select_letter_count_O);
                updateLetterButton(letterOButton, letterOCount, revealLetters[14],
                        revealedLetters[14]);

                View letterPButton = findViewById(R.id.button_select_icon_P);
                View letterPCount = findViewById(R.id.button_select_letter_count_P);
                updateLetterButton(letterPButton, letterPCount, revealLetters[15],
                        revealedLetters[15]);

                View letterQButton = findViewById(R.id.button_select_icon_Q);
                View letterQCount = findViewById(R.id.button_select_letter_count_Q);
                updateLetterButton(letterQButton, letterQCount, revealLetters[16],
                        revealedLetters[16]);

                View letterRButton = findViewById(R.id.button_select_icon_R);
                View letterRCount = findViewById(R.id.button_select_letter_count_R);
                updateLetterButton(letterRButton, letterRCount, revealLetters[17],
                        revealedLetters[17]);

                View letterSButton = findViewById(R.id.button_select_icon_S);
                View letterSCount = findViewById(R.id.button_select_letter_count_S);
                updateLetterButton(letterSButton, letterSCount, revealLetters[18],
                        revealedLetters[18]);

                View letterTButton = findViewById(R.id.button_select_icon_T);
                View letterTCount = findViewById(R.id.button_select_letter_count_T);
                updateLetterButton(letterTButton, letterTCount, revealLetters[19],
                        revealedLetters[19]);

                View letterUButton = findViewById(R.id.button_select_icon_U);
                View letterUCount = findViewById(R.id.button_select_letter_count_U);
                updateLetterButton(letterUButton, letterUCount, revealLetters[20],
                        revealedLetters[20]);

                View letterVButton = findViewById(R.id.button_select_icon_V);
                View letterVCount = findViewById(R.id.button_select_letter_count_V);
                updateLetterButton(letterVButton, letterVCount, revealLetters[21],
                        revealedLetters[21]);

                View letterWButton = findViewById(R.id.button_select_icon_W);
                View letterWCount = findViewById(R.id.button_select_letter_count_W);
                updateLetterButton(letterWButton, letterWCount, revealLetters[22],
                        revealedLetters[22]);

                View letterXButton = findViewById(R.id.button_select_icon_X);
                View letterXCount = findViewById(R.id.button_select_letter_count_X);
                updateLetterButton(letterXButton, letterXCount, revealLetters[23],
                        revealedLetters[23]);

                View letterYButton = findViewById(R.id.button_select_icon_Y);
                View letterYCount = findViewById(R.id.button_select_letter_count_Y);
                updateLetterButton(letterYButton, letterYCount, revealLetters[24],
                        revealedLetters[24]);

                View letterZButton = findViewById(R.id.button_select_icon_Z);
                View letterZCount = findViewById(R.id.button_select_letter_count_Z);
                updateLetterButton(letterZButton, letterZCount, revealLetters[25],
                        revealedLetters[25]);

                View letterBlankButton = findViewById(R.id.button_select_icon_blank);
                View letterBlankCount = findViewById(R.id.button_select_letter_count_blank);
                // The blank slot, index 26, ends the same fixed sequence that initViews binds.
                updateLetterButton(letterBlankButton, letterBlankCount, revealLetters[26],
                        revealedLetters[26]);
            }
        }
    }

    /**
     * view must be a Button and view2 a TextView, since both are cast as given. The background,
     * button color, label color and label text are all set on every call, so no style from an
     * earlier state is left behind.
     */
    private void updateLetterButton(View view, View view2, final int count, final boolean revealed) {

        Button button = (Button) view;
        TextView textView = (TextView) view2;

        // There are three outcomes: revealed with a count above zero, revealed with a count of
        // zero or below, and not revealed.
        if (revealed) {
            // Revealed with count 2: enabled background, black text, label '2'.
            if (count > 0) {
                button.setBackgroundResource(enabledBackground);
                button.setTextColor(enabledTextColor);
                textView.setTextColor(enabledTextColor);
                textView.setText(String.valueOf(count));
            } else {
                button.setBackgroundResource(disabledBackground);
                button.setTextColor(disabledTextColor);
                textView.setTextColor(disabledTextColor);
                textView.setText(zeroCountText);
            }
        } else {
            // Hidden slots never show their count, so the count passed in does not affect this
            // branch.
            button.setBackgroundResource(disabledBackground);
            button.setTextColor(disabledTextColor);
            textView.setTextColor(disabledTextColor);
            textView.setText(unknownCountText);
        }
    }
}
