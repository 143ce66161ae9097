/*
 * Builds a multi-line text summary of the current user for a debug menu text view. The text is
 * assembled once, in the constructor, from the injected user center; if no user is found, the
 * whole summary is a single not-found message instead.
 */
package com.meldelix.wwf3.debugmenu.ui.sections.user;

import com.meldelix.words2.user.data.User;
import com.meldelix.words2.user.data.UserNotFoundException;
import com.meldelix.words2.user.domain.IUserCenter;
import com.meldelix.wwf3.debugmenu.ui.components.DebugMenuTextViewPresenter;

import javax.inject.Inject;

public class DebugUserInfoPresenter extends DebugMenuTextViewPresenter
{
    private IUserCenter userCenter;

    @Inject
    DebugUserInfoPresenter(IUserCenter userCenter)
    {
        this.userCenter = userCenter;
        // Must come after the field assignment, since building the text reads userCenter.
        this.setText(this.notifyAdapterDataChanged());
    }

    private String notifyAdapterDataChanged()
    {
        try
        {
            User currentUser = this.userCenter.getUser();
            // The first call seeds the header, so the result starts "Current User\nName: ...";
            // each later call adds one newline-separated line, and a null value prints as null
            // through string concatenation.
            String text = appendLine("Current User", "Name: " + currentUser.getName());
            text = appendLine(text,"Username: " + currentUser.getUsername());
            text = appendLine(text,"Display Name: " + currentUser.getDisplayName());
            text = appendLine(text,"Obfuscated Display Name: " + currentUser.getObfuscatedDisplayName());
            text = appendLine(text,"Email: " + currentUser.getEmailAddress());
            text = appendLine(text,"User ID/GWF Id: " + currentUser.getUserId());
            text = appendLine(text,"MeldelixAccountId: " + currentUser.getMeldelixAccountId());
            text = appendLine(text,"Zid: " + currentUser.getZid());

            return text;
        }
        catch(UserNotFoundException exception)
        {
            return "Current User Not Found";
        }
    }

    private static String appendLine(String text, String newLine)
    {
        return text + "\n" + newLine;
    }
}
