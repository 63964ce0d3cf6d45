// Stand-in for a Bukkit server, which is not rebuilt here: it loads the plugin from plugin.yml and runs one player's typed commands.
package standin;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

    public final List<String> messages = new ArrayList<>(); // Messages sent to the player or the console
    public final ItemStack item = new ItemStack(Material.DIAMOND_SWORD); // Item in the player's main hand
    private final JavaPlugin plugin;
    private final Map<String, Map<String, String>> commands; // Commands that plugin.yml declares
    private boolean op = false; // Player is not an operator at first

    private final CommandSender console = new CommandSender() {

        @Override
        public boolean isOp() {
            return true;
        }

        @Override
        public void sendMessage(String message) {
            messages.add(message);
            System.out.println(message);
        }
    };

    private final Player player = new Player() {

        @Override
        public boolean isOp() {
            return op;
        }

        @Override
        public void sendMessage(String message) {
            console.sendMessage(message);
        }

        @Override
        public PlayerInventory getInventory() {
            return () -> item;
        }
    };

    @SuppressWarnings("unchecked")
    public Server() throws ReflectiveOperationException {
        Map<String, Object> description = new Yaml().load(Server.class.getClassLoader().getResourceAsStream("plugin.yml"));
        commands = (Map<String, Map<String, String>>) description.get("commands");
        plugin = Class.forName((String) description.get("main")).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
        plugin.onEnable();
    }

    // Runs one line: a command the player typed if it starts with /, else a console command
    public void run(String line) {
        if (line.equals("op") || line.equals("deop")) {
            op = line.equals("op");
        } else if (!line.isEmpty()) {
            CommandSender sender = line.startsWith("/") ? player : console;
            String[] words = line.replaceFirst("^/", "").split(" +");
            String label = words[0];
            String[] args = Arrays.copyOfRange(words, 1, words.length);

            Map<String, String> command = commands.get(label);
            if (command == null) {
                sender.sendMessage("Unknown command");
            } else if (!plugin.onCommand(sender, new Command(label) { }, label, args)) { // False means misused
                // Sent as one message and needs a usage key; Bukkit splits the usage into lines
                // and sends nothing when it is empty.
                sender.sendMessage(command.get("usage").replace("<command>", label));
            }
        }
        System.out.println(item.getType() + " " + item.getEnchantments()); // Show what the line did
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            server.run(line);
        }
        server.plugin.onDisable();
    }
}
