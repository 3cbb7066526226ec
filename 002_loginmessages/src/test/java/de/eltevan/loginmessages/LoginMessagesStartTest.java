/*
 * Simulates a restart. It writes a messages file into a temporary config directory before the mod
 * loads, then checks that login sends those lines and that a remove rewrites the file. The file
 * has to exist before ModLoader.load, because the constructor reads it only at that point.
 */
package de.eltevan.loginmessages;

import static de.eltevan.loginmessages.LoginMessagesTest.gold;
import static de.eltevan.loginmessages.LoginMessagesTest.sent;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.mojang.brigadier.CommandDispatcher;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;
import net.minecraftforge.fml.loading.FMLPaths;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/** A start with messages kept by an earlier run (the pom gives each test class its own JVM). */
class LoginMessagesStartTest
{
	/**
	 * Static, so the directory exists for the whole class and can become the FML root before
	 * loading.
	 */
	@TempDir
	static Path dir;
	
	@Test
	void readsTheFileAtStartAndWritesItOnEachChange() throws Exception
	{
		Path file = Files.createDirectories(dir.resolve("config")).resolve("loginmessages.txt");
		Files.write(file, Arrays.asList("Welcome back", "Be nice"));
		// Makes dir the root that FMLPaths resolves from, so the mod finds the file written above.
		FMLPaths.loadAbsolutePaths(dir);
		ModLoader.load("loginmessages");
		CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<CommandSource>();
		// The /loginmessage command exists only after this event reaches the mod's listener.
		MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
		ServerPlayerEntity alex = new ServerPlayerEntity(new World(false), "Alex");
		
		MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(alex));
		// The file's lines arrive in file order, each with the prefix gold adds.
		assertEquals(gold("Welcome back", "Be nice"), sent(alex));
		dispatcher.execute(LoginMessagesTest.line("remove 1"), new CommandSource(alex));
		// Removing number 1 rewrites the file at once with the one remaining line.
		assertEquals(Arrays.asList("Be nice"), Files.readAllLines(file));
	}
}
