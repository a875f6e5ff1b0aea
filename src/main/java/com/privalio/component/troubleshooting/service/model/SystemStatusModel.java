package com.privalio.component.troubleshooting.service.model;

/**
 * Body of the status page's status call; only its overall status is read.
 */
public final class SystemStatusModel {
    private Status status;

    public final Status getStatus() {
        return this.status;
    }

    /**
     * The overall status; its indicator is "none" while every system is operational.
     */
    public static final class Status {
        private String indicator;

        public final String getIndicator() {
            return this.indicator;
        }
    }
}
