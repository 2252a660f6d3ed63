// Stand-in for DataFixerUpper.
package com.mojang.serialization;

import java.util.function.Function;

public record MapCodec<A>(Function<?, A> constructor) {
}
