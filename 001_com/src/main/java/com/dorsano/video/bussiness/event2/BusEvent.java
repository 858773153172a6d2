/*
 * Common base type for every event posted through EventBus.
 */
package com.dorsano.video.bussiness.event2;

public class BusEvent {

    public BusEvent() {

    }

}
