/*
 * Gives the calling player a head item set to the account named in the first argument, with a
 * display name built from that argument. Console senders get no reply. If the inventory cannot
 * take the head, the player gets an error message and no success message.
 */
package com.galtenia.essennibris;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;

public class SkullCommand implements CommandExecutor, TabCompleter {

    private final EssenNibris plugin;

    public SkullCommand(EssenNibris plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
        // Console and other non-player senders get no message.
        if (!(sender instanceof Player)) return true;
        Player player = (Player) sender;
        String prefix = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.prefix", "&8[&6Lite&8] "));

        if (args.length == 0) {
            player.sendMessage(prefix + ChatColor.RED + "Uso: /skull <nombre>");
            return true;
        }

        ItemStack skull = new ItemStack(Material.PLAYER_HEAD);
        SkullMeta meta = (SkullMeta) skull.getItemMeta();
        if (meta != null) {
            // Only the first argument is used; any further arguments are ignored.
            meta.setOwningPlayer(Bukkit.getOfflinePlayer(args[0]));
            // The argument is inserted as typed, with no check that such a player exists.
            meta.setDisplayName(ChatColor.YELLOW + "Cabeza de " + args[0]);
            skull.setItemMeta(meta);
        }

        // A non-empty leftover map means the head did not fit.
        if (!player.getInventory().addItem(skull).isEmpty()) {
            player.sendMessage(prefix + ChatColor.RED + "Tu inventario está lleno.");
            return true;
        }
        player.sendMessage(prefix + ChatColor.GREEN + "¡Has recibido la cabeza de " + args[0] + "!");
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command cmd, String alias, String[] args) {
        // Returning null lets Bukkit suggest online player names.
        return null;
    }
}
