// Stand-in for RewardVideoAD of the GDT ad SDK (not served here): the type only, as the app declares but never builds one.
package com.qq.e.ads.rewardvideo;

public class RewardVideoAD {
}
