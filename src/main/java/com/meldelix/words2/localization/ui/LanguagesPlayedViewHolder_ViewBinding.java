/*
 * Connects a LanguagesPlayedViewHolder to its inflated layout. The constructor fills the holder's
 * list with the four slot views and wires the add button to the holder's click method. unbind
 * reverses this and may run only once.
 */
package com.meldelix.words2.localization.ui;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class LanguagesPlayedViewHolder_ViewBinding
    implements Unbinder
{

    private LanguagesPlayedViewHolder target;
    private View addLanguageButton;

    public LanguagesPlayedViewHolder_ViewBinding(final LanguagesPlayedViewHolder target, View view)
    {
        this.target = target;
        // The description string names the bound member in the error Butter Knife raises when the
        // view is missing.
        View button = Utils.findRequiredView(view, R.id.add_language_button, "method 'onAddLanguageClicked'");
        addLanguageButton = button;
        // The debouncing listener ignores rapid repeat taps before forwarding to the holder.
        button.setOnClickListener(new DebouncingOnClickListener() {

            @Override
            public final void doClick(View view1)
            {
                target.onAddLanguageClicked();
            }
        });
        target.mLanguagesPlayedViews = Utils.listFilteringNull(new TextView[] {
            Utils.findRequiredViewAsType(view, R.id.languages_played_one, "field 'mLanguagesPlayedViews'", TextView.class), Utils.findRequiredViewAsType(view, R.id.languages_played_two, "field 'mLanguagesPlayedViews'", TextView.class), Utils.findRequiredViewAsType(view, R.id.languages_played_three, "field 'mLanguagesPlayedViews'", TextView.class), Utils.findRequiredViewAsType(view, R.id.languages_played_four, "field 'mLanguagesPlayedViews'", TextView.class)
        });
    }

    @Override
    public void unbind()
    {
        LanguagesPlayedViewHolder languagesplayedviewholder = target;
        if(languagesplayedviewholder == null)
        {
            // A second unbind throws, because the first one already cleared target.
            throw new IllegalStateException("Bindings already cleared.");
        } else
        {
            target = null;
            languagesplayedviewholder.mLanguagesPlayedViews = null;
            // The click listener is removed so the button no longer holds a reference back to the
            // holder.
            addLanguageButton.setOnClickListener(null);
            addLanguageButton = null;
            return;
        }
    }
}
