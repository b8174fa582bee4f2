/*
 * Drives ColorMenuListener directly with events built in the test: the /colores command opens a
 * wool menu, a click in that menu stores or clears a chat colour for the player, and the chat
 * handler applies that colour to later messages. JUnit creates a new instance for each test, so
 * the plugin, listener and player fields are rebuilt and permissions, messages and stored colours
 * start empty.
 */
package com.galtenia.essennibris;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.AsyncPlayerChatEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.junit.jupiter.api.Test;

class ColorMenuListenerTest {
    private final EssenNibris plugin = new EssenNibris();
    private final ColorMenuListener listener = new ColorMenuListener(plugin);
    private final Player player = new Player("Steve");

    private void colores(CommandSender sender) {
        listener.onCommand(sender, plugin.getCommand("colores"), "colores", new String[0]);
    }

    /**
     * Returns the message after the listener has had its chance to rewrite it, so an unchanged
     * string means no colour is stored for the player.
     */
    private String chat(String message) {
        AsyncPlayerChatEvent event = new AsyncPlayerChatEvent(player, message);
        listener.onChat(event);
        return event.getMessage();
    }

    @Test
    void coloresIsForPlayersWithPermission() {
        ConsoleCommandSender console = new ConsoleCommandSender();
        colores(console);
        // The console sender is op, so this refusal comes from the sender not being a player
        // rather than from a missing permission.
        assertEquals(List.of("Comando exclusivo para jugadores."), console.getMessages());
        colores(player);
        assertEquals(List.of("§cNo tienes permiso."), player.getMessages());
        assertNull(player.getOpenInventory());
    }

    @Test
    void coloresOpensTheMenu() {
        player.addPermission("essennibris.colores");
        colores(player);
        assertEquals("§8Selecciona tu Color", player.getOpenInventory().getTitle());
        Inventory menu = player.getOpenInventory().getTopInventory();
        assertEquals(Material.RED_WOOL, menu.getItem(10).getType());
        assertEquals(Material.LIME_WOOL, menu.getItem(12).getType());
        assertEquals(Material.BLUE_WOOL, menu.getItem(14).getType());
        assertEquals(Material.BARRIER, menu.getItem(16).getType());
    }

    @Test
    void clickStoresTheColourForChatAndResetRemovesIt() {
        assertEquals("hola", chat("hola"));
        player.addPermission("essennibris.colores");
        colores(player);
        InventoryClickEvent click = new InventoryClickEvent(player.getOpenInventory(), 10);
        listener.onClick(click);
        assertTrue(click.isCancelled());
        assertNull(player.getOpenInventory());
        assertEquals(List.of("§8[§6Lite§8] §aColor de chat actualizado."), player.getMessages());
        // Slot 10 holds red wool and §c is the red code, so the chosen colour is put in front of
        // each later message.
        assertEquals("§chola", chat("hola"));

        colores(player);
        listener.onClick(new InventoryClickEvent(player.getOpenInventory(), 16));
        // Index 1, because the line from the earlier click is still first in the list; slot 16 is
        // the barrier that clears the colour.
        assertEquals("§8[§6Lite§8] §eColor de chat reseteado.", player.getMessages().get(1));
        assertEquals("hola", chat("hola"));
    }

    @Test
    void clickInAnotherInventoryIsNotCancelled() {
        // The chest holds red wool too, so only the inventory itself marks this click as not
        // belonging to the colour menu.
        Inventory chest = Bukkit.createInventory(null, 9, "Cofre");
        chest.setItem(0, new ItemStack(Material.RED_WOOL));
        InventoryClickEvent click = new InventoryClickEvent(player.openInventory(chest), 0);
        listener.onClick(click);
        assertFalse(click.isCancelled());
    }
}
