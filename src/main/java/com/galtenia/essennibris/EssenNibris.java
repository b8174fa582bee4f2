/*
 * Serves as the plugin's entry point. On enable it first checks a remote text resource, and if
 * that check fails it disables itself and stops. Otherwise it stores the static instance, writes
 * the default config, and connects each command name to its handler while registering the event
 * listeners. A command missing from the plugin descriptor makes getCommand return null, and that
 * command is skipped.
 */
package com.galtenia.essennibris;

import java.net.URL;
import java.util.Scanner;

import org.bukkit.ChatColor;
import org.bukkit.plugin.java.JavaPlugin;

public class EssenNibris extends JavaPlugin {

    /**
     * Set only after the check passes, so it stays null when the plugin disables itself early.
     */
    private static EssenNibris instance;

    @Override
    public void onEnable() {
        if (!checkLicense()) {
            getLogger().severe("========================================");
            getLogger().severe("ESTA VERSIÓN LITE YA NO ESTÁ DISPONIBLE");
            getLogger().severe("Contacta al desarrollador. Discord: soporte_dev");
            getLogger().severe("========================================");
            // The return after disabling means no commands or listeners are registered.
            getServer().getPluginManager().disablePlugin(this);
            return;
        }

        instance = this;
        // An existing config.yml is not overwritten.
        saveDefaultConfig();

        // A single object serves as both listener and executor, so the menu and the chat handler
        // share one key.
        ColorMenuListener colorListener = new ColorMenuListener(this);
        getServer().getPluginManager().registerEvents(colorListener, this);
        if (getCommand("colores") != null) {
            getCommand("colores").setExecutor(colorListener);
        }

        // Constructing ItemsManager also starts its repeating flight task.
        ItemsManager itemsCmd = new ItemsManager(this);
        getServer().getPluginManager().registerEvents(itemsCmd, this);
        if (getCommand("essenitems") != null) {
            getCommand("essenitems").setExecutor(itemsCmd);
            getCommand("essenitems").setTabCompleter(itemsCmd);
        }

        SkullCommand skullCmd = new SkullCommand(this);
        if (getCommand("skull") != null) {
            getCommand("skull").setExecutor(skullCmd);
            getCommand("skull").setTabCompleter(skullCmd);
        }

        InfoCommands infoCmds = new InfoCommands(this);
        if (getCommand("redes") != null) getCommand("redes").setExecutor(infoCmds);
        if (getCommand("discord") != null) getCommand("discord").setExecutor(infoCmds);
        if (getCommand("ping") != null) getCommand("ping").setExecutor(infoCmds);
        if (getCommand("reglas") != null) getCommand("reglas").setExecutor(infoCmds);

        // Handles clicks in the social menu that InfoCommands opens.
        getServer().getPluginManager().registerEvents(new MenuListener(this), this);

        getLogger().info(ChatColor.translateAlternateColorCodes('&', "&a========================================"));
        getLogger().info(ChatColor.translateAlternateColorCodes('&', "&e   EssenNibris &bLITE &aactivado"));
        getLogger().info(ChatColor.translateAlternateColorCodes('&', "&7       Versión de prueba"));
        getLogger().info(ChatColor.translateAlternateColorCodes('&', "&a========================================"));
    }

    /**
     * Returns true only when the first whitespace-delimited token of the remote response equals
     * the expected text, ignoring case. An empty response or any exception, such as a network
     * failure, gives false.
     */
    private boolean checkLicense() {
        try {
            URL url = new URL("https://pastebin.com/raw/Cww134Xc");
            Scanner scanner = new Scanner(url.openStream());
            if (scanner.hasNext()) {
                String keyEnPastebin = scanner.next();
                return keyEnPastebin.equalsIgnoreCase("Plugin-EssenNibrisLITE-20252026-habilitar-deshabilitar-cuandoquiera");
            }
            return false;
        } catch (Exception e) {
            return false;
        }
    }

    public static EssenNibris getInstance() {
        return instance;
    }
}
