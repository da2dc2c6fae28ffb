/*
 * Holds a backpack's id, its contents stored sparsely by slot, its upgrade stacks, its filter
 * stacks and an allow-or-deny flag as one immutable value. The value has a codec for saved data
 * and a stream codec for network sync. The constructor drops empty stacks and copies the rest, so
 * every other method can assume non-empty stacks that no caller shares. The dense views spread the
 * sparse entries into fixed-size lists for a container, and of and withContents turn such a list
 * back into entries. Equality and hashing compare stacks by item, count and components, in stored
 * order.
 */
package dev.lukas.backpacksplus.data;

import com.mojang.serialization.Codec;
import com.mojang.serialization.codecs.RecordCodecBuilder;

import dev.lukas.backpacksplus.content.Upgrade;
import dev.lukas.backpacksplus.content.UpgradeItem;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Optional;
import java.util.UUID;

import net.minecraft.core.NonNullList;
import net.minecraft.core.UUIDUtil;
import net.minecraft.network.RegistryFriendlyByteBuf;
import net.minecraft.network.codec.ByteBufCodecs;
import net.minecraft.network.codec.StreamCodec;
import net.minecraft.world.item.ItemStack;

/**
 * Immutable snapshot of a backpack's persistent state, stored as a single component on
 * the backpack item stack. Items are stored sparsely by slot index; empty stacks are dropped.
 */
public final class BackpackData {

    /**
     * No id, nothing stored and allowList true, which matches the codec's defaults for absent
     * fields, so an empty filter lets every item through.
     */
    public static final BackpackData EMPTY =
        new BackpackData(Optional.empty(), List.of(), List.of(), List.of(), true);

    /** One occupied backpack slot. */
    public record Entry(int slot, ItemStack stack) {

        /**
         * Saved slot numbers must lie in 0 to 255, or decoding this record fails.
         */
        static final Codec<Entry> CODEC = RecordCodecBuilder.create(
            inst -> inst.group(
                Codec.intRange(0, 255).fieldOf("slot").forGetter(Entry::slot),
                ItemStack.CODEC.fieldOf("item").forGetter(Entry::stack)
            ).apply(inst, Entry::new));

        static final StreamCodec<RegistryFriendlyByteBuf, Entry> STREAM_CODEC = StreamCodec.composite(
            ByteBufCodecs.VAR_INT, Entry::slot,
            ItemStack.STREAM_CODEC, Entry::stack,
            Entry::new);
    }

    /**
     * Every field but id has a default, so a component saved with only some fields still decodes;
     * id stays absent until withId sets it.
     */
    public static final Codec<BackpackData> CODEC = RecordCodecBuilder.create(
        inst -> inst.group(
            UUIDUtil.CODEC.optionalFieldOf("id").forGetter(BackpackData::id),
            Entry.CODEC.listOf().optionalFieldOf("contents", List.<Entry>of()).forGetter(BackpackData::contents),
            ItemStack.CODEC.listOf().optionalFieldOf("upgrades", List.<ItemStack>of()).forGetter(BackpackData::upgradeStacks),
            ItemStack.CODEC.listOf().optionalFieldOf("filter", List.<ItemStack>of()).forGetter(BackpackData::filterStacks),
            Codec.BOOL.optionalFieldOf("allow_list", true).forGetter(BackpackData::allowList)
        ).apply(inst, BackpackData::new));

    /**
     * The order of these pairs fixes the wire layout, so both sides must list id, contents,
     * upgrades, filter and allowList in this order.
     */
    public static final StreamCodec<RegistryFriendlyByteBuf, BackpackData> STREAM_CODEC = StreamCodec.composite(
        ByteBufCodecs.optional(UUIDUtil.STREAM_CODEC), BackpackData::id,
        Entry.STREAM_CODEC.apply(ByteBufCodecs.list()), BackpackData::contents,
        ItemStack.STREAM_CODEC.apply(ByteBufCodecs.list()), BackpackData::upgradeStacks,
        ItemStack.STREAM_CODEC.apply(ByteBufCodecs.list()), BackpackData::filterStacks,
        ByteBufCodecs.BOOL, BackpackData::allowList,
        BackpackData::new);

    private final Optional<UUID> id;
    private final List<Entry> contents;
    private final List<ItemStack> upgrades;
    private final List<ItemStack> filter;
    private final boolean allowList;

    public BackpackData(Optional<UUID> id, List<Entry> contents, List<ItemStack> upgrades,
                        List<ItemStack> filter, boolean allowList) {
        this.id = id;
        // Entries keep the order they were given and duplicate slots are not merged; equals
        // compares entries position by position, so order matters.
        this.contents = contents.stream()
            .filter(e -> !e.stack().isEmpty())
            .map(e -> new Entry(e.slot(), e.stack().copy()))
            .toList();
        this.upgrades = upgrades.stream().filter(s -> !s.isEmpty()).map(ItemStack::copy).toList();
        // Filter stacks are cut to a count of one because passesFilter only compares items; a
        // filter stack of 64 cobblestone is stored as 1 cobblestone.
        this.filter = filter.stream().filter(s -> !s.isEmpty()).map(s -> s.copyWithCount(1)).toList();
        this.allowList = allowList;
    }

    /** Builds content entries from a dense (GUI-ordered) container list. */
    public static BackpackData of(Optional<UUID> id, List<ItemStack> contents, List<ItemStack> upgrades,
                                  List<ItemStack> filter, boolean allowList) {
        // The slot number is the list position; [stone, empty, dirt] yields entries (0, stone) and
        // (2, dirt), and the constructor copies the stacks.
        List<Entry> entries = new ArrayList<>();
        for (int slot = 0; slot < contents.size(); slot++) {
            if (!contents.get(slot).isEmpty()) {
                entries.add(new Entry(slot, contents.get(slot)));
            }
        }
        return new BackpackData(id, entries, upgrades, filter, allowList);
    }

    public Optional<UUID> id() {
        return this.id;
    }

    public List<Entry> contents() {
        return this.contents;
    }

    public List<ItemStack> upgradeStacks() {
        return this.upgrades;
    }

    public List<ItemStack> filterStacks() {
        return this.filter;
    }

    public boolean allowList() {
        return this.allowList;
    }

    /** Content stacks laid out densely by container slot index; slots at or beyond {@code size} are left out. */
    public NonNullList<ItemStack> contentsDense(int size) {
        NonNullList<ItemStack> out = NonNullList.withSize(size, ItemStack.EMPTY);
        for (Entry e : this.contents) {
            // Entries at or past size are skipped here and returned by overflow instead, so a
            // smaller size neither throws nor drops them from contents.
            if (e.slot() < size) {
                out.set(e.slot(), e.stack().copy());
            }
        }
        return out;
    }

    /** Items stored in slots at or beyond the given capacity. */
    public List<ItemStack> overflow(int size) {
        return this.contents.stream()
            .filter(e -> e.slot() >= size)
            .map(e -> e.stack().copy())
            .toList();
    }

    /** Upgrade stacks laid out densely by upgrade slot index. */
    public NonNullList<ItemStack> upgradesDense(int size) {
        NonNullList<ItemStack> out = NonNullList.withSize(size, ItemStack.EMPTY);
        // Upgrades fill indices from 0 in stored order; stacks beyond size are left out of the
        // result.
        for (int i = 0; i < Math.min(size, this.upgrades.size()); i++) {
            out.set(i, this.upgrades.get(i).copy());
        }
        return out;
    }

    public NonNullList<ItemStack> filterDense(int size) {
        NonNullList<ItemStack> out = NonNullList.withSize(size, ItemStack.EMPTY);
        for (int i = 0; i < Math.min(size, this.filter.size()); i++) {
            out.set(i, this.filter.get(i).copy());
        }
        return out;
    }

    public boolean hasUpgrade(Upgrade upgrade) {
        for (ItemStack stack : this.upgrades) {
            // Matches on the upgrade of each UpgradeItem; stacks of any other item in the list are
            // ignored.
            if (stack.getItem() instanceof UpgradeItem item && item.upgrade() == upgrade) {
                return true;
            }
        }
        return false;
    }

    public int usedSlots() {
        // Counts entries, that is occupied slots, not the total number of items.
        return this.contents.size();
    }

    public BackpackData withId(UUID newId) {
        return new BackpackData(Optional.of(newId), this.contents, this.upgrades, this.filter, this.allowList);
    }

    /** The dense list's indices become slots; entries at or beyond its size are kept. */
    public BackpackData withContents(List<ItemStack> dense) {
        // Reuses of to turn the dense list into entries, then adds old entries past the list's
        // end; a 27-slot list applied to data with an entry at slot 40 keeps slot 40 unchanged.
        List<Entry> entries = new ArrayList<>(of(this.id, dense, this.upgrades, this.filter, this.allowList).contents);
        entries.addAll(this.contents.stream().filter(e -> e.slot() >= dense.size()).toList());
        return new BackpackData(this.id, entries, this.upgrades, this.filter, this.allowList);
    }

    /** Whether an item passes the filter; an empty filter lets everything through. */
    public boolean passesFilter(ItemStack stack) {
        // An empty filter passes everything in both allow and deny mode.
        if (this.filter.isEmpty()) {
            return true;
        }
        boolean listed = this.filter.stream().anyMatch(f -> ItemStack.isSameItem(f, stack));
        // Allow mode with the item listed gives true; deny mode with it listed gives false; deny
        // mode with it unlisted gives true.
        return this.allowList == listed;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BackpackData o)) return false;
        // Cheap field checks run first; listMatches compares the stacks by item, count and
        // components.
        if (this.allowList != o.allowList || !this.id.equals(o.id)
            || this.contents.size() != o.contents.size()
            || !ItemStack.listMatches(this.upgrades, o.upgrades)
            || !ItemStack.listMatches(this.filter, o.filter)) {
            return false;
        }
        for (int i = 0; i < this.contents.size(); i++) {
            Entry a = this.contents.get(i);
            Entry b = o.contents.get(i);
            if (a.slot() != b.slot() || !ItemStack.matches(a.stack(), b.stack())) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        int h = Objects.hash(this.id, this.allowList, ItemStack.hashStackList(this.upgrades), ItemStack.hashStackList(this.filter));
        for (Entry e : this.contents) {
            // Folds in slot and stack per entry in list order, so equal data under the ordered
            // check in equals gets the same hash.
            h = 31 * h + e.slot() * 7 + ItemStack.hashItemAndComponents(e.stack());
        }
        return h;
    }

    @Override
    public String toString() {
        // Prints only the id and the counts, not the stacks themselves.
        return "BackpackData[id=" + this.id + ", used=" + this.contents.size()
            + ", upgrades=" + this.upgrades.size() + "]";
    }
}
