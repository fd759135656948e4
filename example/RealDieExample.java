/*
 * Acts as the game around the mod: loads it from the directory in the first argument, or the
 * working directory if none is given, starts music, kills the player and opens a plain
 * DeathScreen. It presses Escape, then ticks and renders about every 50 ms with the mouse on the
 * button centre, printing each change of state with the milliseconds since the loop began. On the
 * twelfth frame with the button active it saves that frame, clicks twice, opens another
 * DeathScreen and revives the player; the loop ends once no screen is open.
 */
import com.example.examplemod.Config;
import com.example.examplemod.ExampleMod;
import com.example.examplemod.client.ClientDeathEvents;
import java.nio.file.Path;
import java.util.Arrays;
import javax.imageio.ImageIO;
import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.DeathScreen;
import net.minecraft.client.resources.sounds.SimpleSoundInstance;
import net.minecraft.network.chat.Component;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraftforge.fml.ModLoader;

/** Plays the host's part: loads the mod from a game directory, lets the player die and respawn. */
public class RealDieExample {
    public static void main(String[] args) throws Exception {
        Path gameDir = Path.of(args.length > 0 ? args[0] : ".");
        ModLoader.load(gameDir, ExampleMod.class, Config.class, ClientDeathEvents.class);
        System.out.println("delay read: " + Config.respawnButtonDelaySeconds + " s");
        Minecraft mc = new Minecraft(480, 270);
        // 0.8 differs from the 1.0 default, so a restored music volume can be told from a reset
        // one.
        mc.f_91066_.m_246669_(SoundSource.MUSIC).m_231514_(0.8);
        mc.f_91066_.m_246669_(SoundSource.MASTER).m_231514_(1.0);
        mc.m_91106_().m_120367_(SimpleSoundInstance.m_119755_(new SoundEvent("music.game"), 1.0f, 1.0f));
        System.out.println("alive: " + describe(mc));

        mc.f_91074_.health = 0;
        mc.m_91152_(new DeathScreen(Component.m_237113_("fell"), false));
        var deathScreen = mc.f_91080_;
        deathScreen.pressEscape();
        System.out.println("ESC pressed: screen stayed " + (mc.f_91080_ == deathScreen) + ", game paused " + mc.isPaused());

        long start = System.currentTimeMillis();
        String last = "";
        int activeFrames = 0;
        while (mc.f_91080_ != null) {
            mc.tick();
            // (240, 227) is the centre of the button, which spans x 160..319 and y 215..238, so
            // every frame is drawn with the mouse over it.
            GuiGraphics frame = mc.render(240, 227);
            String state = describe(mc);
            if (!state.equals(last)) System.out.println((System.currentTimeMillis() - start) + " ms: " + state);
            last = state;
            // activeFrames grows only on frames where the first widget is active, and once past 12
            // it never equals 12 again, so this block runs at most once.
            if (mc.f_91080_ != null && mc.f_91080_.children().get(0).f_93623_ && ++activeFrames == 12) {
                ImageIO.write(frame.image(), "png", gameDir.resolve("realdie-frame.png").toFile());
                System.out.println("frame saved as realdie-frame.png");
                mc.f_91080_.mouseClicked(240, 227, 0);
                mc.f_91080_.mouseClicked(240, 227, 0);
                mc.m_91152_(new DeathScreen(Component.m_237113_("fell"), false));
                System.out.println("two clicks and another DeathScreen: respawn requests "
                    + mc.f_91074_.respawnRequests + ", " + describe(mc).split(";")[0]);
                mc.f_91074_.health = 20;
                System.out.println("the server revives the player");
            }
            Thread.sleep(50);
        }
    }

    /**
     * Reads the first widget of any open screen, so an open screen must hold at least one widget
     * here.
     */
    private static String describe(Minecraft mc) {
        String screen = mc.f_91080_ == null ? "none" : mc.f_91080_.getClass().getSimpleName()
            + " button visible=" + mc.f_91080_.children().get(0).f_93624_ + " active=" + mc.f_91080_.children().get(0).f_93623_;
        return "screen " + screen + "; volumes " + Arrays.stream(SoundSource.values())
            .map(s -> s + "=" + mc.f_91066_.m_246669_(s).m_231551_()).toList() + "; playing " + mc.m_91106_().playing;
    }
}
