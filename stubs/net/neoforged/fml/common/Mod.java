// Stand-in for NeoForge's @Mod: the loader constructs the class with the mod bus.
package net.neoforged.fml.common;

public @interface Mod {
    String value();
}
