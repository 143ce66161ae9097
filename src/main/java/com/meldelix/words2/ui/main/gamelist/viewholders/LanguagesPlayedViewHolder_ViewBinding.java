/*
 * Wires a LanguagesPlayedViewHolder to its row layout. The constructor finds the add-language
 * button, gives it the click listener, and collects the four languages-played text views into one
 * list on the holder. unbind reverses this and may be called only once.
 */
package com.meldelix.words2.ui.main.gamelist.viewholders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meldelix.wwf2.free.R;

public class LanguagesPlayedViewHolder_ViewBinding<T extends LanguagesPlayedViewHolder> implements Unbinder {
  protected T target;

  /**
   * Kept only so unbind can detach the click listener it installed.
   */
  private View addLanguageButton;

  @UiThread
  public LanguagesPlayedViewHolder_ViewBinding(final T target, View view) {
    this.target = target;

    View view1;
    // If the view is missing, findRequiredView throws, and this description string is put into the
    // error message.
    view1 = Utils.findRequiredView(view, R.id.add_language_button, "method 'onAddLanguageClicked'");
    addLanguageButton = view1;
    view1.setOnClickListener(new LanguagesPlayedViewHolder_ViewBinding$1(this, target));
    // List order follows the ids one to four, so index 0 of mLanguagesPlayedViews is
    // languages_played_one.
    target.mLanguagesPlayedViews = Utils.listOf(
        Utils.findRequiredViewAsType(view, R.id.languages_played_one, "field 'mLanguagesPlayedViews'", TextView.class),
        Utils.findRequiredViewAsType(view, R.id.languages_played_two, "field 'mLanguagesPlayedViews'", TextView.class),
        Utils.findRequiredViewAsType(view, R.id.languages_played_three, "field 'mLanguagesPlayedViews'", TextView.class),
        Utils.findRequiredViewAsType(view, R.id.languages_played_four, "field 'mLanguagesPlayedViews'", TextView.class));
  }

  @Override
  @CallSuper
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the first one nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mLanguagesPlayedViews = null;

    // Removing the listener stops the button from keeping the holder reachable after unbinding.
    addLanguageButton.setOnClickListener(null);
    addLanguageButton = null;

    this.target = null;
  }
}
