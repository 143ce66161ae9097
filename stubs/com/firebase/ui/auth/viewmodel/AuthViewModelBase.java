/* Stand-in for FirebaseUI Auth (not served): lets the project's code run; its sign-in screen signs nobody in. */
package com.firebase.ui.auth.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import com.firebase.ui.auth.data.model.Resource;

public abstract class AuthViewModelBase<T> extends AndroidViewModel {

    private Resource<T> result;

    protected AuthViewModelBase(Application application) {
        super(application);
    }

    /**
     * Only stored here, whereas FirebaseUI publishes the result to its LiveData observers.
     */
    protected void setResult(Resource<T> output) {
        result = output;
    }
}
