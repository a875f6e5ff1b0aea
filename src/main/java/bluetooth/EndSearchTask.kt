/*
 * Timer task that forwards each end tick to BleScanner.onEndTick.
 */
package bluetooth;

import java.util.TimerTask;

class EndSearchTask : TimerTask() {
    override fun run() {
        BleScanner.onEndTick()
    }
}
