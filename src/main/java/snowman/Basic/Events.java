/*
 * Declares a Bukkit event Listener class that holds no handler methods.
 */
package snowman.Basic;

import org.bukkit.event.Listener;

public class Events implements Listener {

}
