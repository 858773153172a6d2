/*
 * Bus event carrying public start and end ints; nothing checks their order.
 */
package com.dorsano.video.bussiness.event2;

public class RangeEvent extends BusEvent{
	
	public int start;
	public int end;
	
	public RangeEvent(int start,int end){
		super();
		this.start=start;
		this.end=end;
	}

}
