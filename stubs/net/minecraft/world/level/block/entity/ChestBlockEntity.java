// Stand-in for Minecraft's chest block entity: an item stack per slot.
package net.minecraft.world.level.block.entity;

import net.minecraft.world.item.ItemStack;

public class ChestBlockEntity extends BlockEntity {
    private final ItemStack[] items = new ItemStack[27];

    public void setItem(int slot, ItemStack stack) { items[slot] = stack; }

    public ItemStack getItem(int slot) { return items[slot]; }
}
