package com.quadefen.raidclass.job;

import com.quadefen.raidclass.event.LogicalDriveEvent;
import com.quadefen.raidclass.extSpec.cfgController31;

import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.net.Socket;

/**
 * The link to the RAID server. Each record it sends is a kind byte, then the record: 1 the
 * controller's cache configuration, 2 a logical-drive event.
 */
public class waitJobList {
	public static final int SIG_SERVER_DOWN = 1;
	public int signal = 0;
	Socket socket;
	DataInputStream in;

	public waitJobList(String host, int port)
	{
		try {
			socket = new Socket(host, port);
			in = new DataInputStream(new BufferedInputStream(socket.getInputStream()));
		}
		catch(Exception e) {
			signal = SIG_SERVER_DOWN;
		}
	}

	/**
	 * Waits for the next record. When the link cannot be opened or ends, the server is down and
	 * this returns null.
	 */
	public Object waitJob()
	{
		try {
			int kind = in.readByte();
			if(kind == 1) {
				cfgController31 cfg = new cfgController31();
				cfg.read(in, cfgController31.pattern);
				return cfg;
			}
			if(kind == 2) {
				int logicalDriveId = in.readInt();
				LogicalDriveEvent event = new LogicalDriveEvent(logicalDriveId);
				event.read(logicalDriveId, in);
				return event;
			}
		}
		catch(Exception e) {}
		signal = SIG_SERVER_DOWN;
		return null;
	}
}
