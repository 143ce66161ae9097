/* Stand-in for cocos2d-x's renderer (not served): draws nothing. */
package org.cocos2dx.lib;

import android.opengl.GLSurfaceView;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

public class Cocos2dxRenderer implements GLSurfaceView.Renderer {

    @Override
    public void onSurfaceCreated(GL10 gl, EGLConfig config) {
    }

    @Override
    public void onSurfaceChanged(GL10 gl, int width, int height) {
    }

    /**
     * Empty here; cocos2d-x renders its native scene here.
     */
    @Override
    public void onDrawFrame(GL10 gl) {
    }
}
