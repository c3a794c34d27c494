package com.auth0.guardian;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.JobSchedulerImpl;
import android.app.Service;
import android.app.job.IJobCallback;
import android.app.job.IJobService;
import android.app.job.JobInfo;
import android.app.job.JobParameters;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.Context;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Binder;
import android.os.Bundle;
import android.os.Looper;
import android.os.PersistableBundle;

import androidx.core.app.JobIntentService;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.util.ReflectionHelpers;

import java.lang.reflect.Proxy;
import java.util.ArrayDeque;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The platform's job scheduler for JobIntentService work (Robolectric's drops the enqueued intents). It
 * keeps each enqueued work item and runs it as the platform does: the service is created and bound, its
 * job is started with the work to dequeue, and the service's own worker thread calls onHandleWork.
 */
public final class JobRunner extends JobSchedulerImpl {

    private final ArrayDeque<Object[]> queue = new ArrayDeque<>();

    private JobRunner(Context context) {
        super(context, null);
    }

    /** Makes this the app's job scheduler from now on. */
    public static JobRunner install(Application app) {
        JobRunner runner = new JobRunner(app);
        ((ShadowContextImpl) Shadow.extract(app.getBaseContext()))
                .setSystemService(Context.JOB_SCHEDULER_SERVICE, runner);
        ReflectionHelpers.<Map<?, ?>>getStaticField(JobIntentService.class, "sClassWorkEnqueuer").clear();
        return runner;
    }

    @Override
    public synchronized int enqueue(JobInfo job, JobWorkItem work) {
        queue.add(new Object[] {job, work});
        return RESULT_SUCCESS;
    }

    public synchronized boolean hasWork() {
        return !queue.isEmpty();
    }

    /** Runs the work enqueued so far, and what it enqueues in turn, one item at a time. */
    public void runAll() throws Exception {
        Object[] next;
        while ((next = poll()) != null) {
            run((JobInfo) next[0], (JobWorkItem) next[1]);
        }
    }

    private synchronized Object[] poll() {
        return queue.poll();
    }

    private void run(JobInfo job, JobWorkItem item) throws Exception {
        ServiceController<? extends Service> controller = Robolectric.buildService(
                Class.forName(job.getService().getClassName()).asSubclass(Service.class)).create();
        AtomicReference<JobWorkItem> work = new AtomicReference<>(item);
        Binder callback = new Binder();
        callback.attachInterface((IJobCallback) Proxy.newProxyInstance(IJobCallback.class.getClassLoader(),
                new Class<?>[] {IJobCallback.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "asBinder":
                            return callback;
                        case "dequeueWork":
                            return work.getAndSet(null);
                        case "completeWork":
                            return true;
                        default:
                            return null;
                    }
                }), "android.app.job.IJobCallback");
        IJobService.Stub.asInterface(controller.get().onBind(new Intent())).startJob(new JobParameters(callback,
                null, job.getId(), new PersistableBundle(), new Bundle(), null, 0, false, false, false, null,
                null, null));
        long end = System.currentTimeMillis() + 20_000;
        do {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
        } while ((work.get() != null || running(ReflectionHelpers.getField(controller.get(), "mCurProcessor")))
                && System.currentTimeMillis() < end);
        shadowOf(Looper.getMainLooper()).idle();
        controller.destroy();
    }

    /** The service's worker (an AsyncTask, never cleared on O and later) has not finished yet. */
    private static boolean running(AsyncTask<?, ?, ?> processor) {
        return processor != null && processor.getStatus() != AsyncTask.Status.FINISHED;
    }

    @Override
    public int schedule(JobInfo job) {
        return enqueue(job, null);
    }

    @Override
    public int scheduleAsPackage(JobInfo job, String packageName, int userId, String tag) {
        return enqueue(job, null);
    }

    @Override
    public void cancel(int jobId) {
    }

    @Override
    public void cancelAll() {
    }

    /** None: the app's start (AppStart) runs no work of this scheduler. */
    @Override
    public List<JobInfo> getAllPendingJobs() {
        return Collections.emptyList();
    }

    @Override
    public JobInfo getPendingJob(int jobId) {
        return null;
    }
}
