/*
 * Lets Dagger obtain an Executor from AppModule's main-thread executor, rejecting a null result.
 */
package app.di;

import java.util.concurrent.Executor;

public final class ExecutorFactory implements dagger.internal.Provider {
    private final AppModule module;

    public ExecutorFactory(
            AppModule module) {
        this.module = module;
    }

    public static ExecutorFactory create(
            AppModule module) {
        return new ExecutorFactory(module);
    }

    public static Executor provideExecutor(
            AppModule module) {
        return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideMainExecutor());
    }

    /**
     * Each call invokes provideMainExecutor again, which builds a fresh Executor and Handler.
     */
    @Override
    public Executor get() {
        return provideExecutor(module);
    }
}
