/*
 * Two callbacks: one asks for a refresh, one reports a dismissal.
 */
package app.listener;

public interface RefreshListener {
   void onRefresh();

   void onDismiss();
}
