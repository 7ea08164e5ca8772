// Stand-in for ADSuyiNativeAdInfo of the ADSuyi ad SDK (not served here): a loaded native ad; never produced here.
package cn.admobiletop.adsuyi.ad.data;

public class ADSuyiNativeAdInfo {
}
