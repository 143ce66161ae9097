/*
 * Phone-style search view that styles its field and button and wires three inputs. A back button
 * dismisses the search on phones. A search button submits the field text to the search listener
 * and hides the keyboard. A text watcher enables the search button only while the field has text.
 * All wiring happens in setupListeners, which looks its children up by id, so those views must
 * already be present.
 */
package com.meldelix.words.ui.gameslist;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import com.meldelix.wfframework.AppServices;
import com.meldelix.wfframework.AssetType;
import com.meldelix.wfframework.ButtonStyle;
import com.meldelix.wfframework.StatsBackground;
import com.meldelix.wfframework.ui.gameslist.SearchUserView;
import com.meldelix.wfframework.ui.general.AssetViewBinder;
import com.meldelix.words.R;

public class WordsSearchUserView extends SearchUserView {
    Button searchButton;
    private ImageButton backButton;


    public WordsSearchUserView(Context context) {
        super(context);
    }

    public WordsSearchUserView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WordsSearchUserView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected final void setupListeners() {
        super.setupListeners();
        // Styles are applied before any listener is attached, and again on every setupListeners
        // call.
        applyStyles();

        // The back button is only shown on phones
        if(!AppServices.isTablet()) {
            // On tablets backButton stays null.
            backButton = (ImageButton)findViewById(R.id.searchuser_header_button_back);
            backButton.setOnClickListener(new OnClickListener(){
                @Override
                public void onClick(View v) {
                    // The cast in getSearchListener expects the listener set on this view to be a
                    // WordsSearchUserListener.
                    getSearchListener().dismissSearch();
                }
            });
        }
        searchButton = (Button)findViewById(R.id.button_search);
        searchButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(final View arg0) {
                // Commit the string when Search button is pressed!
                if (WordsSearchUserView.super.getSearchUserListener() != null) {
                    ((WordsSearchUserListener)WordsSearchUserView.super.getSearchUserListener()).submitSearch(getSearchField().getText().toString());
                }

                // Let's force the keyboard off too as soon as user hits the search button
                InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // The keyboard is hidden even when no listener is set.
                imm.hideSoftInputFromWindow(getSearchField().getWindowToken(), 0);
            }
        });
        // Starts disabled. The watcher updates the button only when the text changes, so text
        // already in the field at setup keeps the button disabled until the next edit.
        searchButton.setEnabled(false);
        final AutoCompleteTextView editText = (AutoCompleteTextView)findViewById(R.id.edit_search);
        editText.addTextChangedListener(new TextWatcher() {

            @Override
            public void afterTextChanged(final Editable arg0) {
                final String search = editText.getText().toString();
                // Any non-empty text, including only spaces, enables the button.
                if (search.equals("")) {
                    searchButton.setEnabled(false);
                } else {
                    searchButton.setEnabled(true);
                }
            }

            @Override
            public void beforeTextChanged(final CharSequence arg0, final int arg1, final int arg2,
                    final int arg3) {
                // Do nothing
            }

            @Override
            public void onTextChanged(final CharSequence arg0, final int arg1, final int arg2, final int arg3) {
                // Do nothing
            }
        });
    }

    public final WordsSearchUserListener getSearchListener() {
        return (WordsSearchUserListener) super.getSearchUserListener();
    }

    @Override
    protected final void applyStyles() {
        // The button and field get asset backgrounds, the field gets its text style and the title
        // gets the bold font.
        AssetViewBinder.applyAsset(getContext(), (View)findViewById(R.id.button_search), (StatsBackground)AssetType.ButtonPrimary1Small, -1);
        AssetViewBinder.applyAsset(getContext(), (View)findViewById(R.id.edit_search), (StatsBackground)AssetType.InputFieldLarge, -1);
        AssetViewBinder.applyTextStyle(getRootView(), R.id.edit_search, ButtonStyle.FieldText);
        AssetViewBinder.applyFont((TextView)findViewById(R.id.txt_searchuser_title), ButtonStyle.DefaultBold);
    }
}
