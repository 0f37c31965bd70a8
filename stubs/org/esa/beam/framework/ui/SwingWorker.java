// Host stand-in: start() runs construct() then finished() on this thread.
package org.esa.beam.framework.ui;

import com.bc.swing.ProgressMonitor;

public abstract class SwingWorker {

    public SwingWorker(final ProgressMonitor progressMonitor) { }

    public abstract Object construct();

    public abstract void finished();

    /**
     * Here both run in order on the caller's thread, while BEAM runs construct in the background
     * and finished on the event thread.
     */
    public void start() {
        construct();
        finished();
    }
}
