// Stand-in for Minecraft's resource key, one shared instance per key.
package net.minecraft.resources;

public record ResourceKey<T>(String location) {
}
