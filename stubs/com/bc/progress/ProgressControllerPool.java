// Host stand-in.
package com.bc.progress;

public class ProgressControllerPool {

    public static ProgressControllerPool getInstance() { return new ProgressControllerPool(); }
    public ProgressController getProgressController() { return new ProgressController(); }
}
