// Stand-in for Brigadier's message: text to show, e.g. why a command failed.
package com.mojang.brigadier;

public interface Message {
    String getString();
}
