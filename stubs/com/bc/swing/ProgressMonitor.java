// Host stand-in: no window here.
package com.bc.swing;

import java.awt.Component;

public class ProgressMonitor {

    public ProgressMonitor(final Component parent, final String title) { }
}
