// Stand-in for Minecraft's block entity.
package net.minecraft.world.level.block.entity;

public abstract class BlockEntity {
    /** The game marks the chunk for saving; the stand-in has none. */
    public void setChanged() { }
}
