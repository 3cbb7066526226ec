/*
 * Draws two flat coloured quads over the whole top square of the block, at height 0.99, one into
 * each of the two render types. Because RANDOM is reseeded on each call, the first quad always
 * gets the first three draws scaled by 0.15 and the second quad the next three scaled by 0.5.
 */
package org.valsatec.minecraft.recycler.tileentity;

import com.mojang.blaze3d.matrix.MatrixStack;
import com.mojang.blaze3d.vertex.IVertexBuilder;

import java.util.Random;

import net.minecraft.client.renderer.IRenderTypeBuffer;
import net.minecraft.client.renderer.RenderType;
import net.minecraft.client.renderer.tileentity.TileEntityRenderer;
import net.minecraft.client.renderer.tileentity.TileEntityRendererDispatcher;
import net.minecraft.util.math.vector.Matrix4f;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

@OnlyIn(Dist.CLIENT)
public class TileEntityRecyclerEndRenderer extends TileEntityRenderer<TileEntityRecyclerEnd>
{
	private static final RenderType END_SPACE_0;
	private static final RenderType END_SPACE_1;
	private static final Random RANDOM;

	public TileEntityRecyclerEndRenderer(TileEntityRendererDispatcher rendererDispatcherIn)
	{
		super(rendererDispatcherIn);
	}

	@Override
	public void func_225616_a_(TileEntityRecyclerEnd tileEntityIn, float partialTicks, MatrixStack matrixStackIn, IRenderTypeBuffer bufferIn, int combinedLightIn, int combinedOverlayIn)
	{
		// Vertices are transformed by the last matrix on the stack, so they are in block-local
		// coordinates from 0 to 1.
		Matrix4f matrix = matrixStackIn.func_227866_c_().func_227870_a_();
		RANDOM.setSeed(31100L);
		this.renderCube(tileEntityIn, 0.99F, 0.15F, matrix, bufferIn.getBuffer(END_SPACE_0));
		this.renderCube(tileEntityIn, 0.99F, 0.5F, matrix, bufferIn.getBuffer(END_SPACE_1));
	}

	private void renderCube(TileEntityRecyclerEnd tileEntityIn, float offset, float brightness, Matrix4f matrixIn, IVertexBuilder builder)
	{
		// RANDOM is reseeded each frame, so the colours stay the same. For example, at
		// brightness 0.15 red spans 0.015 to 0.09.
		float red = (RANDOM.nextFloat() * 0.5F + 0.1F) * brightness;
		float green = (RANDOM.nextFloat() * 0.5F + 0.4F) * brightness;
		float blue = (RANDOM.nextFloat() * 0.5F + 0.5F) * brightness;
		// The offset is passed as both y values and the z values as 1, 1, 0, 0, giving corners
		// (0,y,1), (1,y,1), (1,y,0) and (0,y,0).
		this.renderFace(tileEntityIn, matrixIn, builder, 0.0F, 1.0F, offset, offset, 1.0F, 1.0F, 0.0F, 0.0F, red, green, blue);
	}

	private void renderFace(TileEntityRecyclerEnd tileEntityIn, Matrix4f matrix, IVertexBuilder builder, float x0, float x1, float y0, float y1, float z0, float z1, float z2, float z3, float r, float g, float b)
	{
		// The four corners are emitted in the order given by the caller, each fully opaque.
		builder.func_227888_a_(matrix, x0, y0, z0).func_227885_a_(r, g, b, 1.0F).func_181675_d();
		builder.func_227888_a_(matrix, x1, y0, z1).func_227885_a_(r, g, b, 1.0F).func_181675_d();
		builder.func_227888_a_(matrix, x1, y1, z2).func_227885_a_(r, g, b, 1.0F).func_181675_d();
		builder.func_227888_a_(matrix, x0, y1, z3).func_227885_a_(r, g, b, 1.0F).func_181675_d();
	}

	static
	{
		END_SPACE_0 = RenderType.func_228630_a_(1);
		END_SPACE_1 = RenderType.func_228630_a_(13);
		// The fixed seed makes the colour sequence repeat on each frame.
		RANDOM = new Random(31100L);
	}
}
