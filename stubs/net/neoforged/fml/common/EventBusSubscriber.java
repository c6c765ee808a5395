// Stand-in for NeoForge's @EventBusSubscriber: the loader registers the class on the game bus.
package net.neoforged.fml.common;

public @interface EventBusSubscriber {
    String modid();
}
