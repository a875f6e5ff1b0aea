/*
 * Declares a source of system status models, delivered as an RxJava Observable; no implementation
 * is fixed here.
 */
package app.status2;

import com.privalio.component.troubleshooting.service.model.SystemStatusModel;

import io.reactivex.Observable;

public interface StatusProvider {
    Observable<SystemStatusModel> getStatus();
}
