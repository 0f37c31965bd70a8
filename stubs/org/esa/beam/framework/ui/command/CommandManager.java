// Host stand-in.
package org.esa.beam.framework.ui.command;

import java.util.HashMap;
import java.util.Map;

public class CommandManager {

    private final Map<String, ExecCommand> commands = new HashMap<>();

    public ExecCommand createExecCommand(final String commandId, final CommandListener listener) {
        final ExecCommand command = new ExecCommand(listener);
        commands.put(commandId, command);
        return command;
    }

    public ExecCommand getCommand(final String commandId) { return commands.get(commandId); }
}
