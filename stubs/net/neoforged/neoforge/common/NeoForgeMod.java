// Stand-in for NeoForge.
package net.neoforged.neoforge.common;

public final class NeoForgeMod {
    public static final Object CREATIVE_FLIGHT = new Object();
}
