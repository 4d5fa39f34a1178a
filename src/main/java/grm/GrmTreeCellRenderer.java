package grm;

import javax.swing.tree.DefaultTreeCellRenderer;

/**
 * Tree cell renderer of the grm package; the help windows resolve their icon, gif/about-S.GIF,
 * against it.
 */
public class GrmTreeCellRenderer extends DefaultTreeCellRenderer {
}
