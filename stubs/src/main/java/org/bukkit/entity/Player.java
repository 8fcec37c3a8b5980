// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.*;

public class Player implements OfflinePlayer, CommandSender {
    private final String name;
    private final List<String> messages = new ArrayList<>();
    private final Inventory inventory = new Inventory(36);
    private InventoryView openInventory;

    public Player(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Override
    public void sendMessage(String message) {
        messages.add(message);
    }

    public List<String> getMessages() {
        return messages;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public InventoryView openInventory(Inventory inventory) {
        return openInventory = new InventoryView(this, inventory);
    }

    public void closeInventory() {
        // This clears the view to null, whereas Bukkit's getOpenInventory falls back to the
        // player's own crafting view.
        openInventory = null;
    }

    public InventoryView getOpenInventory() {
        return openInventory;
    }
}
