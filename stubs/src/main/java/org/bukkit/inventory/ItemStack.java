// Stand-in for the Bukkit API, which no registry here serves: only what the Basic plugin calls.
package org.bukkit.inventory;

import java.util.LinkedHashMap;
import java.util.Map;
import org.bukkit.Material;
import org.bukkit.enchantments.Enchantment;

public class ItemStack {

    private final Material type;
    private final Map<Enchantment, Integer> enchantments = new LinkedHashMap<>(); // Enchantment and its level

    public ItemStack(Material type) {
        this.type = type;
    }

    public Material getType() {
        return type;
    }

    public Map<Enchantment, Integer> getEnchantments() {
        // Live map here; Bukkit returns an immutable copy.
        return enchantments;
    }

    public int getEnchantmentLevel(Enchantment enchantment) {
        return enchantments.getOrDefault(enchantment, 0); // 0 if the item has none of it
    }

    public void addUnsafeEnchantment(Enchantment enchantment, int level) {
        enchantments.put(enchantment, level);
    }

    public int removeEnchantment(Enchantment enchantment) { // int as on a real server, so the plugin jar links there
        Integer level = enchantments.remove(enchantment);
        return level == null ? 0 : level;
    }
}
