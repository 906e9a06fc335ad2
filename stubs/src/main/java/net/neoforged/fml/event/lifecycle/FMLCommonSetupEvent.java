// Stand-in for NeoForge's FMLCommonSetupEvent, posted on the mod bus after registration.
package net.neoforged.fml.event.lifecycle;

import java.util.concurrent.Executor;

public class FMLCommonSetupEvent extends ParallelDispatchEvent {
    public FMLCommonSetupEvent(Executor workQueue) { super(workQueue); }
}
