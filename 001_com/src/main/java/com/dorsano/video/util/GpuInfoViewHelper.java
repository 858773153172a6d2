package com.dorsano.video.util;

import android.app.Activity;
import android.opengl.GLSurfaceView;
import android.widget.RelativeLayout;

import com.dorsano.video.bussiness.preference.SharedPrefs;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Reads the GPU renderer name through a one-pixel GL view, which it then removes. The name goes
 * to DeviceInfo.gpuInfo and is stored under "gpu_info", so later starts skip this.
 */
public class GpuInfoViewHelper {

    public static void attachGpuInfoView(final RelativeLayout root, final Activity activity) {
        final GLSurfaceView glView = new GLSurfaceView(activity);
        glView.setRenderer(new GLSurfaceView.Renderer() {
            @Override
            public void onSurfaceCreated(GL10 gl, EGLConfig config) {
                String renderer = gl.glGetString(GL10.GL_RENDERER);
                DeviceInfo.gpuInfo = renderer;
                SharedPrefs.getInstance().putString2("gpu_info", renderer);
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        root.removeView(glView);
                    }
                });
            }

            @Override
            public void onSurfaceChanged(GL10 gl, int width, int height) {
            }

            @Override
            public void onDrawFrame(GL10 gl) {
            }
        });
        root.addView(glView, new RelativeLayout.LayoutParams(1, 1));
    }
}
