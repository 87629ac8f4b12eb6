// Stand-in for the Minecraft server's start (see README): it loads the plugin jars in FOLDER/plugins,
// then takes console lines until "stop" or the end of input.
package stubs.server;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public final class Main {

    private Main() {
    }

    public static void main(String[] args) throws Exception {
        System.setOut(new PrintStream(new FileOutputStream(FileDescriptor.out), true, "UTF-8"));
        File folder = new File(args[0]);
        Host host = new Host(folder);
        File[] jars = new File(folder, "plugins").listFiles((dir, name) -> name.endsWith(".jar"));
        for (File jar : jars == null ? new File[0] : jars) {
            host.load(new URLClassLoader(new URL[]{jar.toURI().toURL()}, Main.class.getClassLoader()));
        }
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null && !line.trim().equals("stop"); line = in.readLine()) {
            try {
                run(host, line.trim());
            } catch (RuntimeException e) {
                System.out.println("Error: " + e);
            }
        }
        host.stop();
    }

    private static void run(Host host, String line) {
        if (line.isEmpty()) {
            return;
        }
        String[] words = line.split("\\s+");
        // Only a line starting with / is taken as a console command here, whereas the Minecraft
        // server console also takes commands typed without the slash.
        if (words[0].startsWith("/")) {
            command(host, host.getConsoleSender(), words, 0);
            return;
        }
        if (words[0].equals("join") && words.length > 1) {
            host.join(words[1], Arrays.copyOfRange(words, 2, words.length));
            System.out.println(words[1] + " joined the game");
            return;
        }
        boolean typed = words.length > 1 && words[1].startsWith("/");
        String name = typed ? words[0] : words.length > 1 ? words[1] : null;
        if (name == null || !typed && !Arrays.asList("wear", "move", "damage", "food", "show").contains(words[0])) {
            System.out.println("Unknown line: " + line);
            return;
        }
        OnlinePlayer player = host.online(name);
        if (player == null) {
            System.out.println(name + " is not online");
        } else if (typed) {
            command(host, player, words, 1);
        } else if (words[0].equals("wear")) {
            System.out.println(player.wear() ? name + " put on " + describe(player.getInventory().getBoots()) : name + " has nothing to wear");
        } else if (words[0].equals("move")) {
            host.move(player);
        } else if (words[0].equals("damage")) {
            host.damage(player, DamageCause.valueOf(words[2]), Double.parseDouble(words[3]));
        } else if (words[0].equals("food")) {
            host.food(player, Integer.parseInt(words[2]));
        } else {
            for (ItemStack item : player.getItems()) {
                System.out.println("item: " + describe(item));
            }
            ItemStack boots = player.getInventory().getBoots();
            System.out.println("boots: " + (boots == null ? "none" : describe(boots)));
            System.out.println("health " + player.getHealth() + ", food level " + player.getFoodLevel());
            for (PotionEffect effect : player.getEffects().values()) {
                System.out.println("effect: " + effect.getType().getName() + ", amplifier " + effect.getAmplifier()
                        + ", duration " + effect.getDuration());
            }
        }
    }

    private static void command(Host host, CommandSender sender, String[] words, int at) {
        String label = words[at].substring(1);
        if (!host.dispatch(sender, label, Arrays.copyOfRange(words, at + 1, words.length))) {
            System.out.println("Unknown command: /" + label);
        }
    }

    private static String describe(ItemStack item) {
        return item.getType() + (item.hasItemMeta() ? " " + item.getItemMeta().getDisplayName() + " " + item.getItemMeta().getLore() : "");
    }
}
