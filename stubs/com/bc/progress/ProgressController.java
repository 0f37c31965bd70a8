// Host stand-in: prints the start message.
package com.bc.progress;

public class ProgressController {

    public void fireProcessStarted(final String message, final int minProgress, final int maxProgress) {
        System.out.println(message);
    }

    public void fireProcessInProgress(final int progress) { }
    public void fireProcessEnded() { }
}
