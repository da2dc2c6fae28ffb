// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.mojang.serialization.Codec;

import io.netty.buffer.ByteBuf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

/** Item, count and components; only components that differ from the item's are saved. Air or no items read as empty. */
public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    /**
     * Counts are not range-checked here, while vanilla's codec accepts only 1 to 99; the strict
     * codec is the same object, without vanilla's extra validation.
     */
    public static final Codec<ItemStack> CODEC = Codec.of(ItemStack::toJson, ItemStack::fromJson);
    public static final Codec<ItemStack> STRICT_CODEC = CODEC;
    /**
     * Sends the JSON form as a UTF-8 string, where vanilla sends a binary count, item id and
     * component patch.
     */
    public static final StreamCodec<ByteBuf, ItemStack> STREAM_CODEC = ByteBufCodecs.STRING_UTF8.map(
            text -> CODEC.read(JsonParser.parseString(text)), stack -> CODEC.write(stack).toString());

    private final Item item;
    private final Map<DataComponentType<?>, Object> components = new HashMap<>();
    private int count;
    public ItemStack(ItemLike item) { this(item, 1); }

    public ItemStack(ItemLike item, int count) {
        this.item = item == null ? null : item.asItem();
        this.count = count;
        if (item != null) components.putAll(this.item.components());
    }

    public Item getItem() { return isEmpty() ? Items.AIR : item; }
    public boolean isEmpty() { return item == null || item == Items.AIR || count <= 0; }
    public int getCount() { return isEmpty() ? 0 : count; }
    public void grow(int amount) { count += amount; }
    public void shrink(int amount) { count -= amount; }
    /**
     * Always shrinks, while vanilla leaves the stack unchanged for a player with infinite
     * materials, such as in creative mode.
     */
    public void consume(int amount, LivingEntity entity) { shrink(amount); }

    public ItemStack split(int amount) {
        int taken = Math.min(amount, getCount());
        ItemStack out = copyWithCount(taken);
        shrink(taken);
        return out;
    }

    public ItemStack copy() { return copyWithCount(count); }

    public ItemStack copyWithCount(int count) {
        if (isEmpty()) return EMPTY;
        ItemStack copy = new ItemStack(item, count);
        copy.components.clear();
        copy.components.putAll(components);
        return copy;
    }

    public int getMaxStackSize() { return getItem().getDefaultMaxStackSize(); }
    public <T> T get(DataComponentType<? extends T> type) { return (T) components.get(type); }

    public <T> T getOrDefault(DataComponentType<? extends T> type, T defaultValue) {
        T value = get(type);
        return value != null ? value : defaultValue;
    }

    public <T> T set(DataComponentType<? super T> type, T value) {
        return (T) (value == null ? components.remove(type) : components.put(type, value));
    }

    public boolean is(TagKey<Item> tag) { return BuiltInRegistries.ITEM.getTagOrEmpty(tag).contains(getItem()); }
    public Component getHoverName() { return getItem().getName(this); }

    /**
     * Only the name and the item's own lines; vanilla adds enchantment, attribute and other
     * component lines.
     */
    public List<Component> getTooltipLines(Item.TooltipContext context, Player player, TooltipFlag flag) {
        List<Component> lines = new ArrayList<>(List.of(getHoverName()));
        getItem().appendHoverText(this, context, lines, flag);
        return lines;
    }

    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return getItem().use(level, player, hand);
    }

    public ItemStack finishUsingItem(Level level, LivingEntity entity) { return getItem().finishUsingItem(this, level, entity); }
    public static boolean isSameItem(ItemStack a, ItemStack b) { return a.getItem() == b.getItem(); }

    public static boolean isSameItemSameComponents(ItemStack a, ItemStack b) {
        return isSameItem(a, b) && (a.isEmpty() && b.isEmpty() || a.components.equals(b.components));
    }

    public static boolean matches(ItemStack a, ItemStack b) {
        return a == b || a.getCount() == b.getCount() && isSameItemSameComponents(a, b);
    }

    public static boolean listMatches(List<ItemStack> a, List<ItemStack> b) {
        for (int i = 0; i < a.size(); i++) if (i >= b.size() || !matches(a.get(i), b.get(i))) return false;
        return a.size() == b.size();
    }

    public static int hashItemAndComponents(ItemStack stack) {
        return stack == null ? 0 : 31 * stack.getItem().hashCode() + (stack.isEmpty() ? 0 : stack.components.hashCode());
    }

    public static int hashStackList(List<ItemStack> list) {
        return list.stream().mapToInt(ItemStack::hashItemAndComponents).reduce(0, (h, s) -> h * 31 + s);
    }

    private static JsonElement toJson(ItemStack stack) {
        JsonObject json = new JsonObject();
        JsonObject components = new JsonObject();
        json.addProperty("id", stack.getItem().toString());
        json.addProperty("count", stack.getCount());
        stack.components.forEach((type, value) -> {
            if (type.codec() != null && !value.equals(stack.item.components().get(type))) {
                components.add(type.toString(), ((Codec<Object>) type.codec()).write(value));
            }
        });
        if (components.size() > 0) json.add("components", components);
        return json;
    }

    private static ItemStack fromJson(JsonElement element) {
        JsonObject json = element.getAsJsonObject();
        ItemStack stack = new ItemStack(BuiltInRegistries.ITEM.byNameCodec().read(json.get("id")), json.has("count") ? json.get("count").getAsInt() : 1);
        if (json.has("components")) {
            json.getAsJsonObject("components").entrySet().forEach(e -> {
                DataComponentType<Object> type = (DataComponentType<Object>) BuiltInRegistries.DATA_COMPONENT_TYPE.get(ResourceLocation.parse(e.getKey()));
                stack.set(type, type.codec().read(e.getValue()));
            });
        }
        return stack;
    }

    @Override public String toString() { return getCount() + " " + getItem(); }
}
