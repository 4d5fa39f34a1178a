/*
 * Checks the text a LogicalDriveEvent builds from its code, subCode and extCode. Being in the same
 * package, the tests set these protected fields directly instead of reading a record, and they cut
 * off the time prefix so only the event wording is compared.
 */
package com.quadefen.raidclass.event;

import junit.framework.TestCase;

public class LogicalDriveEventTest extends TestCase {

  /** The event's text without the time prefix. */
  static String text(LogicalDriveEvent event, int code, int subCode, int extCode) {
    event.code = code;
    event.subCode = subCode;
    event.extCode = extCode;
    // The prefix is as long as its date pattern, 20 characters, while the year has four digits.
    // time is left at 0 here, which is near 1970 in any time zone.
    return event.toString().substring("yyyy/MM/dd HH:mm:ss ".length());
  }

  static String text(int code, int subCode, int extCode) {
    return text(new LogicalDriveEvent(1), code, subCode, extCode);
  }

  /**
   * A subCode of 0 gives the bare event name, and a known subCode adds its detail in parentheses.
   * Some pairs add nothing, such as code 66 with subCode 4.
   */
  public void testSubCodes() {
    assertEquals("Rebuild Stopped", text(132, 0, 0));
    assertEquals("Rebuild Stopped(Operation paused by user command.)", text(132, 3, 0));
    assertEquals("LD Init. Commenced(On-Line Init. Operation Continued.)", text(129, 2, 3));
    assertEquals("LD Expand Commenced(On-line Expansion Operation Started.)", text(135, 1, 1));
    assertEquals("Media Scan Bad Block Recovery Event(Bad Block Recovery Operation Failed.)", text(67, 2, 0));
    assertEquals("Check/Regenerate Parity Event(Media Error Encounered.)", text(68, 3, 0));
    assertEquals("LD Bad Block Event(Marked-Bad Block Recovered.)", text(66, 5, 0));
    assertEquals("LD Bad Block Event", text(66, 4, 0));
    assertEquals("LD Init. Failed", text(2, 1, 1));
  }

  /**
   * One event is reused, so the change made by changeeventstr holds for every call below. The
   * expected names switch to LV for codes 5 and 130, but code 1 and the unknown-code text keep
   * their wording.
   */
  public void testLogicalVolumeNames() {
    LogicalDriveEvent event = new LogicalDriveEvent(1);
    event.changeeventstr();
    assertEquals("LV Expand Failed", text(event, 5, 0, 0));
    assertEquals("LV Init. Stopped(Off-line Init. Operation Complete Ok.)", text(event, 130, 1, 2));
    assertEquals("Drive Failed", text(event, 1, 0, 0));
    assertEquals("Unknown Events(99)", text(event, 99, 0, 0));
  }
}
