package threading;

final class BackgroundPriorityRunnable implements Runnable {

    private final Runnable delegate;

    public BackgroundPriorityRunnable(Runnable delegate, int priority) {
        this.delegate = delegate;
    }
    @Override
    public final void run() {
        // Sets the calling thread, meaning the worker thread, to Android's default priority (0)
        // before the task runs.
        android.os.Process.setThreadPriority(0);
        this.delegate.run();
    }
}
