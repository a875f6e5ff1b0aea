/*
 * Single no-argument callback through which an implementor receives refresh requests.
 */
package app.listeners;

public interface RefreshListener {
    void onRefresh();}
