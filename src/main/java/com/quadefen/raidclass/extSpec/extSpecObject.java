package com.quadefen.raidclass.extSpec;

import java.io.DataInputStream;
import java.io.IOException;

/**
 * Base of the records a controller reports. It keeps the record header, fields 1 and 2, and reads
 * a record by a pattern of rows {field id, type, count}: type 0 a 16-bit value, 1 one byte, 2 a
 * 32-bit value, 3 count bytes. Field id 0 is reserved: no record field takes its bytes.
 */
public class extSpecObject {
	int type;
	int version;

	static final int FD_TYPE = 1;
	static final int FD_VERSION = 2;

	public void setByField(int fieldId, int value)
	{
		switch(fieldId)
		{
			case FD_TYPE:
				type = value;
				break;
			case FD_VERSION:
				version = value;
				break;
		}
	}

	public void setByField(int fieldId, byte value)
	{
		setByField(fieldId, value & 0xff);
	}

	public void read(DataInputStream in, int[][] pattern) throws IOException
	{
		for(int i = 0; i < pattern.length; i++)
		{
			int fieldId = pattern[i][0];
			switch(pattern[i][1])
			{
				case 0:
					setByField(fieldId, in.readUnsignedShort());
					break;
				case 1:
					setByField(fieldId, in.readByte());
					break;
				case 2:
					setByField(fieldId, in.readInt());
					break;
				default:
					in.readFully(new byte[pattern[i][2]]);
			}
		}
	}
}
