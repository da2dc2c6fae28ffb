// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.core.component.DataComponentType;
import net.minecraft.core.component.DataComponents;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.level.ItemLike;
import net.minecraft.world.level.Level;

public class Item implements ItemLike {
    private final Map<DataComponentType<?>, Object> components;
    private final int maxStackSize;

    public Item(Properties properties) {
        this.components = Map.copyOf(properties.components);
        this.maxStackSize = properties.maxStackSize;
    }

    @Override public Item asItem() { return this; }
    public Map<DataComponentType<?>, Object> components() { return components; }
    public int getDefaultMaxStackSize() { return maxStackSize; }

    public Component getName(ItemStack stack) {
        return Component.translatable("item." + toString().replace(':', '.'));
    }

    /**
     * Always passes, even for food, where vanilla starts eating when the player can eat.
     */
    public InteractionResultHolder<ItemStack> use(Level level, Player player, InteractionHand hand) {
        return InteractionResultHolder.pass(player.getItemInHand(hand));
    }

    public ItemStack finishUsingItem(ItemStack stack, Level level, LivingEntity entity) {
        FoodProperties food = stack.get(DataComponents.FOOD);
        if (food == null) return stack;
        ItemStack left = entity.eat(level, stack, food);
        return left.isEmpty() && food.usingConvertsTo().isPresent() ? food.usingConvertsTo().get().copy() : left;
    }

    public void appendHoverText(ItemStack stack, TooltipContext context, List<Component> lines, TooltipFlag flag) {
    }

    public boolean isBarVisible(ItemStack stack) { return false; }
    /**
     * Fixed full width and white colour, where vanilla derives both from damage.
     */
    public int getBarWidth(ItemStack stack) { return 13; }
    public int getBarColor(ItemStack stack) { return 0xFFFFFF; }

    @Override public String toString() { return String.valueOf(BuiltInRegistries.ITEM.getKey(this)); }

    public interface TooltipContext {
        TooltipContext EMPTY = new TooltipContext() {
        };
    }

    public static class Properties {

        private final Map<DataComponentType<?>, Object> components = new HashMap<>();
        private int maxStackSize = 64;

        public Properties stacksTo(int maxStackSize) {
            this.maxStackSize = maxStackSize;
            return this;
        }

        public <T> Properties component(DataComponentType<T> type, T value) {
            components.put(type, value);
            return this;
        }

        public Properties food(FoodProperties food) { return component(DataComponents.FOOD, food); }
        /**
         * Has no effect here; vanilla sets the fire-resistant component.
         */
        public Properties fireResistant() { return this; }
    }
}
