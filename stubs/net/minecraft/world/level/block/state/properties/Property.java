// Stand-in for Minecraft's block state property: its name.
package net.minecraft.world.level.block.state.properties;

public record Property<T>(String name) {
}
