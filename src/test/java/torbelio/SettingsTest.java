/*
 * Sends setting messages through the host and checks which of them change the held pickaxe.
 */
package torbelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_9334;
import org.junit.jupiter.api.Test;
import torbelio.item.DeveloperPickaxeItem;

class SettingsTest {
    @Test
    void theReceiverSwitchesOnlyForOneAndKeepsEfficiencyInRange() {
        Host.fresh();
        assertTrue(DeveloperPickaxeItem.hasFortune(held("send fortune 1")));
        // Only the value 1 turns fortune on: 2 leaves it off, and a later -1 turns an earlier 1
        // off again.
        assertFalse(DeveloperPickaxeItem.hasFortune(held("send fortune 2")));
        assertFalse(DeveloperPickaxeItem.hasFortune(held("send fortune 1", "send fortune -1")));
        // Sending 0 and then 6 leaves the level at 3. So out-of-range values are dropped, not
        // clamped, since clamping would end at 5.
        assertEquals(3, DeveloperPickaxeItem.getEfficiencyLevel(held("send efficiency 3", "send efficiency 0", "send efficiency 6")));
        String tooltip = Host.run("tooltip advanced");
        // Fortune is off at this point, so the capitalised name must leave the tooltip unchanged
        // for names to match case-sensitively.
        assertEquals(tooltip, Host.run("send Fortune 1", "tooltip advanced"));
        assertNull(held("hold stone", "send fortune 1").method_58694(class_9334.field_49628));
    }

    private static net.minecraft.class_1799 held(String... commands) {
        Host.run(commands);
        return Host.GAME.player.method_6047();
    }
}
