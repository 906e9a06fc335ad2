// Stand-in for NeoForge's ParallelDispatchEvent: setup events whose enqueued work the loader runs after the event.
package net.neoforged.fml.event.lifecycle;

import net.neoforged.bus.api.Event;

import java.util.concurrent.CompletableFuture;
import java.util.concurrent.Executor;

public abstract class ParallelDispatchEvent extends Event {
    private final Executor workQueue;

    protected ParallelDispatchEvent(Executor workQueue) { this.workQueue = workQueue; }

    public CompletableFuture<Void> enqueueWork(Runnable work) {
        CompletableFuture<Void> done = new CompletableFuture<>();
        workQueue.execute(() -> {
            work.run();
            done.complete(null);
        });
        return done;
    }
}
