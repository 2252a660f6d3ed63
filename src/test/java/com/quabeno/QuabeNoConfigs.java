package com.quabeno;

import com.quabeno.config.QuabeNoConfig;

/** Settings for tests, set through the config values as the mod reads them. */
final class QuabeNoConfigs {
    /** No chunk load rolls a natural vault, so only the ones a test makes are there. */
    static void noRolls() {
        QuabeNoConfig.DAY_CHANCE.set(0.0);
        QuabeNoConfig.NIGHT_CHANCE.set(0.0);
    }

    private QuabeNoConfigs() {}
}
