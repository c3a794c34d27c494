/*
 * A Runnable wrapper that sets the current thread to the default Android priority and then runs
 * the wrapped task on that same thread.
 */
package threading;

final class DefaultPriorityRunnable implements Runnable {

    private final Runnable delegate;

    public DefaultPriorityRunnable(Runnable delegate, int priority) {
        this.delegate = delegate;
    }
    @Override
    public final void run() {
        android.os.Process.setThreadPriority(android.os.Process.THREAD_PRIORITY_DEFAULT);
        this.delegate.run();
    }
}
