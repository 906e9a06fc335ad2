// Stand-in for Architectury's EventResult: whether a listener stops the event.
package dev.architectury.event;

/**
 * Has only pass and interruptFalse, unlike Architectury's fuller set.
 */
public final class EventResult {
    private static final EventResult PASS = new EventResult(false);
    private static final EventResult FALSE = new EventResult(true);
    private final boolean interrupt;

    private EventResult(boolean interrupt) {
        this.interrupt = interrupt;
    }

    public static EventResult pass() { return PASS; }

    public static EventResult interruptFalse() { return FALSE; }

    public boolean interruptsFurtherEvaluation() { return interrupt; }
}
