// Stand-in for Minecraft's keyboard handler.
package net.minecraft.client;

public class KeyboardListener {
    public boolean repeatEvents;

    public void func_197967_a(boolean repeatEvents) {
        this.repeatEvents = repeatEvents;
    }
}
