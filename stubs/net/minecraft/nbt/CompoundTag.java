// Stand-in for Minecraft's NBT compound tag: the booleans that the mod saves.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Boolean> booleans = new HashMap<>();

    public void putBoolean(String key, boolean value) { booleans.put(key, value); }

    public boolean getBoolean(String key) { return booleans.getOrDefault(key, false); }
}
