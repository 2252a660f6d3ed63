// Stand-in for Brigadier: a running command's source.
package com.mojang.brigadier.context;

public record CommandContext<S>(S getSource) {
}
