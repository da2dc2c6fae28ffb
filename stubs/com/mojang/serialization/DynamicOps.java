// Stand-in for DataFixerUpper.
package com.mojang.serialization;

/** The format a codec works in; the stand-in knows JSON only. */
public interface DynamicOps<T> {
}
