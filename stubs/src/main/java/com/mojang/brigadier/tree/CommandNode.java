// Stand-in for Brigadier's command tree node: a literal word (no type) or a typed argument.
package com.mojang.brigadier.tree;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.StringReader;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

public class CommandNode<S> {
    private final String name;
    private final ArgumentType<?> type;
    private final Map<String, CommandNode<S>> children = new LinkedHashMap<>();
    private Command<S> command;

    public CommandNode(String name, ArgumentType<?> type) {
        this.name = name;
        this.type = type;
    }

    public Command<S> getCommand() {
        return command;
    }

    public void setCommand(Command<S> command) {
        this.command = command;
    }

    public Collection<CommandNode<S>> getChildren() {
        return children.values();
    }

    // A later child of the same name replaces the earlier one.
    public void addChild(CommandNode<S> child) {
        children.put(child.name, child);
    }

    // Reads this node's word, an argument's value into arguments; false if a literal differs.
    public boolean parse(StringReader reader, Map<String, Object> arguments) throws CommandSyntaxException {
        if (type != null) {
            arguments.put(name, type.parse(reader));
        } else if (reader.getRemaining().startsWith(name)) {
            reader.setCursor(reader.getCursor() + name.length());
        } else {
            return false;
        }
        return true;
    }

    public CompletableFuture<Suggestions> listSuggestions(CommandContext<S> context, SuggestionsBuilder builder) {
        if (type != null) return type.listSuggestions(context, builder);
        if (name.startsWith(builder.getRemaining())) builder.suggest(name);
        return builder.buildFuture();
    }
}
