// Stand-in for ZBar's Image (me.dm7.barcodescanner:zbar 1.9.8, net.sourceforge.zbar), whose native
// half lives in libzbarjni.so, an Android-only build that no JVM here can load. It holds the frame
// ZBarScannerView hands over: size, format, pixel data and crop rectangle.
package net.sourceforge.zbar;

public class Image {
    private final int width;
    private final int height;
    private final String format;
    private byte[] data;
    private int[] crop;

    public Image(int width, int height, String format) {
        this.width = width;
        this.height = height;
        this.format = format;
        this.crop = new int[] {0, 0, width, height};
    }

    public void setData(byte[] data) {
        this.data = data;
    }

    public void setCrop(int x, int y, int width, int height) {
        this.crop = new int[] {x, y, width, height};
    }
}
