// Stand-in for Brigadier, with literal nodes only.
package com.mojang.brigadier;

import com.mojang.brigadier.builder.LiteralArgumentBuilder;
import com.mojang.brigadier.context.CommandContext;

public final class CommandDispatcher<S> {
    private final LiteralArgumentBuilder<S> root = LiteralArgumentBuilder.literal("");

    public void register(LiteralArgumentBuilder<S> command) {
        root.then(command);
    }

    public int execute(String input, S source) {
        LiteralArgumentBuilder<S> node = root;
        for (String word : input.split(" ")) {
            if (node != null) node = node.children.get(word);
        }
        if (node == null || node.command == null) {
            // Brigadier throws CommandSyntaxException here; this stub throws
            // IllegalArgumentException instead.
            throw new IllegalArgumentException("Unknown or incomplete command: " + input);
        }
        return node.command.run(new CommandContext<>(source));
    }
}
