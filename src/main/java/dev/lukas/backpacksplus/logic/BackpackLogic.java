package dev.lukas.backpacksplus.logic;

import dev.lukas.backpacksplus.config.BackpackConfig;
import dev.lukas.backpacksplus.config.ConfigValues;
import dev.lukas.backpacksplus.content.BackpackItem;
import dev.lukas.backpacksplus.content.ModComponents;
import dev.lukas.backpacksplus.content.Upgrade;
import dev.lukas.backpacksplus.data.BackpackData;

import net.minecraft.core.NonNullList;
import net.minecraft.core.component.DataComponents;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.stats.Stats;
import net.minecraft.world.effect.MobEffectCategory;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.food.FoodProperties;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.phys.AABB;
import net.minecraft.world.phys.Vec3;

/**
 * The three automation upgrades: pickup, magnet and feeding. Each is gated on the
 * upgrade actually being installed in the worn backpack and works on the backpack's
 * contents via {@link BackpackStorage}.
 */
public final class BackpackLogic {

    private BackpackLogic() {}

    /** Shared activity gate: feature enabled, upgrade installed, and backpack not in an open GUI. */
    private static boolean active(ServerPlayer player, ItemStack worn, Upgrade upgrade) {
        ConfigValues cfg = BackpackConfig.get();
        // Exhaustive over Upgrade. Adding a constant fails to compile until it gets a case here.
        boolean enabled = switch (upgrade) {
            case PICKUP -> cfg.pickupEnabled();
            case MAGNET -> cfg.magnetEnabled();
            case FEEDING -> cfg.feedingEnabled();
        };
        // Automation pauses while any backpack menu is open, not only the menu of the worn
        // backpack.
        return enabled
            && !worn.isEmpty()
            && !PlayerBackpacks.menuOpen(player)
            && player.isAlive()
            && !player.isSpectator()
            && worn.getOrDefault(ModComponents.BACKPACK, BackpackData.EMPTY).hasUpgrade(upgrade);
    }

    // ==================================================================
    // Pickup
    // ==================================================================

    /**
     * Pickup hook. Absorbs as much of the entity's stack as fits into the worn backpack;
     * returns true only when the whole stack was absorbed and the entity removed.
     */
    public static boolean tryPickup(ServerPlayer player, ItemEntity entity) {
        ItemStack worn = PlayerBackpacks.worn(player);
        if (!active(player, worn, Upgrade.PICKUP) || !(worn.getItem() instanceof BackpackItem item)) {
            return false;
        }
        ItemStack incoming = entity.getItem();
        if (incoming.isEmpty() || !acceptsAsContent(incoming)) {
            return false; // fall back to normal pickup
        }
        // Not null: active() found the upgrade, and the EMPTY default has none.
        BackpackData data = worn.get(ModComponents.BACKPACK);
        if (!data.passesFilter(incoming)) {
            return false; // filtered out – vanilla pickup proceeds as usual
        }

        NonNullList<ItemStack> slots = data.contentsDense(item.tier().size());
        ItemStack rest = BackpackStorage.insert(slots, incoming);
        int absorbed = incoming.getCount() - rest.getCount();
        if (absorbed <= 0) {
            return false; // backpack full – vanilla pickup proceeds as usual
        }

        worn.set(ModComponents.BACKPACK, data.withContents(slots));
        player.take(entity, absorbed);
        player.awardStat(Stats.ITEM_PICKED_UP.get(incoming.getItem()), absorbed);
        if (rest.isEmpty()) {
            entity.discard();
            return true;
        }
        // On a partial absorb the entity keeps the remainder. Returning false lets normal pickup
        // try the rest.
        entity.setItem(rest);
        return false;
    }

    private static boolean acceptsAsContent(ItemStack stack) {
        return !(stack.getItem() instanceof BackpackItem) || BackpackConfig.get().allowNesting();
    }

    // ==================================================================
    // Magnet
    // ==================================================================

    /** Pulls nearby item entities towards the player. */
    public static void tickMagnet(ServerPlayer player) {
        ConfigValues cfg = BackpackConfig.get();
        // magnetIntervalTicks must be positive. Zero throws ArithmeticException.
        if (player.tickCount % cfg.magnetIntervalTicks() != 0) {
            return;
        }
        ItemStack worn = PlayerBackpacks.worn(player);
        if (!active(player, worn, Upgrade.MAGNET)) {
            return;
        }
        BackpackData data = worn.get(ModComponents.BACKPACK);
        // The filter only gates the magnet when the pickup upgrade is also installed.
        boolean filtered = data.hasUpgrade(Upgrade.PICKUP);

        // Aim at the vertical middle of the player's bounding box.
        Vec3 target = player.position().add(0, player.getBbHeight() * 0.5, 0);
        // The box extends magnetRange past each side of the player's bounding box. The distance
        // check below trims its corners.
        AABB area = player.getBoundingBox().inflate(cfg.magnetRange());
        for (ItemEntity entity : player.level().getEntitiesOfClass(ItemEntity.class, area)) {
            // The player's own thrown items are skipped so they are not pulled straight back.
            if (entity.hasPickUpDelay() || !entity.isAlive() || entity.getOwner() == player) {
                continue;
            }
            ItemStack stack = entity.getItem();
            if (filtered && !data.passesFilter(stack)) {
                continue;
            }
            Vec3 to = target.subtract(entity.position());
            double dist = to.length();
            // Entities closer than 0.6 are left alone, which also keeps the division below away
            // from zero. The range + 1 limit cuts the box corners, which lie about 1.7 × range
            // away.
            if (dist < 0.6 || dist > cfg.magnetRange() + 1) {
                continue;
            }
            // Unit direction times min(speed, dist). With speed 1.0 and dist 0.8 the step is 0.8,
            // so an entity is never pushed further than the target.
            entity.setDeltaMovement(to.scale(1 / dist).scale(Math.min(cfg.magnetSpeed(), dist)));
            // Marks the changed velocity to be sent to clients.
            entity.hasImpulse = true;
        }
    }

    // ==================================================================
    // Feeding
    // ==================================================================

    /**
     * Once the food level drops to the configured threshold, eats the most filling safe
     * food from the backpack that does not exceed the missing hunger.
     */
    public static void tickFeeding(ServerPlayer player) {
        ConfigValues cfg = BackpackConfig.get();
        if (player.tickCount % cfg.feedingIntervalTicks() != 0) {
            return;
        }
        ItemStack worn = PlayerBackpacks.worn(player);
        if (!active(player, worn, Upgrade.FEEDING) || !(worn.getItem() instanceof BackpackItem item)) {
            return;
        }
        int level = player.getFoodData().getFoodLevel();
        if (level > cfg.feedingHungerThreshold() || player.isUsingItem()) {
            return;
        }

        BackpackData data = worn.get(ModComponents.BACKPACK);
        NonNullList<ItemStack> slots = data.contentsDense(item.tier().size());

        // Largest edible item that fits into the missing hunger wins.
        int missing = 20 - level;
        int best = -1;
        int bestNutrition = 0;
        for (int i = 0; i < slots.size(); i++) {
            ItemStack stack = slots.get(i);
            FoodProperties food = stack.get(DataComponents.FOOD);
            if (food == null || !isSafeFood(food, stack)) {
                continue;
            }
            // Foods worth more than the missing hunger are skipped. With level 14 (missing 6),
            // steak at 8 is passed over and bread at 5 wins. The strict > keeps the first slot
            // among ties.
            if (food.nutrition() <= missing && food.nutrition() > bestNutrition) {
                best = i;
                bestNutrition = food.nutrition();
            }
        }
        if (best < 0) {
            return; // hungry but nothing appropriate – try again after the next interval
        }

        ItemStack source = slots.get(best);
        // A one-item copy is eaten so the backpack stack is changed only by the explicit shrink
        // below.
        ItemStack bite = source.copyWithCount(1);
        ItemStack leftover = bite.finishUsingItem(player.level(), player);
        source.shrink(1);
        if (source.isEmpty()) {
            slots.set(best, ItemStack.EMPTY);
        }
        // A leftover identical to the bite is just the eaten stack, not a container item.
        if (!leftover.isEmpty() && leftover != bite) {
            // e.g. bowl of stew -> empty bowl; prefer the backpack, spill over to the player
            ItemStack rest = BackpackStorage.insert(slots, leftover);
            if (!rest.isEmpty()) {
                player.getInventory().placeItemBackInInventory(rest);
            }
        }
        worn.set(ModComponents.BACKPACK, data.withContents(slots));
    }

    /** Rejects always-edible and blacklisted foods as well as foods with any harmful effect. */
    static boolean isSafeFood(FoodProperties food, ItemStack stack) {
        // Always-edible foods are rejected too, so only normal food is eaten.
        if (food.canAlwaysEat() || stack.is(BackpackTags.FEEDING_BLACKLIST)) {
            return false;
        }
        return food.effects().stream()
            .noneMatch(e -> e.effect().getEffect().value().getCategory() == MobEffectCategory.HARMFUL);
    }
}
