/*
 * Provides an operator-only enchant chat command that edits the enchantments on the item in a
 * player's main hand. Bukkit hands each command to onCommand, which turns away non-players and
 * non-operators and routes "enchant" to enchantItem. enchantItem prints usage when given no
 * arguments, delegates "list" to listEnchants and "clear" to clearEnchants, and otherwise maps the
 * first argument to an Enchantment and either raises its level by one or sets it to a given
 * number. The name-to-enchantment switch appears twice, in enchantItem and clearEnchants, and
 * listEnchants prints a separate hand-kept list of names, so all three must change together. No
 * state is kept between calls.
 */
package snowman.Basic;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Bukkit creates this JavaPlugin and calls onCommand for every command the plugin registers, so
 * this class is the single entry point for the enchant feature.
 */
public class Basic extends JavaPlugin {

    @Override
    public void onEnable() {
        // Plugin startup logic
    }

    @Override
    public void onDisable() {
        // Plugin shutdown logic
    }

    /**
     * Returns true when the command was handled, including when it was refused with a message.
     * Returns false for non-operators and unknown commands, and Bukkit then shows the usage text
     * registered for the command.
     */
    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

        // This check must come before the cast below, because console and command-block senders
        // are not Player instances and the cast would throw ClassCastException.
        if (!(sender instanceof Player)) { // If sent from the console or a command block
            sender.sendMessage(ChatColor.RED + "Only players can use this command");
            return true;
        }

        // Get the player that send the command
        Player commandSender = (Player) sender;

        // Only operator status is checked here, not any permission node. Returning false, unlike
        // the console branch above, makes Bukkit also echo the command's usage text after the
        // refusal message.
        if (!commandSender.isOp()) { // If player is not operator
            commandSender.sendMessage(ChatColor.RED + "You do not have permission to use this command");
            return false;
        }

        // The command name is lowercased so a registered name in any case still matches. Only
        // "enchant" is routed, and every other name falls through to the false return below.
        switch (cmd.getName().toLowerCase()) {

            case "enchant" :
                return enchantItem(commandSender, args);

        }

        return false;
    }

    /**
     * Parses the arguments for the enchant command and returns true for every outcome, so Bukkit
     * never adds usage text from here. Arguments after the second are ignored. Example: "/enchant
     * Sharpness 5" resolves Sharpness to DAMAGE_ALL and sets the held item's level to 5.
     */
    boolean enchantItem(Player commandSender, String[] args) {

        // Check if args is empty
        if (args.length == 0) { // If args is empty
            // An empty argument array is answered with the full syntax and is checked first,
            // because every later step reads args[0].
            commandSender.sendMessage(ChatColor.GOLD + "/enchant <enchantment> <level>");
            commandSender.sendMessage(ChatColor.GOLD + "/enchant <enchantment>");
            commandSender.sendMessage(ChatColor.GOLD + "/enchant clear <enchantment>");
            commandSender.sendMessage(ChatColor.GOLD + "/enchant clear");
            commandSender.sendMessage(ChatColor.GOLD + "/enchant list");
            return true;
        }

        // Check if args is list
        if (args[0].equalsIgnoreCase("list")) {
            // This is checked before the item lookup and the name switch, so "list" never reaches
            // the enchantment name match.
            return listEnchants(commandSender);
        }

        // The variable starts as null, but every switch case that does not return assigns it, so
        // it is non-null once the switch ends.
        Enchantment enchantment = null; // Enchantment tracker
        ItemStack itemStack = commandSender.getInventory().getItemInMainHand(); // Item commandSender is holding currently
        Integer enchantmentLevel = 0; // Enchantment level

        // Check for special enchant clear
        switch (args[0].toLowerCase()) {

            // "clear" shares the switch with the enchantment names because both are keyed on
            // args[0], which is lowercased so "CLEAR" or "Clear" also match. clearEnchants
            // receives the whole args array and reads any enchantment name from args[1].
            case "clear" :
                return clearEnchants(commandSender, args);

            // Each case maps a user-facing lowercase name to a Bukkit Enchantment constant, often
            // under a different internal name, for example "protection" to
            // PROTECTION_ENVIRONMENTAL. Cases must match the names listEnchants prints once those
            // are lowercased, and the same mapping in clearEnchants.
            case "protection" :
                enchantment = Enchantment.PROTECTION_ENVIRONMENTAL;
                break;

            case "featherfalling" :
                enchantment = Enchantment.PROTECTION_FALL;
                break;

            case "fireprotection" :
                enchantment = Enchantment.PROTECTION_FIRE;
                break;

            case "blastprotection" :
                enchantment = Enchantment.PROTECTION_EXPLOSIONS;
                break;

            case "projectileprotection" :
                enchantment = Enchantment.PROTECTION_PROJECTILE;
                break;

            case "waterbreathing" :
                enchantment = Enchantment.OXYGEN;
                break;

            case "luck" :
                enchantment = Enchantment.LUCK;
                break;

            case "lure" :
                enchantment = Enchantment.LURE;
                break;

            case "sharpness" :
                enchantment = Enchantment.DAMAGE_ALL;
                break;

            case "smite" :
                enchantment = Enchantment.DAMAGE_UNDEAD;
                break;

            case "arthropods" :
                enchantment = Enchantment.DAMAGE_ARTHROPODS;
                break;

            case "looting" :
                enchantment = Enchantment.LOOT_BONUS_MOBS;
                break;

            case "sweepingedge" :
                enchantment = Enchantment.SWEEPING_EDGE;
                break;

            case "knockback" :
                enchantment = Enchantment.KNOCKBACK;
                break;

            case "fireaspect" :
                enchantment = Enchantment.FIRE_ASPECT;
                break;

            case "efficiency" :
                enchantment = Enchantment.DIG_SPEED;
                break;

            case "silktouch" :
                enchantment = Enchantment.SILK_TOUCH;
                break;

            case "unbreaking" :
                enchantment = Enchantment.DURABILITY;
                break;

            case "fortune" :
                enchantment = Enchantment.LOOT_BONUS_BLOCKS;
                break;

            case "power" :
                enchantment = Enchantment.ARROW_DAMAGE;
                break;

            case "punch" :
                enchantment = Enchantment.ARROW_KNOCKBACK;
                break;

            case "flame" :
                enchantment = Enchantment.ARROW_FIRE;
                break;

            case "infinity" :
                enchantment = Enchantment.ARROW_INFINITE;
                break;

            case "loyalty" :
                enchantment = Enchantment.LOYALTY;
                break;

            case "impaling" :
                enchantment = Enchantment.IMPALING;
                break;

            case "riptide" :
                enchantment = Enchantment.RIPTIDE;
                break;

            case "channeling" :
                enchantment = Enchantment.CHANNELING;
                break;

            case "multishot" :
                enchantment = Enchantment.MULTISHOT;
                break;

            case "quickcharge" :
                enchantment = Enchantment.QUICK_CHARGE;
                break;

            case "piercing" :
                enchantment = Enchantment.PIERCING;
                break;

            case "mending" :
                enchantment = Enchantment.MENDING;
                break;

            case "vanishing" :
                enchantment = Enchantment.VANISHING_CURSE;
                break;

            case "binding" :
                enchantment = Enchantment.BINDING_CURSE;
                break;

            case "thorns" :
                enchantment = Enchantment.THORNS;
                break;

            case "waterefficiency" :
                enchantment = Enchantment.WATER_WORKER;
                break;

            case "frostwalker" :
                enchantment = Enchantment.FROST_WALKER;
                break;

            case "strider" :
                enchantment = Enchantment.DEPTH_STRIDER;
                break;

            case "soulspeed" :
                enchantment = Enchantment.SOUL_SPEED;
                break;

            // An unknown name is reported with the text exactly as typed, and the method returns
            // true, so Bukkit adds no usage text.
            default :
                commandSender.sendMessage(ChatColor.RED + args[0] + " is not a valid enchantment");
                return true;
        }

        // With only a name given, the level goes up by one from whatever the item already has.
        // getEnchantmentLevel returns 0 when the enchantment is absent, so a fresh item gets level
        // 1, and an item with level 3 goes to 4.
        if (args.length == 1) { // If enchantment level is not specified
            enchantmentLevel = itemStack.getEnchantmentLevel(enchantment); // Current enchantment level of that item
            // The pre-increment is what makes the new level one above the current one.
            // addUnsafeEnchantment skips Bukkit's checks on maximum level and on whether the
            // enchantment fits the item type, so repeated calls keep climbing past normal limits.
            itemStack.addUnsafeEnchantment(enchantment, ++enchantmentLevel); // Increment enchantment level and apply
            commandSender.sendMessage(ChatColor.GOLD + "Incremented " + ChatColor.RED + args[0] + ChatColor.GOLD + " enchantment level by " + ChatColor.RED + "1"); // Notify
            return true;
        }

        // Any value Integer.parseInt accepts, including 0 and negative numbers, becomes the level
        // unchanged. Text such as "five", or a number outside the int range, throws
        // NumberFormatException and is answered with a message instead.
        try {
            enchantmentLevel = Integer.parseInt(args[1]); // Set enchantment level
        } catch (NumberFormatException e) { // If level is not a number
            commandSender.sendMessage(ChatColor.RED + args[1] + " is not a valid level");
            return true;
        }
        // The given level replaces any existing level of this enchantment on the item. It is not
        // added to the current level.
        itemStack.addUnsafeEnchantment(enchantment, enchantmentLevel);
        // The confirmation shows the item's material name lowercased, for example DIAMOND_SWORD
        // becomes "diamond_sword", followed by the name the player typed and the level applied.
        commandSender.sendMessage(ChatColor.GOLD + "Enchanted " + ChatColor.RED + itemStack.getType().name().toLowerCase() + ChatColor.GOLD + " with " + ChatColor.RED + args[0] + ChatColor.GOLD + " level " + ChatColor.RED + enchantmentLevel);
        return true;
    }

    /**
     * Prints the accepted enchantment names in alphabetical order and always returns true. The
     * mixed-case spellings work as input because both switches lowercase the argument before
     * matching. The list holds the same 38 names as the switch cases, but it is maintained
     * separately from them.
     */
    boolean listEnchants(Player commandSender) {
        commandSender.sendMessage(ChatColor.GOLD + "List of all available enchants");
        commandSender.sendMessage(ChatColor.GRAY + "Arthropods");
        commandSender.sendMessage(ChatColor.GRAY + "Binding");
        commandSender.sendMessage(ChatColor.GRAY + "BlastProtection");
        commandSender.sendMessage(ChatColor.GRAY + "Channeling");
        commandSender.sendMessage(ChatColor.GRAY + "Efficiency");
        commandSender.sendMessage(ChatColor.GRAY + "FeatherFalling");
        commandSender.sendMessage(ChatColor.GRAY + "FireAspect");
        commandSender.sendMessage(ChatColor.GRAY + "FireProtection");
        commandSender.sendMessage(ChatColor.GRAY + "Flame");
        commandSender.sendMessage(ChatColor.GRAY + "Fortune");
        commandSender.sendMessage(ChatColor.GRAY + "FrostWalker");
        commandSender.sendMessage(ChatColor.GRAY + "Impaling");
        commandSender.sendMessage(ChatColor.GRAY + "Infinity");
        commandSender.sendMessage(ChatColor.GRAY + "Knockback");
        commandSender.sendMessage(ChatColor.GRAY + "Looting");
        commandSender.sendMessage(ChatColor.GRAY + "Loyalty");
        commandSender.sendMessage(ChatColor.GRAY + "Luck");
        commandSender.sendMessage(ChatColor.GRAY + "Lure");
        commandSender.sendMessage(ChatColor.GRAY + "Mending");
        commandSender.sendMessage(ChatColor.GRAY + "Multishot");
        commandSender.sendMessage(ChatColor.GRAY + "Piercing");
        commandSender.sendMessage(ChatColor.GRAY + "Power");
        commandSender.sendMessage(ChatColor.GRAY + "ProjectileProtection");
        commandSender.sendMessage(ChatColor.GRAY + "Protection");
        commandSender.sendMessage(ChatColor.GRAY + "Punch");
        commandSender.sendMessage(ChatColor.GRAY + "QuickCharge");
        commandSender.sendMessage(ChatColor.GRAY + "Riptide");
        commandSender.sendMessage(ChatColor.GRAY + "Sharpness");
        commandSender.sendMessage(ChatColor.GRAY + "SilkTouch");
        commandSender.sendMessage(ChatColor.GRAY + "Smite");
        commandSender.sendMessage(ChatColor.GRAY + "SoulSpeed");
        commandSender.sendMessage(ChatColor.GRAY + "Strider");
        commandSender.sendMessage(ChatColor.GRAY + "SweepingEdge");
        commandSender.sendMessage(ChatColor.GRAY + "Thorns");
        commandSender.sendMessage(ChatColor.GRAY + "Unbreaking");
        commandSender.sendMessage(ChatColor.GRAY + "Vanishing");
        commandSender.sendMessage(ChatColor.GRAY + "WaterBreathing");
        commandSender.sendMessage(ChatColor.GRAY + "WaterEfficiency");
        return true;
    }

    /**
     * Expects args[0] to be "clear", as passed on from enchantItem. With no second argument it
     * removes all 38 enchantments the switches know about. With a second argument it removes only
     * the named one. It always returns true.
     */
    boolean clearEnchants(Player commandSender, String[] args) {

        // Check if args is clear enchants
        if (args.length == 1) { // If no enchantment is specified
            // The held item is read again here rather than passed in from enchantItem, which
            // reaches this method before it has fetched the item.
            ItemStack itemStack = commandSender.getInventory().getItemInMainHand(); // Item that commandSender is holding currently
            // Each call removes one enchantment, and the level returned by removeEnchantment is
            // ignored, so enchantments the item lacks need no special handling. The calls cover
            // the same 38 constants mapped in the name switches.
            itemStack.removeEnchantment(Enchantment.ARROW_DAMAGE); // Remove enchantments
            itemStack.removeEnchantment(Enchantment.ARROW_FIRE);
            itemStack.removeEnchantment(Enchantment.ARROW_INFINITE);
            itemStack.removeEnchantment(Enchantment.ARROW_KNOCKBACK);
            itemStack.removeEnchantment(Enchantment.CHANNELING);
            itemStack.removeEnchantment(Enchantment.BINDING_CURSE);
            itemStack.removeEnchantment(Enchantment.VANISHING_CURSE);
            itemStack.removeEnchantment(Enchantment.DAMAGE_ALL);
            itemStack.removeEnchantment(Enchantment.DAMAGE_ARTHROPODS);
            itemStack.removeEnchantment(Enchantment.DAMAGE_UNDEAD);
            itemStack.removeEnchantment(Enchantment.DEPTH_STRIDER);
            itemStack.removeEnchantment(Enchantment.DIG_SPEED);
            itemStack.removeEnchantment(Enchantment.DURABILITY);
            itemStack.removeEnchantment(Enchantment.FIRE_ASPECT);
            itemStack.removeEnchantment(Enchantment.FROST_WALKER);
            itemStack.removeEnchantment(Enchantment.IMPALING);
            itemStack.removeEnchantment(Enchantment.LOYALTY);
            itemStack.removeEnchantment(Enchantment.KNOCKBACK);
            itemStack.removeEnchantment(Enchantment.LOOT_BONUS_BLOCKS);
            itemStack.removeEnchantment(Enchantment.LOOT_BONUS_MOBS);
            itemStack.removeEnchantment(Enchantment.LUCK);
            itemStack.removeEnchantment(Enchantment.LURE);
            itemStack.removeEnchantment(Enchantment.MENDING);
            itemStack.removeEnchantment(Enchantment.MULTISHOT);
            itemStack.removeEnchantment(Enchantment.OXYGEN);
            itemStack.removeEnchantment(Enchantment.PIERCING);
            itemStack.removeEnchantment(Enchantment.PROTECTION_ENVIRONMENTAL);
            itemStack.removeEnchantment(Enchantment.PROTECTION_EXPLOSIONS);
            itemStack.removeEnchantment(Enchantment.PROTECTION_FALL);
            itemStack.removeEnchantment(Enchantment.PROTECTION_FIRE);
            itemStack.removeEnchantment(Enchantment.PROTECTION_PROJECTILE);
            itemStack.removeEnchantment(Enchantment.QUICK_CHARGE);
            itemStack.removeEnchantment(Enchantment.RIPTIDE);
            itemStack.removeEnchantment(Enchantment.SILK_TOUCH);
            itemStack.removeEnchantment(Enchantment.SWEEPING_EDGE);
            itemStack.removeEnchantment(Enchantment.THORNS);
            itemStack.removeEnchantment(Enchantment.WATER_WORKER);
            itemStack.removeEnchantment(Enchantment.SOUL_SPEED);

            // The confirmation is sent whether or not the item had any of these enchantments.
            commandSender.sendMessage(ChatColor.GOLD + "Enchants cleared");
            return true;
        }

        // Starts as null, but every case below that does not return assigns it before the removal
        // uses it.
        Enchantment enchantment = null;
        switch (args[1].toLowerCase()) {

            // This switch matches args[1] the same way enchantItem matches args[0], except that it
            // has no "clear" case. A new enchantment must be added to both switches, to
            // listEnchants and to the full-clear list above.
            case "protection" :
                enchantment = Enchantment.PROTECTION_ENVIRONMENTAL;
                break;

            case "featherfalling" :
                enchantment = Enchantment.PROTECTION_FALL;
                break;

            case "fireprotection" :
                enchantment = Enchantment.PROTECTION_FIRE;
                break;

            case "blastprotection" :
                enchantment = Enchantment.PROTECTION_EXPLOSIONS;
                break;

            case "projectileprotection" :
                enchantment = Enchantment.PROTECTION_PROJECTILE;
                break;

            case "waterbreathing" :
                enchantment = Enchantment.OXYGEN;
                break;

            case "luck" :
                enchantment = Enchantment.LUCK;
                break;

            case "lure" :
                enchantment = Enchantment.LURE;
                break;

            case "sharpness" :
                enchantment = Enchantment.DAMAGE_ALL;
                break;

            case "smite" :
                enchantment = Enchantment.DAMAGE_UNDEAD;
                break;

            case "arthropods" :
                enchantment = Enchantment.DAMAGE_ARTHROPODS;
                break;

            case "looting" :
                enchantment = Enchantment.LOOT_BONUS_MOBS;
                break;

            case "sweepingedge" :
                enchantment = Enchantment.SWEEPING_EDGE;
                break;

            case "knockback" :
                enchantment = Enchantment.KNOCKBACK;
                break;

            case "fireaspect" :
                enchantment = Enchantment.FIRE_ASPECT;
                break;

            case "efficiency" :
                enchantment = Enchantment.DIG_SPEED;
                break;

            case "silktouch" :
                enchantment = Enchantment.SILK_TOUCH;
                break;

            case "unbreaking" :
                enchantment = Enchantment.DURABILITY;
                break;

            case "fortune" :
                enchantment = Enchantment.LOOT_BONUS_BLOCKS;
                break;

            case "power" :
                enchantment = Enchantment.ARROW_DAMAGE;
                break;

            case "punch" :
                enchantment = Enchantment.ARROW_KNOCKBACK;
                break;

            case "flame" :
                enchantment = Enchantment.ARROW_FIRE;
                break;

            case "infinity" :
                enchantment = Enchantment.ARROW_INFINITE;
                break;

            case "loyalty" :
                enchantment = Enchantment.LOYALTY;
                break;

            case "impaling" :
                enchantment = Enchantment.IMPALING;
                break;

            case "riptide" :
                enchantment = Enchantment.RIPTIDE;
                break;

            case "channeling" :
                enchantment = Enchantment.CHANNELING;
                break;

            case "multishot" :
                enchantment = Enchantment.MULTISHOT;
                break;

            case "quickcharge" :
                enchantment = Enchantment.QUICK_CHARGE;
                break;

            case "piercing" :
                enchantment = Enchantment.PIERCING;
                break;

            case "mending" :
                enchantment = Enchantment.MENDING;
                break;

            case "vanishing" :
                enchantment = Enchantment.VANISHING_CURSE;
                break;

            case "binding" :
                enchantment = Enchantment.BINDING_CURSE;
                break;

            case "thorns" :
                enchantment = Enchantment.THORNS;
                break;

            case "waterefficiency" :
                enchantment = Enchantment.WATER_WORKER;
                break;

            case "frostwalker" :
                enchantment = Enchantment.FROST_WALKER;
                break;

            case "strider" :
                enchantment = Enchantment.DEPTH_STRIDER;
                break;

            case "soulspeed" :
                enchantment = Enchantment.SOUL_SPEED;
                break;

            // An unrecognised name leaves the item unchanged and returns true after reporting the
            // name as typed.
            default :
                commandSender.sendMessage(ChatColor.RED + args[1] + " is not a valid enchantment");
                return true;
        }

        // Only this one enchantment is removed, whatever its level, and nothing is reported
        // differently if the item did not have it.
        commandSender.getInventory().getItemInMainHand().removeEnchantment(enchantment);
        commandSender.sendMessage(ChatColor.GOLD + "Enchantment " + ChatColor.RED + args[1] + ChatColor.GOLD + " removed");
        return true;
    }
}
