// Stand-in for Minecraft's saved-data storage. Its saved tags are the world's disk: a storage made
// later over the same tags is the same world after a restart.
package net.minecraft.world.level.storage;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.core.HolderLookup;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.saveddata.SavedData;

public class DimensionDataStorage {
    private static final HolderLookup.Provider REGISTRIES = new HolderLookup.Provider() {};

    private final Map<String, CompoundTag> savedTags;
    private final Map<String, SavedData> loaded = new HashMap<>();

    public DimensionDataStorage(Map<String, CompoundTag> savedTags) { this.savedTags = savedTags; }

    @SuppressWarnings("unchecked")
    public <T extends SavedData> T computeIfAbsent(SavedData.Factory<T> factory, String name) {
        return (T) loaded.computeIfAbsent(name, n -> savedTags.containsKey(n)
                ? factory.deserializer().apply(savedTags.get(n), REGISTRIES) : factory.constructor().get());
    }

    public void save() {
        loaded.forEach((name, data) -> {
            if (data.isDirty()) savedTags.put(name, data.save(new CompoundTag(), REGISTRIES));
            data.setDirty(false);
        });
    }
}
