/*
 * Presents one row of the first-run list. The constructor derives the avatar initial, picture URL,
 * avatar resource and online state from an optional User, and the CellActions getters hand these,
 * together with the button, search and enabled state, to W3FTUECellViewHolder for binding. A tap
 * on the right button is passed with the row's user to the Interactor, if one is attached.
 */
package com.meldelix.wwf3.ftuev3.ui;

import com.meldelix.words2.common.recyclerview.RecyclerViewPresenter;
import com.meldelix.toybox.utils.StringUtils;
import com.meldelix.words2.user.data.User;
import com.meldelix.wwf3.R;
import com.meldelix.wwf3.Words3Application;

public class W3FTUECellPresenter extends RecyclerViewPresenter<W3FTUECellPresenter.Interactor> implements W3FTUECellViewHolder.CellActions {
    public interface Interactor {
        void onSmartMatchClicked();

        void onPlayClicked(User user);

        void onFacebookClicked();
    }

    protected final User user;
    protected int buttonTextColor;
    protected int buttonDrawable;
    protected String buttonString;
    boolean cellEnabled;
    protected boolean searching;
    private final String avatarInitial;
    private final String profileImageUrl;
    int avatarImage;
    private final boolean isOnline;
    private boolean last;

    /**
     * Builds a row with no user: initial and URL are null, the avatar resource is 0, isOnline is
     * false and getUserId reports -1.
     */
    protected W3FTUECellPresenter() {
        this(null);
    }

    protected W3FTUECellPresenter(User user) {
        super(W3FTUECellViewHolder.class);
        this.user = user;
        avatarInitial = (user == null ? null : StringUtils.firstLetterUpper(user.getDisplayName()));
        profileImageUrl = (user != null ? user.getProfilePictureURL() : null);
        avatarImage = (user == null ? 0 : R.drawable.avatar_tile_small);
        // The null check short-circuits, so the user center is only asked about a real user.
        isOnline = (user != null) && Words3Application.getInstance().getUserCenter().isCurrentlyOnline(this.user.getUserId());
    }

    void setLast(boolean last) {
        this.last = last;
    }

    // CellActions Implementation
    @Override
    public void onCellClicked() {

    }

    @Override
    public void onRightButtonClicked() {
        // With no interactor attached the tap is ignored; user is null for a row built without
        // one.
        Interactor i = getInteractor();
        if (i != null) {
            i.onPlayClicked(this.user);
        }
    }

    @Override
    public String getTitle() { return mTitle; }

    @Override
    public String getSubtitle() { return mSubtitle; }

    @Override
    public boolean isSearching() {
        return searching;
    }

    @Override
    public boolean getCellEnabled() {
        return cellEnabled;
    }

    @Override
    public boolean getIsOnline() {
        return isOnline;
    }

    @Override
    public boolean isLast() {
        return last;
    }

    @Override
    public String getButtonString() {
        return buttonString;
    }

    @Override
    public int getButtonTextColor() {
        return buttonTextColor;
    }

    @Override
    public int getButtonDrawable() {
        return buttonDrawable;
    }

    @Override
    public int getAvatarImage() {
        return mIconResource;
    }

    @Override
    public String getProfileImageUrl() {
        return profileImageUrl;
    }

    @Override
    public String getAvatarInitial() {
        return avatarInitial;
    }

    @Override
    public long getUserId() {
        // -1 marks a row that has no user.
        return user == null ? -1 : user.getUserId();
    }

}
