/*
 * Connects the message list to Forge. The constructor loads the list and registers listeners,
 * setup registers the custom argument type, and registerCommands builds the /loginmessage tree
 * whose handlers all end in run. The in-memory list is what every subcommand edits and what save
 * writes whole to the file, so its order is the numbering that players see.
 */
package de.eltevan.loginmessages;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.StringArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.exceptions.SimpleCommandExceptionType;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;

import net.minecraft.command.CommandSource;
import net.minecraft.command.Commands;
import net.minecraft.command.arguments.ArgumentTypes;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLCommonSetupEvent;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;
import net.minecraftforge.fml.loading.FMLPaths;

/**
 * The mod's start. Keeps the login messages one a line in config/loginmessages.txt, read at start
 * and written on each change, edited with /loginmessage and sent to each player who logs in.
 */
@Mod("loginmessages")
public class LoginMessages
{
	/**
	 * Sent line by line by the help subcommand, in this order.
	 */
	private static final String[] HELP = {
		"/loginmessage add <text> - adds a message",
		"/loginmessage list - lists the messages",
		"/loginmessage remove <number> - removes a message",
		"/loginmessage removeall - removes all messages",
		"/loginmessage help - shows this help"
	};
	
	private final Path file = FMLPaths.CONFIGDIR.get().resolve("loginmessages.txt");
	/**
	 * Index i holds message number i + 1, as list shows it and remove expects it.
	 */
	private final List<String> messages = new ArrayList<String>();
	
	public LoginMessages() throws IOException
	{
		// A missing file means no stored messages; a read error leaves the constructor as an
		// IOException.
		if (Files.exists(file))
			messages.addAll(Files.readAllLines(file, StandardCharsets.UTF_8));
		// Drops empty lines so they are neither sent at login nor numbered by list.
		messages.removeIf(String::isEmpty);
		// Static listeners go to the mod's bus, instance ones to the game's.
		FMLJavaModLoadingContext.get().getModEventBus().register(LoginMessages.class);
		MinecraftForge.EVENT_BUS.register(this);
	}
	
	@SubscribeEvent
	public static void setup(FMLCommonSetupEvent event)
	{
		// Registers LMArgumentFirst with its serializer under the id loginmessages:first, so the
		// argument type has an id and a way to be written and read back.
		ArgumentTypes.func_218136_a("loginmessages:first", LMArgumentFirst.class, new LMArgumentFirst.Serializer());
	}
	
	@SubscribeEvent
	public void registerCommands(RegisterCommandsEvent event)
	{
		// Builds /loginmessage <first> with an optional greedy rest. Without the rest, run gets
		// null text, so add and remove report their own usage instead of failing in the parser.
		// For example, "/loginmessage add Have fun" runs with first "add" and text "Have fun".
		event.getDispatcher().register(Commands.func_197057_a("loginmessage")
			.then(Commands.func_197056_a("first", new LMArgumentFirst())
				.executes(context -> run(context, null))
				.then(Commands.func_197056_a("text", StringArgumentType.greedyString())
					.executes(context -> run(context, StringArgumentType.getString(context, "text"))))));
	}
	
	@SubscribeEvent
	public void sendOnLogin(PlayerEvent.PlayerLoggedInEvent event)
	{
		// Sends every stored message in stored order; with no messages the player gets nothing.
		for (String message : messages)
			MessageUtil.send(event.getPlayer(), message);
	}
	
	private int run(CommandContext<CommandSource> context, String text) throws CommandSyntaxException
	{
		ServerPlayerEntity player = context.getSource().func_197035_h();
		// The first word comes from the custom argument as a String; a word that no case matches
		// falls to default and becomes an error.
		String first = context.getArgument("first", String.class);
		switch (first)
		{
			case "add":
				messages.add(require(text, "add <text>"));
				// The new size is the number the just-added message gets in list.
				save("Added login message " + messages.size() + ".", player);
				break;
			case "list":
				if (messages.isEmpty())
					MessageUtil.send(player, "There are no login messages.");
				for (int i = 0; i < messages.size(); i++)
					MessageUtil.send(player, (i + 1) + ". " + messages.get(i));
				break;
			case "remove":
				// Trimmed, so "remove  2 " is read as 2.
				String number = require(text, "remove <number>").trim();
				// Only 1 to 9 digits are parsed, so the value always fits an int; "-1", "two" or a
				// ten-digit number become 0 and are rejected below with the text as typed.
				int n = number.matches("\\d{1,9}") ? Integer.parseInt(number) : 0;
				// Accepts 1 to size only: with 2 messages, "remove 3" fails and changes nothing.
				if (n < 1 || n > messages.size())
					throw error("There is no login message " + number + ". See /loginmessage list");
				// Turns the 1-based number into an index; the messages after it each move down one
				// number.
				messages.remove(n - 1);
				save("Removed login message " + n + ".", player);
				break;
			case "removeall":
				// Empties the list and then the file, even when the list was already empty.
				messages.clear();
				save("Removed all login messages.", player);
				break;
			case "help":
				for (String line : HELP)
					MessageUtil.send(player, line);
				break;
			default:
				throw error("Unknown argument " + first + ". See /loginmessage help");
		}
		return Command.SINGLE_SUCCESS;
	}
	
	private static String require(String text, String usage) throws CommandSyntaxException
	{
		// A null text means the rest of the line was not typed, which becomes a usage error.
		if (text == null)
			throw error("Usage: /loginmessage " + usage);
		return text;
	}
	
	private static CommandSyntaxException error(String text)
	{
		// Wraps the text in a command exception so the dispatcher reports it as the command's
		// failure with this message.
		return new SimpleCommandExceptionType(MessageUtil.create(text)).create();
	}
	
	private void save(String reply, ServerPlayerEntity player)
	{
		try
		{
			// Rewrites the whole file, one message per line, from the current list. If the write
			// fails, the exception is rethrown unchecked, the reply is skipped and the change
			// stays in memory.
			Files.write(file, messages, StandardCharsets.UTF_8);
		}
		catch (IOException e)
		{
			throw new UncheckedIOException(e);
		}
		MessageUtil.send(player, reply);
	}
}
