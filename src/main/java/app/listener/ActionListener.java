/*
 * Callback pair for a primary action and a secondary action.
 */
package app.listener;

public interface ActionListener {
   void onPrimaryAction();

   void onSecondaryAction();
}
