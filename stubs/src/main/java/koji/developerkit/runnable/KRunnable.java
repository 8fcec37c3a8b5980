// Stand-in for koji.developerkit's KRunnable.
package koji.developerkit.runnable;

import java.util.function.Consumer;

import org.bukkit.Bukkit;
import org.bukkit.plugin.java.JavaPlugin;

public class KRunnable {
    private final Consumer<KRunnable> task;

    public KRunnable(Consumer<KRunnable> task) {
        this.task = task;
    }

    public void runTaskLater(JavaPlugin plugin, long delay) {
        Bukkit.getScheduler().runTaskLater(plugin, () -> task.accept(this), delay);
    }
}
