// Host stand-in.
package com.bc.progress;

public class ProgressControllerPool {

    private static final ProgressControllerPool INSTANCE = new ProgressControllerPool();
    private final ProgressController progressController = new ProgressController();

    public static ProgressControllerPool getInstance() { return INSTANCE; }
    public ProgressController getProgressController() { return progressController; }
}
