/*
 * Timer task that forwards each check tick to BleScanner.onCheckTick.
 */
package bluetooth;

import java.util.TimerTask;

class CheckResultTask : TimerTask() {
    override fun run() {
        BleScanner.onCheckTick()
    }
}
