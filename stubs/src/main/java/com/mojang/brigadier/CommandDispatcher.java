// Stand-in for Brigadier's dispatcher: reads a line along the command tree, runs the command of
// the node it ends at, and lists completions for the word being typed.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.suggestion.Suggestion;
import com.mojang.brigadier.suggestion.Suggestions;
import com.mojang.brigadier.suggestion.SuggestionsBuilder;
import com.mojang.brigadier.tree.CommandNode;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CompletableFuture;

/**
 * Follows a single path without backtracking, while Brigadier tries every child and keeps the best
 * parse; there are no redirects, forks or requirements here.
 */
public class CommandDispatcher<S> {
    private final CommandNode<S> root = new CommandNode<>("", null);

    public void register(LiteralArgumentBuilder<S> command) {
        root.addChild(command.build());
    }

    public int execute(StringReader reader, S source) throws CommandSyntaxException {
        ParseResults<S> parse = parse(reader, source);
        if (parse.error != null) throw parse.error;
        if (parse.node.getCommand() == null) throw new CommandSyntaxException(() -> "Unknown or incomplete command");
        return parse.node.getCommand().run(parse.context);
    }

    // Words are split by single spaces; each goes to the first child of the node before it that
    // reads it up to a space or the end.
    public ParseResults<S> parse(StringReader reader, S source) {
        Map<String, Object> arguments = new HashMap<>();
        CommandNode<S> node = root, completing = root;
        int completeAt = reader.getCursor();
        CommandSyntaxException error = null;
        while (reader.canRead() && error == null) {
            int start = reader.getCursor();
            CommandNode<S> next = null;
            for (CommandNode<S> child : node.getChildren()) {
                reader.setCursor(start);
                try {
                    if (child.parse(reader, arguments) && reader.getCursor() > start && (!reader.canRead() || reader.peek() == ' ')) {
                        next = child;
                        break;
                    }
                } catch (CommandSyntaxException e) {
                    error = e;
                }
            }
            completing = node;
            completeAt = start;
            if (next == null) {
                reader.setCursor(start);
                String text = node == root ? "Unknown command" : "Incorrect argument for command";
                if (error == null) error = new CommandSyntaxException(() -> text);
            } else {
                error = null;
                node = next;
                if (reader.canRead()) {
                    reader.skip();
                    completing = node;
                    completeAt = reader.getCursor();
                }
            }
        }
        ParseResults<S> parse = new ParseResults<>();
        parse.context = new CommandContext<>(source, reader.getString(), arguments);
        parse.node = node;
        parse.completing = completing;
        parse.completeAt = completeAt;
        parse.error = error;
        return parse;
    }

    /**
     * Suggestions stay in child order with no sorting or dropping of duplicates, unlike Brigadier,
     * which merges them into one sorted set.
     */
    public CompletableFuture<Suggestions> getCompletionSuggestions(ParseResults<S> parse) {
        List<Suggestion> list = new ArrayList<>();
        for (CommandNode<S> child : parse.completing.getChildren()) {
            SuggestionsBuilder builder = new SuggestionsBuilder(parse.context.getInput(), parse.completeAt);
            list.addAll(child.listSuggestions(parse.context, builder).join().getList());
        }
        return CompletableFuture.completedFuture(new Suggestions(list));
    }
}
