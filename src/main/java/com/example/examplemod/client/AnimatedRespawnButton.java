package com.example.examplemod.client;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.components.Button;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.util.Mth;

/**
 * Кастомная кнопка для реалистичного экрана смерти.
 * Включает: анимацию появления (плавное изменение прозрачности),
 * анимацию hover (расширение, свечение и рамка по краям).
 */
public class AnimatedRespawnButton extends Button {

    /** Прогресс hover-анимации: 0 = обычный, 1 = полностью hovered */
    private float hoverProgress = 0.0f;

    /** Множитель видимости (управляется извне для появления) */
    private float alphaProgress = 0.0f;

    /**
     * This holds the hover state from the previous render, so the sound plays only on the frame
     * the hover starts, not on every frame.
     */
    private boolean wasHovered = false;

    public AnimatedRespawnButton(int x, int y, int width, int height, Component title, OnPress onPress) {
        super(x, y, width, height, title, onPress, f_252438_);
    }

    /**
     * Установить прогресс появления (0.0 = невидим, 1.0 = полностью виден).
     * Вызывается с экрана смерти.
     */
    public void setAlphaProgress(float alpha) {
        // The clamp to 0..1 keeps the alpha bytes computed in rendering within 0..255, so they
        // never spill into the RGB bits.
        this.alphaProgress = Mth.m_14036_(alpha, 0.0f, 1.0f);
    }

    /**
     * Кастомный рендер кнопки с анимацией hover и появления.
     */
    @Override
    public void m_87963_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        if (!this.f_93624_) return;
        // Below this threshold nothing is drawn and hover state is not updated, so wasHovered and
        // hoverProgress freeze until the button fades in.
        if (this.alphaProgress <= 0.01f) return; // Невидимо — не рендерить

        // --- Обновление hover-анимации ---
        boolean currentlyHovered = this.m_198029_() && this.f_93623_;

        // Мягкий звук при наведении (только один раз при входе в hover)
        if (currentlyHovered && !wasHovered) {
            Minecraft.m_91087_().m_91106_().m_120367_(
                SimpleSoundInstance.m_119755_(SoundEvents.f_12490_.get(), 1.5f, 0.35f)
            );
        }
        wasHovered = currentlyHovered;

        // Each render moves hoverProgress a quarter of the remaining gap, for example 0, 0.25,
        // 0.44, 0.58. The speed depends on frame rate, not elapsed time.
        float targetHover = currentlyHovered ? 1.0f : 0.0f;
        // Плавная интерполяция
        this.hoverProgress += (targetHover - this.hoverProgress) * 0.25f;
        if (Math.abs(targetHover - this.hoverProgress) < 0.001f) this.hoverProgress = targetHover;

        float alpha = this.alphaProgress;

        // --- Рассчитываем параметры hover-анимации ---
        // При hover кнопка "расширяется" и белеет
        int expansion = (int) (hoverProgress * 3.0f);
        // expansion ranges from 0 to 3 px: at hoverProgress 0.5 the box grows by 1 px per side,
        // and at 1.0 by 3 px.
        int currentX = this.m_252754_() - expansion;
        int currentY = this.m_252907_() - expansion;
        int currentWidth = this.f_93618_ + expansion * 2;
        int currentHeight = this.f_93619_ + expansion * 2;

        // --- Внешнее свечение (glow) при hover ---
        if (hoverProgress > 0.01f) {
            int glowAlpha = (int) (110 * alpha * hoverProgress);
            // Alpha goes in the top byte. At full alpha and full hover, glowAlpha is 110, which
            // gives 0x6EFFFFFF.
            int glowColor = (glowAlpha << 24) | 0xFFFFFF;
            int glowMargin = 2 + (int) (hoverProgress * 2);
            guiGraphics.m_280509_(
                currentX - glowMargin, currentY - glowMargin,
                currentX + currentWidth + glowMargin, currentY + currentHeight + glowMargin,
                glowColor);
        }

        // --- Основной фон (белесый) ---
        int bgAlpha = (int) (255 * alpha);
        // При hover фон становится ярче и "белее"
        int bgRGB = (int) (0xEE + hoverProgress * 17); // 0xEE → 0xFF
        // bgRGB runs from 0xEE to 0xFF (238 + 17). At full alpha and no hover, bgColor is
        // 0xFFEEEEEE.
        int bgColor = (bgAlpha << 24) | (bgRGB << 16) | (bgRGB << 8) | bgRGB;
        guiGraphics.m_280509_(
            currentX, currentY,
            currentX + currentWidth, currentY + currentHeight,
            bgColor);

        // --- Внутренняя рамка при hover ---
        if (hoverProgress > 0.01f) {
            int borderAlpha = (int) (180 * alpha * hoverProgress);
            int borderColor = (borderAlpha << 24) | 0xCCCCCC;
            // Тонкая рамка по периметру
            guiGraphics.m_280509_(currentX, currentY, currentX + currentWidth, currentY + 1, borderColor); // верх
            guiGraphics.m_280509_(currentX, currentY + currentHeight - 1, currentX + currentWidth, currentY + currentHeight, borderColor); // низ
            guiGraphics.m_280509_(currentX, currentY, currentX + 1, currentY + currentHeight, borderColor); // лево
            guiGraphics.m_280509_(currentX + currentWidth - 1, currentY, currentX + currentWidth, currentY + currentHeight, borderColor); // право
        }

        // --- Текст кнопки ---
        Font font = Minecraft.m_91087_().f_91062_;
        int textAlpha = (int) (255 * alpha);
        int textColor = (textAlpha << 24) | 0x000000;
        int textX = currentX + (currentWidth - font.m_92852_(this.m_6035_())) / 2;
        int textY = currentY + (currentHeight - 8) / 2;
        guiGraphics.m_280614_(font, this.m_6035_(), textX, textY, textColor, false);
    }
}
