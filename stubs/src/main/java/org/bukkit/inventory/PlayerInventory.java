// Stand-in for the Bukkit API, which no registry here serves: only what the Basic plugin calls.
package org.bukkit.inventory;

public interface PlayerInventory {

    ItemStack getItemInMainHand();
}
