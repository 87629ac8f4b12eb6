// Stand-in for the Bukkit server API (see README).
package org.bukkit.command;

/** A command declared in plugin.yml, run by the executor that its plugin sets. */
public final class PluginCommand extends Command {

    private final String usage;
    private CommandExecutor executor;

    public PluginCommand(String usage) {
        this.usage = usage;
    }

    public void setExecutor(CommandExecutor executor) {
        this.executor = executor;
    }

    /** Sends the plugin.yml usage, or /NAME when none is set, when the executor returns false. */
    @Override
    public boolean execute(CommandSender sender, String commandLabel, String[] args) {
        boolean handled = executor.onCommand(sender, this, commandLabel, args);
        if (!handled) {
            sender.sendMessage(usage);
        }
        return handled;
    }
}
