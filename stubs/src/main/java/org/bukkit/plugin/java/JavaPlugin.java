// Stand-in for the Bukkit server API.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;
import java.util.logging.Logger;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final Map<String, Object> description;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Logger logger;
    private FileConfiguration config;
    private boolean enabled;

    public JavaPlugin() {
        description = new Yaml().load(resource("plugin.yml"));
        if (description.get("commands") instanceof Map<?, ?> declared) {
            for (Object name : declared.keySet()) commands.put((String) name, new PluginCommand((String) name));
        }
        logger = Logger.getLogger(getName());
    }

    public void onEnable() {
    }

    public String getName() {
        return (String) description.get("name");
    }

    public Logger getLogger() {
        return logger;
    }

    public Server getServer() {
        return Bukkit.getServer();
    }

    public PluginCommand getCommand(String name) {
        return commands.get(name);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        // Disabling only clears the flag here, whereas Bukkit's JavaPlugin calls onDisable when a
        // plugin is disabled.
        if (this.enabled == enabled) return;
        this.enabled = enabled;
        if (enabled) onEnable();
    }

    public FileConfiguration getConfig() {
        if (config == null) {
            File file = configFile();
            // The config is read from either the saved file or the bundled config.yml, whereas
            // Bukkit keeps the bundled file as defaults behind the saved values.
            try (InputStream in = file.exists() ? new FileInputStream(file) : resource("config.yml")) {
                config = new FileConfiguration(new Yaml().load(in));
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
        return config;
    }

    public void saveDefaultConfig() {
        File file = configFile();
        if (file.exists()) return;
        file.getParentFile().mkdirs();
        try (InputStream in = resource("config.yml")) {
            Files.copy(in, file.toPath());
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private File configFile() {
        return new File(new File("plugins", getName()), "config.yml");
    }

    private InputStream resource(String name) {
        return getClass().getClassLoader().getResourceAsStream(name);
    }
}
