// Stand-in for Forge's mod container: the constructed mod, what its mods.toml declares and its
// event bus.
package net.minecraftforge.fml;

import java.util.Map;

import net.minecraftforge.eventbus.api.IEventBus;

public class ModContainer {
    private final String modId;
    private final Object mod;
    private final Map<String, String> modInfo;
    private final IEventBus eventBus;

    ModContainer(String modId, Object mod, Map<String, String> modInfo, IEventBus eventBus) {
        this.modId = modId;
        this.mod = mod;
        this.modInfo = modInfo;
        this.eventBus = eventBus;
    }

    public String getModId() {
        return modId;
    }

    public Object getMod() {
        return mod;
    }

    public Map<String, String> getModInfo() {
        return modInfo;
    }

    public IEventBus getEventBus() {
        return eventBus;
    }
}
