// Stand-in for the Bukkit API, which no registry here serves: only what the Basic plugin calls.
package org.bukkit;

public enum ChatColor {
    /**
     * Bukkit has every colour and format code.
     */
    RED('c'), GOLD('6'), GRAY('7');

    private final char code;

    ChatColor(char code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "\u00a7" + code; // Colour code text, as the client reads it
    }
}
