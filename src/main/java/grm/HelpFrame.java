/*
 * Shows the application's help in one of two ways: a JavaHelp viewer built from the help set at
 * GrmApplet.helpUrl, or, when that help set can't be built, a plain HTML browser over a fixed,
 * ordered list of help pages. In the HTML mode, helpVect holds the pages in reading order and idx
 * is the shared cursor into it. The Contents, Previous and Next buttons move idx and load that
 * page, and clicked links move idx to the linked page when it is in the list. Either mode opens a
 * centered 640 by 480 window, and closing it re-enables the owner's help menu item before
 * disposing.
 */
package grm;

import com.borland.jbcl.control.BevelPanel;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.URL;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.help.HelpSet;
import javax.help.JHelp;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;

public class HelpFrame extends JFrame {

  /**
   * Help set and viewer for the JavaHelp mode; both stay null when the HTML mode is used.
   */
  HelpSet hs;
  JHelp jh;
  JScrollPane jScrollPane1 = new JScrollPane();
  ResourceBundle res = GrmApplet.messages;
  BorderLayout borderLayout1 = new BorderLayout();
  JEditorPane helpPane = new JEditorPane();
  /**
   * Owner frame; its menuHelpContents item is re-enabled whenever this window closes or fails to
   * build.
   */
  GrmFrame f;
  BevelPanel bevelPanel1 = new BevelPanel();
  FlowLayout flowLayout1 = new FlowLayout();
  JButton contents = new JButton();
  JButton previous = new JButton();
  JButton next = new JButton();
  /**
   * Page most recently requested by a link or a button, whether or not it is in helpVect.
   */
  URL current;
  /**
   * Ordered page URLs for the HTML mode, filled by initHelpVect; index 0 is the table of contents,
   * and the order sets what Previous and Next step through.
   */
  Vector helpVect = new Vector();
  /**
   * Position in helpVect of the page shown; the Previous and Next handlers keep it between 0 and
   * helpVect.size() - 1.
   */
  int idx = 0;
  /**
   * Scratch result of helpVect.indexOf in the link handler; it is -1 when the clicked page is not
   * in the list.
   */
  int index;

  /**
   * Any failure to build the help set switches to the HTML mode. If that mode can't be built, it
   * warns, re-enables the help menu item and disposes.
   */
  public HelpFrame(GrmFrame f) {
    this.f = f;
    try {
      // The help set is read from GrmApplet.helpUrl with a null class loader; on success, control
      // skips the catch block and goes to jhInit.
      hs = new HelpSet (null, GrmApplet.helpUrl);
    } catch (Exception ee) {
      try {
        // This must run before jbInit, which loads helpVect.elementAt(idx). If the list stayed
        // empty, that call throws and jbInit stops early.
        initHelpVect();
        jbInit();
      }
      catch (Exception e) {
        JOptionPane.showMessageDialog(f,res.getString("Help files are missing !"),res.getString("Warning"),JOptionPane.WARNING_MESSAGE);
        f.menuHelpContents.setEnabled(true);
        dispose();
        return;
      }
      // Centers a 640 by 480 window: on a 1024 by 768 screen, x = (1024 - 640) / 2 = 192 and y =
      // (768 - 480) / 2 = 144.
      Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
      int x = (screen.width-640) / 2;
      int y = (screen.height-480) / 2;
      setBounds(x,y,640,480);
      setVisible(true);
      // Returning here keeps jhInit from running with the null help set.
      return;
    }
    jhInit();
  }

  private void jhInit() {
    // Builds the JavaHelp viewer on the help set loaded by the constructor; the window title comes
    // from the help set itself.
    jh = new JHelp(hs);
    setTitle(hs.getTitle());
    setIconImage(new ImageIcon(GrmTreeCellRenderer.class.getResource("gif/about-S.GIF")).getImage());
    getContentPane().add(jh);
    // pack sizes the frame to the viewer, but the setBounds call below replaces that size with the
    // fixed 640 by 480.
    pack();

  // Add a closing listener
    addWindowListener(new java.awt.event.WindowAdapter() {
        public void windowClosing(WindowEvent we) {
            // Unlike the HTML mode's handler, this one hides the window before re-enabling the
            // owner's menu item and disposing.
            setVisible(false);
            f.menuHelpContents.setEnabled(true);
            dispose();
        }
    });

    // Same centering as in the HTML mode.
    Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
    int x = (screen.width-640) / 2;
    int y = (screen.height-480) / 2;
    setBounds(x,y,640,480);
    setVisible(true);
  }

  /**
   * Builds the HTML mode's window: it loads the first page of helpVect, wires the window, link and
   * button listeners, and lays out a left-aligned button bar above a scrolling, read-only editor
   * pane. Only an IOException from that first load is handled here, with a warning, so the window
   * still opens without a page; other exceptions propagate to the constructor.
   */
  private void jbInit() throws Exception {
    try {
        helpPane.setPage((URL) helpVect.elementAt(idx));
    }
    catch(IOException io) {
        JOptionPane.showMessageDialog(this,res.getString("Help files are missing !"),res.getString("Warning"),JOptionPane.WARNING_MESSAGE);
    }
    setTitle(res.getString("Help Contents"));
    setIconImage(new ImageIcon(GrmTreeCellRenderer.class.getResource("gif/about-S.GIF")).getImage());
    addWindowListener(new java.awt.event.WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        this_windowClosing(e);
      }
    });
    getContentPane().setLayout(borderLayout1);
    helpPane.addHyperlinkListener(new javax.swing.event.HyperlinkListener() {
      public void hyperlinkUpdate(HyperlinkEvent e) {
        helpPane_hyperlinkUpdate(e);
      }
    });
    helpPane.setContentType("text/html");
    // Read-only matters here: a JEditorPane showing HTML fires hyperlink events only when it is
    // not editable.
    helpPane.setEditable(false);
    bevelPanel1.setLayout(flowLayout1);
    bevelPanel1.setBevelInner(0);
    contents.setText(res.getString("Contents"));
    contents.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        contents_actionPerformed(e);
      }
    });
    previous.setText(res.getString("Previous"));
    previous.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        previous_actionPerformed(e);
      }
    });
    next.setText(res.getString("Next"));
    next.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        next_actionPerformed(e);
      }
    });
    flowLayout1.setAlignment(FlowLayout.LEFT);
    // The scroll pane fills the center and the button bar sits at the top.
    getContentPane().add(jScrollPane1, BorderLayout.CENTER);
    getContentPane().add(bevelPanel1, BorderLayout.NORTH);
    bevelPanel1.add(contents, null);
    bevelPanel1.add(previous, null);
    bevelPanel1.add(next, null);
    // The editor pane goes into the scroll pane's viewport so long pages scroll.
    jScrollPane1.getViewport().add(helpPane, null);
  }

  /**
   * Fills helpVect with 51 help page URLs in reading order: the table of contents, the chapter
   * pages, then appendices A to E. Any exception is swallowed, so the list keeps whatever was
   * added before it.
   */
  void initHelpVect() {

    try {
      // All three parts must be set; then each page path is appended to file on that protocol and
      // host, so with file set to "/app/" the first entry's path is "/app/help/contents/toc.htm".
      // If any part is null, the local form below is used.
      if(GrmApplet.protocol != null && GrmApplet.host != null && GrmApplet.file != null) {
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/toc.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0101.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0102.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0103.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0104.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0201.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0202.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0203.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0204.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0205.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0301.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0302.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0303.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0304.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0305.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0306.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0400.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0401.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0402.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0403.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0404.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0405.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0406.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0407.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0408.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0409.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0410.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0411.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0412.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0413.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0414.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0415.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0416.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0417.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0418.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0501.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0502.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0503.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0504.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0505.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0506.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0507.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0508.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0509.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0510.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/ch0511.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/apxA.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/apxB.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/apxC.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/apxD.htm"));
          helpVect.addElement(new URL(GrmApplet.protocol,GrmApplet.host,GrmApplet.file+"help/contents/apxE.htm"));
      }
      else {
          // Relative file URLs with an empty host, listing the same 51 pages in the same order, so
          // an index names the same page in both branches.
          helpVect.addElement(new URL("file","","help/contents/toc.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0101.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0102.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0103.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0104.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0201.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0202.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0203.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0204.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0205.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0301.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0302.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0303.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0304.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0305.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0306.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0400.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0401.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0402.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0403.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0404.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0405.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0406.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0407.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0408.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0409.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0410.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0411.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0412.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0413.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0414.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0415.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0416.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0417.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0418.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0501.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0502.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0503.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0504.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0505.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0506.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0507.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0508.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0509.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0510.htm"));
          helpVect.addElement(new URL("file","","help/contents/ch0511.htm"));
          helpVect.addElement(new URL("file","","help/contents/apxA.htm"));
          helpVect.addElement(new URL("file","","help/contents/apxB.htm"));
          helpVect.addElement(new URL("file","","help/contents/apxC.htm"));
          helpVect.addElement(new URL("file","","help/contents/apxD.htm"));
          helpVect.addElement(new URL("file","","help/contents/apxE.htm"));
      }
    }
    catch (Exception e) {}
  }

  /**
   * HTML mode's close handler: it re-enables the owner's help menu item, then disposes without
   * hiding first.
   */
  void this_windowClosing(WindowEvent e) {
     f.menuHelpContents.setEnabled(true);
     dispose();
  }

  /**
   * Handles link events from the HTML pane: ENTERED and EXITED switch between the hand and the
   * default cursor, and ACTIVATED loads the linked page.
   */
  void helpPane_hyperlinkUpdate(HyperlinkEvent e) {
    try {
        if (e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
            // The wait cursor covers the page load; both the normal path and the IOException path
            // put back the default cursor.
            setCursor(new Cursor(Cursor.WAIT_CURSOR));
            current = e.getURL();
            helpPane.setPage(current);
            // Syncs idx with the clicked page so Previous and Next continue from it. A page
            // outside helpVect gives -1 and leaves idx where it was: with idx at 3, following such
            // a link and then pressing Next loads index 4.
            index = helpVect.indexOf(current);
            if (index != -1) {
                 idx = index;
            }
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
        else if (e.getEventType() == HyperlinkEvent.EventType.ENTERED)  {
            setCursor(new Cursor(Cursor.HAND_CURSOR));
        }
        else if (e.getEventType() == HyperlinkEvent.EventType.EXITED)  {
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        }
    }
    catch (IOException io) {
        setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
        JOptionPane.showMessageDialog(this,res.getString("Help files are missing !"),res.getString("Warning"),JOptionPane.WARNING_MESSAGE);
    }
    catch (Exception exp) {}
  }

  /**
   * Returns to the table of contents at index 0; helpVect has at least one entry here, since
   * jbInit, which creates this button, first reads index 0.
   */
  void contents_actionPerformed(ActionEvent e) {
     idx = 0;
     current = (URL) helpVect.elementAt(idx);
     try {
         helpPane.setPage(current);
     }
     catch(IOException io) { 
         JOptionPane.showMessageDialog(this,res.getString("Help files are missing !"),res.getString("Warning"),JOptionPane.WARNING_MESSAGE);
     }
     catch (Exception exp) {}
  }

  /**
   * Steps idx back one page and loads it. The pre-decrement happens before elementAt checks the
   * index, so at the start the catch has to undo it: idx 0 becomes -1, elementAt throws, and ++idx
   * restores 0, reloading the table of contents.
   */
  void previous_actionPerformed(ActionEvent e) {
     try {
         current = (URL) helpVect.elementAt(--idx);
     }
     catch(ArrayIndexOutOfBoundsException ae) {
         current = (URL) helpVect.elementAt(++idx); 
     }
     catch (Exception exp) {}
     try {
         helpPane.setPage(current);
     }
     catch(IOException io) { 
         JOptionPane.showMessageDialog(this,res.getString("Help files are missing !"),res.getString("Warning"),JOptionPane.WARNING_MESSAGE);
     }
     catch (Exception exp) {}
  }

  /**
   * Steps idx forward one page, with the same undo at the end: with 51 pages, idx 50 becomes 51,
   * elementAt throws, and --idx restores 50, reloading the last appendix page.
   */
  void next_actionPerformed(ActionEvent e) {
     try {
         current = (URL) helpVect.elementAt(++idx);
     }
     catch(ArrayIndexOutOfBoundsException ae) {
         current = (URL) helpVect.elementAt(--idx); 
     }
     catch (Exception exp) {}
     try {
         helpPane.setPage(current);
     }
     catch(IOException io) { 
         JOptionPane.showMessageDialog(this,res.getString("Help files are missing !"),res.getString("Warning"),JOptionPane.WARNING_MESSAGE);
     }
     catch (Exception exp) {}
  }
}
