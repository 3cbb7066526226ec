/*
 * Sends chat messages to a player with a fixed formatting prefix, and wraps plain strings as
 * Brigadier messages.
 */
package de.eltevan.loginmessages;

import com.mojang.brigadier.Message;

import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.util.text.StringTextComponent;

public class MessageUtil 
{	
	/**
	 * Section-sign formatting code placed before the text of each sent message.
	 */
	private static final String FORMATTING = "\u00a76";
	
	public static void send(PlayerEntity player, String message)
	{
		player.func_146105_b(new StringTextComponent(FORMATTING + message), false);
	}
	
	public static Message create(String text)
	{
		// The returned Message yields the captured text from its getString method.
		return () -> text;
	}
	
	public static Message emptyMessage()
	{
		return () -> "";
	}
}
