// Stand-in for Architectury's Event: a listener list whose invoker calls the listeners in order.
package dev.architectury.event;

public interface Event<T> {
    T invoker();

    void register(T listener);
}
