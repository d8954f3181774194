// Stand-in for Minecraft's server: the tasks it runs on its own thread.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;
import java.util.concurrent.Executor;

public class MinecraftServer implements Executor {
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    @Override
    public void execute(Runnable task) {
        tasks.add(task);
    }

    /** One server tick's worth: runs the tasks queued so far. */
    public void runTasks() {
        for (Runnable task; (task = tasks.poll()) != null; )
            task.run();
    }
}
