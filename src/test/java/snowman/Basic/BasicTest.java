/*
 * Tests the /enchant command end to end. Each test gets a new Server, types lines into it, and
 * then checks two things: the chat messages the Server collected, and the enchantments on the
 * diamond sword in the player's main hand. Setup makes the player an operator, so permission is
 * tested only by revoking it.
 */
package snowman.Basic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import org.bukkit.ChatColor;
import org.bukkit.enchantments.Enchantment;
import org.junit.Before;
import org.junit.Test;
import standin.Server;

// Each test types /enchant as a player on the stand-in server, which loads the plugin from plugin.yml
public class BasicTest {

    private Server server;

    @Before
    public void start() throws ReflectiveOperationException {
        server = new Server();
        // Server.run handles "op" itself, before any command lookup, and sets the player's
        // operator flag; without this step every /enchant below would be refused.
        server.run("op");
    }

    // Types the lines; messages then holds only what the last one sent
    private void type(String... lines) {
        for (String line : lines) {
            server.messages.clear();
            server.run(line);
        }
    }

    @Test
    public void noArgumentsSendsUsage() {
        type("/enchant");
        // assertEquals compares whole lists, so any extra, missing or reordered usage line fails
        // the test.
        assertEquals(Arrays.asList(ChatColor.GOLD + "/enchant <enchantment> <level>", ChatColor.GOLD + "/enchant <enchantment>",
                ChatColor.GOLD + "/enchant clear <enchantment>", ChatColor.GOLD + "/enchant clear", ChatColor.GOLD + "/enchant list"),
                server.messages);
    }

    @Test
    public void listSendsEveryEnchantment() {
        type("/enchant list");
        // The count includes the header at index 0, so the enchantment names fill the remaining
        // entries, and the first of them is Arthropods in gray.
        assertEquals(39, server.messages.size());
        assertEquals(ChatColor.GOLD + "List of all available enchants", server.messages.get(0));
        assertEquals(ChatColor.GRAY + "Arthropods", server.messages.get(1));
    }

    @Test
    public void enchantmentAloneRaisesLevelByOne() {
        // The level starts at 0, which is getEnchantmentLevel's default, so two increments give 2.
        type("/enchant sharpness", "/enchant sharpness");
        assertEquals(2, server.item.getEnchantmentLevel(Enchantment.DAMAGE_ALL));
        assertEquals(Collections.singletonList(ChatColor.GOLD + "Incremented " + ChatColor.RED + "sharpness" + ChatColor.GOLD
                + " enchantment level by " + ChatColor.RED + "1"), server.messages);
    }

    @Test
    public void enchantmentWithLevelSetsLevel() {
        type("/enchant sharpness 5");
        assertEquals(5, server.item.getEnchantmentLevel(Enchantment.DAMAGE_ALL));
        assertEquals(Collections.singletonList(ChatColor.GOLD + "Enchanted " + ChatColor.RED + "diamond_sword" + ChatColor.GOLD
                + " with " + ChatColor.RED + "sharpness" + ChatColor.GOLD + " level " + ChatColor.RED + "5"), server.messages);

        // An unknown name and a non-numeric level each send one red error and leave the level-5
        // sharpness untouched, which the final map check confirms.
        type("/enchant sharp 3");
        assertEquals(Collections.singletonList(ChatColor.RED + "sharp is not a valid enchantment"), server.messages);

        type("/enchant sharpness five");
        assertEquals(Collections.singletonList(ChatColor.RED + "five is not a valid level"), server.messages);
        assertEquals(Collections.singletonMap(Enchantment.DAMAGE_ALL, 5), server.item.getEnchantments());
    }

    @Test
    public void clearRemovesEveryEnchantment() {
        // Every enchantment is added at level 1 through the unsafe path, so clear must empty a
        // fully loaded item.
        for (Enchantment enchantment : Enchantment.values()) {
            server.item.addUnsafeEnchantment(enchantment, 1);
        }
        type("/enchant clear");
        assertTrue(server.item.getEnchantments().isEmpty());
        assertEquals(Collections.singletonList(ChatColor.GOLD + "Enchants cleared"), server.messages);
    }

    @Test
    public void clearEnchantmentRemovesOnlyThatOne() {
        type("/enchant sharpness 5", "/enchant unbreaking 3", "/enchant clear sharpness");
        // Unbreaking is stored under DURABILITY, and it alone survives at level 3.
        assertEquals(Collections.singletonMap(Enchantment.DURABILITY, 3), server.item.getEnchantments());
        assertEquals(Collections.singletonList(ChatColor.GOLD + "Enchantment " + ChatColor.RED + "sharpness" + ChatColor.GOLD + " removed"),
                server.messages); // No usage after it
    }

    @Test
    public void playerWhoIsNotOperatorIsRefused() {
        // After deop the player's isOp returns false; only the first message is checked.
        type("deop", "/enchant sharpness 5");
        assertEquals(ChatColor.RED + "You do not have permission to use this command", server.messages.get(0));
        assertTrue(server.item.getEnchantments().isEmpty());

        // The console's isOp is always true, so this refusal comes from the sender not being a
        // player, not from missing permission.
        type("enchant list"); // From the console, which has no hand
        assertEquals(Collections.singletonList(ChatColor.RED + "Only players can use this command"), server.messages);
    }
}
