/*
 * Checks that /skull without a name only sends the usage line, and that with a name it puts a
 * player head owned by that name into the first inventory slot.
 */
package com.galtenia.essennibris;

import static org.junit.jupiter.api.Assertions.*;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.SkullMeta;
import org.junit.jupiter.api.Test;

class SkullCommandTest {

    @Test
    void skullNeedsANameAndGivesThatPlayersHead() {
        EssenNibris plugin = new EssenNibris();
        SkullCommand skull = new SkullCommand(plugin);
        Player player = new Player("Steve");
        skull.onCommand(player, plugin.getCommand("skull"), "skull", new String[0]);
        assertEquals("§8[§6Lite§8] §cUso: /skull <nombre>", player.getMessages().get(0));
        assertNull(player.getInventory().getItem(0));

        // Notch is not online, so the head's owner is looked up offline by name.
        skull.onCommand(player, plugin.getCommand("skull"), "skull", new String[] {"Notch"});
        ItemStack head = player.getInventory().getItem(0);
        assertEquals(Material.PLAYER_HEAD, head.getType());
        SkullMeta meta = (SkullMeta) head.getItemMeta();
        assertEquals("Notch", meta.getOwningPlayer().getName());
        assertEquals("§eCabeza de Notch", meta.getDisplayName());
    }
}
