// Stand-in for ADSuyiExtraParams of the ADSuyi ad SDK (not served here): options for an ad request.
package cn.admobiletop.adsuyi.ad.entity;

/**
 * Holds the size and the mute flag, but unlike the SDK, no ad request here uses them.
 */
public class ADSuyiExtraParams {
    private final ADSuyiAdSize adSize;
    private final boolean nativeAdPlayWithMute;

    private ADSuyiExtraParams(Builder builder) {
        adSize = builder.adSize;
        nativeAdPlayWithMute = builder.nativeAdPlayWithMute;
    }

    public static class Builder {
        private ADSuyiAdSize adSize;
        private boolean nativeAdPlayWithMute;

        public Builder adSize(ADSuyiAdSize adSize) {
            this.adSize = adSize;
            return this;
        }

        public Builder nativeAdPlayWithMute(boolean mute) {
            nativeAdPlayWithMute = mute;
            return this;
        }

        public ADSuyiExtraParams build() {
            return new ADSuyiExtraParams(this);
        }
    }
}
