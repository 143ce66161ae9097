/*
 * Builds the create-game confirmation dialog, optionally embedding a single-choice grid of game
 * languages, and reads back the checked one. setOpponent, called before building, decides whose
 * languages are offered: a given user, a user looked up by id, or all gameplay languages for id
 * -1; without it the local user's languages are used. getResult shows a language-upgrade
 * suggestion when the opponent has no supported language; otherwise getNormalResult inflates the
 * layout, fills the grid and wires the inherited button listeners. getSelectedLanguage reads the
 * grid held in a field, so it gives a real language only after a normal build that inflated the
 * grid.
 */
package com.meldelix.words2.localization.ui;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.base.eventbus.Event;
import com.meldelix.words2.base.eventbus.EventBus;
import com.meldelix.words2.common.utils.UIUtils;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogBuilder;
import com.meldelix.words2.game.data.GameLanguage;
import com.meldelix.words2.localization.domain.LocalizationManager;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

import java.util.ArrayList;
import java.util.List;

public class CreateGameLocGridDialogBuilder extends ConfirmationDialogBuilder {

  /**
   * True only after setOpponent(null, -1); the grid then lists every available gameplay language
   * instead of one user's.
   */
  private boolean useAllLanguages = false;
  /**
   * When null the normal dialog is chosen, and the grid offers the local user's languages unless
   * useAllLanguages is set.
   */
  private User opponent;
  /**
   * Assigned only when the grid stub is inflated; getSelectedLanguage treats null as no selection.
   */
  GridView gridView;

  public Dialog build() {
    return getResult();
  }

  @Override
  public Dialog getResult() {
    // No opponent, including after a failed id lookup in setOpponent, goes straight to the normal
    // dialog without the supported-language check.
    if (opponent == null) {
      return getNormalResult();
    }

    // the opponent has a supported language, show the normal dialog
    if (LocalizationManager.doesUserHaveSupportedLanguages(opponent)) {
      return getNormalResult();
    }

    // the opponent has no supported language, suggest a language upgrade
    dialog = LocalizationManager.getSuggestLanguageUpgradeResult(basicData.getContext(), basicData.getTitleTxt(),
      false, opponent.getUserId());
    // It stands in for the grid dialog: when it goes, the shown flag is cleared and the dismiss
    // broadcast, as the grid's own listeners do.
    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dismissed) {
        LocalizationGridDialog.dialogShowing = false;
        EventBus.getInstance().dispatchEvent(new Event(Event.Type.DIALOG_DISMISSED));
      }
    });

    return dialog;
  }

  public Dialog getNormalResult() {

    final Context mContext = basicData.getContext();

    Dialog dialog = new Dialog(mContext);
    // requestFeature must come before setContentView, or the framework throws.
    dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
    dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
        WindowManager.LayoutParams.FLAG_FULLSCREEN);
    dialog.setContentView(R.layout.create_game_dialog_layout);
    dialog.setCancelable(true);
    dialog.setCanceledOnTouchOutside(false);
    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    dialog.getWindow().getAttributes().windowAnimations = R.style.DialogAnimation;
    dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
    TextView title = (TextView) dialog.findViewById(R.id.textview_confirmation_dialog_title);
    View imageLayout = dialog.findViewById(R.id.layout_confirmation_dialog_image);

    // hide the image layout
    imageLayout.setVisibility(View.GONE);


    if (basicData.getTitleTxt() != null) {
      title.setText(basicData.getTitleTxt());
      title.setVisibility(View.VISIBLE);
    } else {
      title.setVisibility(View.GONE);
    }

    // launch loc view
    if (basicData.getImage() != 0) {
      ViewStub locaStub = (ViewStub) dialog.findViewById(R.id.locale_gridview_stub);
      locaStub.inflate();
      gridView = (GridView) dialog.findViewById(R.id.dialog_locale_container);
      gridView.setVisibility(View.VISIBLE);
      gridView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);

      User getUserLanguages = opponent;
      List<GameLanguage> gameLanguages = null;

      // create languages list
      if (useAllLanguages) {
        gameLanguages = LocalizationManager.getAvailableGameplayLanguageList();
      } else {
        try {

          // With no opponent the local user's languages are offered; if the local user is missing,
          // the exception is reported and the whole build returns null, which getResult passes on
          // to its caller.
          if (getUserLanguages == null) {
            getUserLanguages = Words2Application.getInstance().getUserCenter().getUser();
          }

          List<GameLanguage> languages = LocalizationManager.getSupportedEnabledLanguagesForUser(getUserLanguages);
          // Copied into a new list, so adding the fallback below changes only this copy.
          gameLanguages = new ArrayList<GameLanguage>(languages);
        } catch (UserNotFoundException e) {
          Words2Application.getInstance().caughtException(e);
          return null;
        }

      }

      // An empty language list still offers one choice, ENGLISH.
      if (gameLanguages.size() <= 0) {
        gameLanguages.add(GameLanguage.ENGLISH);
      }

      // load the grid view
      LocalizationGridAdapter adapter = new LocalizationGridAdapter(mContext, gameLanguages);
      adapter.setShowDefaultCheckbox(true);
      // indexOf gives -1 when the local user's default language is not in the list, and that -1
      // reaches the adapter unchanged.
      adapter.setDefaultPosition(gameLanguages.indexOf(LocalizationManager.getDefaultLanguageForLocalUser()));
      gridView.setAdapter(adapter);

      // disable scrolling
      gridView.setOnTouchListener(new View.OnTouchListener() {
        @Override
        public boolean onTouch(View v, MotionEvent event) {
          // Consuming only ACTION_MOVE blocks scrolling, while taps still reach the item click
          // handler.
          return (event.getAction() == MotionEvent.ACTION_MOVE);
        }
      });


      // Runs after the first layout. If nothing is selected yet, it checks and selects row 0, so
      // getSelectedLanguage returns a language even when the user taps nothing; it then removes
      // itself so a later layout cannot reset a choice.
      gridView.getViewTreeObserver().addOnGlobalLayoutListener(
          new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
              LocalizationGridAdapter adapter = (LocalizationGridAdapter) gridView.getAdapter();

              if (gridView.getCount() > 0 && !adapter.hasSelection()) {
                gridView.setSelection(0);
                gridView.setItemChecked(0, true);
                adapter.select(0);
              }

              UIUtils.removeOnGlobalLayoutListener(gridView.getViewTreeObserver(), this);
            }
          });

      // In single choice mode a click already moves the checked position that getSelectedLanguage
      // reads; this handler mirrors the pick into the adapter's own selection.
      gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
          parent.setSelection(position);

          LocalizationGridAdapter adapter = (LocalizationGridAdapter) parent.getAdapter();

          if (adapter != null) {
            adapter.select(position);
          }
        }
      });

    }


    String messageTxt = basicData.getMessagetxt();
    String negativeTxt = basicData.getNegativetxt();
    String neutralTxt = basicData.getNeutraltxt();
    String positiveTxt = basicData.getPositivetxt();

    TextView message = (TextView) dialog.findViewById(R.id.textview_confirmation_dialog_message);
    message.setText(messageTxt);

    Button negativeButton = (Button) dialog.findViewById(R.id.button_confirmation_dialog_negative);
    // A null text hides the button, and its listener is then never given this dialog.
    if (negativeTxt != null) {
      negativeButton.setText(negativeTxt);
      negativeButton.setVisibility(View.VISIBLE);
      negativeListener.setDialog(dialog);
      negativeButton.setOnClickListener(negativeListener);
    } else {
      negativeButton.setVisibility(View.GONE);
    }

    // Shown only when the negative button is visible and at least one button after it is visible;
    // the layout may lack this divider, hence the null check.
    View negativeDivider = dialog.findViewById(R.id.button_confirmation_dialog_negative_divider);
    if (negativeDivider != null) {
      negativeDivider.setVisibility((negativeTxt == null
          || (neutralTxt == null && positiveTxt == null)) ? View.GONE : View.VISIBLE);
    }

    Button neutralButton = (Button) dialog.findViewById(R.id.button_confirmation_dialog_neutral);
    if (neutralTxt != null) {
      neutralButton.setText(neutralTxt);
      neutralButton.setVisibility(View.VISIBLE);
      neutralListener.setDialog(dialog);
      neutralButton.setOnClickListener(neutralListener);
    } else {
      neutralButton.setVisibility(View.GONE);
    }

    View neutralDivider = dialog.findViewById(R.id.button_confirmation_dialog_neutral_divider);
    if (neutralDivider != null) {
      // Shown only when both the neutral and the positive buttons are visible.
      neutralDivider.setVisibility((neutralTxt == null || positiveTxt == null) ? View.GONE : View.VISIBLE);
    }

    Button positiveButton = (Button) dialog.findViewById(R.id.button_confirmation_dialog_positive);
    positiveButton.setTextColor(mContext.getResources().getColor(R.color.theme_dialog_create_game_positive_button_text));
    // The positive text colour is set even when the button ends up hidden.
    if (positiveTxt != null) {
      positiveButton.setText(positiveTxt);
      positiveButton.setVisibility(View.VISIBLE);
      positiveListener.setDialog(dialog);
      positiveButton.setOnClickListener(positiveListener);
    } else {
      positiveButton.setVisibility(View.GONE);
      // Unlike the negative and neutral listeners, the positive listener gets the dialog even when
      // its button is hidden.
      positiveListener.setDialog(dialog);
    }

    // Kept in the inherited field as well as returned, the same field getResult uses for the
    // upgrade dialog.
    this.dialog = dialog;
    return dialog;
  }

  /**
   * Get the language selected in the grid view
   */
  public GameLanguage getSelectedLanguage() {
    if (gridView == null) {
      return GameLanguage.UNSUPPORTED;
    }
    LocalizationGridAdapter adapter = (LocalizationGridAdapter) gridView.getAdapter();

    if (adapter == null) {
      return GameLanguage.UNSUPPORTED;
    }

    int rows = adapter.getCount();
    int checkedPos = gridView.getCheckedItemPosition();

    // An empty adapter, no checked row (-1) and a checked index past the end each give UNSUPPORTED
    // instead of an out-of-range getItem call.
    if (rows == 0 || (rows <= checkedPos) || checkedPos == -1) {
      return GameLanguage.UNSUPPORTED;
    }

    return (GameLanguage) adapter.getItem(checkedPos);
  }

  /**
   * Sets the opponent whose supported languages are offered in the dialog.
   * @param opponent the opponent to check
   * @param userId the id of the opponent, this is only used when opponent == null, and ignored if its set.
   *               -1 offers all available gameplay languages.
   */
  public void setOpponent(User opponent, long userId) {
    // A lookup that throws leaves opponent null and useAllLanguages false, so the build falls back
    // to the local user's languages.
    if (opponent != null) {
      useAllLanguages = false;
      this.opponent = opponent;
    } else {
      if(userId == -1) {
        useAllLanguages = true;
      } else {
        useAllLanguages = false;
        try {
          this.opponent = Words2Application.getInstance().getUserCenter().getUser(userId);
        } catch (UserNotFoundException e) {
          this.opponent = null;
          Words2Application.getInstance().caughtException(e);
        }
      }
    }
  }
}
