// Stand-in for Minecraft's wall torch block: the property of its states.
package net.minecraft.world.level.block;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.state.properties.Property;

public class WallTorchBlock {
    public static final Property<Direction> FACING = new Property<>("facing");
}
