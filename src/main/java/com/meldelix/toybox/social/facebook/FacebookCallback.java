package com.meldelix.toybox.social.facebook;

import com.facebook.Request;

/**
 * Receives the outcome of a Facebook Graph request made by the toolbox.
 */
public interface FacebookCallback extends Request.Callback {
}
