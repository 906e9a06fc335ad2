// Stand-in for Architectury's ClientRawInputEvent: mouse scroll, stoppable by a listener's EventResult.
package dev.architectury.event.events.client;

import dev.architectury.event.Event;
import dev.architectury.event.EventFactory;
import dev.architectury.event.EventResult;
import net.minecraft.client.Minecraft;

public interface ClientRawInputEvent {
    Event<MouseScrolled> MOUSE_SCROLLED = EventFactory.createEventResult();

    interface MouseScrolled {
        EventResult mouseScrolled(Minecraft client, double amountX, double amountY);
    }
}
