/*
 * Bus event carrying one boolean active flag, fixed at construction.
 */
package com.dorsano.video.bussiness.event2;

public class ActiveEvent extends BusEvent {
    private boolean active;

    public ActiveEvent(boolean active) {
        super();
        this.active = active;
    }

    public boolean getActive() {
        return active;
    }
}
