// Example start: plays the NeoForge loader's and the Minecraft server's part for the mod, which
// has no game here. The tests go through the same joins.
package example;

import com.dorbevo.stoneworldgeneration.SpawnRoomEvent;
import com.dorbevo.stoneworldgeneration.StoneWorldGen;
import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.storage.DimensionDataStorage;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.entity.player.PlayerEvent;
import net.neoforged.neoforge.event.level.LevelEvent;

public class ExampleStart {

    private static final Map<Block, Character> MAP_CHARS = Map.of(
            Blocks.AIR, '.', Blocks.STONE_BRICKS, '#', Blocks.WALL_TORCH, 't', Blocks.DIRT, 'd',
            Blocks.OAK_SAPLING, 'o', Blocks.BIRCH_SAPLING, 'b', Blocks.CHEST, 'C',
            Blocks.CRAFTING_TABLE, 'T', Blocks.RED_BED, 'B');

    /** The loader's part; returns the game bus. */
    public static IEventBus loadMod() {
        IEventBus modBus = BusBuilder.builder().build();
        IEventBus gameBus = BusBuilder.builder().build();
        new StoneWorldGen(modBus);                  // the @Mod class
        gameBus.register(SpawnRoomEvent.class);     // the @EventBusSubscriber class
        modBus.post(new FMLCommonSetupEvent());
        return gameBus;
    }

    /** The server's start over the saved tags; returns the overworld. */
    public static ServerLevel startServer(IEventBus gameBus, Map<String, CompoundTag> savedTags) {
        // Nothing here runs the queued tasks. Minecraft's server runs them as it ticks, but
        // callers here must call runTasks.
        MinecraftServer server = new MinecraftServer();
        ServerLevel overworld = new ServerLevel(server, Level.OVERWORLD, new DimensionDataStorage(savedTags));
        // The nether's storage is new and empty on each start. In a real world, every dimension's
        // saved data persists across restarts.
        ServerLevel nether = new ServerLevel(server, Level.NETHER, new DimensionDataStorage(new HashMap<>()));
        gameBus.post(new LevelEvent.Load(overworld));
        gameBus.post(new LevelEvent.Load(nether));
        return overworld;
    }

    /** Arguments: the players' names. */
    public static void main(String[] args) {
        String[] names = args.length > 0 ? args : new String[] {"Steve"};
        Map<String, CompoundTag> savedTags = new HashMap<>();
        ServerPlayer[] players = new ServerPlayer[names.length];
        for (int start = 1; start <= 2; start++) {
            System.out.println("=== Server start " + start + " ===");
            IEventBus gameBus = loadMod();
            ServerLevel overworld = startServer(gameBus, savedTags);
            overworld.getServer().runTasks();
            if (start == 1) printRoom(overworld);
            for (int i = 0; i < names.length; i++) {
                // Each starts outside the room; after the restart the same player comes back.
                if (start == 1) players[i] = new ServerPlayer(names[i], overworld, 20 + 5 * i, 70, 20);
                gameBus.post(new PlayerEvent.PlayerLoggedInEvent(players[i]));
                System.out.printf("%s stands at %.1f, %.1f, %.1f%n", names[i],
                        players[i].getX(), players[i].getY(), players[i].getZ());
            }
            overworld.getDataStorage().save();
        }
    }

    private static void printRoom(ServerLevel level) {
        for (int y : new int[] {60, 61, 63}) {
            System.out.println("y=" + y + ", x and z from -6 to 6:");
            for (int z = -6; z <= 6; z++) {
                StringBuilder row = new StringBuilder();
                for (int x = -6; x <= 6; x++) {
                    row.append(MAP_CHARS.get(level.getBlockState(new BlockPos(x, y, z)).block()));
                }
                System.out.println(row);
            }
        }
        System.out.println("# bricks, t torch, d dirt, o oak, b birch, C chest, T table, B bed");
        ChestBlockEntity chest = (ChestBlockEntity) level.getBlockEntity(new BlockPos(-2, 61, 5));
        for (int slot = 0; slot < 6; slot++) System.out.println("Chest slot " + slot + ": " + chest.getItem(slot));
        System.out.println("World spawn: " + level.getSharedSpawnPos());
    }
}
