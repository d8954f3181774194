/*
 * Drives the settings screen: it opens it with the G key, then clicks its buttons and reads back
 * both the label and the setting stored on the held pickaxe.
 */
package torbelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;
import torbelio.item.DeveloperPickaxeItem;

class ScreenTest {
    @Test
    void gOpensTheSettingsOnlyWithThePickaxeInTheMainHand() {
        Host.fresh();
        // While a stone block is held, pressing G must open nothing, so the current screen stays
        // null.
        Host.run("hold stone", "press G");
        assertNull(Host.GAME.client.field_1755);
        assertTrue(Host.run("give", "press G", "screen").startsWith(
                "Developer Pickaxe Settings\nConfigure your Developer Pickaxe\nFortune III: OFF\n"));
    }

    @Test
    void efficiencyCyclesFromFiveThroughOneToFive() {
        Host.fresh();
        Host.run("press G");
        // There are six clicks on a fresh pickaxe. The first gives 1, so the level starts at 5,
        // and the last shows it wrapping from 5 back to 1.
        for (int level : new int[] {1, 2, 3, 4, 5, 1}) {
            assertEquals("clicked, now Efficiency Level: " + level + "\n", Host.run("click Efficiency"));
            assertEquals(level, DeveloperPickaxeItem.getEfficiencyLevel(Host.GAME.player.method_6047()));
        }
    }

    @Test
    void eachToggleSwitchesOnThenOffWithTheScreenOpen() {
        Host.fresh();
        Host.run("press G");
        // The screen opened above stays open for all twelve clicks. After each label's second
        // click, the tooltip must show no setting still on.
        for (String label : List.of("Fortune III", "Silk Touch", "9x9 Mining", "Unobtainables", "Vein Mine", "Insta-Mine")) {
            assertEquals("clicked, now " + label + ": ON\n", Host.run("click " + label));
            assertEquals("clicked, now " + label + ": OFF\n", Host.run("click " + label));
        }
        assertFalse(Host.run("tooltip").contains(": ON"));
    }
}
