// Stand-in for ADSuyiRewardVodAdInfo of the ADSuyi ad SDK (not served here): a loaded reward video ad; never produced here.
package cn.admobiletop.adsuyi.ad.data;

public class ADSuyiRewardVodAdInfo {
}
