/*
 * Handles the discord, reglas, redes and ping commands with one executor that dispatches on the
 * command's registered name, so aliases reach the same branch. Discord and reglas print a config
 * string list line by line. Redes opens a small inventory for players and prints both links to the
 * console. Ping reports latency in a colour chosen by threshold.
 */
package com.galtenia.essennibris;

import java.util.Arrays;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class InfoCommands implements CommandExecutor {

    private final EssenNibris plugin;

    public InfoCommands(EssenNibris plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        FileConfiguration config = plugin.getConfig();
        // The prefix is computed for every branch, even those that never use it.
        String prefix = colorize(config.getString("messages.prefix", "&8[&6Lite&8] "));

        // COMANDO /DISCORD
        if (command.getName().equalsIgnoreCase("discord")) {
            // getStringList returns an empty list when the key is missing, so a missing key and an
            // empty list both lead to the hint.
            List<String> lines = config.getStringList("discord-info");
            if (lines.isEmpty()) {
                sender.sendMessage(prefix + colorize("&cConfigura 'discord-info' en la config.yml"));
                return true;
            }
            for (String line : lines) {
                sender.sendMessage(colorize(line));
            }
            return true;
        }

        // COMANDO /REGLAS
        if (command.getName().equalsIgnoreCase("reglas")) {
            List<String> lines = config.getStringList("rules-info");
            if (lines.isEmpty()) {
                sender.sendMessage(prefix + colorize("&cConfigura 'rules-info' en la config.yml"));
                return true;
            }
            for (String line : lines) {
                sender.sendMessage(colorize(line));
            }
            return true;
        }

        // COMANDO /REDES
        if (command.getName().equalsIgnoreCase("redes")) {
            if (!(sender instanceof Player)) {
                // The console has no inventory, so it gets both links as one line.
                sender.sendMessage("Redes: " + config.getString("links.discord", "No configurado") + " | " + config.getString("links.store", "No configurado"));
                return true;
            }
            openSocialMenu((Player) sender);
            return true;
        }

        // COMANDO /PING
        if (command.getName().equalsIgnoreCase("ping")) {
            if (!(sender instanceof Player)) {
                sender.sendMessage("Consola: 0ms");
                return true;
            }
            Player player = (Player) sender;
            int ping = player.getPing();
            // Thresholds: below 100 is green, 100 to 199 is yellow, and 200 or more is red, so a
            // ping of 150 gives "&e".
            String color = (ping < 100) ? "&a" : (ping < 200) ? "&e" : "&c";
            player.sendMessage(prefix + colorize("&fTu latencia actual es de: " + color + ping + "ms"));
            return true;
        }

        // Returning false makes Bukkit send the command's usage message.
        return false;
    }

    private String colorize(String s) {
        return ChatColor.translateAlternateColorCodes('&', s);
    }

    private void openSocialMenu(Player player) {
        // This title must match exactly the string MenuListener compares against, or clicks in the
        // menu are not handled.
        Inventory inv = Bukkit.createInventory(null, 9, colorize("&0&lRedes Sociales"));

        ItemStack discord = new ItemStack(Material.BLUE_WOOL);
        ItemMeta dMeta = discord.getItemMeta();
        if (dMeta != null) {
            String link = plugin.getConfig().getString("links.discord", "discord.gg/link-de-tu-discord");
            dMeta.setDisplayName(colorize("&b&lDiscord"));
            dMeta.setLore(Arrays.asList(colorize("&7¡Únete a nuestra comunidad!"), colorize("&f" + link)));
            discord.setItemMeta(dMeta);
        }

        ItemStack store = new ItemStack(Material.EMERALD);
        ItemMeta sMeta = store.getItemMeta();
        if (sMeta != null) {
            String link = plugin.getConfig().getString("links.store", "https://tienda.example/");
            sMeta.setDisplayName(colorize("&a&lTienda Oficial"));
            sMeta.setLore(Arrays.asList(colorize("&7Apoya al servidor."), colorize("&f" + link)));
            store.setItemMeta(sMeta);
        }

        // MenuListener tells the items apart by material (blue wool and emerald), not by slot.
        inv.setItem(3, discord);
        inv.setItem(5, store);

        player.openInventory(inv);
    }
}
