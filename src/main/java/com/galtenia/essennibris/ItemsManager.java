/*
 * Gives configured fly boots through the give subcommand and grants flight while they are worn. A
 * task repeating every 5 ticks checks each online player's boots slot. Boots tagged "flyboots"
 * enable flight and add the player to flyingPlayers. When the boots come off, the player is
 * removed from the set, and flight is revoked for players in survival who are not op.
 * Player-versus-player damage to a tracked player removes them from the set and cuts flight at
 * once, but the next task run grants it again if the boots are still worn.
 */
package com.galtenia.essennibris;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.UUID;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.NamespacedKey;
import org.bukkit.Particle;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.command.TabCompleter;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Arrow;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.persistence.PersistentDataType;
import org.bukkit.scheduler.BukkitRunnable;

public class ItemsManager implements CommandExecutor, TabCompleter, Listener {

    private final EssenNibris plugin;
    private final NamespacedKey itemTypeKey;
    /**
     * Records who got flight from the boots, so revoking flight touches only players the task
     * enabled.
     */
    private final Set<UUID> flyingPlayers = new HashSet<>();

    public ItemsManager(EssenNibris plugin) {
        this.plugin = plugin;
        this.itemTypeKey = new NamespacedKey(plugin, "item_type");
        
        // Tarea repetida cada 5 ticks
        new FlyParticleTask(this).runTaskTimer(plugin, 0L, 5L);
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!sender.hasPermission("essennibris.admin")) {
            sender.sendMessage(colorize("&cNo tienes permisos para utilizar este comando, estás usando versión Lite. Adquiere el plugin completo desde: "));
            return true;
        }

        // Four arguments are required, for example "/essenitems give Steve boots 3".
        if (args.length < 4 || !args[0].equalsIgnoreCase("give")) {
            sender.sendMessage(colorize("&eEssenNibris LITE &7- Uso: /" + label + " give <p> boots <n>"));
            return true;
        }

        // Only online players are matched; an unknown name gives null.
        Player target = Bukkit.getPlayer(args[1]);
        if (target == null) {
            sender.sendMessage(colorize("&cJugador no encontrado."));
            return true;
        }

        // En LITE solo permitimos 'boots'
        if (!args[2].toLowerCase().equals("boots")) {
            sender.sendMessage(colorize("&cEn la versión LITE solo están disponibles las 'boots'."));
            return true;
        }

        int amount = 1;
        try {
            // A non-numeric amount leaves the default of 1.
            amount = Integer.parseInt(args[3]);
        } catch (NumberFormatException ignored) {}

        ItemStack item = createBoots("items.fly-boots", "flyboots");
        if (item != null) {
            item.setAmount(amount);
            // addItem returns the leftovers, so a non-empty map means some of the stack did not
            // fit.
            if (!target.getInventory().addItem(item).isEmpty()) {
                sender.sendMessage(colorize("&cEl inventario de " + target.getName() + " está lleno."));
                return true;
            }
            sender.sendMessage(colorize("&a¡Botas Fly entregadas a " + target.getName() + "!"));
        }
        return true;
    }

    @Override
    public List<String> onTabComplete(CommandSender sender, Command command, String alias, String[] args) {
        if (args.length == 1) return Collections.singletonList("give");
        // Returning null lets Bukkit suggest online player names.
        if (args.length == 2) return null; 
        if (args.length == 3) return Collections.singletonList("boots");
        // These are suggestions only; any integer is accepted.
        if (args.length == 4) return Arrays.asList("1", "64");
        return Collections.emptyList();
    }

    // --- LÓGICA DE VUELO LITE ---

    private void updateFlight(Player player) {
        ItemStack boots = player.getInventory().getBoots();
        UUID uuid = player.getUniqueId();

        // En LITE solo verificamos el tipo 'flyboots'
        boolean shouldFly = isFlyBoots(boots) && "flyboots".equals(boots.getItemMeta().getPersistentDataContainer().get(itemTypeKey, PersistentDataType.STRING));

        if (shouldFly) {
            player.setAllowFlight(true);
            flyingPlayers.add(uuid);
            // Three flame particles appear at the player's location on each run, but only while
            // the player is actually flying.
            if (player.isFlying()) {
                player.getWorld().spawnParticle(Particle.FLAME, player.getLocation(), 3, 0.2, 0.0, 0.2, 0.01);
            }
        } else if (flyingPlayers.contains(uuid)) {
            flyingPlayers.remove(uuid);
            // Players in other game modes, and ops, keep allowFlight after the boots come off.
            if (player.getGameMode() == GameMode.SURVIVAL && !player.isOp()) {
                player.setAllowFlight(false);
                player.setFlying(false);
            }
        }
    }

    /**
     * MONITOR with ignoreCancelled means only damage that went through is seen, after other
     * listeners have decided.
     */
    @EventHandler(priority = EventPriority.MONITOR, ignoreCancelled = true)
    public void onHitEntity(EntityDamageByEntityEvent event) {
        if (!(event.getEntity() instanceof Player victim)) return;
        // Only direct hits by a player or arrows shot by a player count; other projectiles do not.
        boolean pvp = (event.getDamager() instanceof Player) || 
                      (event.getDamager() instanceof Arrow arrow && arrow.getShooter() instanceof Player);

        if (pvp && flyingPlayers.contains(victim.getUniqueId())) {
            flyingPlayers.remove(victim.getUniqueId());
            victim.setAllowFlight(false);
            victim.setFlying(false);
            victim.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("messages.prefix", "&8[&6Lite&8] ")) + ChatColor.RED + "¡Vuelo desactivado por combate!");
        }
    }

    private ItemStack createBoots(String path, String key) {
        FileConfiguration config = plugin.getConfig();
        // An unknown or missing material name falls back to leather boots.
        Material mat = Material.matchMaterial(config.getString(path + ".material", "LEATHER_BOOTS"));
        ItemStack item = new ItemStack(mat != null ? mat : Material.LEATHER_BOOTS);
        ItemMeta meta = item.getItemMeta();
        if (meta == null) return item;
        meta.setDisplayName(colorize(config.getString(path + ".name", "&bBotas de Vuelo LITE")));
        List<String> lore = new ArrayList<>();
        for (String l : config.getStringList(path + ".lore")) lore.add(colorize(l));
        meta.setLore(lore);
        meta.setUnbreakable(true);
        // The stored value names the kind of item; updateFlight requires "flyboots".
        meta.getPersistentDataContainer().set(itemTypeKey, PersistentDataType.STRING, key);
        item.setItemMeta(meta);
        return item;
    }

    private boolean isFlyBoots(ItemStack item) {
        if (item == null || !item.hasItemMeta()) return false;
        // Checks only that the key is present; updateFlight checks the value.
        return item.getItemMeta().getPersistentDataContainer().has(itemTypeKey, PersistentDataType.STRING);
    }

    private String colorize(String s) { return ChatColor.translateAlternateColorCodes('&', s); }

    /**
     * Holds the manager so that run can call its private updateFlight on each tick interval.
     */
    private static class FlyParticleTask extends BukkitRunnable {
        private final ItemsManager manager;

        FlyParticleTask(ItemsManager manager) {
            this.manager = manager;
        }

        @Override
        public void run() {
            for (Player player : Bukkit.getOnlinePlayers()) manager.updateFlight(player);
        }
    }
}
