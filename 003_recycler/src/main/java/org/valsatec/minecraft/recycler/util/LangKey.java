/*
 * Lists the translation keys of the recycler's chat messages and button labels, each stored with
 * the mod id and a dot in front, so MESSAGE_LOSS holds the mod id followed by .message.loss.
 * sendMessage wraps a key and any format arguments in a translation component for the player, and
 * the tests read that key back from the player's messages.
 */
package org.valsatec.minecraft.recycler.util;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.TranslationTextComponent;

import org.valsatec.minecraft.recycler.ModRecycler;

public enum LangKey
{
	MESSAGE_ENGAGED("message.engaged"),
	MESSAGE_TOO_FAR("message.too_far"),
	MESSAGE_LOSS("message.loss"),
	MESSAGE_DISK_BROKEN("message.disk_broken"),
	MESSAGE_DISK_LEVEL_TOO_LOW("message.disk_level_too_low"),
	MESSAGE_NOT_ENOUGH_OUTPUT_SLOTS("message.not_enough_output_slots"),
	MESSAGE_ADD_RECIPE_SUCCESS("message.add_recipe_success"),
	MESSAGE_REMOVE_RECIPE_SUCCESS("message.remove_recipe_success"),
	BUTTON_START("button.start"),
	BUTTON_CANCEL("button.cancel"),
	BUTTON_AUTO("button.auto"),
	BUTTON_TAKE_ALL("button.take_all"),
	BUTTON_ENABLE_RECIPE("button.enable_recipe"),
	BUTTON_REMOVE_RECIPE("button.remove_recipe");

	private final String key;

	LangKey(String key)
	{
		this.key = ModRecycler.MOD_ID + "." + key;
	}

	public String getKey()
	{
		return key;
	}

	/**
	 * Does nothing for a null player.
	 */
	public void sendMessage(PlayerEntity player, Object... args)
	{
		if (player != null)
		{
			player.func_146105_b(new TranslationTextComponent(key, args), false);
		}
	}
}
