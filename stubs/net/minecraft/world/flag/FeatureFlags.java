// Stand-in for Minecraft's FeatureFlags: the vanilla flag set, which gates nothing here.
package net.minecraft.world.flag;

public final class FeatureFlags {
    public static final FeatureFlags f_244332_ = new FeatureFlags();
}
