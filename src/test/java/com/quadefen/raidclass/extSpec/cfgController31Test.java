/*
 * Sets cache-configuration fields one at a time through setByField and checks the mode flags and
 * the derived block and cache sizes.
 */
package com.quadefen.raidclass.extSpec;

import junit.framework.TestCase;

public class cfgController31Test extends TestCase {

  public void testModeFlags() {
    cfgController31 cfg = new cfgController31();
    // The mode is 0x86: write back and sequential optimized are expected off, and the other two
    // flags on.
    cfg.setByField(cfgController31.FD_MODE, 2 | 4 | 0x80);
    assertFalse(cfg.isWriteBack());
    assertTrue(cfg.isReadAheadDisable());
    assertTrue(cfg.isKeepLDLVOffAfterInit());
    assertFalse(cfg.isSequentialOptimized());
  }

  public void testBlockSizeAndCacheSize() {
    cfgController31 cfg = new cfgController31();
    // the index as an int is not the cache block size index
    cfg.setByField(cfgController31.FD_CACHEBLOCKSIZEINDEX, 3);
    assertEquals(512, cfg.getBlockSize());
    // only the low nibble counts
    cfg.setByField(cfgController31.FD_CACHEBLOCKSIZEINDEX, (byte) 0x17);
    // The expected sizes fit 512 shifted left by the index: 512 << 7 = 65536, and in
    // waitJobListTest an index of 3 gives 4096.
    assertEquals(65536, cfg.getBlockSize());
    cfg.setByField(cfgController31.FD_TOTALBLOCKS, 0x100000);
    // 0x100000 blocks × 65536 bytes is 65536 MB.
    assertEquals(65536, cfg.getCacheSize());
  }
}
