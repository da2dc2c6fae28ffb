// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.world.flag.FeatureFlagSet;
import net.minecraft.world.level.ItemLike;

public class CreativeModeTab {
    private final DisplayItemsGenerator generator;
    private final List<ItemStack> displayItems = new ArrayList<>();
    private CreativeModeTab(DisplayItemsGenerator generator) { this.generator = generator; }
    /**
     * Row and column are ignored here.
     */
    public static Builder builder(Row row, int column) { return new Builder(); }

    public void buildContents(ItemDisplayParameters parameters) {
        displayItems.clear();
        // Every stack is added as given; vanilla skips items the enabled flags turn off and throws
        // on a duplicate stack.
        generator.accept(parameters, displayItems::add);
    }

    public List<ItemStack> getDisplayItems() { return displayItems; }
    public enum Row { TOP }

    public record ItemDisplayParameters(FeatureFlagSet enabledFeatures, boolean hasPermissions) {
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public interface Output {
        void accept(ItemStack stack);
        default void accept(ItemLike item) { accept(new ItemStack(item)); }
    }

    public static class Builder {

        private DisplayItemsGenerator generator = (parameters, output) -> { };
        /**
         * Title and icon are dropped here; vanilla keeps them.
         */
        public Builder title(Component title) { return this; }
        public Builder icon(Supplier<ItemStack> icon) { return this; }

        public Builder displayItems(DisplayItemsGenerator generator) {
            this.generator = generator;
            return this;
        }

        public CreativeModeTab build() { return new CreativeModeTab(generator); }
    }
}
