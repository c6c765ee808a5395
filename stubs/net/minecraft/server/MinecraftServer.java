// Stand-in for Minecraft's server: tasks handed to execute wait for the server thread's tick.
package net.minecraft.server;

import java.util.ArrayDeque;
import java.util.Queue;

public class MinecraftServer {
    private final Queue<Runnable> tasks = new ArrayDeque<>();

    public void execute(Runnable task) { tasks.add(task); }

    /** The server thread's tick: runs the queued tasks. */
    public void runTasks() {
        while (!tasks.isEmpty()) tasks.poll().run();
    }
}
