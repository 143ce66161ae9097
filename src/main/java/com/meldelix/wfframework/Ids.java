/*
 * Gives view ids from the framework's R class the names the block-users, blocked-users and welcome
 * screens use. A layout's views must carry these ids for those screens to find them.
 */
package com.meldelix.wfframework;

/**
 * The view ids of the block and welcome screens, by the names their code uses.
 */
public final class Ids {
    private Ids() {
    }

    /**
     * Every field is a copy of the R.id value it names and holds no logic; the private constructor
     * keeps the class uninstantiable.
     */
    public static final int blockUsersButton = R.id.blockUsersButton;
    public static final int blockUsersClose = R.id.blockUsersClose;
    public static final int blockUsersComment = R.id.blockUsersComment;
    public static final int blockUsersMessage = R.id.blockUsersMessage;
    public static final int blockUsersPrimaryOption = R.id.blockUsersPrimaryOption;
    public static final int blockUsersSecondaryOption = R.id.blockUsersSecondaryOption;
    public static final int blockUsersTertiaryOption = R.id.blockUsersTertiaryOption;
    /**
     * The block_users_ names and the camelCase blockUsers names are separate ids, each bound to
     * its own R.id entry, not two spellings of one view.
     */
    public static final int block_users_clear = R.id.block_users_clear;
    public static final int block_users_empty = R.id.block_users_empty;
    public static final int block_users_list = R.id.block_users_list;
    public static final int block_users_search = R.id.block_users_search;
    public static final int blockedUsersEmpty = R.id.blockedUsersEmpty;
    public static final int blockedUsersList = R.id.blockedUsersList;
    public static final int lobbyWebView = R.id.lobbyWebView;
    public static final int search_status = R.id.search_status;
    public static final int search_status_text = R.id.search_status_text;
    public static final int welcomeContinueButton = R.id.welcomeContinueButton;
}
