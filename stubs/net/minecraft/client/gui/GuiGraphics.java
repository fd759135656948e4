// Stand-in for Minecraft's GuiGraphics.
package net.minecraft.client.gui;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import net.minecraft.network.chat.Component;

public class GuiGraphics {
    private final BufferedImage image;
    private final Graphics2D graphics;

    public GuiGraphics(int width, int height) {
        image = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        graphics = image.createGraphics();
    }

    public BufferedImage image() {
        return image;
    }

    /**
     * Reversed corners draw nothing here, because AWT skips rectangles of negative size, whereas
     * Minecraft swaps them before filling.
     */
    public void m_280509_(int x1, int y1, int x2, int y2, int argb) {
        graphics.setColor(new Color(argb, true));
        graphics.fillRect(x1, y1, x2 - x1, y2 - y1);
    }

    /** Draws the text with its top at y; the shadow is not drawn. */
    public void m_280614_(Font font, Component text, int x, int y, int argb, boolean shadow) {
        graphics.setFont(font.awtFont);
        graphics.setColor(new Color(argb, true));
        graphics.drawString(text.getString(), x, y + font.metrics.getAscent());
    }
}
