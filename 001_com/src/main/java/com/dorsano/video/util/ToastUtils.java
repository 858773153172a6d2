/*
 * Shows toasts through one reused Toast instance, replacing its text instead of stacking new
 * toasts. A delayed CancelToastTask cancels and clears the toast two seconds after the latest
 * show. Each show first removes the pending cancel, so rapid calls keep one toast visible and
 * restart the timer. showToastOnUiThread instead posts a fresh toast to the main thread.
 */
package com.dorsano.video.util;

import android.os.Handler;
import android.text.TextUtils;
import android.widget.Toast;

import com.dorsano.video.application.VideoApplication;

public class ToastUtils {
    static Toast toast;

    /**
     * The no-argument Handler binds to the looper of the thread that loads this class. Loading the
     * class and calling the show methods therefore need a looper thread, such as the main thread.
     */
    private static Handler handler = new Handler();
    private static Runnable hideToastTask = new CancelToastTask();

    /**
     * 投递到主线程显示Toast,可在子线程调用
     */
    public static void showToastOnUiThread(String message) {
        if(!TextUtils.isEmpty(message)){
            VideoApplication.runOnMainThread(new ShowToastTask(message));
        }
    }

    public static void showToast(String message) {
        if(!TextUtils.isEmpty(message)){
            handler.removeCallbacks(hideToastTask);
            if (toast == null) {
                toast = Toast.makeText(VideoApplication.getContext(), message, Toast.LENGTH_SHORT);
            }else{
                toast.setText(message);
            }
            // The cancel is scheduled before show, so it always targets the toast instance that is
            // being displayed.
            handler.postDelayed(hideToastTask, 2000);
            toast.show();
        }
    }

    /**
     * Unlike showToast, this has no empty check; an unknown resId makes getString throw
     * Resources.NotFoundException.
     */
    public static void showToastResource(int resId){
        handler.removeCallbacks(hideToastTask);
        if (toast == null) {
            toast = Toast.makeText(VideoApplication.getContext(), VideoApplication.getContext().getResources().getString(resId), Toast.LENGTH_SHORT);
        }else{
            toast.setText(VideoApplication.getContext().getResources().getString(resId));
        }
        handler.postDelayed(hideToastTask, 2000);
        toast.show();
    }

}
