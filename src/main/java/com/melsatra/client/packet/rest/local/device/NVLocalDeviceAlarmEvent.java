/*
 * Picture URL plus alert time for an alarm event, ordered newest first.
 */
package com.melsatra.client.packet.rest.local.device;

import com.fasterxml.jackson.annotation.JsonProperty;

public class NVLocalDeviceAlarmEvent implements Comparable<NVLocalDeviceAlarmEvent>
{

	@JsonProperty("pic")
	public String  pic;

	@JsonProperty("alertTime")
	public long    alertTime;

	/**
	 * Jackson fills the two public fields after this constructor.
	 */
	public NVLocalDeviceAlarmEvent()
	{

	}

	public NVLocalDeviceAlarmEvent(String url, long time)
	{
		this.pic = url;
		this.alertTime = time;
	}

	@Override
	public int compareTo(NVLocalDeviceAlarmEvent another) {
		if (this.alertTime - another.alertTime > 0)
			return -1;
		else if (this.alertTime - another.alertTime < 0)
			return 1;
		else
			return 0;
	}

}
