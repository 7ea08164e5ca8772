// Stand-in for ADSuyiAdSize of the ADSuyi ad SDK (not served here): a requested ad size in pixels.
package cn.admobiletop.adsuyi.ad.entity;

public class ADSuyiAdSize {
    private final int width;
    private final int height;

    public ADSuyiAdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
