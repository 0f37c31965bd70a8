// Host stand-in.
package org.esa.beam.framework.ui.command;

public class CommandEvent {

    private final ExecCommand command;

    public CommandEvent(final ExecCommand command) { this.command = command; }
    public ExecCommand getCommand() { return command; }
}
