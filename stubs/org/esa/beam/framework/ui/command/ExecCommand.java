// Host stand-in.
package org.esa.beam.framework.ui.command;

public class ExecCommand {

    private final CommandListener listener;
    private String parent;
    private String text;
    private boolean enabled;

    public ExecCommand(final CommandListener listener) { this.listener = listener; }
    public String getParent() { return parent; }
    public void setParent(final String parent) { this.parent = parent; }
    public String getText() { return text; }
    public void setText(final String text) { this.text = text; }
    public boolean isEnabled() { return enabled; }
    public void setEnabled(final boolean enabled) { this.enabled = enabled; }
    /**
     * Descriptions are dropped here, unlike BEAM, which stores them on the command.
     */
    public void setLongDescription(final String description) { }
    public void setShortDescription(final String description) { }
    public void updateState() { listener.updateState(new CommandEvent(this)); }
    public void execute() { listener.actionPerformed(new CommandEvent(this)); }
}
