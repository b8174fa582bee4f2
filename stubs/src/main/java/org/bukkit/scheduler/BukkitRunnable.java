// Stand-in for the Bukkit server API.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private long wait;
    private long period;

    /**
     * Ignores the plugin argument and returns nothing, unlike Bukkit, which returns a BukkitTask.
     */
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        this.wait = delay;
        this.period = period;
        Bukkit.getServer().schedule(this);
    }

    public void tick() {
        if (--wait <= 0) {
            wait = period;
            run();
        }
    }
}
