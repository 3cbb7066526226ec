// Stand-in for Forge's loading context: the event bus of the mod being constructed.
package net.minecraftforge.fml.javafmlmod;

import net.minecraftforge.eventbus.api.IEventBus;

public class FMLJavaModLoadingContext {
    private static final ThreadLocal<FMLJavaModLoadingContext> CURRENT = new ThreadLocal<>();
    private final IEventBus modEventBus;

    public FMLJavaModLoadingContext(IEventBus modEventBus) {
        this.modEventBus = modEventBus;
    }

    /**
     * Null until set() runs on this thread; Forge provides no set().
     */
    public static FMLJavaModLoadingContext get() {
        return CURRENT.get();
    }

    public static void set(FMLJavaModLoadingContext context) {
        CURRENT.set(context);
    }

    public IEventBus getModEventBus() {
        return modEventBus;
    }
}
