/*
 * Static front over one shared Otto bus that ignores null events and null subscribers and moves
 * each post onto the main thread before delivery.
 */
package com.dorsano.video.bussiness.event2;

import com.dorsano.video.application.VideoApplication;

public final class EventBus {

    /**
     * Otto's default bus enforces the main thread, so register and unregister also belong on it.
     */
    static final com.squareup.otto.Bus bus = new com.squareup.otto.Bus();
    public static void postEvent(final BusEvent event) {
        if (event != null) {
            VideoApplication.runOnMainThread(new Runnable() {
                @Override
                public void run() {
                    bus.post(event);
                }
            });
        }
    }

    public static void register(Object object) {
        if (object != null) {
            bus.register(object);
        }
    }

    public static void unregister(Object object) {
        if (object != null) {
            bus.unregister(object);
        }
    }

}
