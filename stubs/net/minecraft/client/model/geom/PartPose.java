// Stand-in for Minecraft 1.21.1.
package net.minecraft.client.model.geom;

/** Where a part sits; the stand-in's parts all sit at the origin. */
public final class PartPose {

    public static final PartPose ZERO = new PartPose();

    private PartPose() {
    }
}
