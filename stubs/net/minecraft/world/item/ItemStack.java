// Stand-in for Minecraft's item stack: an item and a count.
package net.minecraft.world.item;

public record ItemStack(Item item, int count) {
}
