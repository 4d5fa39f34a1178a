/*
 * Holds a controller's cache settings, filled one field at a time through setByField. The int and
 * byte overloads select a field by its FD_ id and pass any other id to the superclass. The getters
 * work out the block size, the cache size in MiB and the mode flags. pattern lists the field ids
 * in order, each with two numbers.
 */
package com.quadefen.raidclass.extSpec;

public class cfgController31 extends extSpecObject {
	/**
	 * Bit flags: 1 write-back, 2 read-ahead disabled, 4 keep LD/LV off after init, BIT8 sequential
	 * optimized.
	 */
	int   mode;
	byte cacheBlockSizeIndex;
	int   totalBlocks;
	int   totalDirtyBlocks;
	
	static final int FD_MODE = 4;
	static final int FD_CACHEBLOCKSIZEINDEX = 8;
	static final int FD_TOTALBLOCKS = 16;
	static final int FD_TOTALDIRTYBLOCKS = 32;
	
	static final int BIT8 = 0x0100;
	
	public void setByField(int fieldId, int value)
	{
		switch(fieldId)
		{
			case FD_MODE:
				mode = value;
				break;
			case FD_TOTALBLOCKS:
				totalBlocks = value;
				break;
			case FD_TOTALDIRTYBLOCKS:
				totalDirtyBlocks = value;
				break;	
			default:
				super.setByField(fieldId, value);	
		}
	}
	
	/**
	 * cacheBlockSizeIndex is set only through this byte overload, so the int overload passes that
	 * id on to the superclass.
	 */
	public void setByField(int fieldId, byte value)
	{
		switch(fieldId)
		{
			case FD_CACHEBLOCKSIZEINDEX:
				cacheBlockSizeIndex = value;
				break;
			default:
				super.setByField(fieldId, value);
		}
	}
	
	public int getTotalBlocks()
	{
		return totalBlocks;
	}
	
	public int getTotalDirtyBlocks()
	{
		return totalDirtyBlocks;
	}
	
	public int getBlockSize()
	{
		int rc;
		// low nibble is the power of two multiplier of 512 bytes
		rc =cacheBlockSizeIndex&0xf;
		// The high nibble is ignored, and index 3 gives 512*8 = 4096 bytes.
		rc = 512*(1<<rc);
		return rc;
	}
	
	public boolean isWriteBack()
	{
		return (mode & 1) == 1;
	}
	public boolean isReadAheadDisable()
	{
		return (mode & 2) == 2;
	}
	
	public boolean isKeepLDLVOffAfterInit()
	{
		return (mode & 4) == 4;
	}
	
	public boolean isSequentialOptimized()
	{
		return (mode & BIT8) == BIT8;
	}
	
	public long getCacheSize()
	{
		// The cast to long keeps the product from overflowing int, and shifting by 20 gives
		// truncated MiB, e.g. 2048 blocks of 4096 bytes is 8.
		return ((long) totalBlocks *  getBlockSize())>>20;
	}
	
		public static final int[][] pattern = { 
			{ FD_TYPE, 1, 0 }, 
			{ FD_VERSION, 1, 0 }, 
			{ 0, 0, 0 }, 
			{ FD_MODE, 2, 0 }, 
			{ FD_CACHEBLOCKSIZEINDEX, 1, 0 }, 
			{ 0, 3, 3 }, 
			{ FD_TOTALBLOCKS, 2, 0 }, 
			{ FD_TOTALDIRTYBLOCKS, 2, 0 }  
		};

}
