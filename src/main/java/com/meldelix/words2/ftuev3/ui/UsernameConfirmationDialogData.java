/*
 * Fills a confirmation dialog's title, message and button labels for starting a game against a
 * chosen user, and keeps that user's id and a create option for whoever handles the answer. Every
 * constructor ends in init. The id-only constructors first look up the display name through the
 * application's user center, and a missing user leaves the name null, which selects the generic
 * message.
 */
package com.meldelix.words2.ftuev3.ui;

import android.content.Context;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.confirmationdialog.ui.ConfirmationDialogData;
import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.wwf2.free.R;

public class UsernameConfirmationDialogData extends ConfirmationDialogData
{
  private long userId;
  private int createOption;

  public UsernameConfirmationDialogData(Context context, long userId) {
    // When the caller gives no create option, 51 is used.
    this(context, userId, 51);
  }

  public UsernameConfirmationDialogData(Context context, long userId, int createOption) {
    User user;

    try {
      user = Words2Application.getInstance().getUserCenter().getUser(userId);
    } catch (UserNotFoundException e) {
      e.printStackTrace();
      user = null;
    }

    String displayName = null;
    if (user != null) {
      displayName = user.getDisplayName();
    }

    init(context, displayName, userId, createOption);
  }

  public UsernameConfirmationDialogData(Context context, String displayName, long userId, int createOption) {
    init(context, displayName, userId, createOption);
  }

  protected void init(Context context, String displayName, long userId, int createOption) {
    String body;
    final String title = context.getString(R.string.dialog_create_game_against);

    // With a name, the name is the single argument to the username format string. With null, the
    // message that names nobody is chosen instead.
    if (displayName != null) {
      body = String.format(context.getString(R.string.dialog_create_game_username), displayName);
    } else {
      body = context.getString(R.string.dialog_create_game_new);
    }

    this.titleTxt = title;
    this.messagetxt = body;
    this.positivetxt = context.getString(R.string.dialog_play);
    this.negativetxt = context.getString(R.string.dialog_cancel);

    // The context and the two values read back by getId and getCreateOption are set last, after
    // all text fields are filled.
    this.context = context;
    this.createOption = createOption;
    this.userId = userId;
  }

  public long getId() { return userId; }

  public int getCreateOption() { return createOption; }
}
