package torbelio;

import standin.Game;

/** The stand-in host, with the mod started once for all tests, as the game starts it. */
final class Host {
    static final Game GAME = start();

    private static Game start() {
        try {
            return new Game();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** A fresh pickaxe from the Tools tab in the main hand, facing north, no screen open, an empty world. */
    static void fresh() {
        GAME.world.blocks.clear();
        GAME.world.drops.clear();
        GAME.client.method_1507(null);
        run("give", "face north");
    }

    /** Runs each command in turn and returns what the last one printed. */
    static String run(String... commands) {
        String out = "";
        for (String command : commands)
            out = GAME.command(command);
        return out;
    }
}
