/*
 * Lets subclasses run Provider work off the main thread and receive the result through Callback2,
 * using one ProviderTask per call on a private thread pool. Each submission first hops to the main
 * thread. The shared tasks list records every task from onPreExecute until it completes or is
 * cancelled, which lets tasks that share an id be cancelled before a new one starts.
 */
package com.dorsano.video.bussiness;

import com.dorsano.video.application.VideoApplication;
import com.dorsano.video.util.StackTraceUtils;

import java.util.List;
import java.util.Vector;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TaskManager {

    /**
     * 任务队列
     */
    final List<ProviderTask> tasks = new Vector<ProviderTask>();

    ThreadPoolExecutor executor;

    public TaskManager() {
        // At most two tasks run at once and the rest wait in the unbounded queue; with core
        // timeout enabled, idle threads end after 30 seconds.
        executor = new ThreadPoolExecutor(2, 2, 30L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>());
        executor.allowCoreThreadTimeOut(true);
    }

    protected void execute(Provider provider, Callback2 callback) {
        // Uses id -1 and drops nothing, so these tasks are never cancelled by a new submission,
        // though cancelTasks(-1) would cancel all of them.
        executeAsync(provider, callback, -1, false);
    }

    protected void executeAsync(final Provider provider, final Callback2 callback, final int taskId, final boolean dropRunningTasks) {
        // AsyncTask must be started from the main thread. onPreExecute runs synchronously inside
        // executeOnExecutor and adds the task to tasks while this thread already holds the tasks
        // lock.
        VideoApplication.runOnMainThread(new Runnable() {

            @Override
            public void run() {
                try {
                    synchronized (tasks) {
                        if (dropRunningTasks) {
                            // Cancelling first means that, when callers ask to drop earlier tasks,
                            // only the newest task with this id keeps running.
                            cancelTasks(taskId);
                        }

                        ProviderTask task = null;
                        try {
                            task = new ProviderTask(TaskManager.this);
                            task.taskId = taskId;
                            task.executeOnExecutor(executor, new Object[]{provider, callback});
                        } catch (Exception e) {
                            // 提交失败时把任务从队列移除
                            StackTraceUtils.logStackTrace(e);

                            // Removes the entry that onPreExecute may already have added if
                            // submission fails after that point.
                            if (task != null) {
                                try {
                                    synchronized (tasks) {
                                        tasks.remove(task);
                                    }
                                } catch (Exception e1) {
                                    StackTraceUtils.logStackTrace(e1);
                                }
                            }
                        }
                    }
                } catch (Throwable e) {
                    StackTraceUtils.logStackTrace(e);
                }
            }
        });
    }

    protected void cancelTasks(int taskId) {
        synchronized (tasks) {
            for (ProviderTask task : tasks) {
                if (task.taskId == taskId) {
                    // Passing true interrupts a running provider; the task leaves the list later,
                    // in onCancelled, not during this loop.
                    task.cancel(true);
                }
            }
        }
    }
}
