/*
 * Builds the common config spec once, in a static initializer. General defines its values on the
 * builder before build(), which is how they become part of SPEC.
 */
package org.valsatec.minecraft.recycler;

import net.minecraftforge.common.ForgeConfigSpec;

public class ConfigRecycler
{
	public static final ForgeConfigSpec SPEC;
	public static final General general;

	static
	{
		ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();
		general = new General(builder);
		SPEC = builder.build();
	}

	public static class General
	{
		public final ForgeConfigSpec.BooleanValue allow_automation;

		General(ForgeConfigSpec.Builder builder)
		{
			builder.push("general");
			// Defaults to true and is stored under the general section as allow_automation.
			allow_automation = builder.comment("Whether the recycler may run in automatic mode").define("allow_automation", true);
			builder.pop();
		}
	}
}
