/*
 * Tests /loginmessage end to end through a shared dispatcher. The mod is loaded once, commands are
 * registered once, and each test starts from an empty list by running removeall. Helpers type a
 * command as Steve, collect what a player was sent, add the prefix each sent line carries, and ask
 * the dispatcher for completions.
 */
package de.eltevan.loginmessages;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;

import java.nio.file.Path;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import net.minecraft.command.CommandSource;
import net.minecraft.command.arguments.ArgumentTypes;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.network.PacketBuffer;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.FMLPaths;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoginMessagesTest
{
	/**
	 * A temporary config root, so every save goes to a throwaway file.
	 */
	@TempDir
	static Path dir;
	/**
	 * Shared by every test and filled once, in start.
	 */
	static final CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<CommandSource>();
	static final World world = new World(false);
	static final ServerPlayerEntity steve = new ServerPlayerEntity(world, "Steve");
	
	@BeforeAll
	static void start() throws Exception
	{
		FMLPaths.loadAbsolutePaths(dir);
		ModLoader.load("loginmessages");
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
	}
	
	@BeforeEach
	void clear() throws Exception
	{
		// The mod's list is shared across tests, so each test starts from empty; this also
		// rewrites the file empty.
		run("removeall");
	}
	
	/** The line "/loginmessage ARGS" as the host reads it: past the slash. */
	static StringReader line(String args)
	{
		StringReader reader = new StringReader("/loginmessage " + args);
		// Moves past the slash, because the command tree starts at the word loginmessage.
		reader.skip();
		return reader;
	}
	
	/** Runs /loginmessage ARGS as Steve typed it and returns what he was sent. */
	static List<String> run(String args) throws CommandSyntaxException
	{
		// Clears Steve's earlier messages so that only this command's replies are returned.
		steve.messages.clear();
		dispatcher.execute(line(args), new CommandSource(steve));
		return sent(steve);
	}
	
	static List<String> sent(PlayerEntity player)
	{
		return player.messages.stream().map(m -> m.getString()).collect(Collectors.toList());
	}
	
	static List<String> gold(String... lines)
	{
		// Adds to each expected line the same prefix that every line sent by the mod starts with.
		return Arrays.stream(lines).map(line -> "\u00a76" + line).collect(Collectors.toList());
	}
	
	static List<String> complete(String args)
	{
		// Parses the partial line and waits on the suggestion future, returning the suggestion
		// texts in the dispatcher's order.
		return dispatcher.getCompletionSuggestions(dispatcher.parse(line(args), new CommandSource(steve))).join()
			.getList().stream().map(s -> s.getText()).collect(Collectors.toList());
	}
	
	@Test
	void addStoresMessagesThatListNumbersFromOne() throws Exception
	{
		assertEquals(gold("Added login message 1."), run("add Welcome"));
		run("add Have fun");
		assertEquals(gold("1. Welcome", "2. Have fun"), run("list"));
	}
	
	@Test
	void removeDeletesOnlyThatMessage() throws Exception
	{
		run("add A");
		run("add B");
		run("add C");
		// Removing number 2 of three leaves A and C, now numbered 1 and 2.
		assertEquals(gold("Removed login message 2."), run("remove 2"));
		assertEquals(gold("1. A", "2. C"), run("list"));
	}
	
	@Test
	void removeallDeletesEveryMessage() throws Exception
	{
		run("add A");
		assertEquals(gold("Removed all login messages."), run("removeall"));
		assertEquals(gold("There are no login messages."), run("list"));
	}
	
	@Test
	void helpSendsOneLinePerSubCommand() throws Exception
	{
		assertEquals(Arrays.asList("add", "list", "remove", "removeall", "help"), run("help").stream()
			.map(line -> line.replace("\u00a76/loginmessage ", "").split(" ")[0]).collect(Collectors.toList()));
	}
	
	@Test
	void loginSendsTheStoredMessagesInOrder() throws Exception
	{
		run("add First");
		run("add Second");
		ServerPlayerEntity alex = new ServerPlayerEntity(world, "Alex");
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(alex));
		assertEquals(gold("First", "Second"), sent(alex));
	}
	
	@Test
	void badLinesFailWithTheReasonAndChangeNothing() throws Exception
	{
		run("add Kept");
		assertEquals("Unknown argument foo. See /loginmessage help",
			assertThrows(CommandSyntaxException.class, () -> run("foo")).getMessage());
		// With one message stored, 2 is above the range.
		assertEquals("There is no login message 2. See /loginmessage list",
			assertThrows(CommandSyntaxException.class, () -> run("remove 2")).getMessage());
		// "add" with no text reaches run with null text and fails in require.
		assertEquals("Usage: /loginmessage add <text>",
			assertThrows(CommandSyntaxException.class, () -> run("add")).getMessage());
		// None of the failing lines changed the single stored message.
		assertEquals(gold("1. Kept"), run("list"));
	}
	
	@Test
	void completesTheFirstWordFromWhatIsTyped()
	{
		// Completion filters by what is typed: "re" matches only remove and removeall.
		assertEquals(Arrays.asList("remove", "removeall"), complete("re"));
		// Empty input offers all five words in HELP order.
		assertEquals(Arrays.asList("add", "list", "remove", "removeall", "help"), complete(""));
	}
	
	@Test
	void theSerializerTheModRegisteredReadsBackWhatItWrote()
	{
		ArgumentTypes.Entry<LMArgumentFirst> entry = ArgumentTypes.get(LMArgumentFirst.class);
		assertEquals("loginmessages:first", entry.id);
		PacketBuffer buffer = new PacketBuffer();
		// Writes an argument to the buffer and reads it back through the serializer registered in
		// setup.
		entry.serializer.func_197072_a(new LMArgumentFirst(), buffer);
		assertTrue(entry.serializer.func_197071_b(buffer) instanceof LMArgumentFirst);
	}
}
