// Stand-in for Minecraft's SoundEvents.
package net.minecraft.sounds;

import java.util.function.Supplier;

public class SoundEvents {
    /**
     * Each call builds a new event.
     */
    public static final Supplier<SoundEvent> f_12490_ = () -> new SoundEvent("ui.button.click");
}
