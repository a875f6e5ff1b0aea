/*
 * Three notifications, one of which delivers a ReturnReason; the other two take no arguments.
 */
package app.bike3;

import app.ride.events.ReturnReason;

public interface RequestListener {
    void onRequest();

    void onCancel();

    void onResponse(ReturnReason returnReason);
}
