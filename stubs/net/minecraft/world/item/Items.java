// Stand-in for Minecraft's item list: the items that the mod uses.
package net.minecraft.world.item;

public class Items {
    public static final Item TORCH = new Item("torch");
    public static final Item BREAD = new Item("bread");
    public static final Item STONE_PICKAXE = new Item("stone_pickaxe");
    public static final Item BONE_MEAL = new Item("bone_meal");
    public static final Item OAK_SAPLING = new Item("oak_sapling");
    public static final Item BIRCH_SAPLING = new Item("birch_sapling");
}
