/*
 * Four notifications, one of which carries a ContactField; the other three take no arguments.
 */
package app.bike3;

import app.ride.events.ContactField;

public interface ErrorListener {
    void onError();

    void onDetail(ContactField contactField);

    void onRecover();

    void onIgnore();
}
