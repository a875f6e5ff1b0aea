/*
 * Declares a generic value source contract; it has only method signatures and no behaviour.
 */
package api;

public interface ValueSource<Z> {

    Z get();
    int size();
    void reset();
    Class<Z> getValueClass();
}
