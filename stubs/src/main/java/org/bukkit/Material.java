// Stand-in for the Bukkit server API.
package org.bukkit;

import java.util.Locale;

public enum Material {
    AIR, BARRIER, BLUE_WOOL, EMERALD, LEATHER_BOOTS, LIME_WOOL, PLAYER_HEAD, RED_WOOL;

    /**
     * Bukkit also strips prefixes and spaces.
     */
    public static Material matchMaterial(String name) {
        try {
            return valueOf(name.toUpperCase(Locale.ROOT));
        } catch (IllegalArgumentException e) {
            return null;
        }
    }
}
