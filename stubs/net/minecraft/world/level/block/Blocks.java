// Stand-in for Minecraft's block list: the blocks that the mod places.
package net.minecraft.world.level.block;

public class Blocks {
    public static final Block AIR = new Block("air");
    public static final Block STONE_BRICKS = new Block("stone_bricks");
    /**
     * Its default state has no facing here, unlike Minecraft's wall torch.
     */
    public static final Block WALL_TORCH = new Block("wall_torch");
    public static final Block DIRT = new Block("dirt");
    public static final Block OAK_SAPLING = new Block("oak_sapling");
    public static final Block BIRCH_SAPLING = new Block("birch_sapling");
    public static final Block CHEST = new Block("chest");
    public static final Block CRAFTING_TABLE = new Block("crafting_table");
    public static final Block RED_BED = new Block("red_bed");
}
