/*
 * Wraps the Cocos2d-x renderer to gate surface creation behind an optional check and to give the
 * GL thread a Looper. It also logs start and end markers for native crash reports around surface
 * creation and resize, and keeps the last surface width and height it received.
 */
package com.meldelix.words2.game.gameboard;

import android.os.Looper;

import com.meldelix.words2.jni.Words2Bindings;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import org.cocos2dx.lib.Cocos2dxRenderer;

public class Words2Cocos2dxRenderer extends Cocos2dxRenderer {

    /**
     * Each flag starts true and is cleared on its first call, so only the first creation and the
     * first change log the "first time" marker.
     */
    private boolean firstSurfaceCreated = true;
    private boolean firstSurfaceChanged = true;
    private Words2Cocos2dxRenderer$ISurfaceCreatedCheck surfaceCreatedCheck;

    private int surfaceWidth;
    private int surfaceHeight;

    public Words2Cocos2dxRenderer(Words2Cocos2dxRenderer$ISurfaceCreatedCheck surfaceCreatedCheck) {

        super();

        this.surfaceCreatedCheck = surfaceCreatedCheck;
    }

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
        // When the check refuses, the method returns before the parent renderer sets anything up,
        // and firstSurfaceCreated stays true. A null check lets every call proceed.
        if (surfaceCreatedCheck != null && !surfaceCreatedCheck.canProceed()) {
            return;
        }

        // If we haven't created a Looper, then do so now
        if (Looper.myLooper() == null) {
            // Looper.prepare throws if the thread already has a Looper, so it runs only when
            // myLooper reports none.
            Looper.prepare();
        }

        if (firstSurfaceCreated) {
            firstSurfaceCreated = false;
            Words2Bindings.logExtraInfoForNativeCrash("first time start Cocos2dxRenderer.onSurfaceCreated");
        } else {
            Words2Bindings.logExtraInfoForNativeCrash("start Cocos2dxRenderer.onSurfaceCreated");
        }

        super.onSurfaceCreated(gl, config);

        Words2Bindings.logExtraInfoForNativeCrash("end Cocos2dxRenderer.onSurfaceCreated");
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
        if (firstSurfaceChanged) {
            firstSurfaceChanged = false;
            Words2Bindings.logExtraInfoForNativeCrash("first time start Cocos2dxRenderer.onSurfaceChanged");
        } else {
            Words2Bindings.logExtraInfoForNativeCrash("start Cocos2dxRenderer.onSurfaceChanged");
        }

        super.onSurfaceChanged(gl, width, height);
        // Stored only after the parent renderer has handled the resize.
        surfaceWidth = width;
        surfaceHeight = height;

        Words2Bindings.logExtraInfoForNativeCrash("end Cocos2dxRenderer.onSurfaceChanged");
    }
}
