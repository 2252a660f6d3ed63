// Stand-in for Minecraft: the registry lookup handed to saving and loading code.
package net.minecraft.core;

public interface HolderLookup {
    interface Provider {
    }
}
