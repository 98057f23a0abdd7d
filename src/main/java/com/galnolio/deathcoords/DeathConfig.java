/*
 * Holds the client's seven on/off settings and keeps them in a properties file in the loader's
 * config directory. load() must run before the fields are read. It fills them from the file, or
 * writes the defaults when the file is absent or unreadable, and save() writes every field back.
 */
package com.galnolio.deathcoords;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Properties;

import net.fabricmc.loader.api.FabricLoader;

public final class DeathConfig {
    public boolean showMessage = true;
    public boolean showDimension = true;
    public boolean exactCoordinates = false;
    public boolean clickableCoordinates = true;
    public boolean clipboardEnabled = true;
    public boolean commandEnabled = true;
    public boolean hudNotification = false;

    /**
     * Resolved once when the object is built, so the loader instance must already be available at
     * construction.
     */
    private final Path file = FabricLoader.getInstance().getConfigDir().resolve("deathcoords.properties");

    public void load() {
        // First run: there is no file yet, so the default field values are written out and kept.
        if (!Files.exists(file)) {
            save();
            return;
        }
        Properties p = new Properties();
        try (Reader r = Files.newBufferedReader(file)) {
            p.load(r);
            showMessage = bool(p, "show_message", showMessage);
            showDimension = bool(p, "show_dimension", showDimension);
            exactCoordinates = bool(p, "exact_coordinates", exactCoordinates);
            clickableCoordinates = bool(p, "clickable_coordinates", clickableCoordinates);
            clipboardEnabled = bool(p, "clipboard_enabled", clipboardEnabled);
            commandEnabled = bool(p, "command_enabled", commandEnabled);
            hudNotification = bool(p, "hud_notification", hudNotification);
        } catch (IOException ignored) {
            save();
        }
    }

    /**
     * A missing key keeps the fallback. Any text other than "true", in any letter case, parses to
     * false, so a value of "yes" turns the setting off.
     */
    private boolean bool(Properties p, String key, boolean fallback) {
        return Boolean.parseBoolean(p.getProperty(key, Boolean.toString(fallback)));
    }

    public void save() {
        try {
            Files.createDirectories(file.getParent());
            Properties p = new Properties();
            p.setProperty("show_message", Boolean.toString(showMessage));
            p.setProperty("show_dimension", Boolean.toString(showDimension));
            p.setProperty("exact_coordinates", Boolean.toString(exactCoordinates));
            p.setProperty("clickable_coordinates", Boolean.toString(clickableCoordinates));
            p.setProperty("clipboard_enabled", Boolean.toString(clipboardEnabled));
            p.setProperty("command_enabled", Boolean.toString(commandEnabled));
            p.setProperty("hud_notification", Boolean.toString(hudNotification));
            try (Writer w = Files.newBufferedWriter(file)) {
                p.store(w, "Death Coordinates client configuration");
            }
        } catch (IOException ignored) {
        }
    }
}
