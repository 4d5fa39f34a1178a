/*
 * Drives Help > Contents through GrmFrame's menu item on the event thread, finds the HelpFrame
 * that opened, and closes it again. With a help set that cannot be found, the window is expected
 * to walk HTML pages with previous, next and links; with the real help set, help.jh is set and
 * shows the contents page.
 */
package grm;

import com.quadefen.raidclass.job.waitJobList;

import java.awt.Frame;
import java.awt.event.WindowEvent;
import java.net.ServerSocket;
import java.net.URL;

import javax.swing.SwingUtilities;
import javax.swing.event.HyperlinkEvent;

import junit.framework.TestCase;

/**
 * Help > Contents through GrmFrame's menu item; runs under a display (xvfb-run).
 */
public class HelpFrameTest extends TestCase {
  GrmFrame frame;
  HelpFrame help;

  protected void setUp() throws Exception {
    // a link to a port nobody listens on: the frame lists nothing
    ServerSocket closed = new ServerSocket(0);
    closed.close();
    frame = new GrmFrame(new waitJobList("localhost", closed.getLocalPort()));
  }

  protected void tearDown() throws Exception {
    frame.dispose();
  }

  void openHelp() throws Exception {
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        // invokeAndWait makes the click's handler finish before the asserts below run.
        frame.menuHelpContents.doClick();
      }
    });
    assertFalse(frame.menuHelpContents.isEnabled());
    Frame[] frames = Frame.getFrames();
    for (int i = 0; i < frames.length; i++)
      if (frames[i] instanceof HelpFrame && frames[i].isDisplayable())
        help = (HelpFrame) frames[i];
  }

  void closeHelp() throws Exception {
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        // Sending WINDOW_CLOSING acts like the window's close button. The asserts then expect the
        // menu item enabled again and the window disposed.
        help.dispatchEvent(new WindowEvent(help, WindowEvent.WINDOW_CLOSING));
      }
    });
    assertTrue(frame.menuHelpContents.isEnabled());
    assertFalse(help.isDisplayable());
  }

  public void testHtmlHelpWalksThePages() throws Exception {
    // A relative file URL is resolved against the working folder, as GrmApplet.main does for
    // help/help.hs.
    GrmApplet.helpUrl = new URL("file", "", "help/missing.hs");
    openHelp();
    final URL toc = new URL("file", "", "help/contents/toc.htm");
    assertNull(help.jh);
    assertEquals(toc, help.helpPane.getPage());
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        // Pressing previous on the first page comes before the two nexts, and together they must
        // end on ch0102.
        help.previous.doClick();
        help.next.doClick();
        help.next.doClick();
      }
    });
    assertEquals(new URL("file", "", "help/contents/ch0102.htm"), help.current);
    SwingUtilities.invokeAndWait(new Runnable() {
      public void run() {
        try {
          // Activating a link to ch0400.htm, resolved against the contents page, must move the
          // current page so that next goes on to ch0401.
          help.helpPane.fireHyperlinkUpdate(new HyperlinkEvent(help.helpPane,
              HyperlinkEvent.EventType.ACTIVATED, new URL(toc, "ch0400.htm")));
        }
        catch (Exception e) {
          // Runnable.run cannot throw the checked URL exception, so it is wrapped. invokeAndWait
          // passes the failure on and the test fails.
          throw new RuntimeException(e);
        }
        help.next.doClick();
      }
    });
    assertEquals(new URL("file", "", "help/contents/ch0401.htm"), help.current);
    closeHelp();
  }

  public void testJavaHelpOpensTheHelpSet() throws Exception {
    GrmApplet.helpUrl = new URL("file", "", "help/help.hs");
    openHelp();
    assertNotNull(help.jh);
    // Only the end of the URL is compared, so how the help set writes the rest of the path does
    // not matter.
    assertTrue(help.jh.getModel().getCurrentURL().toString().endsWith("help/contents/toc.htm"));
    closeHelp();
  }
}
