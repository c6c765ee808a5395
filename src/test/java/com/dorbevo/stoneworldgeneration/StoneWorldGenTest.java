/*
 * Drives the mod through ExampleStart's loader and server joins, then checks what appears in the
 * stub world. savedTags stands for the world's disk: each start in one test builds a new, empty
 * ServerLevel over the same map, so any block found after a later start was placed during that
 * start. The tests expect room building to wait on the server's task queue, so what a start leaves
 * saved depends on running the tasks before saving the data storage.
 */
package com.dorbevo.stoneworldgeneration;

import static example.ExampleStart.loadMod;
import static example.ExampleStart.startServer;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.LevelEvent;
import org.apache.logging.log4j.core.Logger;
import org.apache.logging.log4j.core.appender.WriterAppender;
import org.junit.jupiter.api.Test;

class StoneWorldGenTest {

    /**
     * JUnit makes a new test instance for each method by default, so every test begins with an
     * empty disk.
     */
    private final Map<String, CompoundTag> savedTags = new HashMap<>();

    /** A start that runs the queued tasks and saves as it stops. */
    private ServerLevel startAndStop(IEventBus gameBus) {
        ServerLevel overworld = startServer(gameBus, savedTags);
        // Saving before this would write the data as it stood before the queued work ran, which is
        // the case the stop-before test sets up on purpose.
        overworld.getServer().runTasks();
        overworld.getDataStorage().save();
        return overworld;
    }

    private static Block blockAt(ServerLevel level, int x, int y, int z) {
        return level.getBlockState(new BlockPos(x, y, z)).block();
    }

    @Test
    void modStartAnswersCommonSetup() {
        StringWriter log = new StringWriter();
        WriterAppender appender = WriterAppender.createAppender(null, null, log, "test", false, true);
        appender.start();
        Logger logger = (Logger) StoneWorldGen.LOGGER;
        // The appender goes first: adding it resets the logger's level to its parent's.
        logger.addAppender(appender);
        logger.setLevel(org.apache.logging.log4j.Level.INFO);
        // The expected line has to be logged while loadMod posts the common setup event.
        loadMod();
        assertTrue(log.toString().contains("StoneWorldGen common setup complete."));
    }

    @Test
    void firstOverworldLoadBuildsTheRoom() {
        ServerLevel level = startAndStop(loadMod());
        // A brick high on one corner at (6, 69, -6) and air inside at (3, 65, -3).
        assertEquals(Blocks.STONE_BRICKS, blockAt(level, 6, 69, -6));
        assertEquals(Blocks.AIR, blockAt(level, 3, 65, -3));
        // Whole states are compared, so the torch must also carry FACING set to SOUTH.
        assertEquals(Blocks.WALL_TORCH.defaultBlockState().setValue(WallTorchBlock.FACING, Direction.SOUTH),
                level.getBlockState(new BlockPos(-2, 63, -6)));
        assertEquals(Blocks.DIRT, blockAt(level, 1, 60, -1));
        assertEquals(Blocks.BIRCH_SAPLING, blockAt(level, 1, 61, -1));
        // The stub level gives a block entity only to a chest placed here; any other block leaves
        // null, and getItem then throws.
        ChestBlockEntity chest = (ChestBlockEntity) level.getBlockEntity(new BlockPos(-2, 61, 5));
        assertEquals(new ItemStack(Items.TORCH, 16), chest.getItem(0));
        assertEquals(new ItemStack(Items.BIRCH_SAPLING, 2), chest.getItem(5));
        // Both halves of the bed, at z 5 and z 4, read as RED_BED.
        assertEquals(Blocks.RED_BED, blockAt(level, 1, 61, 5));
        assertEquals(Blocks.RED_BED, blockAt(level, 1, 61, 4));
        assertEquals(new BlockPos(0, 61, 0), level.getSharedSpawnPos());
    }

    @Test
    void restartOverSavedFlagDoesNotBuildAgain() {
        startAndStop(loadMod());
        // The second level starts empty, so air here means the data saved by the first start
        // stopped a rebuild.
        assertEquals(Blocks.AIR, blockAt(startAndStop(loadMod()), -6, 60, -6));
    }

    @Test
    void stopBeforeQueuedTaskRunsLeavesFlagUnsaved() {
        // save runs before runTasks, so nothing the queued work marks is saved, and the next start
        // is expected to build again.
        startServer(loadMod(), savedTags).getDataStorage().save();
        assertEquals(Blocks.STONE_BRICKS, blockAt(startAndStop(loadMod()), -6, 60, -6));
    }

    @Test
    void otherDimensionAndClientLevelAreSkipped() {
        IEventBus gameBus = loadMod();
        ServerLevel nether = new ServerLevel(new MinecraftServer(), Level.NETHER, new DimensionDataStorage(savedTags));
        gameBus.post(new LevelEvent.Load(nether));
        // A plain Level stands for a client-side one, and posting it must not throw.
        gameBus.post(new LevelEvent.Load(new Level(Level.OVERWORLD)));
        nether.getServer().runTasks();
        // Air after the queue runs means no building reached the nether level.
        assertEquals(Blocks.AIR, blockAt(nether, -6, 60, -6));
    }

    @Test
    void onlyFirstLoginTeleportsIntoTheRoom() {
        IEventBus gameBus = loadMod();
        ServerLevel level = startAndStop(gameBus);
        ServerPlayer player = new ServerPlayer("Alex", level, 20, 70, 20);
        gameBus.post(new PlayerEvent.PlayerLoggedInEvent(player));
        // With spawn at (0, 61, 0), the expected position is the block centre 0.5 for x and z and
        // 62.0 for y. Doubles print with a trailing .0, so the string pins each value.
        assertEquals("0.5 62.0 0.5", player.getX() + " " + player.getY() + " " + player.getZ());
        // The same object keeps its persistent data, so the second login counts as a return and
        // should leave the player at x 30.
        player.teleportTo(level, 30, 70, 30, 0, 0);
        gameBus.post(new PlayerEvent.PlayerLoggedInEvent(player));
        assertEquals(30, player.getX());
    }
}
