/*
 * Defines one integer setting, the respawn button delay in seconds (0 to 300), builds a Forge
 * config spec from it, and copies its value into a static field on each config event; before any
 * event arrives, the field holds the default 3.
 */
package com.example.examplemod;

import net.minecraftforge.common.ForgeConfigSpec;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.config.ModConfigEvent;

@Mod.EventBusSubscriber(modid = "realdie", bus = Mod.EventBusSubscriber.Bus.MOD)
public class Config
{
    private static final ForgeConfigSpec.Builder BUILDER = new ForgeConfigSpec.Builder();

    public static final ForgeConfigSpec.IntValue RESPAWN_BUTTON_DELAY_SECONDS = BUILDER
            .comment("Задержка появления кнопки «Возродиться» при смерти в секундах (по умолчанию 3)")
            .defineInRange("respawnButtonDelaySeconds", 3, 0, 300);

    /**
     * This must follow the delay definition, since static fields initialize top to bottom and the
     * spec includes only settings defined before build.
     */
    static final ForgeConfigSpec SPEC = BUILDER.build();

    // Кэш значения (заполняется при загрузке конфига)
    public static int respawnButtonDelaySeconds = 3;

    @SubscribeEvent
    static void onLoad(final ModConfigEvent event)
    {
        respawnButtonDelaySeconds = RESPAWN_BUTTON_DELAY_SECONDS.get();
    }
}
