/*
 * The reload bonus stays on unless the property is exactly "false", and the property is reread on
 * every call.
 */
package org.lanlafen.passiveintegration.config;

import java.util.function.Supplier;

public class CgmConfig {
    // Off with -Dpassiveintegration.enableReloadIntervalBonus=false
    public static final Supplier<Boolean> ENABLE_RELOAD_INTERVAL_BONUS =
        () -> !"false".equals(System.getProperty("passiveintegration.enableReloadIntervalBonus"));
}
