// Stand-in for Minecraft's LocalPlayer.
package net.minecraft.client.player;

public class LocalPlayer {
    /** Set by the game's server: 0 or less is dead. */
    public float health = 20.0f;
    /** Respawn requests sent to the game's server. */
    public int respawnRequests;

    public void m_7583_() {
        respawnRequests++;
    }

    public boolean m_6084_() {
        return health > 0.0f;
    }

    public boolean m_21224_() {
        return health <= 0.0f;
    }
}
