// Stand-in for Minecraft's Player: its level, position, inventory and open menu.
package net.minecraft.world.entity.player;

import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.level.Level;

public class Player {
    public AbstractContainerMenu containerMenu;
    private final Level level;
    private final Inventory inventory = new Inventory();
    private double x;
    private double y;
    private double z;

    public Player(Level level) {
        this.level = level;
    }

    public Level m_9236_() {
        return level;
    }

    public Inventory getInventory() {
        return inventory;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        this.y = y;
        this.z = z;
    }

    public double distanceToSqr(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public void closeContainer() {
        containerMenu.m_6877_(this);
        // This stub leaves no menu open, where Minecraft falls back to the player's inventory
        // menu.
        containerMenu = null;
    }
}
