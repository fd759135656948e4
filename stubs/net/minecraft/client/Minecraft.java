// Stand-in for Minecraft's client.
package net.minecraft.client;

import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.client.player.LocalPlayer;
import net.minecraft.client.sounds.SoundManager;
import net.minecraftforge.client.event.ScreenEvent;
import net.minecraftforge.common.MinecraftForge;

public class Minecraft {
    private static Minecraft instance;
    public final Font f_91062_ = new Font();
    public final Options f_91066_ = new Options();
    public final LocalPlayer f_91074_ = new LocalPlayer();
    public Screen f_91080_;
    private final SoundManager soundManager = new SoundManager();
    private int width;
    private int height;

    public Minecraft(int width, int height) {
        this.width = width;
        this.height = height;
        instance = this;
    }

    public static Minecraft m_91087_() {
        return instance;
    }

    public SoundManager m_91106_() {
        return soundManager;
    }

    /**
     * Closing with null while the player is dead leaves no screen here; Minecraft opens a new
     * DeathScreen then.
     */
    public void m_91152_(Screen screen) {
        if (screen != null) {
            ScreenEvent.Opening event = new ScreenEvent.Opening(screen);
            if (MinecraftForge.EVENT_BUS.post(event)) return;
            screen = event.getNewScreen();
        }
        if (f_91080_ != null) f_91080_.m_7861_();
        f_91080_ = screen;
        if (screen != null) screen.init(this, width, height);
    }

    public void resize(int width, int height) {
        this.width = width;
        this.height = height;
        if (f_91080_ != null) f_91080_.init(this, width, height);
    }

    /**
     * Ignores whether a single-player server runs, which Minecraft's pause also requires.
     */
    public boolean isPaused() {
        return f_91080_ != null && f_91080_.m_7043_();
    }

    public void tick() {
        if (f_91080_ != null) f_91080_.m_86600_();
    }

    public GuiGraphics render(int mouseX, int mouseY) {
        GuiGraphics graphics = new GuiGraphics(width, height);
        if (f_91080_ != null) f_91080_.m_88315_(graphics, mouseX, mouseY, 0.0f);
        return graphics;
    }
}
