/*
 * Reads the held pickaxe's tooltip through the host, in plain and advanced form, as settings are
 * switched.
 */
package torbelio;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class TooltipTest {
    @Test
    void showsTranslatedLinesTheBedrockLineOnlyWithInstaMineAndUnobtainablesAndDebugOnlyWhenAdvanced() {
        Host.fresh();
        String tooltip = Host.run("tooltip");
        assertTrue(tooltip.startsWith("Developer Pickaxe\nA pickaxe for developers, with settings of its own\n"
                + "Durability fixed at 9999\nPress G to open its settings\n━━━ Current Settings ━━━\n"), tooltip);
        assertFalse(tooltip.contains("Mines bedrock") || tooltip.contains("Debug"));
        // Insta-mine alone adds no bedrock line. With allow_unobtainable also on the line appears,
        // and switching insta-mine off removes it again, so the line needs both settings.
        assertFalse(Host.run("send insta_mine 1", "tooltip").contains("Mines bedrock"));
        // The advanced debug lines follow. Durability shows 9999/9999 because nothing wears the
        // tool down, and the speed is 1000.0 from insta-mine.
        assertTrue(Host.run("send allow_unobtainable 1", "tooltip advanced").endsWith("Mines bedrock and other unobtainable blocks "
                + "instantly\n━━━ Debug Info ━━━\nDurability: 9999/9999\nMining Speed: 1000.0\n"));
        assertFalse(Host.run("send insta_mine 0", "tooltip").contains("Mines bedrock"));
    }
}
