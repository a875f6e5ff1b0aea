package app.status2;

import com.privalio.component.troubleshooting.service.model.SystemStatusModel;

import io.reactivex.m_2;

/**
 * Takes no arguments; each implementation alone decides which status is reported.
 */
public interface StatusProvider {
    m_2<SystemStatusModel> getStatus();
}
