/*
 * Opens a menu of chat colours for players who hold the permission, and prefixes their chat with
 * the colour they pick. Each menu item stores a colour code in its persistent data. A click in a
 * view whose title matches the configured title copies that code into the player's own persistent
 * data under the same key, or removes it for the reset item. Each chat message then reads the
 * stored code, translates it, and puts it in front of the text. Both openMenu and onClick read the
 * title from config, so the two must resolve to the same value for clicks to be recognised.
 */
package com.galtenia.essennibris;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataContainer;
import org.bukkit.persistence.PersistentDataType;

public class ColorMenuListener implements CommandExecutor, Listener {

    private final EssenNibris plugin;
    /**
     * Menu items and the player's data container share this one key, so the value stored on the
     * player is the raw code copied from the clicked item.
     */
    private final NamespacedKey colorKey;

    public ColorMenuListener(EssenNibris plugin) {
        this.plugin = plugin;
        this.colorKey = new NamespacedKey(plugin, "chat-color-lite");
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Comando exclusivo para jugadores.");
            return true;
        }
        Player player = (Player) sender;
        String permission = "essennibris.colores";
        // The config message is used when present; the Spanish text is the fallback.
        String noPerm = plugin.getConfig().getString("messages.no-permission", "&cNo tienes permiso.");

        if (!player.hasPermission(permission)) {
            player.sendMessage(colorize(noPerm));
            return true;
        }
        openMenu(player);
        return true;
    }

    /**
     * The four items sit at slots 10, 12, 14 and 16, so the configured size must be larger than 16
     * to hold them.
     */
    public void openMenu(Player player) {
        String title = colorize(plugin.getConfig().getString("color-menu.title", "&8Selecciona tu Color"));
        int size = plugin.getConfig().getInt("color-menu.size", 27);
        Inventory inv = Bukkit.createInventory(null, size, title);

        inv.setItem(10, createColorItem(Material.RED_WOOL, "&cRojo", "&c"));
        inv.setItem(12, createColorItem(Material.LIME_WOOL, "&aVerde", "&a"));
        inv.setItem(14, createColorItem(Material.BLUE_WOOL, "&9Azul", "&9"));
        // "RESET" is a marker and not a colour code; onClick checks for it before storing
        // anything.
        inv.setItem(16, createColorItem(Material.BARRIER, "&eResetear", "RESET"));

        player.openInventory(inv);
    }

    private ItemStack createColorItem(Material material, String name, String colorCode) {
        ItemStack item = new ItemStack(material);
        ItemMeta meta = item.getItemMeta();
        if (meta != null) {
            meta.setDisplayName(colorize(name));
            List<String> lore = new ArrayList<>();
            lore.add(colorize("&7Haz clic para seleccionar."));
            meta.setLore(lore);
            // The code is stored untranslated, for example "&c", and is translated only when a
            // chat message is sent.
            meta.getPersistentDataContainer().set(colorKey, PersistentDataType.STRING, colorCode);
            item.setItemMeta(meta);
        }
        return item;
    }

    @EventHandler
    public void onClick(InventoryClickEvent event) {
        String title = colorize(plugin.getConfig().getString("color-menu.title", "&8Selecciona tu Color"));
        // The menu is recognised only by its title text, so any other view with the same title is
        // handled here too.
        if (!event.getView().getTitle().equals(title)) return;
        // A click with no current item returns before cancelling.
        if (event.getCurrentItem() == null) return;
        
        // Cancelling keeps the clicked item from being taken out of the menu.
        event.setCancelled(true);
        Player player = (Player) event.getWhoClicked();
        ItemStack clicked = event.getCurrentItem();

        if (clicked.hasItemMeta()) {
            ItemMeta meta = clicked.getItemMeta();
            PersistentDataContainer container = meta.getPersistentDataContainer();
            // Items without the key, such as the player's own items clicked while the menu is
            // open, give null and are ignored after the cancel.
            String colorCode = container.get(colorKey, PersistentDataType.STRING);

            if (colorCode != null) {
                PersistentDataContainer playerData = player.getPersistentDataContainer();
                String prefix = colorize(plugin.getConfig().getString("messages.prefix", "&8[&6Lite&8] "));

                if (colorCode.equals("RESET")) {
                    // With the key removed, onChat finds null and leaves messages unchanged.
                    playerData.remove(colorKey);
                    player.sendMessage(prefix + colorize("&eColor de chat reseteado."));
                } else {
                    playerData.set(colorKey, PersistentDataType.STRING, colorCode);
                    player.sendMessage(prefix + colorize("&aColor de chat actualizado."));
                }
                player.closeInventory();
            }
        }
    }

    /**
     * HIGHEST runs after the lower priorities, so the colour goes onto the message as those
     * listeners left it.
     */
    @EventHandler(priority = EventPriority.HIGHEST)
    public void onChat(AsyncPlayerChatEvent event) {
        PersistentDataContainer container = event.getPlayer().getPersistentDataContainer();
        String playerColor = container.get(colorKey, PersistentDataType.STRING);

        if (playerColor != null) {
            // Example: a stored "&a" is translated to the green colour code, so "hola" is sent as
            // green "hola".
            event.setMessage(colorize(playerColor) + event.getMessage());
        }
    }

    /**
     * Only an '&' followed by a valid colour or format character is converted; other '&'
     * characters stay as they are.
     */
    private String colorize(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
