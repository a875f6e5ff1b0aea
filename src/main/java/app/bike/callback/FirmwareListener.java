/*
 * BaseView callbacks for a finished firmware check and for update-state changes passed as a
 * nullable Boolean.
 */
package app.bike.callback;

import app.base2.BaseView;

public interface FirmwareListener extends BaseView {
    void onFirmwareChecked();
    void onUpdateStateChanged(Boolean isUpdating);
}
