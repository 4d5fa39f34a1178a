package com.quadefen.raidclass.event;

import java.io.DataInputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * An event a controller reports about one of its devices; deviceInfo[0] is the device id.
 */
public class RaidEvent {
	protected int code;
	protected int subCode;
	protected int extCode;
	protected Object[] deviceInfo = new Object[1];
	// seconds since 1970, the controller's clock
	protected long time;

	public RaidEvent()
	{
	}

	/**
	 * Fills the event from the rest of its record: code, subCode, extCode and time.
	 */
	public void read(int deviceId, DataInputStream in) throws IOException
	{
		deviceInfo[0] = Integer.valueOf(deviceId);
		code = in.readInt();
		subCode = in.readInt();
		extCode = in.readInt();
		time = in.readInt();
	}

	/**
	 * The prefix of every event text: its time in local time.
	 */
	public String toString()
	{
		return new SimpleDateFormat("yyyy/MM/dd HH:mm:ss ").format(new Date(time * 1000));
	}
}
