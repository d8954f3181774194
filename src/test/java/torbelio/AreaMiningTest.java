package torbelio;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

class AreaMiningTest {
    /** Breaks the centre of a 9x9 stone wall across the player's view, with bedrock at its bottom middle. */
    private static String mine(String facing, String... settingsOn) {
        // Each call gives a new pickaxe, so settings switched on by an earlier call to mine do not
        // carry into this one.
        Host.fresh();
        for (String setting : settingsOn)
            Host.run("send " + setting + " 1");
        // North makes the wall span x from -4 to 4 at z 0; any other facing spans z from -4 to 4
        // at x 0. With y 60 to 68 that is 81 cells, 80 of them stone once bedrock takes one,
        // centred on the broken block at y 64.
        Host.run("face " + facing, facing.equals("north") ? "fill -4 60 0 4 68 0 stone" : "fill 0 60 -4 0 68 4 stone",
                "fill 0 60 0 0 60 0 bedrock", "break 0 64 0");
        return Host.run("world");
    }

    @Test
    void breaksTheSquareOnThePlaneFacedOnlyWhileOn() {
        assertEquals("blocks: {bedrock=1}\ndrops: {1 stone=80}\n", mine("north", "area_mining"));
        assertEquals("blocks: {bedrock=1}\ndrops: {1 stone=80}\n", mine("east", "area_mining"));
        // Without area_mining only the broken centre goes: 80 stone less one leaves 79, and one
        // stack of one stone drops.
        assertEquals("blocks: {bedrock=1, stone=79}\ndrops: {1 stone=1}\n", mine("north"));
    }

    @Test
    void takesUnobtainablesOnlyWithTheSettingEvenWithInstaMine() {
        assertEquals("blocks: {}\ndrops: {1 bedrock=1, 1 stone=80}\n", mine("north", "area_mining", "allow_unobtainable"));
        assertEquals("blocks: {bedrock=1}\ndrops: {1 stone=80}\n", mine("north", "area_mining", "insta_mine"));
    }

    @Test
    void fortuneDropsOneToFourOfEachBlock() {
        mine("north", "area_mining", "fortune");
        assertTrue(Host.GAME.world.drops.stream().allMatch(stack -> stack.method_7947() >= 1 && stack.method_7947() <= 4));
        // At least one of the 80 stacks must exceed one, so fortune is seen to add drops and not
        // merely keep them at one.
        assertTrue(Host.GAME.world.drops.stream().anyMatch(stack -> stack.method_7947() > 1));
    }
}
