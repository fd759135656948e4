/*
 * Each test calls die, which writes the delay into config/realdie-client.toml in a fresh temp
 * directory, loads the mod, builds a 480x270 client, starts music, kills the player and opens a
 * plain DeathScreen, returning the screen left open once the mod's handlers have run. The test
 * then drives that screen with ticks, renders, clicks, sleeps and health changes, and checks
 * pixels, respawn requests, volumes and the sounds played.
 */
package com.example.examplemod;

import static org.junit.jupiter.api.Assertions.*;

import com.example.examplemod.client.AnimatedRespawnButton;
import com.example.examplemod.client.ClientDeathEvents;
import com.example.examplemod.client.RealisticDeathScreen;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.fml.ModLoader;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** Drives the mod as the host joins it, in a 480x270 window: the button spans x 160..319, y 215..238. */
class RealDieTest {
    static final int BLACK = 0xFF000000;
    /**
     * Records compare by value, so this equals any sound the button plays with the same event,
     * pitch and volume.
     */
    static final SimpleSoundInstance HOVER_SOUND = SimpleSoundInstance.m_119755_(SoundEvents.f_12490_.get(), 1.5f, 0.35f);

    @TempDir
    Path gameDir;
    Minecraft mc;

    /** Starts the game with this delay in its config file, plays music, then lets the player die. */
    Screen die(int delaySeconds) throws Exception {
        Files.createDirectories(gameDir.resolve("config"));
        // The name follows ModConfig.fileName: mod id realdie plus -client.toml for a CLIENT
        // config.
        Files.writeString(gameDir.resolve("config/realdie-client.toml"), "respawnButtonDelaySeconds = " + delaySeconds);
        // Loading replaces the global event bus, so handlers registered by an earlier die call
        // stop firing.
        ModLoader.load(gameDir, ExampleMod.class, Config.class, ClientDeathEvents.class);
        mc = new Minecraft(480, 270);
        mc.f_91066_.m_246669_(SoundSource.MUSIC).m_231514_(0.8);
        mc.m_91106_().m_120367_(SimpleSoundInstance.m_119755_(new SoundEvent("music.game"), 1.0f, 1.0f));
        mc.f_91074_.health = 0;
        mc.m_91152_(new DeathScreen(Component.m_237113_("fell"), false));
        return mc.f_91080_;
    }

    void clickButton() {
        mc.f_91080_.mouseClicked(240, 227, 0);
    }

    /** A tick, then a frame with the mouse here. */
    GuiGraphics frame(int mouseX, int mouseY) {
        mc.tick();
        return mc.render(mouseX, mouseY);
    }

    int red(GuiGraphics frame, int x, int y) {
        return frame.image().getRGB(x, y) >> 16 & 0xFF;
    }

    double volume(SoundSource source) {
        return mc.f_91066_.m_246669_(source).m_231551_();
    }

    @Test
    void delayComesFromTheConfigFile() throws Exception {
        die(1);
        mc.tick();
        // With a 1-second delay a click just after death sends nothing; after sleeping 1000 ms the
        // same click sends one request.
        clickButton();
        assertEquals(0, mc.f_91074_.respawnRequests);
        Thread.sleep(1000);
        mc.tick();
        clickButton();
        assertEquals(1, mc.f_91074_.respawnRequests);
    }

    @Test
    void deathScreenIsSwappedAndNotReopenedAfterRespawnRequest() throws Exception {
        Screen screen = die(0);
        assertInstanceOf(RealisticDeathScreen.class, screen);
        clickButton();
        // A DeathScreen opened after the request leaves the mod's screen in place instead of
        // replacing it.
        mc.m_91152_(new DeathScreen(Component.m_237113_("fell"), false));
        assertSame(screen, mc.f_91080_);
    }

    @Test
    void screenIsBlackAndButtonFadesInAfterDelay() throws Exception {
        die(1);
        GuiGraphics frame = frame(0, 0);
        // Before the delay ends, every pixel of the 480x270 frame must be opaque black, so the
        // button draws nothing yet.
        for (int x = 0; x < 480; x++) {
            for (int y = 0; y < 270; y++) assertEquals(BLACK, frame.image().getRGB(x, y));
        }
        Thread.sleep(1050);
        int fading = red(frame(0, 0), 165, 218);
        // About 50 ms past the 1 s delay the button is partly faded in, so its red lies strictly
        // between 0 and 0xEE.
        assertTrue(fading > 0 && fading < 0xEE, "fading: " + fading);
        Thread.sleep(450);
        frame = frame(0, 0);
        // These opposite corners are fully coloured and the four pixels just outside them are
        // black, which pins the button to x 160..319, y 215..238.
        assertEquals(0xFFEEEEEE, frame.image().getRGB(160, 215));
        assertEquals(0xFFEEEEEE, frame.image().getRGB(319, 238));
        for (int[] p : new int[][] {{159, 215}, {160, 214}, {320, 238}, {319, 239}}) assertEquals(BLACK, frame.image().getRGB(p[0], p[1]));
    }

    @Test
    void respawnIsRequestedOnceAndScreenClosesWhenAlive() throws Exception {
        die(0);
        clickButton();
        clickButton();
        // Two clicks give one request and leave the button inactive; the screen then stays while
        // health is 0 and closes on the first tick after revival.
        assertEquals(1, mc.f_91074_.respawnRequests);
        assertFalse(mc.f_91080_.children().get(0).f_93623_);
        mc.tick();
        assertInstanceOf(RealisticDeathScreen.class, mc.f_91080_);
        mc.f_91074_.health = 20;
        mc.tick();
        assertNull(mc.f_91080_);
    }

    @Test
    void gameIsSilentWhileDead() throws Exception {
        die(0);
        for (SoundSource source : SoundSource.values()) {
            // Only MASTER keeps 1.0; every other source is muted, and the music started in die is
            // stopped.
            assertEquals(source == SoundSource.MASTER ? 1.0 : 0.0, volume(source), source.name());
        }
        assertTrue(mc.m_91106_().playing.isEmpty());
        mc.f_91074_.health = 20;
        mc.tick();
        assertEquals(0.8, volume(SoundSource.MUSIC));
        // VOICE was never set, so it returns to its 1.0 default, while MUSIC returns to 0.8.
        assertEquals(1.0, volume(SoundSource.VOICE));
    }

    @Test
    void hoverGrowsGlowsAndWhitensTheButtonWithOneSound() throws Exception {
        die(0);
        Thread.sleep(450);
        GuiGraphics frame = null;
        for (int i = 0; i < 60; i++) frame = frame(240, 227);
        assertEquals(List.of(HOVER_SOUND), mc.m_91106_().playing);
        int background = red(frame, 165, 218);
        assertTrue(background > 0xEE, "background: " + background);
        // x 158 lies left of the normal edge at 160, so a light pixel there means the button grew;
        // 157 is its border and 153 the glow beyond.
        assertTrue(red(frame, 158, 227) >= 0xCC, "grown");
        int border = red(frame, 157, 227);
        assertTrue(border < background && border >= 0xCC, "border: " + border);
        assertTrue(red(frame, 153, 227) > 0, "glow");
        // With left starting at 480 and right at 0, any dark pixel updates both; if none is found,
        // right > left fails.
        int left = 480, right = 0;
        for (int x = 165; x < 315; x++) {
            for (int y = 218; y < 236; y++) {
                if (red(frame, x, y) < 0x40) {
                    left = Math.min(left, x);
                    right = Math.max(right, x);
                }
            }
        }
        assertTrue(right > left, "black label");
        // The label centre comes from the dark columns, e.g. left 220 and right 259 give (220 +
        // 259 + 1) / 2 = 240, and it may be off by 2.
        assertEquals(240, (left + right + 1) / 2.0, 2.0, "label centred");
    }

    @Test
    void escapeDoesNotCloseAndGameIsNotPaused() throws Exception {
        Screen screen = die(1);
        screen.pressEscape();
        // The screen must survive Escape, and since isPaused is true only when the open screen's
        // m_7043_ returns true, that must return false.
        assertSame(screen, mc.f_91080_);
        assertFalse(mc.isPaused());
    }

    @Test
    void otherScreensPassUntouched() throws Exception {
        die(3);
        Screen other = new Screen(Component.m_237113_("menu")) {};
        mc.m_91152_(other);
        assertSame(other, mc.f_91080_);
    }

    @Test
    void buttonShowsAtOnceWithNoDelayButDrawsNothingBeforeFadingIn() throws Exception {
        die(0);
        Button shown = mc.f_91080_.children().get(0);
        assertTrue(shown.f_93624_ && shown.f_93623_);
        AnimatedRespawnButton unfaded = new AnimatedRespawnButton(0, 0, 160, 24, Component.m_237113_("x"), b -> {});
        GuiGraphics frame = new GuiGraphics(160, 24);
        // A fresh button at zero fade draws nothing (pixel 0 is fully transparent) and plays no
        // sound, though the mouse is at its centre; fully faded in, it plays one.
        unfaded.render(frame, 80, 12, 0.0f);
        assertEquals(0, frame.image().getRGB(2, 2));
        assertTrue(mc.m_91106_().playing.isEmpty());
        unfaded.setAlphaProgress(1.0f);
        unfaded.render(frame, 80, 12, 0.0f);
        assertEquals(List.of(HOVER_SOUND), mc.m_91106_().playing);
    }

    @Test
    void volumesComeBackAfterResizeOrRemovalWhileDead() throws Exception {
        die(0);
        mc.resize(640, 360);
        mc.f_91074_.health = 20;
        mc.tick();
        assertEquals(0.8, volume(SoundSource.MUSIC));
        die(0);
        // Closing the screen while dead calls its m_7861_, and music must still return to 0.8, as
        // it did after the resize above.
        mc.m_91152_(null);
        assertEquals(0.8, volume(SoundSource.MUSIC));
    }
}
