package com.meldelix.words2.reactdialog.domain;

/**
 * A friend that the find-more-games dialog lists: a suggested friend or a React friend.
 */
public interface FindMoreGamesFriend {
}
