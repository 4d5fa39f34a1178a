package grm;

import com.quadefen.raidclass.job.waitJobList;

import java.net.URL;
import java.util.ResourceBundle;

import javax.swing.JApplet;

/**
 * The start, as an applet in a browser or as a desktop program. protocol, host and file are the
 * applet's code base and stay null on the desktop, where help is read from the working folder.
 */
public class GrmApplet extends JApplet {
  public static ResourceBundle messages = ResourceBundle.getBundle("grm.Messages");
  public static GrmFrame f;
  public static URL helpUrl;
  public static String protocol;
  public static String host;
  public static String file;

  /**
   * Desktop: [host] port of the RAID server; host defaults to localhost.
   */
  public static void main(String[] args) throws Exception {
    helpUrl = new URL("file", "", "help/help.hs");
    startGrm(args.length > 1 ? args[0] : "localhost", Integer.parseInt(args[args.length - 1]));
  }

  /**
   * Applet: the RAID server runs on the code base's host, at the port of the parameter "port".
   */
  public void init() {
    try {
      URL codeBase = getCodeBase();
      protocol = codeBase.getProtocol();
      host = codeBase.getHost();
      file = codeBase.getFile();
      helpUrl = new URL(codeBase, "help/help.hs");
      startGrm(host, Integer.parseInt(getParameter("port")));
    }
    catch (Exception e) {
      e.printStackTrace();
    }
  }

  static void startGrm(String raidHost, int port) {
    waitJobList jobs = new waitJobList(raidHost, port);
    f = new GrmFrame(jobs);
    f.setVisible(true);
    new MonitorServer(jobs).start();
  }

  public static void myExit() {
    System.exit(0);
  }
}
