/*
 * Five no-argument notifications, all of which an implementer must supply.
 */
package app.bike3;

public interface EventSink {
    void onOpen();

    void onRefresh();

    void onClose();

    void onUpdate();

    void onReset();
}
