package com.meldelix.toybox.facebook;

public interface FacebookConstants {
    static int initRequestCode(){
        return 27;
    }

    /**
     * Fixed at 27 by initRequestCode when the interface is first initialized.
     */
    public static final int requestCode = initRequestCode();
}
