// Stand-in for Minecraft's registry lookup, here empty.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
