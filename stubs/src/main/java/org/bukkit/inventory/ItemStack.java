// Stand-in for Bukkit's ItemStack; its type is the material's name.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {
    private final String type;
    private int amount = 1;
    private ItemMeta meta = new ItemMeta();

    public ItemStack(String type) {
        this.type = type;
    }

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public ItemMeta getItemMeta() {
        // This returns the stored meta itself, so edits apply without setItemMeta, where Bukkit
        // returns a copy.
        return meta;
    }

    public void setItemMeta(ItemMeta meta) {
        this.meta = meta;
    }

    public boolean isSimilar(ItemStack stack) {
        return stack != null && type.equals(stack.type) && Objects.equals(meta.getDisplayName(), stack.meta.getDisplayName())
                && Objects.equals(meta.getLore(), stack.meta.getLore()) && meta.getPersistentDataContainer().equals(stack.meta.getPersistentDataContainer());
    }
}
