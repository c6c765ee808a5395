// Stand-in for Minecraft's item: its name.
package net.minecraft.world.item;

public record Item(String name) {
}
