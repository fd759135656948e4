// Stand-in for Minecraft's Font.
package net.minecraft.client.gui;

import java.awt.FontMetrics;
import java.awt.image.BufferedImage;
import net.minecraft.network.chat.Component;

public class Font {
    final java.awt.Font awtFont = new java.awt.Font(java.awt.Font.SANS_SERIF, java.awt.Font.PLAIN, 10);
    final FontMetrics metrics = new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB).createGraphics().getFontMetrics(awtFont);

    /**
     * Measures with a 10-point AWT sans-serif font rather than Minecraft's glyph widths.
     */
    public int m_92852_(Component text) {
        return metrics.stringWidth(text.getString());
    }
}
