package com.meldelix.words2.block.domain;

import java.util.List;

/**
 * When the list is cached, the manager calls onBlockedUsersFinished directly, on the caller's
 * thread.
 */
public interface BlockUsersManager$BlockedUsersCallback
{

    public abstract void onBlockedUsersError(String errorMessage);

    public abstract void onBlockedUsersFinished(List<Long> blockedUsers);
}
