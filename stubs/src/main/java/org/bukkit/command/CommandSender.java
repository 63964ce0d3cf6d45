// Stand-in for the Bukkit API, which no registry here serves: only what the Basic plugin calls.
package org.bukkit.command;

public interface CommandSender {

    boolean isOp();

    void sendMessage(String message);
}
