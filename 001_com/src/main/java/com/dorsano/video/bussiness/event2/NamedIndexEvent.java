/*
 * Bus event carrying a name and an index in public, mutable fields.
 */
package com.dorsano.video.bussiness.event2;

public class NamedIndexEvent extends BusEvent{
	public String name;
	public int index;
	public NamedIndexEvent(String name,int index){
		super();
		this.name=name;
		this.index=index;
	}

}
