// Stand-in for the JBuilder component library's BevelPanel, which no package registry serves:
// a plain JPanel whose inner bevel is a Swing bevel border, and 0 draws none.
package com.borland.jbcl.control;

import javax.swing.BorderFactory;
import javax.swing.JPanel;

public class BevelPanel extends JPanel {

  public void setBevelInner(int bevelInner) {
    setBorder(bevelInner == 0 ? null : BorderFactory.createRaisedBevelBorder());
  }
}
