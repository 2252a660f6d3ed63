// Stand-in for Minecraft.
package net.minecraft.client.gui.components;

import net.minecraft.network.chat.Component;

public class Button extends AbstractWidget {
    private final OnPress onPress;

    private Button(Component message, OnPress onPress) {
        super(message);
        this.onPress = onPress;
    }

    public static Builder builder(Component message, OnPress onPress) { return new Builder(message, onPress); }

    /**
     * Checks active itself; in Minecraft the click and key handlers check it.
     */
    public void onPress() { if (active) onPress.onPress(this); }

    public interface OnPress {
        void onPress(Button button);
    }

    // The stand-in draws no widgets, so their bounds are not kept.
    public record Builder(Component message, OnPress onPress) {
        public Builder bounds(int x, int y, int width, int height) { return this; }

        public Button build() { return new Button(message, onPress); }
    }
}
