/*
 * Shows a fixed, ordered list of HTML help pages in a read-only pane inside its own window. The
 * user moves through the pages with Contents, Previous and Next buttons, or jumps by following
 * links. The constructor first calls initHelpVect to fill helpVect with the page URLs, loads entry
 * 0, then calls jbInit to build the widgets and listeners, and only then sizes and shows the
 * frame. The field idx is the shared position in helpVect: the buttons step it, and the hyperlink
 * handler moves it when a link lands on a listed page. Every way the window closes, including
 * failing to open, re-enables the owner's menuHelpContents item and disposes the frame.
 */
package grm;

import com.borland.jbcl.control.BevelPanel;

import java.awt.BorderLayout;
import java.awt.Cursor;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.IOException;
import java.net.URL;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JEditorPane;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.event.HyperlinkEvent;
import javax.swing.event.HyperlinkListener;

public class HelpFrame1 extends JFrame {

    /**
     * Scroll pane whose viewport holds helpPane, so long pages scroll; it fills the centre of the
     * content pane.
     */
    JScrollPane jScrollPane1 = new JScrollPane();
    /**
     * Every title, button label and warning is looked up in this shared bundle by its English text
     * as the key; ResourceBundle.getString throws MissingResourceException for a key the bundle
     * lacks.
     */
    ResourceBundle res = GrmApplet.messages;
    BorderLayout borderLayout1 = new BorderLayout();
    /**
     * Read-only HTML view; each navigation path loads a page into it through setPage.
     */
    JEditorPane helpPane = new JEditorPane();
    /**
     * Owning frame, used as the dialog parent before this window exists, and as the holder of the
     * menu item that is re-enabled on every close.
     */
    GrmFrame f;
    BevelPanel bevelPanel1 = new BevelPanel();
    FlowLayout flowLayout1 = new FlowLayout();
    JButton contents = new JButton();
    JButton previous = new JButton();
    JButton next = new JButton();
    
    /**
     * URL last handed to setPage by a button or a link; the buttons read it back only on their own
     * fallback paths.
     */
    URL current;
    /**
     * Raw Vector of URL in reading order, built once by initHelpVect; the table of contents sits
     * at index 0 and again as the last entry.
     */
    Vector helpVect = new Vector();
    /**
     * Index into helpVect of the page the buttons treat as current; it starts at 0 to match the
     * first page the constructor loads.
     */
    int idx = 0;
    /**
     * Scratch result of helpVect.indexOf in the hyperlink handler, -1 when the link target is not
     * in the list.
     */
    int index;
    
    /**
     * Builds the list, shows its first page, then lays out and shows the window. If the first page
     * cannot be read, or the list or the widgets cannot be built, it warns, re-enables the help
     * menu item and disposes.
     */
    public HelpFrame1(GrmFrame f) {
        // Stored first because both failure paths below use f as the dialog parent and to reach
        // menuHelpContents.
        this.f = f;
        try {
            // initHelpVect swallows its own exceptions, so it may return a short or empty list; an
            // empty one makes elementAt(0) below throw ArrayIndexOutOfBoundsException.
            initHelpVect();
            try{
                // Loading the first page before jbInit means a missing page ends construction
                // before any listener is wired.
                helpPane.setPage((URL)helpVect.elementAt(idx));
            } catch (IOException io) {
                // The dialog is parented on the owner because this frame has not been sized or
                // shown yet.
                JOptionPane.showMessageDialog(f,
                res.getString("Help files are missing !"),
                res.getString("Warning"), JOptionPane.WARNING_MESSAGE);
                // The return after dispose skips jbInit, the centring and setVisible, so the
                // window never appears.
                f.menuHelpContents.setEnabled(true);
                dispose();
                return;
            }

            // Runs only once the first page has loaded.
            jbInit();
        } catch(Exception e) {
            // An empty list or a failed jbInit leaves no usable window: close as above.
            JOptionPane.showMessageDialog(f,
            res.getString("Help files are missing !"),
            res.getString("Warning"), JOptionPane.WARNING_MESSAGE);
            f.menuHelpContents.setEnabled(true);
            dispose();
            return;
        }
        //center
        Dimension screen = Toolkit.getDefaultToolkit().getScreenSize();
        // Centres a 640 by 480 window: on a 1024 by 768 screen x is (1024 - 640) / 2 = 192 and y
        // is (768 - 480) / 2 = 144; a screen narrower than 640 gives a negative x.
        int x = (screen.width - 640) / 2;
        int y = (screen.height - 480) / 2;
        setBounds(x, y, 640, 480);
        setVisible(true);
    }

    /**
     * Builds the window's contents and hooks each widget to its handler method. It is declared to
     * throw Exception, and the constructor's outer catch treats any such failure like a missing
     * page.
     */
    private void jbInit() throws Exception {
        setTitle(res.getString("Help Contents"));
        // Class.getResource resolves the relative name against the package of GrmTreeCellRenderer,
        // so the icon must sit in a gif folder beside that class.
        setIconImage(new ImageIcon(GrmTreeCellRenderer.class.getResource("gif/about-S.GIF")).getImage());        
        // Closing from the title bar goes through this_windowClosing, which re-enables the owner's
        // menu item before disposing.
        addWindowListener(new WindowAdapter() {
                public void windowClosing(WindowEvent e) {
                    this_windowClosing(e);
                }
            });        
        getContentPane().setLayout(borderLayout1);
        // Every hyperlink event from the pane is routed to helpPane_hyperlinkUpdate, which handles
        // activation and hover.
        helpPane.addHyperlinkListener(new HyperlinkListener() {
                public void hyperlinkUpdate(HyperlinkEvent e) {
                    helpPane_hyperlinkUpdate(e);
                }
            });
        helpPane.setContentType("text/html");
        // JEditorPane fires hyperlink events only while it is not editable, so this line is what
        // makes links in the pages work.
        helpPane.setEditable(false);
        bevelPanel1.setLayout(flowLayout1);
        bevelPanel1.setBevelInner(0);
        contents.setText(res.getString("Contents"));
        contents.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    contents_actionPerformed(e);
                }
            });
        previous.setText(res.getString("Previous"));
        previous.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    previous_actionPerformed(e);
                }
            });
        next.setText(res.getString("Next"));
        next.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e) {
                    next_actionPerformed(e);
                }
            });
        // With left alignment and the adds below, the buttons read Contents, Previous, Next from
        // left to right.
        flowLayout1.setAlignment(FlowLayout.LEFT);
        getContentPane().add(jScrollPane1, BorderLayout.CENTER);
        getContentPane().add(bevelPanel1, BorderLayout.NORTH);
        bevelPanel1.add(contents, null);
        bevelPanel1.add(previous, null);
        bevelPanel1.add(next, null);
        // The pane goes into the scroll pane's viewport rather than the content pane, so pages
        // taller than the window scroll.
        jScrollPane1.getViewport().add(helpPane, null);        
    }
    
    /**
     * Fills helpVect in reading order: contents, chapters 1 to 5 with their sections, appendices A
     * to E, then contents again, 77 entries with indices 0 to 76. Any exception stops the filling
     * and keeps only the entries added so far.
     */
    void initHelpVect() {
        //add the help file URLs in reading order
        try {
            
            // The served branch runs only when all three GrmApplet values are set. GrmApplet.file
            // is joined to each page path by plain concatenation, so it must end with a slash: a
            // file of "/docs/" gives "/docs/help/contents/toc.htm".
            if((GrmApplet.protocol != null) && (GrmApplet.host != null) && (GrmApplet.file != null)) {
                //applet
                //contents
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/toc.htm"));
                //chapter 1
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch01.htm"));
                // After a chapter page come its section pages in order, so Next walks each chapter
                // straight through.
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0101.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0102.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0103.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0104.htm"));

                //chapter 2
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch02.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0201.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0202.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0203.htm"));
                // Subsection pages such as ch020301 come right after their section page, so the
                // list is ordered depth-first.
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch020301.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch020302.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch020303.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0204.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch020401.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch020402.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch020403.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch020404.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch020405.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0205.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0206.htm"));

                //chapter 3
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch03.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0301.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0302.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0303.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0304.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0305.htm"));
                // Chapter 3 section 5 has eight subsection pages here; the desktop branch lists
                // the same pages in the same order, so the indices match in both modes.
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch030501.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch030502.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch030503.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch030504.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch030505.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch030506.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch030507.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch030508.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0306.htm"));

                //chapter 4
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch04.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0401.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0402.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0403.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0404.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0405.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0406.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0407.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0408.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0409.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0410.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0411.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0412.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0413.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0414.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0415.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0416.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0417.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0418.htm"));

                //chapter 5
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch05.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0501.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0502.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0503.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0504.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0505.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0506.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0507.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0508.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0509.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0510.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0511.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/ch0512.htm"));

                //appendix A
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/apxA.htm"));
                                
                //appendix B
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/apxB.htm"));
                // Appendix B is the only appendix followed by its own section pages.
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/apxB01.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/apxB02.htm"));
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/apxB03.htm"));

                //appendix C
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/apxC.htm"));
                
                //appendix D
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/apxD.htm"));
                
                //appendix E
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/apxE.htm"));
                                                
                //contents again ..
                helpVect.addElement(new URL(GrmApplet.protocol,
                GrmApplet.host, GrmApplet.file+"help/contents/toc.htm"));
            } else {
                //desktop
                //contents
                helpVect.addElement(new URL("file",
                "", "help/contents/toc.htm"));
                //chapter 1
                helpVect.addElement(new URL("file",
                "", "help/contents/ch01.htm"));
                // On the desktop the URLs have the file protocol, no host and a relative path, so
                // the pages are found relative to the directory the program runs from.
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0101.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0102.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0103.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0104.htm"));

                //chapter 2
                helpVect.addElement(new URL("file",
                "", "help/contents/ch02.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0201.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0202.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0203.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch020301.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch020302.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch020303.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0204.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch020401.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch020402.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch020403.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch020404.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch020405.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0205.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0206.htm"));

                //chapter 3
                helpVect.addElement(new URL("file",
                "", "help/contents/ch03.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0301.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0302.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0303.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0304.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0305.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch030501.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch030502.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch030503.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch030504.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch030505.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch030506.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch030507.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch030508.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0306.htm"));

                //chapter 4
                helpVect.addElement(new URL("file",
                "", "help/contents/ch04.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0401.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0402.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0403.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0404.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0405.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0406.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0407.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0408.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0409.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0410.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0411.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0412.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0413.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0414.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0415.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0416.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0417.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0418.htm"));

                //chapter 5
                helpVect.addElement(new URL("file",
                "", "help/contents/ch05.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0501.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0502.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0503.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0504.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0505.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0506.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0507.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0508.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0509.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0510.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0511.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/ch0512.htm"));

                //appendix A
                helpVect.addElement(new URL("file",
                "", "help/contents/apxA.htm"));
                
                //appendix B
                helpVect.addElement(new URL("file",
                "", "help/contents/apxB.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/apxB01.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/apxB02.htm"));
                helpVect.addElement(new URL("file",
                "", "help/contents/apxB03.htm"));

                //appendix C
                helpVect.addElement(new URL("file",
                "", "help/contents/apxC.htm"));
                
                //appendix D
                helpVect.addElement(new URL("file",
                "", "help/contents/apxD.htm"));
                
                //appendix E
                helpVect.addElement(new URL("file",
                "", "help/contents/apxE.htm"));

                //contents again ..
                helpVect.addElement(new URL("file",
                "", "help/contents/toc.htm"));
            }
        } catch(Exception e) {
        }        
    }

    /**
     * Same teardown as the constructor's failure paths: re-enable the owner's help menu item, then
     * release the window.
     */
    void this_windowClosing(WindowEvent e) {
        f.menuHelpContents.setEnabled(true);
        dispose();
    }

    /**
     * Handles the three hyperlink event kinds: ACTIVATED loads the target and keeps idx in step,
     * while ENTERED and EXITED switch between the hand and default cursor.
     */
    void helpPane_hyperlinkUpdate(HyperlinkEvent e) {
        try {
            if(e.getEventType() == HyperlinkEvent.EventType.ACTIVATED) {
                // The wait cursor covers the setPage call; the next step and the IOException catch
                // both put the default cursor back.
                setCursor(new Cursor(Cursor.WAIT_CURSOR));
                // The URL is the link resolved against the current page; JEditorPane.setPage
                // throws IOException for a null or unreadable page, which leads to the warning
                // below.
                current = e.getURL();
                helpPane.setPage(current);
                // indexOf uses URL.equals, which compares the reference too, so a link to
                // ch0301.htm sets idx to 22 (its slot after toc, chapter 1's five pages, chapter
                // 2's fifteen and ch03), while ch0301.htm#x leaves idx unchanged.
                index = helpVect.indexOf(current);
                // A link outside the list leaves idx where it was, so Previous and Next continue
                // from the last listed page. A link to toc.htm matches the first entry, so idx
                // becomes 0, not 76.
                if(index != -1) {
                    idx = index;
                }
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            } else if(e.getEventType() == HyperlinkEvent.EventType.ENTERED) {
                setCursor(new Cursor(Cursor.HAND_CURSOR));
            } else if(e.getEventType() == HyperlinkEvent.EventType.EXITED) {
                setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            }
        } catch(IOException ex) {
            setCursor(new Cursor(Cursor.DEFAULT_CURSOR));
            JOptionPane.showMessageDialog(this,
            res.getString("Help files are missing !"),
            res.getString("Warning"), JOptionPane.WARNING_MESSAGE);
        } catch(Exception exp) {
            //ignore
        }
    }

    /**
     * Returns to the first entry and resets idx; the list is non-empty here because the window
     * only shows after entry 0 has loaded.
     */
    void contents_actionPerformed(ActionEvent e) {
        idx = 0;
        current = (URL)helpVect.elementAt(idx);
        try {
            helpPane.setPage(current);
        } catch(IOException io) {
            JOptionPane.showMessageDialog(this,
            res.getString("Help files are missing !"),
            res.getString("Warning"), JOptionPane.WARNING_MESSAGE);
        } catch(Exception exp) {
            //ignore
        }
    }

    /**
     * Steps idx back by one and shows that page, keeping idx at 0 at the start of the list.
     */
    void previous_actionPerformed(ActionEvent e) {
        try {
            // The pre-decrement changes idx even when elementAt fails. At idx 0 it becomes -1,
            // Vector.elementAt throws ArrayIndexOutOfBoundsException, and the catch increments it
            // back to 0 and selects the contents page again.
            current = (URL)helpVect.elementAt(--idx);
        } catch(ArrayIndexOutOfBoundsException ae) {
            current = (URL)helpVect.elementAt(++idx);
        } catch(Exception exp) {
            //ignore
        }
        // At the start of the list this hands setPage the URL already shown, and JEditorPane does
        // not reload a page it is already displaying.
        try {
            helpPane.setPage(current);
        } catch(IOException io) {
            JOptionPane.showMessageDialog(this,
            res.getString("Help files are missing !"),
            res.getString("Warning"), JOptionPane.WARNING_MESSAGE);
        } catch(Exception exp1) {
            //ignore
        }
    }

    /**
     * Steps idx forward by one and shows that page, keeping idx at the last entry at the end of
     * the list.
     */
    void next_actionPerformed(ActionEvent e) {
        try {
            // From idx 76, the trailing contents entry, ++idx gives 77 and elementAt throws. The
            // catch brings idx back to 76, so a following Previous goes to appendix E at 75 rather
            // than to chapter 1.
            current = (URL)helpVect.elementAt(++idx);
        } catch(ArrayIndexOutOfBoundsException ae) {
            current = (URL)helpVect.elementAt(--idx);
        } catch(Exception exp) {
            //ignore
        }
        // As in previous_actionPerformed, at the boundary the URL is the one already shown, so the
        // view does not change.
        try {
            helpPane.setPage(current);
        } catch(IOException io) {
            JOptionPane.showMessageDialog(this,
                res.getString("Help files are missing !"),
                res.getString("Warning"), JOptionPane.WARNING_MESSAGE);
        } catch(Exception exp1) {
            //ignore
        }    
    }

}
