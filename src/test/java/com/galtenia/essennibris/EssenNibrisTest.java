/*
 * Enables the plugin on a new server and checks that startup logs the unavailability notice and
 * then disables the plugin before it registers any listener or command executor.
 */
package com.galtenia.essennibris;

import static org.junit.jupiter.api.Assertions.*;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.junit.jupiter.api.Test;

class EssenNibrisTest {

    @Test
    void startWithoutLicenceLogsAndDisables() {
        // Replaces the shared static server so that listeners left by other tests do not show up
        // in the list checked below.
        Bukkit.setServer(new Server());
        EssenNibris plugin = new EssenNibris();
        List<String> logged = new ArrayList<>();
        Handler handler = new Handler() {
            @Override
            public void publish(LogRecord record) {
                logged.add(record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        };
        // Captures log messages only around setEnabled; the handler is removed right after.
        plugin.getLogger().addHandler(handler);
        plugin.setEnabled(true);
        plugin.getLogger().removeHandler(handler);

        assertTrue(logged.contains("ESTA VERSIÓN LITE YA NO ESTÁ DISPONIBLE"));
        assertFalse(plugin.isEnabled());
        assertTrue(plugin.getServer().getPluginManager().getListeners().isEmpty());
        assertNull(plugin.getCommand("colores").getExecutor());
    }
}
