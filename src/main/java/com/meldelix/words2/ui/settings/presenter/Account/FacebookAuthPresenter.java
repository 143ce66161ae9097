/*
 * Drives the connect/disconnect Facebook row in settings. A tap chooses its action by whether the
 * Facebook session is currently valid. Without a valid session, it hands this presenter as
 * listener to the login dialog navigator, and onSuccess refreshes the cell. With a valid session,
 * it runs the logout use case, whose FacebookAuthPresenter$1 subscriber refreshes the cell. The
 * label comes from getString, which applies the same session test.
 */
package com.meldelix.words2.ui.settings.presenter.Account;

import com.meldelix.toybox.Toybox;
import com.meldelix.toybox.facebook.listeners.FacebookListener;
import com.meldelix.words2.facebook.ui.FacebookLoginDialogNavigator;
import com.meldelix.words2.ui.main.gamelist.celldata.RecyclerViewPresenter;
import com.meldelix.words2.facebook.domain.SetFacebookLoggedOutUseCase;
import com.meldelix.words2.ui.settings.viewholders.FacebookButtonViewHolder;
import com.meldelix.wwf2.free.R;

import javax.inject.Inject;

public class FacebookAuthPresenter extends RecyclerViewPresenter<FacebookButtonViewHolder.Presenter> implements FacebookListener, FacebookAuthListener, FacebookButtonViewHolder.Presenter
{
    private SetFacebookLoggedOutUseCase setLoggedOutUseCase;
    private FacebookLoginDialogNavigator loginDialogNavigator;

    @Inject
    public FacebookAuthPresenter(SetFacebookLoggedOutUseCase setFacebookLoggedOutUseCase, FacebookLoginDialogNavigator loginDialogNavigator)
    {
        super(FacebookButtonViewHolder.class);
        this.selectable = false;
        this.setLoggedOutUseCase = setFacebookLoggedOutUseCase;
        this.loginDialogNavigator = loginDialogNavigator;
    }

    @Override
    public void onFacebookButtonClicked()
    {
        // The same session check drives getString, so the label and the action agree whenever the
        // cell has been refreshed since the session last changed.
        if(!Toybox.getFacebookManager().isSessionValid())
        {
            loginDialogNavigator.execute(this);
        }
        else
        {
            // This presenter is the use case's first argument; the subscriber refreshes the cell
            // when logout emits.
            setLoggedOutUseCase.execute(this, new FacebookAuthPresenter$1(this)); // FB logout
        }
    }

    @Override
    public String getString()
    {
        // Example: with no valid session the row reads settings_connect_facebook, and after a
        // successful login plus refresh it reads settings_disconnect_facebook.
        return !Toybox.getFacebookManager().isSessionValid() ?
                context.getString(R.string.settings_connect_facebook) :
                context.getString(R.string.settings_disconnect_facebook);
    }

    @Override
    public void updatecellSafePresenter()
    {
        this.updateCellSafe();
    }

    @Override
    public void onSuccess()
    {
        this.updateCellSafe();
        FacebookAuthPresenter.class.getSimpleName();
    }

    /**
     * A failed login leaves the cell as it was, still showing the connect text.
     */
    @Override
    public void onFailure()
    {
    }
}
