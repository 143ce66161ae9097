/*
 * Immutable value for one block or unblock of a user. All three fields are final and set only by
 * the constructor, so a request cannot change after it is made.
 */
package com.meldelix.wfframework.ui.block;

/**
 * One change of the blocked list: the user, whether to block (true) or unblock (false), and for a
 * block the reasons the user chose in the block dialog (null when there are none).
 */
public final class BlockRequest {
    private final long userId;
    private final boolean block;
    /**
     * Read only through getResult. Nothing here checks it against block, so an unblock request may
     * still carry a result.
     */
    private final BlockUsersResult result;

    public BlockRequest(long userId, boolean block, BlockUsersResult result) {
        this.userId = userId;
        this.block = block;
        this.result = result;
    }

    public long getUserId() {
        return userId;
    }

    public boolean isBlock() {
        return block;
    }

    public BlockUsersResult getResult() {
        return result;
    }
}
