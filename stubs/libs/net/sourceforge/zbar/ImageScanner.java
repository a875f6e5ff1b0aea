// Stand-in for ZBar's ImageScanner (me.dm7.barcodescanner:zbar 1.9.8, net.sourceforge.zbar), whose
// decoder is native code in libzbarjni.so, an Android-only build that no JVM here can load. There is
// no decoder here: it keeps the configuration it is given, and a scan finds no symbol (0), so
// ZBarScannerView never asks for results.
package net.sourceforge.zbar;

import java.util.HashMap;
import java.util.Map;

public class ImageScanner {
    private final Map<String, Integer> config = new HashMap<>();

    public void setConfig(int symbology, int config, int value) {
        this.config.put(symbology + ":" + config, value);
    }

    public int scanImage(Image image) {
        return 0;
    }
}
