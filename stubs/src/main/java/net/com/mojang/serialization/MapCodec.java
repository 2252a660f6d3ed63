// Stand-in for DataFixerUpper: a block's codec, kept as the constructor it builds blocks with.
package com.mojang.serialization;

import java.util.function.Function;

public record MapCodec<A>(Function<?, A> constructor) {
}
