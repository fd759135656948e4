package com.example.examplemod.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Клиентские обработчики событий смерти.
 * Блокирует ванильный DeathScreen и подставляет реалистичный.
 */
@Mod.EventBusSubscriber(modid = "realdie", value = Dist.CLIENT)
public class ClientDeathEvents {

    @SubscribeEvent
    public static void onScreenOpening(ScreenEvent.Opening event) {
        // Перехватываем ванильный экран смерти
        if (event.getScreen() instanceof DeathScreen && !(event.getScreen() instanceof RealisticDeathScreen)) {
            // Если уже на реалистичном экране И респавн запрошен — пропускаем (сервер возрождает)
            Screen currentScreen = Minecraft.m_91087_().f_91080_;
            // A DeathScreen that opens after the realistic screen has already requested respawn is
            // cancelled, so the black screen stays up until the player is alive.
            if (currentScreen instanceof RealisticDeathScreen realisticDeathScreen && realisticDeathScreen.isRespawnRequested()) {
                event.setCanceled(true);
                return;
            }
            // Any other DeathScreen is swapped for a new instance, which also restarts the delay
            // timer.
            event.setNewScreen(new RealisticDeathScreen());
        }
    }
}
