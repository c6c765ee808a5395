/*
 * Carves a 13 by 10 by 13 stone brick room centred on x=0, z=0 with its floor at y=60, then
 * furnishes it and moves the level's default spawn into it. generate runs its steps in a fixed
 * order. The shell goes first because its loop rewrites every block in the box. The dirt patch
 * then replaces floor bricks, and the furniture places the chest whose block entity fillChest
 * looks up. All positions derive from W, H, D, OX, OY and OZ, so changing one moves every step
 * together.
 */
package com.dorbevo.stoneworldgeneration;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Direction;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.block.BedBlock;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.ChestBlock;
import net.minecraft.world.level.block.WallTorchBlock;
import net.minecraft.world.level.block.entity.ChestBlockEntity;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.block.state.properties.BedPart;

public class SpawnRoomGenerator {

    private static final int W = 13;           // room width, walls included
    private static final int H = 10;           // room height, floor and ceiling included
    private static final int D = 13;           // room depth, walls included

    /**
     * With W=13, W/2 is 6, so OX is -6 and the room spans x from -6 to 6; OZ gives z from -6 to 6
     * the same way.
     */
    private static final int OX = -(W / 2);    // min corner X, centers the room on 0
    private static final int OY = 60;          // floor level
    private static final int OZ = -(D / 2);    // min corner Z, centers the room on 0

    public static void generate(ServerLevel level) {
        StoneWorldGen.LOGGER.info("Generating StoneWorldGen spawn room...");

        buildRoom(level);
        placeCenterDirtPatch(level);
        placeFurniture(level);
        fillChest(level);
        setWorldSpawn(level);

        StoneWorldGen.LOGGER.info("Spawn room generation complete!");
    }

    // -----------------------------------------------------------------------
    // Room shell
    // -----------------------------------------------------------------------
    private static void buildRoom(ServerLevel level) {
        BlockState walls = Blocks.STONE_BRICKS.defaultBlockState();
        BlockState floor = Blocks.STONE_BRICKS.defaultBlockState();
        BlockState air   = Blocks.AIR.defaultBlockState();

        // Every position in the box gets a state, so whatever was there before, terrain included,
        // is replaced: the outer x and z faces and the top layer become walls, the bottom layer
        // floor, the rest air. Flag 3 triggers neighbour updates and sends the change to clients.
        for (int x = 0; x < W; x++) {
            for (int y = 0; y < H; y++) {
                for (int z = 0; z < D; z++) {
                    BlockPos pos = new BlockPos(OX + x, OY + y, OZ + z);

                    boolean isWall  = (x == 0 || x == W - 1 || z == 0 || z == D - 1);
                    boolean isFloor = (y == 0);
                    boolean isCeil  = (y == H - 1);

                    BlockState state;
                    if (isWall || isFloor || isCeil) state = (isFloor ? floor : walls);
                    else state = air;

                    level.setBlock(pos, state, 3);
                }
            }
        }

        // Eight wall torches set into the walls
        int midX = OX + W / 2;
        // midX and midZ both come out as 0, and torchY is 63, three blocks above the floor.
        int midZ = OZ + D / 2;
        int torchY = OY + 3;

        // Each torch takes a wall block's own position, replacing that brick, and faces into the
        // room: z=-6 faces south, z=6 north, x=-6 east and x=6 west, two blocks either side of
        // centre.
        placeTorch(level, midX - 2, torchY, OZ,            Direction.SOUTH);
        placeTorch(level, midX + 2, torchY, OZ,            Direction.SOUTH);
        placeTorch(level, midX - 2, torchY, OZ+D-1,        Direction.NORTH);
        placeTorch(level, midX + 2, torchY, OZ+D-1,        Direction.NORTH);
        placeTorch(level, OX,          torchY, midZ - 2, Direction.EAST);
        placeTorch(level, OX,          torchY, midZ + 2, Direction.EAST);
        placeTorch(level, OX + W - 1,  torchY, midZ - 2, Direction.WEST);
        placeTorch(level, OX + W - 1,  torchY, midZ + 2, Direction.WEST);
    }

    private static void placeTorch(ServerLevel level, int x, int y, int z, Direction facing) {
        level.setBlock(new BlockPos(x, y, z),
                Blocks.WALL_TORCH.defaultBlockState()
                        .setValue(WallTorchBlock.FACING, facing), 3);
    }

    // -----------------------------------------------------------------------
    // Center dirt + saplings
    // -----------------------------------------------------------------------
    private static void placeCenterDirtPatch(ServerLevel level) {
        // The patch covers x and z from -1 to 1 at y=60, swapping the middle nine floor bricks for
        // dirt, so it must run after buildRoom.
        int cx = OX + W / 2;
        int cz = OZ + D / 2;
        int dirtY = OY;

        // 3x3 dirt patch on the floor
        for (int dx = -1; dx <= 1; dx++) {
            for (int dz = -1; dz <= 1; dz++) {
                level.setBlock(new BlockPos(cx + dx, dirtY, cz + dz),
                        Blocks.DIRT.defaultBlockState(), 3);
            }
        }

        // Place saplings on 4 corners of the dirt patch
        level.setBlock(new BlockPos(cx - 1, dirtY + 1, cz - 1),
                Blocks.OAK_SAPLING.defaultBlockState(), 3);
        // Saplings sit at y=61 on the patch corners, oak on the diagonal (-1,-1) and (1,1), birch
        // on the other, leaving the centre column free for the spawn point.
        level.setBlock(new BlockPos(cx + 1, dirtY + 1, cz - 1),
                Blocks.BIRCH_SAPLING.defaultBlockState(), 3);
        level.setBlock(new BlockPos(cx - 1, dirtY + 1, cz + 1),
                Blocks.BIRCH_SAPLING.defaultBlockState(), 3);
        level.setBlock(new BlockPos(cx + 1, dirtY + 1, cz + 1),
                Blocks.OAK_SAPLING.defaultBlockState(), 3);
    }

    // -----------------------------------------------------------------------
    // Furniture
    // -----------------------------------------------------------------------
    private static void placeFurniture(ServerLevel level) {
        // frontZ is -6+13-2 = 5, the row just inside the south wall, and floorY 61 is the first
        // air layer.
        int floorY = OY + 1;
        int frontZ = OZ + D - 2;

        // Chest
        level.setBlock(new BlockPos(OX + W / 2 - 2, floorY, frontZ),
                Blocks.CHEST.defaultBlockState()
                        .setValue(ChestBlock.FACING, Direction.NORTH), 3);

        // Crafting table
        level.setBlock(new BlockPos(OX + W / 2 - 1, floorY, frontZ),
                Blocks.CRAFTING_TABLE.defaultBlockState(), 3);

        // Bed (head/foot pair)
        level.setBlock(new BlockPos(OX + W / 2 + 1, floorY, frontZ),
                Blocks.RED_BED.defaultBlockState()
                        .setValue(BedBlock.PART, BedPart.FOOT)
                        .setValue(BedBlock.FACING, Direction.NORTH), 3);

        // The head goes at z=4, one block north of the foot at z=5, matching the NORTH facing;
        // each half is set as its own block state.
        level.setBlock(new BlockPos(OX + W / 2 + 1, floorY, frontZ - 1),
                Blocks.RED_BED.defaultBlockState()
                        .setValue(BedBlock.PART, BedPart.HEAD)
                        .setValue(BedBlock.FACING, Direction.NORTH), 3);
    }

    // -----------------------------------------------------------------------
    // Chest loot
    // -----------------------------------------------------------------------
    private static void fillChest(ServerLevel level) {
        // These recompute the chest position (-2, 61, 5) with the same formula placeFurniture
        // uses; if the two drift apart, the lookup finds no chest.
        int cx = OX + W / 2;
        int floorY = OY + 1;
        int frontZ = OZ + D - 2;

        BlockPos chestPos = new BlockPos(cx - 2, floorY, frontZ);
        // When no chest block entity is there, nothing is filled and no error is raised.
        if (level.getBlockEntity(chestPos) instanceof ChestBlockEntity chest) {
            chest.setItem(0,  new ItemStack(Items.TORCH, 16));
            chest.setItem(1,  new ItemStack(Items.BREAD, 8));
            chest.setItem(2,  new ItemStack(Items.STONE_PICKAXE, 1));
            chest.setItem(3,  new ItemStack(Items.BONE_MEAL, 8));
            chest.setItem(4,  new ItemStack(Items.OAK_SAPLING, 2));
            chest.setItem(5,  new ItemStack(Items.BIRCH_SAPLING, 2));
            chest.setChanged();
        }
    }

    // -----------------------------------------------------------------------
    // Override world spawn point to dirt patch
    // -----------------------------------------------------------------------
    private static void setWorldSpawn(ServerLevel level) {
        int cx = OX + W / 2;
        int cz = OZ + D / 2;
        // Spawn becomes (0, 61, 0), the air block above the centre dirt, with angle 0.
        level.setDefaultSpawnPos(new BlockPos(cx, OY + 1, cz), 0f);
        StoneWorldGen.LOGGER.info("World spawn set to {}, {}, {}", cx, OY + 1, cz);
    }
}
