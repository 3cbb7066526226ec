/*
 * Supplies the command argument for the first word after /loginmessage. It parses one unquoted
 * word and suggests whichever of five fixed subcommands match what has been typed. Its nested
 * serializer carries no data over the network or into JSON.
 */
package de.eltevan.loginmessages;

import com.google.gson.JsonObject;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraft.command.arguments.IArgumentSerializer;
import net.minecraft.network.PacketBuffer;

public class LMArgumentFirst implements ArgumentType<String>, Serializable
{
	private static final long serialVersionUID = -426364364374784L;
	
	@Override
	public String parse(StringReader reader) throws CommandSyntaxException
	{
		// Reads up to the first character not allowed in an unquoted string, such as a space, so
		// only one word is taken; it may be empty.
		return reader.readUnquotedString();
	}
	
	@Override
	public <S> CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder)
	{
		// Removes every occurrence of the command name, so for input "/loginmessage re" args
		// becomes "re".
		String args = context.getInput().replace("/loginmessage", "").trim();
		
		List<String> validArguments = new ArrayList<String>();
		validArguments.add("add");
		validArguments.add("list");
		validArguments.add("remove");
		validArguments.add("removeall");
		validArguments.add("help");
		
		// With "re", the prefix test below suggests remove and removeall; with nothing typed, all
		// five are offered.
		if (args.length() > 0)
		{
			for (String va : validArguments)
			{
				if (va.startsWith(args))
					builder.suggest(va);
			}
		}
		else
		{
			for (String va : validArguments)
				builder.suggest(va);
		}
		
		return builder.buildFuture();
	}
	
	@Override
	public Collection<String> getExamples()
	{
		return Collections.emptyList();
	} 

	public static class Serializer implements IArgumentSerializer<LMArgumentFirst>
	{
		/**
		 * Leaves the buffer untouched, because the argument has no state to send.
		 */
		@Override
		public void func_197072_a(LMArgumentFirst argument, PacketBuffer buffer)
		{
		}

		@Override
		public LMArgumentFirst func_197071_b(PacketBuffer buffer)
		{
			try 
			{
				// The reading side builds a fresh instance without reading from the buffer, which
				// matches the empty write above.
				return new LMArgumentFirst();
			} 
			catch (Exception e) 
			{
				return null;
			}
		}

		@Override
		public void func_212244_a(LMArgumentFirst argument, JsonObject json)
		{
		}
	}
	
}
