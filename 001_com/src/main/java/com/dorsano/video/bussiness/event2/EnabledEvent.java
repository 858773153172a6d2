/*
 * Bus event carrying one boolean enabled flag, readable but fixed after construction.
 */
package com.dorsano.video.bussiness.event2;

public class EnabledEvent extends BusEvent {

    private boolean enabled;

    public EnabledEvent(boolean enabled) {
        super();
        this.enabled = enabled;
    }

    public boolean getEnabled() {
        return enabled;
    }
}
