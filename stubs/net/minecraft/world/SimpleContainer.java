// Stand-in for Minecraft 1.21.1.
package net.minecraft.world;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.core.NonNullList;
import net.minecraft.world.item.ItemStack;

public class SimpleContainer implements Container {
    private final NonNullList<ItemStack> items;
    private final List<ContainerListener> listeners = new ArrayList<>();
    public SimpleContainer(int size) { this.items = NonNullList.withSize(size, ItemStack.EMPTY); }
    public void addListener(ContainerListener listener) { listeners.add(listener); }

    @Override public int getContainerSize() { return items.size(); }

    @Override public ItemStack getItem(int slot) { return items.get(slot); }

    @Override
    public void setItem(int slot, ItemStack stack) {
        items.set(slot, stack);
        setChanged();
    }

    @Override
    public ItemStack removeItem(int slot, int amount) {
        // Has no slot or amount check, unlike Minecraft, which returns an empty stack in those
        // cases.
        ItemStack taken = items.get(slot).split(amount);
        if (!taken.isEmpty()) { setChanged(); }
        return taken;
    }

    @Override public void setChanged() { listeners.forEach(l -> l.containerChanged(this)); }
}
