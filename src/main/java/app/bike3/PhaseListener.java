/*
 * Three no-argument notifications that an implementer must all provide.
 */
package app.bike3;

public interface PhaseListener {
    void onPhaseBegin();

    void onPhaseWait();

    void onPhaseEnd();
}
