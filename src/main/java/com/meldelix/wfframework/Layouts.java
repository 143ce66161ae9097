/*
 * Layout ids for the block-users, blocked-users and branded-bot welcome screens. They sit apart
 * from LayoutIds but point into the same wffwk_ layout family.
 */
package com.meldelix.wfframework;

/**
 * The layouts of the block and welcome screens, by the names their code uses.
 */
public final class Layouts {
    private Layouts() {
    }

    public static final int blockUsersDialog = R.layout.wffwk_block_users_dialog;
    public static final int brandedBotWelcomeDialog = R.layout.wffwk_branded_bot_welcome_dialog;
    public static final int blockedUsersFragment = R.layout.wffwk_blocked_users_fragment;
    /**
     * block_users_fragment and blockUsersDialog are different layouts despite the similar names.
     */
    public static final int block_users_fragment = R.layout.wffwk_block_users_fragment;
}
