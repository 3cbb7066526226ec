/*
 * Acts as the server for a text loop. The mod is loaded, and posting RegisterCommandsEvent lets
 * its handlers add commands to one dispatcher. Each line from standard input is then sorted by
 * prefix into running a command as Steve, logging a new player in through PlayerLoggedInEvent, or
 * listing completions. Messages that the mod sends collect on each player and are printed and
 * cleared by print. Lines matching no prefix are echoed and otherwise ignored.
 */
package examples;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;

import net.minecraft.command.CommandSource;
import net.minecraft.entity.player.PlayerEntity;
import net.minecraft.entity.player.ServerPlayerEntity;
import net.minecraft.util.text.ITextComponent;
import net.minecraft.world.World;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.RegisterCommandsEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.fml.ModLoader;

/**
 * Plays the server for part 002 with lines from standard input: "/..." runs a command typed by
 * Steve, "login NAME" has NAME log in, "complete TEXT" lists completions for a partly typed line.
 */
public class LoginMessagesExample {
    public static void main(String[] args) throws Exception {
        ModLoader.load("loginmessages");
        CommandDispatcher<CommandSource> dispatcher = new CommandDispatcher<>();
        MinecraftForge.EVENT_BUS.post(new RegisterCommandsEvent(dispatcher));
        World world = new World(false);
        ServerPlayerEntity steve = new ServerPlayerEntity(world, "Steve");
        CommandSource source = new CommandSource(steve);
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; (line = in.readLine()) != null; ) {
            System.out.println("> " + line);
            if (line.startsWith("/")) {
                StringReader reader = new StringReader(line);
                // Skips the leading "/" because the dispatcher parses command names without it.
                reader.skip();
                try {
                    dispatcher.execute(reader, source);
                } catch (CommandSyntaxException e) {
                    System.out.println("error: " + e.getMessage());
                }
                print(steve);
            } else if (line.startsWith("login ")) {
                // substring(6) drops "login ", so the rest of the line, spaces included, becomes
                // the name.
                ServerPlayerEntity player = new ServerPlayerEntity(world, line.substring(6));
                // Posting the event lets the mod's login listener send its messages to the new
                // player.
                MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(player));
                print(player);
            } else if (line.startsWith("complete ")) {
                StringReader reader = new StringReader(line.substring(9));
                // The slash is optional here, so "complete /x" and "complete x" give the same
                // suggestions.
                if (reader.canRead() && reader.peek() == '/') reader.skip();
                // join() blocks until the suggestion future completes, which keeps the output in
                // line order.
                for (Suggestion s : dispatcher.getCompletionSuggestions(dispatcher.parse(reader, source)).join().getList()) {
                    System.out.println("  " + s.getText());
                }
            }
        }
    }

    private static void print(PlayerEntity player) {
        for (ITextComponent message : player.messages) {
            System.out.println(player.func_200200_C_().getString() + " <- " + message.getString());
        }
        // Clearing after printing keeps a message from showing up again on the player's next
        // print.
        player.messages.clear();
    }
}
