// Stand-in for Minecraft.
package net.minecraft.world.entity.player;

import java.nio.charset.StandardCharsets;
import java.util.UUID;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public class Player extends Entity {
    private final String name;
    protected Inventory inventory = new Inventory();
    public AbstractContainerMenu containerMenu;

    public Player(Level level, String name) {
        super(level, 0, 64, 0);
        this.name = name;
        this.uuid = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
    }

    public String getScoreboardName() { return name; }

    public Inventory getInventory() { return inventory; }

    public boolean hasPermissions(int level) { return false; }

    public void displayClientMessage(Component message, boolean actionBar) {
    }

    /**
     * Returns nothing and spawns the item at the feet; Minecraft returns the ItemEntity, spawned
     * just under the eyes.
     */
    public void drop(ItemStack stack, boolean includeThrowerName) {
        level.addFreshEntity(new ItemEntity(level, position().x, position().y, position().z, stack));
    }

    public void closeContainer() {
        if (containerMenu != null) containerMenu.removed(this);
        containerMenu = null;
    }
}
