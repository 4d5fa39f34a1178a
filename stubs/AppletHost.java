// Stand-in for the web browser that runs grm.GrmApplet: it does the browser's part and no more.
// It gives the applet a code base URL and its "port" parameter from its own arguments, then calls
// init() and start().  java -cp target/grm.jar AppletHost http://localhost/ 9000

import grm.GrmApplet;

import java.applet.AppletContext;
import java.applet.AppletStub;
import java.net.URL;

public class AppletHost implements AppletStub {
  URL codeBase;
  String port;

  public static void main(String[] args) throws Exception {
    AppletHost browser = new AppletHost();
    browser.codeBase = new URL(args[0]);
    browser.port = args[1];
    GrmApplet applet = new GrmApplet();
    applet.setStub(browser);
    applet.init();
    applet.start();
  }

  public boolean isActive() { return true; }
  public URL getDocumentBase() { return codeBase; }
  public URL getCodeBase() { return codeBase; }
  public String getParameter(String name) { return "port".equals(name) ? port : null; }
  public AppletContext getAppletContext() { return null; }
  public void appletResize(int width, int height) {}
}
