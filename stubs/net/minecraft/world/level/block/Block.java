// Stand-in for Minecraft's block: its name and its default state.
package net.minecraft.world.level.block;

import java.util.Map;
import net.minecraft.world.level.block.state.BlockState;

public class Block {
    private final String name;
    private final BlockState defaultState = new BlockState(this, Map.of());

    public Block(String name) { this.name = name; }

    public BlockState defaultBlockState() { return defaultState; }

    @Override
    public String toString() { return name; }
}
