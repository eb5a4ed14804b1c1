/*
 * Holds the mod id and the shared logger, and offers init as the common entry point, which only
 * hands off to item registration.
 */
package ch.renrivex.totm;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class Totm {
    public static final String MOD_ID = "treasure_of_the_millionaire";
    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    public static void init() {
        ModItems.init();
    }
}
