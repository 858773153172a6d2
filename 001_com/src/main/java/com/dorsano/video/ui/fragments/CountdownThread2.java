/*
 * Counts down from remainingSeconds on its own thread, posting ticks to the owning fragment's
 * timerHandler until the count reaches zero or cancel is called.
 */
package com.dorsano.video.ui.fragments;

import android.os.Message;

public class CountdownThread2 extends Thread {

    final AccountVerifyFragment owner;
    int remainingSeconds = 0;
    private volatile boolean cancelled = false;

    public CountdownThread2(AccountVerifyFragment owner) {
        this.owner = owner;
    }

    public void setRemainingSeconds(int remainingSeconds) {
        this.remainingSeconds = remainingSeconds;
    }

    public void cancel() {
        this.cancelled = true;
    }

    @Override
    public void run() {
        // With 60 seconds it posts message 3 with arg1 set to 60, 59, ... 1, one per second, then
        // message 1 once the count hits zero. A count of zero or less sends nothing. An interrupt
        // is only logged and does not end the loop; only cancel or the count reaching zero stops
        // it.
        while (remainingSeconds > 0 && !cancelled) {
            try {
                Message message = new Message();
                message.what = 3;
                message.arg1 = remainingSeconds;
                owner.timerHandler.sendMessage(message);
                remainingSeconds--;
                Thread.sleep(1000);
                if (remainingSeconds == 0) {
                    owner.timerHandler.sendEmptyMessage(1);
                }
            } catch (InterruptedException ex) {
                ex.printStackTrace();
            }
        }
    }
}
