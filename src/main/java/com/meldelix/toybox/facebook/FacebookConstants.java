package com.meldelix.toybox.facebook;

public interface FacebookConstants {
    static int initRequestCode(){
        return 27;
    }

    /**
     * Fixed at 27 by initRequestCode when the interface is first initialized.
     */
    public static final int requestCode = initRequestCode();

    /**
     * Length of the host part of the Graph API paging links ("https://graph.facebook.com/"), which
     * is cut off to leave the graph path (with its API version) and query.
     */
    public static final int PAGING_URL_PREFIX_LENGTH = "https://graph.facebook.com/".length();
}
