/*
 * Stand-in for the host's (Bukkit's) scheduler: repeating tasks that run on server ticks. A task scheduled
 * with delay D first runs D ticks on (a delay of 0 runs on the next tick); one that throws is logged and goes on.
 */
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.plugin.Plugin;

public class BukkitScheduler {
	private final List<Task> tasks = new ArrayList<>();
	private long currentTick;
	private int lastId;

	private static final class Task {
		final int id;
		final Plugin plugin;
		final Runnable runnable;
		final long period;
		long nextRun;

		Task(int id, Plugin plugin, Runnable runnable, long nextRun, long period) {
			this.id = id;
			this.plugin = plugin;
			this.runnable = runnable;
			this.nextRun = nextRun;
			this.period = period;
		}
	}

	public int scheduleSyncRepeatingTask(Plugin plugin, Runnable task, long delay, long period) {
		tasks.add(new Task(++lastId, plugin, task, currentTick + Math.max(delay, 1), period));
		return lastId;
	}

	public void cancelTasks(Plugin plugin) {
		tasks.removeIf(t -> t.plugin == plugin);
	}

	public void tick(Logger logger) {
		currentTick++;
		for (Task task : new ArrayList<>(tasks)) {
			if (task.nextRun <= currentTick && tasks.contains(task)) {
				task.nextRun = currentTick + task.period;
				try {
					task.runnable.run();
				} catch (RuntimeException e) {
					logger.log(Level.WARNING, "Task #" + task.id + " for " + task.plugin.getName() + " generated an exception", e);
				}
			}
		}
	}
}
