/*
 * Registers Config.SPEC as this mod's client config, so its values come from
 * config/realdie-client.toml.
 */
package com.example.examplemod;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;

@Mod("realdie")
public class ExampleMod
{
    public ExampleMod()
    {
        ModLoadingContext.get().registerConfig(ModConfig.Type.CLIENT, Config.SPEC);
    }
}
