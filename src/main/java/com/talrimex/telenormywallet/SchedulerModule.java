/*
 * Dagger module that supplies a computation scheduler and a main-thread scheduler, and combines
 * both into the Schedulers object handed to consumers. Every provider is a singleton, so the
 * computation thread pool is created once per component.
 */
package com.talrimex.telenormywallet;

import javax.inject.Singleton;

import dagger.Provides;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import rx.Scheduler;

@ModuleComponent
@Includes(ParentComponent.class)
public class SchedulerModule {
    public SchedulerModule() {
    }

    @Provides
    @Computation
    @Singleton
    public Scheduler provideComputationScheduler() {
        // Leaves one processor free but never drops below one thread. For example, 8 processors
        // give a fixed pool of 7 threads, while 1 or 2 processors give a single-thread executor.
        int threads = Math.max(1, Runtime.getRuntime().availableProcessors() - 1);
        if (threads == 1) {
            return rx.schedulers.Schedulers.from(Executors.newSingleThreadExecutor());
        } else {
            Executor executor = Executors.newFixedThreadPool(threads);
            return rx.schedulers.Schedulers.from(executor);
        }
    }

    @Provides
    @Main
    @Singleton
    public Scheduler provideMainScheduler() {
        return MainThreadSchedulers.mainThread();
    }

    @Provides
    @Singleton
    public Schedulers provideCallAdapter(@Main Scheduler mainScheduler, @Computation Scheduler computationScheduler) {
        return new SchedulersImpl(mainScheduler, computationScheduler);
    }
}
