// Stand-in for Brigadier's node builder: fills in its node's command and children.
package com.mojang.brigadier.builder;

import com.mojang.brigadier.Command;
import com.mojang.brigadier.arguments.ArgumentType;
import com.mojang.brigadier.tree.CommandNode;

public abstract class ArgumentBuilder<S, T extends ArgumentBuilder<S, T>> {
    private final CommandNode<S> node;

    protected ArgumentBuilder(String name, ArgumentType<?> type) {
        node = new CommandNode<>(name, type);
    }

    public T then(ArgumentBuilder<S, ?> child) {
        node.addChild(child.build());
        return self();
    }

    public T executes(Command<S> command) {
        node.setCommand(command);
        return self();
    }

    /**
     * Returns the one node made in the constructor on every call, where Brigadier builds a fresh
     * node each time.
     */
    public CommandNode<S> build() {
        return node;
    }

    @SuppressWarnings("unchecked")
    private T self() {
        return (T) this;
    }
}
