/*
 * Mod entry point: the loader builds it with the mod event bus, and the constructor registers
 * commonSetup, which only logs. MOD_ID names the logger and is reused elsewhere as the event
 * subscriber's mod id and the save key prefix.
 */
package com.dorbevo.stoneworldgeneration;

import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

import org.apache.logging.log4j.LogManager;
import org.apache.logging.log4j.Logger;

@Mod(StoneWorldGen.MOD_ID)
public class StoneWorldGen {

    public static final String MOD_ID = "stoneworldgeneration";
    public static final Logger LOGGER = LogManager.getLogger(MOD_ID);

    public StoneWorldGen(IEventBus modEventBus) {
        LOGGER.info("StoneWorldGen initializing...");
        modEventBus.addListener(this::commonSetup);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("StoneWorldGen common setup complete.");
    }
}
