/*
 * A ThreadFactory that builds threads from the JDK default factory and gives every thread the same
 * fixed name. It wraps each task so the thread moves to the default Android priority before
 * running it.
 */
package threading;

import android.os.Process;

import com.google.android.gms.common.internal.Preconditions;

import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class NamedThreadFactory implements ThreadFactory {

    private final ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
    private final String threadName;

    public NamedThreadFactory(String name) {
        // A null name fails when the factory is built rather than when a thread is created.
        Preconditions.checkNotNull(name, "Name must not be null");
        this.threadName = name;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        // Wrap the task so it sets its thread priority before running
        Thread thread = defaultThreadFactory.newThread(new DefaultPriorityRunnable(runnable, Process.THREAD_PRIORITY_DEFAULT));
        thread.setName(threadName);
        return thread;
    }
}
