/*
 * Runs one Provider on an AsyncTask executor and hands its result to a Callback2 on the main
 * thread. The task adds itself to its manager's shared task list in onPreExecute and removes
 * itself when it finishes or is cancelled, so the list holds only tasks that were submitted and
 * have not yet ended.
 */
package com.dorsano.video.bussiness;

import android.os.AsyncTask;

import com.dorsano.video.util.StackTraceUtils;

public class ProviderTask extends AsyncTask {

    private Provider provider;
    private Callback2 callback;
    /**
     * The owner whose tasks list this task joins and leaves; every access to that list is
     * synchronized on the list itself.
     */
    final TaskManager manager; // 所属的任务管理者
    public boolean running; // 是否正在运行
    /**
     * Stays -1 unless the manager assigns an id; TaskManager.cancelTasks matches tasks on this
     * value.
     */
    public int taskId = -1;// 任务标识

    protected ProviderTask(TaskManager manager) {
        super();
        this.manager = manager;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        try {
            running = true;

            // Only a two-element array of provider then callback is accepted; any other length
            // returns null and leaves callback unset, so no result is delivered.
            if (params.length == 2) {
                provider = (Provider) params[0];
                callback = (Callback2) params[1];
                if (provider != null) {
                    return provider.provide();
                }
            }
        } catch (Exception e) {
            // A throwing provider is logged, and the task still completes with a null result.
            StackTraceUtils.logStackTrace(e);
        }

        return null;
    }

    @Override
    protected void onPreExecute() {
        try {
            running = false;

            // asyncTask加到队列里
            synchronized (manager.tasks) {
                manager.tasks.add(this);
            }
        } catch (Exception e) {
            StackTraceUtils.logStackTrace(e);
        }
    }

    @Override
    protected void onCancelled() {
        try {
            running = false;

            // asyncTask取消后从队列移除
            synchronized (manager.tasks) {
                manager.tasks.remove(this);
            }
        } catch (Exception e) {
            StackTraceUtils.logStackTrace(e);
        }
    }

    @Override
    protected void onPostExecute(Object result) {
        try {
            running = false;

            // asyncTask运行完成从队列移除
            synchronized (manager.tasks) {
                manager.tasks.remove(this);
            }

            // A cancelled task goes to onCancelled instead of here, so the callback fires only for
            // runs that completed.
            if (callback != null) {
                callback.onResult(result);
            }
        } catch (Exception e) {
            StackTraceUtils.logStackTrace(e);
        }
    }

}
