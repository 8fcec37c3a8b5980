// Stand-in for koji.developerkit's ItemBuilder.
package koji.developerkit.utils;

import java.util.*;
import java.util.stream.Collectors;

import koji.developerkit.KBase;
import koji.developerkit.utils.xseries.XMaterial;

import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemBuilder {
    private final ItemStack item;

    public ItemBuilder(XMaterial material) {
        item = new ItemStack(material.name());
    }

    public ItemBuilder setName(String name) {
        item.getItemMeta().setDisplayName(KBase.color(name));
        return this;
    }

    public ItemBuilder setLore(List<String> lore) {
        item.getItemMeta().setLore(lore.stream().map(KBase::color).collect(Collectors.toList()));
        return this;
    }

    public ItemBuilder setLore(String... lore) {
        return setLore(Arrays.asList(lore));
    }

    public ItemStack build() {
        return item;
    }
}
