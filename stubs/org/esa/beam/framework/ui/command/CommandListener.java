// Host stand-in.
package org.esa.beam.framework.ui.command;

public interface CommandListener {

    void actionPerformed(CommandEvent event);

    void updateState(CommandEvent event);
}
