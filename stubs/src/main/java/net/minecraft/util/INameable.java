// Stand-in for Minecraft's nameable.
package net.minecraft.util;

import javax.annotation.Nullable;

import net.minecraft.util.text.ITextComponent;

/**
 * No default bodies here, whereas vanilla gives func_145748_c_ and func_200201_e defaults.
 */
public interface INameable {
    ITextComponent func_200200_C_();

    ITextComponent func_145748_c_();

    @Nullable
    ITextComponent func_200201_e();
}
