/*
 * Builds the main window and lists, one line each, the records that arrive from the RAID server.
 * The constructor lays out a Help menu over a read-only text area in a scroll pane, then starts a
 * thread that loops on waitJobList.waitJob and appends each record it returns. A cache
 * configuration is written out field by field with labels from GrmApplet.messages; any other
 * record is written with its own toString. Help > Contents disables its menu item and opens a
 * HelpFrame that is given this frame.
 */
package grm;

import com.quadefen.raidclass.extSpec.cfgController31;
import com.quadefen.raidclass.job.waitJobList;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.util.ResourceBundle;

import javax.swing.JFrame;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTextArea;

/**
 * The main window: a Help menu, and under it a line for each record the RAID server reports.
 */
public class GrmFrame extends JFrame {
  ResourceBundle res = GrmApplet.messages;
  waitJobList jobs;
  JMenuBar menuBar1 = new JMenuBar();
  JMenu menuHelp = new JMenu();
  JMenuItem menuHelpContents = new JMenuItem();
  JScrollPane jScrollPane1 = new JScrollPane();
  JTextArea jobArea = new JTextArea();

  public GrmFrame(waitJobList jobs) {
    this.jobs = jobs;
    try {
      // If the layout fails, the error is only printed and the reading thread still starts.
      jbInit();
    }
    catch (Exception e) {
      e.printStackTrace();
    }
    // list the records until the link ends
    new Thread() {
      public void run() {
        // waitJob blocks on the socket, so the loop runs on its own thread and the constructor can
        // return.
        readJobs();
      }
    }.start();
  }

  private void jbInit() throws Exception {
    menuHelp.setText(res.getString("Help"));
    menuHelpContents.setText(res.getString("Contents"));
    menuHelpContents.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        menuHelpContents_actionPerformed(e);
      }
    });
    jobArea.setEditable(false);
    menuHelp.add(menuHelpContents);
    menuBar1.add(menuHelp);
    setJMenuBar(menuBar1);
    getContentPane().add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jobArea, null);
    setSize(640, 480);
  }

  void readJobs() {
    Object job;
    // The loop ends for good on the first null: the link could not be opened, it ended, or its
    // kind byte was neither 1 nor 2. In each case waitJob has already set SIG_SERVER_DOWN.
    while ((job = jobs.waitJob()) != null) {
      if (job instanceof cfgController31)
        jobArea.append(cacheText((cfgController31) job) + "\n");
      else
        jobArea.append(job + "\n");
    }
  }

  /**
   * The labels are resource keys, so the words depend on the bundle but the order does not. With
   * the record in waitJobListTest the text reads 256 MB, 4096 bytes, 65536 blocks, 12 dirty, write
   * back, then sequential optimized. The three optional notes are added only when their mode flags
   * are set, and always in this order.
   */
  String cacheText(cfgController31 cfg) {
    String s = res.getString("Cache size") + " " + cfg.getCacheSize() + " MB, "
             + res.getString("Block size") + " " + cfg.getBlockSize() + " bytes, "
             + res.getString("Total blocks") + " " + cfg.getTotalBlocks() + ", "
             + res.getString("Dirty blocks") + " " + cfg.getTotalDirtyBlocks() + ", "
             + res.getString(cfg.isWriteBack() ? "Write back" : "Write through");
    if (cfg.isReadAheadDisable())
      s += ", " + res.getString("Read ahead disabled");
    if (cfg.isKeepLDLVOffAfterInit())
      s += ", " + res.getString("Keep LD/LV off after init");
    if (cfg.isSequentialOptimized())
      s += ", " + res.getString("Sequential optimized");
    return s;
  }

  /**
   * Disabling the item keeps a second help window from opening. HelpFrameTest expects the item to
   * be enabled again once the help window closes.
   */
  void menuHelpContents_actionPerformed(ActionEvent e) {
    menuHelpContents.setEnabled(false);
    new HelpFrame(this);
  }
}
