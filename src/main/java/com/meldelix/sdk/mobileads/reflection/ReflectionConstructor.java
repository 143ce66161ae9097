/*
 * Wraps a possibly null class and builds instances through its public no-argument constructor,
 * turning every failure into null; pairs with ReflectionClass.load.
 */
package com.meldelix.sdk.mobileads.reflection;

import com.meldelix.sdk.mobileads.util.AdLog;

/**
 * The constructor without arguments of a class loaded by reflection.
 */
public final class ReflectionConstructor {

    private static final String LOG_TAG = ReflectionConstructor.class.getSimpleName();

    private final Class<?> mClass;

    /**
     * @param clazz the class, or null (then {@link #invoke} gives null)
     */
    public ReflectionConstructor(Class<?> clazz) {
        mClass = clazz;
    }

    /**
     * @return a new instance, or null if there is no class or it can't be made
     */
    public Object invoke() {
        if (mClass == null) {
            return null;
        }
        try {
            // getConstructor finds only public constructors. A class without one, an abstract
            // class, or a constructor that throws all land in the catch.
            return mClass.getConstructor().newInstance();
        } catch (Exception e) {
            AdLog.e(LOG_TAG, "Could not make " + mClass.getName() + ": " + e);
            return null;
        }
    }
}
