/*
 * Tests the /essenitems give command, its tab completion, the timer that grants flight to players
 * wearing the given boots, and the damage handler that ends flight in combat. Each test starts
 * with a new static server that has only Steve online, and time moves only when a test calls the
 * server's tick, so scheduled work runs just when the test asks for it.
 */
package com.galtenia.essennibris;

import static org.junit.jupiter.api.Assertions.*;

import java.util.List;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.Particle;
import org.bukkit.Server;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class ItemsManagerTest {
    private final EssenNibris plugin = new EssenNibris();
    private final Player admin = new Player("Admin");
    private final Player steve = new Player("Steve");
    private ItemsManager items;

    /**
     * The manager is created after the server swap, so any task it schedules is on the server that
     * ticks() drives.
     */
    @BeforeEach
    void start() {
        Bukkit.setServer(new Server());
        // Admin is never added online, so Steve is the only player a give can reach.
        Bukkit.getOnlinePlayers().add(steve);
        items = new ItemsManager(plugin);
        admin.addPermission("essennibris.admin");
    }

    private String give(CommandSender sender, String... args) {
        items.onCommand(sender, plugin.getCommand("essenitems"), "essenitems", args);
        return sender.getMessages().get(sender.getMessages().size() - 1);
    }

    /**
     * The given pair stays in slot 0 as well; the same stack is also equipped as boots.
     */
    private void wearGivenBoots() {
        give(admin, "give", "Steve", "boots", "1");
        steve.getInventory().setBoots(steve.getInventory().getItem(0));
    }

    private void ticks(int count) {
        for (int i = 0; i < count; i++) Bukkit.getServer().tick();
    }

    @Test
    void giveRefusesWrongUse() {
        assertTrue(give(steve, "give", "Steve", "boots", "1").startsWith("§cNo tienes permisos"));
        // Three arguments instead of four gets the usage line.
        assertEquals("§eEssenNibris LITE §7- Uso: /essenitems give <p> boots <n>", give(admin, "give", "Steve", "boots"));
        assertEquals("§cJugador no encontrado.", give(admin, "give", "Alex", "boots", "1"));
        assertEquals("§cEn la versión LITE solo están disponibles las 'boots'.", give(admin, "give", "Steve", "sword", "1"));
        assertNull(steve.getInventory().getItem(0));
    }

    @Test
    void giveHandsOutConfiguredBoots() {
        // Lowercase steve still matches, and the reply uses the stored name Steve.
        assertEquals("§a¡Botas Fly entregadas a Steve!", give(admin, "give", "steve", "boots", "2"));
        ItemStack boots = steve.getInventory().getItem(0);
        assertEquals(Material.LEATHER_BOOTS, boots.getType());
        assertEquals(2, boots.getAmount());
        ItemMeta meta = boots.getItemMeta();
        assertEquals("§bBotas de Vuelo LITE", meta.getDisplayName());
        assertEquals(List.of("§7Equípalas para poder volar.", "§7Se desactivan al entrar en combate."), meta.getLore());
        assertTrue(meta.isUnbreakable());
    }

    private List<String> complete(String... args) {
        return items.onTabComplete(admin, plugin.getCommand("essenitems"), "essenitems", args);
    }

    @Test
    void tabCompletesEachArgument() {
        assertEquals(List.of("give"), complete(""));
        // Null for the player-name position, which in Bukkit lets the server offer online player
        // names.
        assertNull(complete("give", ""));
        assertEquals(List.of("boots"), complete("give", "Steve", ""));
        assertEquals(List.of("1", "64"), complete("give", "Steve", "boots", ""));
        assertEquals(List.of(), complete("give", "Steve", "boots", "1", ""));
    }

    @Test
    void timerGivesFlightWhileFlyBootsAreWorn() {
        // Plain leather boots, unlike the given ones, do not grant flight.
        steve.getInventory().setBoots(new ItemStack(Material.LEATHER_BOOTS));
        ticks(1);
        assertFalse(steve.getAllowFlight());

        wearGivenBoots();
        ticks(5);
        assertTrue(steve.getAllowFlight());
        assertTrue(steve.getWorld().getParticles().isEmpty());
        steve.setFlying(true);
        ticks(5);
        // Exactly one FLAME over these five ticks, so the trail appears only while flying and at
        // most once in this five-tick span.
        assertEquals(List.of(Particle.FLAME), steve.getWorld().getParticles());

        steve.getInventory().setBoots(null);
        ticks(5);
        assertFalse(steve.getAllowFlight());
        // Taking the boots off clears both allowFlight and flying.
        assertFalse(steve.isFlying());
    }

    @Test
    void opKeepsFlightWhenBootsComeOff() {
        steve.setOp(true);
        wearGivenBoots();
        ticks(1);
        steve.getInventory().setBoots(null);
        ticks(5);
        assertTrue(steve.getAllowFlight());
    }

    @Test
    void hitFromPlayerOrPlayersArrowEndsFlight() {
        wearGivenBoots();
        ticks(1);
        steve.setFlying(true);
        Entity skeleton = new Entity() {};
        // Neither a mob's hit nor an arrow shot by a mob ends flight; only a player as damager or
        // as shooter counts.
        items.onHitEntity(new EntityDamageByEntityEvent(skeleton, steve));
        items.onHitEntity(new EntityDamageByEntityEvent((Arrow) () -> skeleton, steve));
        assertTrue(steve.isFlying());

        items.onHitEntity(new EntityDamageByEntityEvent((Arrow) () -> admin, steve));
        assertFalse(steve.isFlying());
        assertFalse(steve.getAllowFlight());
        assertEquals(List.of("§8[§6Lite§8] §c¡Vuelo desactivado por combate!"), steve.getMessages());

        // After five more ticks with the boots still on, a direct hit from a player ends flight
        // again.
        ticks(5);
        steve.setFlying(true);
        items.onHitEntity(new EntityDamageByEntityEvent(admin, steve));
        assertFalse(steve.isFlying());
    }
}
