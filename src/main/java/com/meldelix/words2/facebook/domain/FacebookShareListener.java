/*
 * Receives the outcome of a share: a post id and a FacebookException.
 */
package com.meldelix.words2.facebook.domain;

import com.facebook.FacebookException;

public interface FacebookShareListener {
    void onComplete(String postId, FacebookException error);
}
