/*
 * Handles clicks in the social links menu, recognising it only by its title. Each click in that
 * view is cancelled. A blue wool or emerald item then closes the menu and sends the matching link
 * from config.
 */
package com.galtenia.essennibris;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;

public class MenuListener implements Listener {

    private final EssenNibris plugin;

    public MenuListener(EssenNibris plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onMenuClick(InventoryClickEvent event) {
        // Must equal the title InfoCommands gives the menu.
        String menuTitle = ChatColor.translateAlternateColorCodes('&', "&0&lRedes Sociales");
        
        if (!event.getView().getTitle().equals(menuTitle)) return;
        // Cancelling comes before the empty check, so clicks on empty slots are blocked too.
        event.setCancelled(true);

        if (event.getCurrentItem() == null || event.getCurrentItem().getType() == Material.AIR) return;
        
        Player player = (Player) event.getWhoClicked();
        String prefix = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.prefix", "&8[&6Lite&8] "));

        // Items are matched by material, so a blue wool or emerald in the player's own inventory
        // area also triggers while the menu is open.
        if (event.getCurrentItem().getType() == Material.BLUE_WOOL) {
            player.closeInventory();
            String link = plugin.getConfig().getString("links.discord", "discord.gg/ejemplo");
            player.sendMessage(prefix + ChatColor.AQUA + "Discord: " + ChatColor.WHITE + link);
        } 
        else if (event.getCurrentItem().getType() == Material.EMERALD) {
            player.closeInventory();
            String link = plugin.getConfig().getString("links.store", "https://tienda.example/");
            player.sendMessage(prefix + ChatColor.GREEN + "Tienda: " + ChatColor.WHITE + link);
        }
    }
}
