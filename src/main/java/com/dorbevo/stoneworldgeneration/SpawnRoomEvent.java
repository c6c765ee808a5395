package com.dorbevo.stoneworldgeneration;

import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.saveddata.SavedData;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.LevelEvent;

/**
 * Handlers are static and registered through this annotation, so no instance is ever created.
 */
@EventBusSubscriber(modid = StoneWorldGen.MOD_ID)
public class SpawnRoomEvent {

    /**
     * One key serves both as the saved-data name and as the player tag key; changing it makes
     * existing worlds and players look new again.
     */
    private static final String SAVE_DATA_KEY = StoneWorldGen.MOD_ID + "_spawned";

    /**
     * Fired when a level loads. For the overworld, the spawn room is generated
     * once, deferred to the server thread.
     */
    @SubscribeEvent
    public static void onLevelLoad(LevelEvent.Load event) {
        // Load also fires for client-side levels, which have no data storage.
        if (!(event.getLevel() instanceof ServerLevel serverLevel)) return;
        if (serverLevel.dimension() != Level.OVERWORLD) return;

        // Check persistent world data so we only generate once ever
        SpawnFlag flag = serverLevel.getDataStorage()
                .computeIfAbsent(new SavedData.Factory<>(SpawnFlag::new, (tag, provider) -> SpawnFlag.load(tag)),
                        SAVE_DATA_KEY);

        if (!flag.hasSpawned()) {
            StoneWorldGen.LOGGER.info("First world load - generating spawn room");
            // Generation runs as a queued server task. The flag is set only after that task
            // completes, so if the server stops first the room is generated again on the next
            // load.
            serverLevel.getServer().execute(() -> {
                SpawnRoomGenerator.generate(serverLevel);
                flag.setSpawned(true);
                // Without marking the data dirty the flag is not written, and the room would be
                // rebuilt on every load.
                flag.setDirty();
            });
        }
    }

    /**
     * When a player joins for the very first time, teleport them into the spawn room.
     */
    @SubscribeEvent
    public static void onPlayerJoin(PlayerEvent.PlayerLoggedInEvent event) {
        if (!(event.getEntity() instanceof ServerPlayer player)) return;

        CompoundTag data = player.getPersistentData();
        // A missing key reads as false, so any player without the tag counts as new. Only the
        // first login teleports.
        if (!data.getBoolean(SAVE_DATA_KEY)) {
            // Teleport to the center of the spawn room
            player.teleportTo(player.serverLevel(), 0.5, 62, 0.5, 0, 0);
            // The flag is set after the teleport, so later logins leave the player where they are.
            data.putBoolean(SAVE_DATA_KEY, true);
            StoneWorldGen.LOGGER.info("Teleported new player {} to spawn room", player.getName().getString());
        }
    }

    // --- Persistent flag ---

    public static class SpawnFlag extends SavedData {
        private boolean spawned = false;

        /**
         * A save without "spawned" loads as false.
         */
        public static SpawnFlag load(CompoundTag tag) {
            SpawnFlag f = new SpawnFlag();
            f.spawned = tag.getBoolean("spawned");
            return f;
        }

        @Override
        public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
            tag.putBoolean("spawned", spawned);
            return tag;
        }

        public boolean hasSpawned() { return spawned; }
        public void setSpawned(boolean v) { spawned = v; }
    }
}
