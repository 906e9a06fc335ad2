// Stand-in for NeoForge's FMLClientSetupEvent, posted on the mod bus after common setup on the client.
package net.neoforged.fml.event.lifecycle;

import java.util.concurrent.Executor;

public class FMLClientSetupEvent extends ParallelDispatchEvent {
    public FMLClientSetupEvent(Executor workQueue) { super(workQueue); }
}
