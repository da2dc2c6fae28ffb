// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import com.google.gson.JsonElement;

/**
 * Carries no operations, because the Codec stubs ignore the ops and work on JSON directly.
 */
public final class JsonOps implements DynamicOps<JsonElement> {
    public static final JsonOps INSTANCE = new JsonOps();
}
