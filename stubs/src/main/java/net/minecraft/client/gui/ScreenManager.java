// Stand-in for Minecraft's screen factories by container type; open() is the stand-in's part of
// showing a container's screen on the client.
package net.minecraft.client.gui;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.screen.Screen;
import net.minecraft.entity.player.PlayerInventory;
import net.minecraft.inventory.container.Container;
import net.minecraft.inventory.container.ContainerType;
import net.minecraft.util.text.ITextComponent;

/**
 * A container type with no factory throws here, where Minecraft logs a warning and opens nothing.
 */
public class ScreenManager {
    private static final Map<ContainerType<?>, IScreenFactory<?, ?>> FACTORIES = new HashMap<>();

    public static <M extends Container, U extends Screen> void func_216911_a(ContainerType<? extends M> type, IScreenFactory<M, U> factory) {
        FACTORIES.put(type, factory);
    }

    @SuppressWarnings("unchecked")
    public static <M extends Container> void open(M container, Minecraft mc, ITextComponent title) {
        IScreenFactory<M, ?> factory = (IScreenFactory<M, ?>) FACTORIES.get(container.func_216957_a());
        if (factory == null) throw new IllegalStateException("No screen for " + container.func_216957_a().getRegistryName());
        if (mc.field_71462_r != null) mc.field_71462_r.func_231164_f_();
        mc.field_71439_g.field_71070_bA = container;
        mc.field_71462_r = factory.create(container, mc.field_71439_g.field_71071_by, title);
        // Fixed at 427 by 240, not the window's scaled size.
        mc.field_71462_r.func_231158_b_(mc, 427, 240);
    }

    public interface IScreenFactory<M extends Container, U extends Screen> {
        U create(M container, PlayerInventory inventory, ITextComponent title);
    }
}
