// Stand-in for Architectury's EventResult: whether a listener stops the event, and with which answer.
package dev.architectury.event;

public final class EventResult {
    private static final EventResult PASS = new EventResult(false, null);
    private static final EventResult TRUE = new EventResult(true, true);
    private static final EventResult FALSE = new EventResult(true, false);
    private final boolean interrupt;
    private final Boolean value;

    private EventResult(boolean interrupt, Boolean value) {
        this.interrupt = interrupt;
        this.value = value;
    }

    public static EventResult pass() { return PASS; }

    public static EventResult interruptTrue() { return TRUE; }

    public static EventResult interruptFalse() { return FALSE; }

    public boolean interruptsFurtherEvaluation() { return interrupt; }

    public boolean isFalse() { return Boolean.FALSE.equals(value); }
}
