/*
 * Background thread that counts down seconds for PhoneVerifyFragment: each second it sends the
 * remaining count to the owner's timerHandler as a what 3 message, then a what 1 message and
 * isCounting false when zero is reached. Cancelling ends the loop at its next check, after the
 * current one-second sleep.
 */
package com.dorsano.video.ui.fragments;

import android.os.Message;

public class CountdownThread extends Thread{
    int remainingSeconds=0;
    final PhoneVerifyFragment owner;
    /**
     * Volatile so that cancel, called from another thread, is seen by the loop.
     */
    private volatile boolean isCancelled=false;

    public CountdownThread(PhoneVerifyFragment phoneVerifyFragment){
        super();
        this.owner=phoneVerifyFragment;
    }

    public void setCountdown(int countdown){
        this.remainingSeconds=countdown;
        owner.isCounting=true;
    }

    public void cancel(){
        isCancelled=true;
    }

    @Override
    public void run() {
        while (remainingSeconds>0&&!isCancelled){
            try {
                Message message=new Message();
                message.what=3;
                message.arg1=remainingSeconds;
                owner.timerHandler.sendMessage(message);
                remainingSeconds--;
                Thread.sleep(1000);
                if(remainingSeconds==0){
                    owner.timerHandler.sendEmptyMessage(1);
                    owner.isCounting=false;
                }

            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
