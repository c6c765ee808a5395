// Stand-in for Minecraft's server-side player: a name, a level, a position and persistent data.
package net.minecraft.server.level;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Player;

public class ServerPlayer extends Player {
    private final String name;
    private final CompoundTag persistentData = new CompoundTag();
    private ServerLevel level;
    private double x, y, z;

    public ServerPlayer(String name, ServerLevel level, double x, double y, double z) {
        this.name = name;
        teleportTo(level, x, y, z, 0, 0);
    }

    /**
     * The rotation arguments are ignored in this stub. Minecraft sets the player's yaw and pitch
     * from them.
     */
    public void teleportTo(ServerLevel level, double x, double y, double z, float yRot, float xRot) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public Component getName() { return Component.literal(name); }
    public ServerLevel serverLevel() { return level; }
    public CompoundTag getPersistentData() { return persistentData; }
    public double getX() { return x; }
    public double getY() { return y; }
    public double getZ() { return z; }
}
