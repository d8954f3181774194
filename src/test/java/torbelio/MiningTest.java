/*
 * Checks the mining speed the held pickaxe reports as its settings change, and which blocks it may
 * harvest, through host commands.
 */
package torbelio;

import static org.junit.jupiter.api.Assertions.assertEquals;

import org.junit.jupiter.api.Test;

class MiningTest {
    @Test
    void speedFollowsEfficiencyAndInstaMineOnlyForThePickaxe() {
        Host.fresh();
        // Settings sent here stay on the held pickaxe for the rest of the test. The expected
        // speeds, 35 on a fresh pickaxe and 14 at efficiency two, fit seven per level.
        assertEquals("speed 14.0\n", Host.run("send efficiency 2", "speed stone"));
        assertEquals("speed 1000.0\n", Host.run("send insta_mine 1", "speed stone"));
        // Insta-mine is still on here, yet bedrock stays at 1.0 until allow_unobtainable is sent
        // as well.
        assertEquals("speed 1.0\n", Host.run("speed bedrock"));
        assertEquals("speed 1000.0\n", Host.run("send allow_unobtainable 1", "speed bedrock"));
        assertEquals("speed 1.0\n", Host.run("hold stone", "speed stone"));
    }

    @Test
    void harvestsUnobtainablesOnlyWithTheSetting() {
        Host.fresh();
        assertEquals("can harvest true\n", Host.run("harvest stone"));
        assertEquals("can harvest false\n", Host.run("harvest jigsaw"));
        assertEquals("can harvest true\n", Host.run("send allow_unobtainable 1", "harvest jigsaw"));
    }

    @Test
    void theTabsStackReadsLikeTheDefaultStack() {
        Host.fresh();
        assertEquals("speed 35.0\n", Host.run("speed stone"));
        String fromTab = Host.run("tooltip advanced");
        // The default stack replaces the one taken from the Tools tab, and it must give the same
        // speed and advanced tooltip.
        Host.GAME.player.mainHand = DeveloperPickaxe.DEVELOPER_PICKAXE_ITEM.method_7854();
        assertEquals("speed 35.0\n", Host.run("speed stone"));
        assertEquals(fromTab, Host.run("tooltip advanced"));
    }
}
