/*
 * Bus event with settable position and total, both 0 until set. It also has a flag that only the
 * boolean constructor sets and that stays false otherwise.
 */
package com.dorsano.video.bussiness.event2;

public class ProgressEvent extends BusEvent {

    private int position;
    private int total;
    private boolean flag;

    public ProgressEvent() {
        super();
    }

    public ProgressEvent(boolean f) {
        super();
        this.flag = f;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public boolean getFlag() {
        return flag;
    }
}
