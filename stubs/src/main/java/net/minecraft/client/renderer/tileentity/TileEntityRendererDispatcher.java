// Stand-in for Minecraft's tile entity renderer dispatcher.
package net.minecraft.client.renderer.tileentity;

public class TileEntityRendererDispatcher {
}
