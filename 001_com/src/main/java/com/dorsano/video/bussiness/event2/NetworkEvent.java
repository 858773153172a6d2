/*
 * Event that stores no data. getNetwork asks NetworkProvider on each call, so it reports the state
 * at the time of reading, not at posting.
 */
package com.dorsano.video.bussiness.event2;

import com.dorsano.video.bussiness.network.NetworkProvider;
import com.dorsano.video.bussiness.network.NetworkType;

public class NetworkEvent extends BusEvent{
	
	public NetworkEvent(){
		super();
	}
	
	public NetworkType getNetwork(){
		/**每次都进行获取，以便保证获得的数据时最新状态*/
		return NetworkProvider.getNetworkType();
	}
	
}
