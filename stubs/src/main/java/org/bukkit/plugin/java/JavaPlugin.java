// Stand-in for Bukkit's JavaPlugin; its data folder is under target/plugins.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.*;

import org.bukkit.command.*;
import org.bukkit.configuration.file.*;
import org.yaml.snakeyaml.Yaml;

public abstract class JavaPlugin {
    private final FileConfiguration description = new YamlConfiguration(new Yaml().load(getResource("plugin.yml")));

    public void onEnable() {
    }

    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        return false;
    }

    public FileConfiguration getDescription() {
        return description;
    }

    public String getName() {
        return description.getString("name");
    }

    public File getDataFolder() {
        return new File("target/plugins", getName());
    }

    public InputStream getResource(String filename) {
        return getClass().getClassLoader().getResourceAsStream(filename);
    }

    public void saveResource(String resourcePath, boolean replace) {
        File out = new File(getDataFolder(), resourcePath);
        // Bukkit also logs a warning when it skips an existing file here.
        if (out.exists() && !replace) return;
        // A missing resource makes the copy throw NullPointerException, where Bukkit throws
        // IllegalArgumentException.
        try (InputStream in = getResource(resourcePath)) {
            out.getParentFile().mkdirs();
            Files.copy(in, out.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
