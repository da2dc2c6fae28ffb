// Stand-in for Minecraft 1.21.1.
package net.minecraft.network.chat;

public interface Component {
    String getString();

    MutableComponent copy();
    static MutableComponent literal(String text) { return new MutableComponent(text, null); }
    static MutableComponent translatable(String key, Object... args) { return new MutableComponent(key, args); }
}
