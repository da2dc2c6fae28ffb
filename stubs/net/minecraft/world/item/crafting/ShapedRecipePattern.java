// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item.crafting;

import com.google.gson.JsonParser;

import com.mojang.serialization.Codec;
import com.mojang.serialization.MapCodec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import io.netty.buffer.ByteBuf;

import java.util.List;
import java.util.Map;

import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;

public record ShapedRecipePattern(List<String> pattern, Map<String, Ingredient> key) {
    public static final MapCodec<ShapedRecipePattern> MAP_CODEC = RecordCodecBuilder.mapCodec(inst -> inst.group(
            Codec.STRING.listOf().fieldOf("pattern").forGetter(ShapedRecipePattern::pattern),
            Codec.unboundedMap(Codec.STRING, Ingredient.CODEC).fieldOf("key").forGetter(ShapedRecipePattern::key)
    ).apply(inst, ShapedRecipePattern::new));
    public static final StreamCodec<ByteBuf, ShapedRecipePattern> STREAM_CODEC = ByteBufCodecs.STRING_UTF8.map(
            text -> MAP_CODEC.codec().read(JsonParser.parseString(text)), pattern -> MAP_CODEC.codec().write(pattern).toString());

    /**
     * Unlike Minecraft, which also tries the horizontally mirrored pattern, this stub only tests
     * the pattern as written.
     */
    public boolean matches(CraftingInput input) {
        int width = pattern.get(0).length();
        if (input.width() != width || input.height() != pattern.size()) return false;
        for (int i = 0; i < input.size(); i++) {
            char c = pattern.get(i / width).charAt(i % width);
            if (!(c == ' ' ? Ingredient.EMPTY : key.get(String.valueOf(c))).test(input.getItem(i))) return false;
        }
        return true;
    }
}
