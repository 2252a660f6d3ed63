// Stand-in for Minecraft.
package net.minecraft.world.level.storage.loot;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.storage.loot.parameters.*;

public class LootParams {
    final ServerLevel level;

    private LootParams(ServerLevel level) { this.level = level; }

    public static class Builder {
        private final ServerLevel level;

        public Builder(ServerLevel level) { this.level = level; }

        /**
         * Ignores the value; Minecraft stores it and create checks the set's required parameters.
         */
        public <T> Builder withParameter(LootContextParams<T> param, T value) { return this; }

        public LootParams create(LootContextParamSets set) { return new LootParams(level); }
    }
}
