// Stand-in for Minecraft's Screen.
package net.minecraft.client.gui.screens;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.network.chat.Component;

public class Screen {
    protected Minecraft f_96541_;
    public int f_96543_;
    public int f_96544_;
    private final List<Button> widgets = new ArrayList<>();

    protected Screen(Component title) {
    }

    public void init(Minecraft minecraft, int width, int height) {
        f_96541_ = minecraft;
        f_96543_ = width;
        f_96544_ = height;
        widgets.clear();
        m_7856_();
    }

    public List<Button> children() {
        return widgets;
    }

    protected void m_7856_() {
    }

    protected <T extends Button> T m_142416_(T widget) {
        widgets.add(widget);
        return widget;
    }

    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        for (Button widget : widgets) widget.render(graphics, mouseX, mouseY, partialTick);
    }

    public void m_86600_() {
    }

    public void m_7861_() {
    }

    public boolean m_6913_() {
        return true;
    }

    public boolean m_7043_() {
        return true;
    }

    /**
     * Closes through m_91152_(null) directly; Minecraft's Escape goes through onClose.
     */
    public void pressEscape() {
        if (m_6913_()) f_96541_.m_91152_(null);
    }

    /**
     * Every widget gets the click; Minecraft stops at the first that takes it.
     */
    public void mouseClicked(double mouseX, double mouseY, int button) {
        for (Button widget : widgets) widget.mouseClicked(mouseX, mouseY, button);
    }
}
