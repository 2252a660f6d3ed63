// Stand-in for Minecraft.
package net.minecraft.client;

public class Options {
    /**
     * FOV stays at the default of 70.
     */
    private final OptionInstance<Integer> fov = new OptionInstance<>(70);

    public OptionInstance<Integer> fov() { return fov; }
}
