/*
 * Builds the plugin's chat prefix and its custom boots items from values in a FileConfiguration.
 * Each boots method follows one path: read its section's numeric item id, name and lore, translate
 * '&' colour codes, and attach them to a fresh ItemStack through its meta. Nothing is cached, so
 * every call re-reads the config and returns a new stack. The static prefix field is the only
 * shared state, and no method in this class reads it.
 */
package me.brinedex.usefulboots.other;

import java.util.Arrays;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class Data {
	
	
	/**
	 * Hardcoded tag made of a white bracket, gold text and a white bracket; it is public, static
	 * and not final. Java keeps fields and methods apart, so this coexists with
	 * pluginName(config), which takes the tag from the config instead.
	 */
	public static String pluginName = ChatColor.WHITE + "[" + ChatColor.GOLD + "UsefulBoots" + ChatColor.WHITE + "] ";
	
	public static String pluginName(FileConfiguration config){
		// Reads the "PluginTag" key and turns '&' codes into colour codes, so "&6[UB] " yields a
		// gold "[UB] ".
		return ChatColor.translateAlternateColorCodes('&', config.getString("PluginTag"));
	}
	
	public static void sendMessage(String msg, CommandSender sender, FileConfiguration config){
		// The joined string is translated again so that '&' codes inside msg also work; with tag
		// "&f[&6UB&f] " and msg "&aSaved", the sender sees a white and gold tag followed by a
		// green "Saved".
		sender.sendMessage(ChatColor.translateAlternateColorCodes('&', Data.pluginName(config) + msg));
	}
	
	
	// This is for the item-stacks.
	public static ItemStack sprintBoots(FileConfiguration config){
		// BootsID is read as an int and resolved through the numeric Material lookup, so the
		// config holds an item id number, not a material name.
		ItemStack i = new ItemStack(Material.getMaterial(config.getInt("Boots.SprintBoots.BootsID")));
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Boots.SprintBoots.Name")));
		// Lore is always a one-element list, so a single config string gives exactly one lore
		// line.
		im.setLore(Arrays.asList(
				ChatColor.translateAlternateColorCodes('&', config.getString("Boots.SprintBoots.Lore"))
				));
		// getItemMeta returns a copy, so the name and lore reach the stack only once the meta is
		// written back here.
		i.setItemMeta(im);
		return i;
	}
	public static ItemStack speedBoots(FileConfiguration config){
		ItemStack i = new ItemStack(Material.getMaterial(config.getInt("Boots.SpeedBoots.BootsID")));
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Boots.SpeedBoots.Name")));
		im.setLore(Arrays.asList(
				ChatColor.translateAlternateColorCodes('&', config.getString("Boots.SpeedBoots.Lore"))
				));
		i.setItemMeta(im);
		return i;
	}
	public static ItemStack jumpBoots(FileConfiguration config){
		ItemStack i = new ItemStack(Material.getMaterial(config.getInt("Boots.JumpBoots.BootsID")));
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Boots.JumpBoots.Name")));
		im.setLore(Arrays.asList(
				ChatColor.translateAlternateColorCodes('&', config.getString("Boots.JumpBoots.Lore"))
				));
		i.setItemMeta(im);
		return i;
	}
	
	public static ItemStack noFallDamageBoots(FileConfiguration config){
		ItemStack i = new ItemStack(Material.getMaterial(config.getInt("Boots.NoFallDamageBoots.BootsID")));
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Boots.NoFallDamageBoots.Name")));
		im.setLore(Arrays.asList(
				ChatColor.translateAlternateColorCodes('&', config.getString("Boots.NoFallDamageBoots.Lore"))
				));
		i.setItemMeta(im);
		return i;
	}
	
	public static ItemStack foodBoots(FileConfiguration config){
		ItemStack i = new ItemStack(Material.getMaterial(config.getInt("Boots.FoodBoots.BootsID")));
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Boots.FoodBoots.Name")));
		im.setLore(Arrays.asList(
				ChatColor.translateAlternateColorCodes('&', config.getString("Boots.FoodBoots.Lore"))
				));
		i.setItemMeta(im);
		return i;
	}
	
	public static ItemStack healBoots(FileConfiguration config){
		ItemStack i = new ItemStack(Material.getMaterial(config.getInt("Boots.HealBoots.BootsID")));
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Boots.HealBoots.Name")));
		im.setLore(Arrays.asList(
				ChatColor.translateAlternateColorCodes('&', config.getString("Boots.HealBoots.Lore"))
				));
		i.setItemMeta(im);
		return i;
	}
	
	public static ItemStack invisibleBoots(FileConfiguration config){
		ItemStack i = new ItemStack(Material.getMaterial(config.getInt("Boots.InvisibleBoots.BootsID")));
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Boots.InvisibleBoots.Name")));
		im.setLore(Arrays.asList(
				ChatColor.translateAlternateColorCodes('&', config.getString("Boots.InvisibleBoots.Lore"))
				));
		i.setItemMeta(im);
		return i;
	}
	
	/**
	 * Reads the WaterBreathingBoots section, whose key differs from this method's name.
	 */
	public static ItemStack waterBreatheBoots(FileConfiguration config){
		ItemStack i = new ItemStack(Material.getMaterial(config.getInt("Boots.WaterBreathingBoots.BootsID")));
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Boots.WaterBreathingBoots.Name")));
		im.setLore(Arrays.asList(
				ChatColor.translateAlternateColorCodes('&', config.getString("Boots.WaterBreathingBoots.Lore"))
				));
		i.setItemMeta(im);
		return i;
	}
	
	/**
	 * The last builder, reading the GlowingBoots section with the same id, name and one-line lore
	 * steps.
	 */
	public static ItemStack glowingBoots(FileConfiguration config){
		ItemStack i = new ItemStack(Material.getMaterial(config.getInt("Boots.GlowingBoots.BootsID")));
		ItemMeta im = i.getItemMeta();
		im.setDisplayName(ChatColor.translateAlternateColorCodes('&', config.getString("Boots.GlowingBoots.Name")));
		im.setLore(Arrays.asList(
				ChatColor.translateAlternateColorCodes('&', config.getString("Boots.GlowingBoots.Lore"))
				));
		i.setItemMeta(im);
		return i;
	}
	
	
}
