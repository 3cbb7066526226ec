// Stand-in for Brigadier's parse results: where reading a line ended and where completion goes.
package com.mojang.brigadier;

import com.mojang.brigadier.context.CommandContext;
import com.mojang.brigadier.exceptions.CommandSyntaxException;
import com.mojang.brigadier.tree.CommandNode;

public class ParseResults<S> {
    CommandContext<S> context;
    CommandNode<S> node;
    CommandNode<S> completing;
    int completeAt;
    CommandSyntaxException error;
}
