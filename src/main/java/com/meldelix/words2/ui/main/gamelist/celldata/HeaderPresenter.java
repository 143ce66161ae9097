/*
 * Base presenter for list header cells, holding an optional title and up to two header buttons
 * that subclasses assign through the protected setters. Both button getters return null while the
 * connectivity manager reports no connection, so the header shows no buttons offline. The click
 * handlers do nothing until a subclass overrides them.
 */
package com.meldelix.words2.ui.main.gamelist.celldata;

import android.support.annotation.NonNull;
import android.support.annotation.StringRes;

import com.meldelix.words2.Words2Application;
import com.meldelix.words2.ui.main.gamelist.viewholders.HeaderViewHolder;

public abstract class HeaderPresenter<T> extends RecyclerViewPresenter<T> implements HeaderViewHolder.Presenter {
    private HeaderPresenter$HeaderCellButton buttonOne;
    private HeaderPresenter$HeaderCellButton buttonTwo;

    public HeaderPresenter() {
        this(HeaderPresenter$HeaderStyle.DEFAULT);
    }

    public HeaderPresenter(@NonNull HeaderPresenter$HeaderStyle headerStyle) {
        super(headerStyle.getViewHolderType());
        // The style-only constructor starts with no title; the four-argument form sets one right
        // after delegating here.
        title = null;
    }

    /**
     * Resolves the string resource immediately through the inherited context and always uses the
     * default header view holder.
     */
    public HeaderPresenter(@StringRes int text) {
        super(HeaderViewHolder.class);
        title = context.getString(text);
    }

    public HeaderPresenter(@NonNull HeaderPresenter$HeaderStyle headerStyle, String title) {
        this(headerStyle);
        this.title = title;
    }

    @Override
    public void handleButtonOneClick() { }

    @Override
    public void handleButtonTwoClick() { }

    @Override
    public HeaderPresenter$HeaderCellButton getButtonOne() {
        return !Words2Application.getInstance().getConnectivityManager().isConnected() ? null : buttonOne;
    }

    @Override
    public HeaderPresenter$HeaderCellButton getButtonTwo() {
        return !Words2Application.getInstance().getConnectivityManager().isConnected() ? null : buttonTwo;
    }

    protected void setHeaderButtonOne(HeaderPresenter$HeaderCellButton button) {
        buttonOne = button;
    }

    protected void setHeaderButtonTwo(HeaderPresenter$HeaderCellButton button) {
        buttonTwo = button;
    }

    /**
     * After this both getters return null even when online, until a subclass sets the buttons
     * again.
     */
    public void clearHeaderButtons() {
        buttonOne = null;
        buttonTwo = null;
    }

    @Override
    public String getTitle() {
        return title;
    }

}
