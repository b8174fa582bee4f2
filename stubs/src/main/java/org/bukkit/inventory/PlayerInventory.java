// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

public class PlayerInventory extends Inventory {
    /**
     * Boots stay outside the slots.
     */
    private ItemStack boots;

    public PlayerInventory() {
        super(36, "Inventory");
    }

    public ItemStack getBoots() {
        return boots;
    }

    public void setBoots(ItemStack boots) {
        this.boots = boots;
    }
}
