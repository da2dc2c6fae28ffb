// Stand-in for Minecraft 1.21.1.
package com.mojang.blaze3d.platform;

public final class InputConstants {
    public static final int KEY_B = 66;
    public static final int KEY_ESCAPE = 256;

    public enum Type {
        KEYSYM
    }
}
