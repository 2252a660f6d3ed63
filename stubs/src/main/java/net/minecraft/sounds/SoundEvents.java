// Stand-in for Minecraft.
package net.minecraft.sounds;

import net.minecraft.resources.ResourceLocation;

public final class SoundEvents {
    public static final SoundEvent CHEST_OPEN = new SoundEvent(ResourceLocation.withDefaultNamespace("block.chest.open"));
    public static final SoundEvent CHEST_CLOSE = new SoundEvent(ResourceLocation.withDefaultNamespace("block.chest.close"));
}
