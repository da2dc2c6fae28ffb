// Stand-in for Minecraft 1.21.1.
package net.minecraft.world.item;

import net.minecraft.core.dispenser.BlockSource;
import net.minecraft.core.dispenser.DispenseItemBehavior;
import net.minecraft.world.entity.EquipmentSlot;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.phys.AABB;

public class ArmorItem {
    /**
     * On failure the stack is returned untouched; vanilla falls back to dropping it.
     */
    public static final DispenseItemBehavior DISPENSE_ITEM_BEHAVIOR = (source, stack) -> {
        dispenseArmor(source, stack);
        return stack;
    };

    public static boolean dispenseArmor(BlockSource source, ItemStack stack) {
        AABB front = new AABB(source.pos().relative(source.facing()));
        EquipmentSlot slot = ((Equipable) stack.getItem()).getEquipmentSlot();
        for (LivingEntity entity : source.level().getEntitiesOfClass(LivingEntity.class, front)) {
            if (entity.getItemBySlot(slot).isEmpty()) {
                entity.setItemSlot(slot, stack.split(1));
                return true;
            }
        }
        return false;
    }
}
