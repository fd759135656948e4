package com.example.examplemod.client;

import com.example.examplemod.Config;

import java.util.EnumMap;
import java.util.Map;

import net.minecraft.client.OptionInstance;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.Screen;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundSource;

/**
 * Реалистичный экран смерти.
 * Не отображает причину смерти, счёт и иконку.
 * Только полноэкранный чёрный цвет + анимированная кнопка «Возродиться».
 * После нажатия — игрок возрождается (сервер) и экран закрывается.
 *
 * Пока экран открыт, звуки игры заглушены (через настройки громкости);
 * громкость восстанавливается, когда игрок снова жив или экран закрыт.
 */
public class RealisticDeathScreen extends Screen {

    /**
     * This is set once at construction and both delay and fade are measured from it, so re-running
     * m_7856_ does not restart the countdown.
     */
    private final long openTimeMs;
    private AnimatedRespawnButton respawnButton;
    private boolean respawnRequested = false;

    /** Категории звуков, которые глушатся при смерти (до возрождения). */
    private static final SoundSource[] MUTED_SOURCES = {
        SoundSource.MUSIC,
        SoundSource.RECORDS,
        SoundSource.WEATHER,
        SoundSource.BLOCKS,
        SoundSource.HOSTILE,
        SoundSource.NEUTRAL,
        SoundSource.PLAYERS,
        SoundSource.AMBIENT,
        SoundSource.VOICE
    };
    /**
     * This holds the volumes saved before muting; restoreSounds writes back only the sources
     * stored here.
     */
    private final Map<SoundSource, Double> originalSoundVolumes = new EnumMap<>(SoundSource.class);
    /**
     * This flag guards muting and restoring so each runs once; a second mute would otherwise
     * overwrite the saved volumes with 0.0.
     */
    private boolean soundsMuted = false;

    public RealisticDeathScreen() {
        super(Component.m_237113_("RealDIE Death Screen"));
        this.openTimeMs = System.currentTimeMillis();
    }

    /** Был ли уже запрошен респавн (предотвращает повторное открытие DeathScreen). */
    public boolean isRespawnRequested() {
        return respawnRequested;
    }

    private long getDelayMs() {
        // Negative config values count as no delay. For example, 3 s gives 3000 ms, and
        // multiplying by 1000L keeps the product a long.
        return Math.max(0, Config.respawnButtonDelaySeconds) * 1000L;
    }

    @Override
    protected void m_7856_() {
        super.m_7856_();

        muteInGameSounds();

        int btnWidth = 160;
        int btnHeight = 24;
        // The button is centred horizontally, 55 px above the bottom edge; for example, a width of
        // 480 gives x = 160.
        int btnX = (this.f_96543_ - btnWidth) / 2;
        int btnY = this.f_96544_ - 55;

        this.respawnButton = new AnimatedRespawnButton(
            btnX, btnY, btnWidth, btnHeight,
            Component.m_237113_("Возродиться"),
            btn -> performRespawn()
        );

        // Видимость и активность кнопки с учётом задержки
        long elapsed = System.currentTimeMillis() - openTimeMs;
        long delayMs = getDelayMs();
        boolean ready = elapsed >= delayMs && !respawnRequested;
        // f_93624_ follows only the delay, while f_93623_ also requires that no respawn was
        // requested, so after a press f_93623_ stays false.
        respawnButton.f_93624_ = (elapsed >= delayMs);
        respawnButton.f_93623_ = ready;

        this.m_142416_(respawnButton);
    }

    /** Глушит источники звука основной игры при открытии экрана смерти. */
    private void muteInGameSounds() {
        if (soundsMuted || f_96541_ == null) return;
        for (SoundSource source : MUTED_SOURCES) {
            OptionInstance<Double> option = f_96541_.f_91066_.m_246669_(source);
            if (option != null) {
                originalSoundVolumes.put(source, option.m_231551_());
                option.m_231514_(0.0);
            }
        }
        // Останавливаем текущие звуки (музыка и т.п.)
        f_96541_.m_91106_().m_120405_();
        soundsMuted = true;
    }

    /** Возвращает громкости источников звука к значениям до смерти. */
    private void restoreSounds() {
        if (!soundsMuted || f_96541_ == null) return;
        for (Map.Entry<SoundSource, Double> entry : originalSoundVolumes.entrySet()) {
            OptionInstance<Double> option = f_96541_.f_91066_.m_246669_(entry.getKey());
            if (option != null) {
                option.m_231514_(entry.getValue());
            }
        }
        soundsMuted = false;
    }

    private void performRespawn() {
        // Repeated presses do nothing, so the request is sent at most once per screen instance.
        if (respawnRequested) return;
        respawnRequested = true;

        // Немедленно отключаем кнопку
        if (respawnButton != null) {
            respawnButton.f_93623_ = false;
        }

        // Отправляем запрос на возрождение серверу
        if (f_96541_ != null && f_96541_.f_91074_ != null) {
            f_96541_.f_91074_.m_7583_();
        }

        // Экран НЕ закрываем: он закроется в m_86600_, когда игрок снова будет жив.
    }

    @Override
    public void m_86600_() {
        super.m_86600_();
        // Если игрок УЖЕ жив → закрываем экран
        if (f_96541_ != null && f_96541_.f_91074_ != null
            && f_96541_.f_91074_.m_6084_() && !f_96541_.f_91074_.m_21224_()) {
            // Sounds are restored before closing. m_7861_ also calls restoreSounds, and the
            // soundsMuted flag turns that second call into a no-op.
            restoreSounds();
            // Закрываем экран — возвращаемся в игру
            f_96541_.m_91152_(null);
            return;
        }

        // Обновляем видимость кнопки с задержкой
        long elapsed = System.currentTimeMillis() - openTimeMs;
        long delayMs = getDelayMs();
        boolean ready = elapsed >= delayMs && !respawnRequested;
        if (respawnButton != null) {
            respawnButton.f_93624_ = (elapsed >= delayMs);
            respawnButton.f_93623_ = ready;
        }
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // Полноэкранный чёрный фон
        guiGraphics.m_280509_(0, 0, this.f_96543_, this.f_96544_, 0xFF000000);

        // Управляем появлением кнопки
        long elapsed = System.currentTimeMillis() - openTimeMs;
        long delayMs = getDelayMs();

        if (respawnButton != null) {
            if (elapsed < delayMs) {
                // До появления кнопки — полностью невидима
                respawnButton.setAlphaProgress(0.0f);
            } else {
                // Плавное появление: 400мс
                float fadeDur = 400.0f;
                // The button fades in linearly over 400 ms after the delay; for example, 200 ms
                // past the delay gives alpha 0.5.
                float alpha = Math.min(1.0f, (elapsed - delayMs) / fadeDur);
                respawnButton.setAlphaProgress(alpha);
            }
        }

        // Рендерим только кнопку (без каких-либо надписей)
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);
    }

    @Override
    public void m_7861_() {
        restoreSounds();
        super.m_7861_();
    }

    @Override
    public boolean m_6913_() {
        return false; // Нельзя закрыть по ESC
    }

    @Override
    public boolean m_7043_() {
        return false; // Экран смерти не ставит паузу
    }
}
