// Host stand-in.
package org.esa.beam.framework.ui.command;

import java.util.HashMap;
import java.util.Map;

public class CommandManager {

    private final Map<String, ExecCommand> commands = new HashMap<>();

    public ExecCommand createExecCommand(final String commandId, final CommandListener listener) {
        commands.put(commandId, new ExecCommand(listener));
        return commands.get(commandId);
    }

    public ExecCommand getCommand(final String commandId) { return commands.get(commandId); }
}
