// Stand-in for Minecraft 1.21.1.
package net.minecraft.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Objects;

public class NonNullList<E> extends ArrayList<E> {
    public static <E> NonNullList<E> create() { return new NonNullList<>(); }

    /**
     * The list stays growable here; Minecraft's withSize list has a fixed size.
     */
    public static <E> NonNullList<E> withSize(int size, E defaultValue) {
        NonNullList<E> list = new NonNullList<>();
        list.addAll(Collections.nCopies(size, Objects.requireNonNull(defaultValue)));
        return list;
    }

    @Override public E set(int index, E value) { return super.set(index, Objects.requireNonNull(value)); }

    @Override public boolean add(E value) { return super.add(Objects.requireNonNull(value)); }
}
