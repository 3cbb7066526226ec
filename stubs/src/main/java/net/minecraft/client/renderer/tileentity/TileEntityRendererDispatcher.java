// Stand-in for Minecraft's tile entity renderer dispatcher: the renderer bound to each type.
package net.minecraft.client.renderer.tileentity;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.tileentity.TileEntity;
import net.minecraft.tileentity.TileEntityType;

public class TileEntityRendererDispatcher {
    public static final TileEntityRendererDispatcher field_147556_a = new TileEntityRendererDispatcher();
    public final Map<TileEntityType<?>, TileEntityRenderer<?>> renderers = new HashMap<>();

    @SuppressWarnings("unchecked")
    public <E extends TileEntity> TileEntityRenderer<E> func_147547_b(E tileEntity) {
        return (TileEntityRenderer<E>) renderers.get(tileEntity.func_200662_C());
    }
}
