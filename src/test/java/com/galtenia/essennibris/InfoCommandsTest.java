/*
 * Runs InfoCommands and MenuListener with both kinds of sender: the console gets plain text lines,
 * while a player gets coloured lines or, for redes, a menu whose clicks send the matching link.
 * Ping replies are coloured by the player's latency.
 */
package com.galtenia.essennibris;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.CommandSender;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.inventory.Inventory;
import org.junit.jupiter.api.Test;

class InfoCommandsTest {
    private final EssenNibris plugin = new EssenNibris();
    private final InfoCommands info = new InfoCommands(plugin);
    private final ConsoleCommandSender console = new ConsoleCommandSender();
    private final Player player = new Player("Steve");

    /**
     * Returns the sender's whole message list, which keeps growing across calls, not just the
     * lines from this run.
     */
    private List<String> run(CommandSender sender, String name) {
        info.onCommand(sender, plugin.getCommand(name), name, new String[0]);
        return sender.getMessages();
    }

    @Test
    void discordAndReglasPrintConfiguredLines() {
        assertEquals(List.of("§9§lDiscord", "§fÚnete a nuestra comunidad: §bdiscord.gg/link-de-tu-discord"), run(console, "discord"));
        assertEquals("§6§lReglas del servidor", run(player, "reglas").get(0));
        // Counts every line sent to the player so far, which here are only the four from reglas.
        assertEquals(4, player.getMessages().size());
    }

    @Test
    void redesGivesConsoleTheLinksAndPlayerTheMenu() {
        // The console gets a single line with both links instead of the menu.
        assertEquals(List.of("Redes: discord.gg/link-de-tu-discord | https://tienda.example/"), run(console, "redes"));
        run(player, "redes");
        assertEquals("§0§lRedes Sociales", player.getOpenInventory().getTitle());
        Inventory menu = player.getOpenInventory().getTopInventory();
        assertEquals(Material.BLUE_WOOL, menu.getItem(3).getType());
        assertEquals(Material.EMERALD, menu.getItem(5).getType());
    }

    @Test
    void socialMenuClickSendsTheLink() {
        MenuListener listener = new MenuListener(plugin);
        run(player, "redes");
        // Slot 3 holds the blue wool Discord button.
        InventoryClickEvent click = new InventoryClickEvent(player.getOpenInventory(), 3);
        listener.onMenuClick(click);
        assertTrue(click.isCancelled());
        assertNull(player.getOpenInventory());
        // Reopened because the previous click closed the menu; the player's list then holds the
        // Discord line from slot 3 and the store line from slot 5.
        run(player, "redes");
        listener.onMenuClick(new InventoryClickEvent(player.getOpenInventory(), 5));
        assertEquals(List.of("§8[§6Lite§8] §bDiscord: §fdiscord.gg/link-de-tu-discord",
                "§8[§6Lite§8] §aTienda: §fhttps://tienda.example/"), player.getMessages());
    }

    @Test
    void pingIsColouredByLatency() {
        assertEquals(List.of("Consola: 0ms"), run(console, "ping"));
        // 99 gives green and 100 gives yellow, so green stops below 100; 200 is already red.
        for (int ping : new int[] {99, 100, 200}) {
            player.setPing(ping);
            run(player, "ping");
        }
        assertEquals(List.of("§8[§6Lite§8] §fTu latencia actual es de: §a99ms",
                "§8[§6Lite§8] §fTu latencia actual es de: §e100ms",
                "§8[§6Lite§8] §fTu latencia actual es de: §c200ms"), player.getMessages());
    }
}
