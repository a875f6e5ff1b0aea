/*
 * BaseView callbacks for light and alarm toggles, plus retry and dismiss.
 */
package app.bike.callback;

import app.base2.BaseView;

public interface ZenvoTecListener extends BaseView, RetryListener {
    void onLightChanged(boolean isLightOn);
    void onAlarmChanged(boolean isAlarmOn);
}
