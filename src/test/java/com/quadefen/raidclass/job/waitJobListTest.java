/*
 * Plays the RAID server over a loopback socket. Each test writes a record the way the server
 * would, then checks what waitJobList.waitJob returns; tearDown closes both ends.
 */
package com.quadefen.raidclass.job;

import com.quadefen.raidclass.event.LogicalDriveEvent;
import com.quadefen.raidclass.extSpec.cfgController31;

import java.io.DataOutputStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.text.SimpleDateFormat;
import java.util.Date;

import junit.framework.TestCase;

/**
 * The link to the RAID server against a test socket that plays the server.
 */
public class waitJobListTest extends TestCase {
  ServerSocket server;
  waitJobList jobs;
  Socket link;
  DataOutputStream out;

  protected void setUp() throws Exception {
    // Port 0 takes any free port. The backlog of 1 queues the connect made by the waitJobList
    // constructor until accept takes it.
    server = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
    jobs = new waitJobList("localhost", server.getLocalPort());
    link = server.accept();
    out = new DataOutputStream(link.getOutputStream());
  }

  protected void tearDown() throws Exception {
    link.close();
    server.close();
  }

  public void testCacheRecord() throws Exception {
    // This is the same layout RaidAgent writes: kind 1, type 31, version 1, a 16-bit field, then
    // mode 257 as an int, block size index 3 as a byte, three filler bytes, then total blocks and
    // dirty blocks as ints.
    out.writeByte(1);
    out.write(new byte[] {31, 1, 0, 0});
    out.writeInt(257);
    out.writeByte(3);
    out.write(new byte[3]);
    out.writeInt(65536);
    out.writeInt(12);
    out.flush();
    cfgController31 cfg = (cfgController31) jobs.waitJob();
    // 65536 blocks × 4096 bytes = 256 MB.
    assertEquals(256, cfg.getCacheSize());
    assertEquals(4096, cfg.getBlockSize());
    assertEquals(65536, cfg.getTotalBlocks());
    assertEquals(12, cfg.getTotalDirtyBlocks());
    // Mode 257 is 0x101, which is expected to mean write back and sequential optimized.
    assertTrue(cfg.isWriteBack());
    assertTrue(cfg.isSequentialOptimized());
    assertFalse(cfg.isReadAheadDisable());
  }

  public void testEventRecord() throws Exception {
    int time = 1700000000;
    out.writeByte(2);
    // waitJob reads this drive id itself and hands it to the event. After it come the code,
    // subCode, extCode and time that RaidEvent.read takes.
    out.writeInt(2);
    out.writeInt(130);
    out.writeInt(1);
    out.writeInt(2);
    out.writeInt(time);
    out.flush();
    LogicalDriveEvent event = (LogicalDriveEvent) jobs.waitJob();
    assertEquals(2, event.getLogicalDriveId());
    // Multiplying by 1000L keeps the product in a long; as an int, 1700000000 × 1000 would
    // overflow. RaidEvent stores time as a long, so its own product does not overflow.
    assertEquals(new SimpleDateFormat("yyyy/MM/dd HH:mm:ss ").format(new Date(time * 1000L))
        + "LD Init. Stopped(Off-line Init. Operation Complete Ok.)", event.toString());
  }

  public void testServerDown() throws Exception {
    // Closing the server end makes readByte hit end of stream, so waitJob returns null and sets
    // the signal.
    link.close();
    assertNull(jobs.waitJob());
    assertEquals(waitJobList.SIG_SERVER_DOWN, jobs.signal);

    // With the port closed the connect is refused and the stream is never made. waitJob then fails
    // on the null stream, and that failure is caught like any other.
    server.close();
    waitJobList none = new waitJobList("localhost", server.getLocalPort());
    assertEquals(waitJobList.SIG_SERVER_DOWN, none.signal);
    assertNull(none.waitJob());
  }
}
