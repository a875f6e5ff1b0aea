package app.action;

import g9.Action;

/**
 * Marker action without fields; its type alone signals a resume.
 */
public final class ResumeAction implements Action {
}
