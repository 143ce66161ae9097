package com.meldelix.toybox.manager;

import android.support.annotation.NonNull;

public enum TaskManager$Priority
{
    /**
     * compareTo subtracts these values, so their order decides queue order.
     */
    MIN(1),

    NORM(5),

    MAX(10);

    private final int value;

    private TaskManager$Priority(@NonNull final int val){
        value = val;
    }
    public final int getValue(){
        return value;
    }
}
