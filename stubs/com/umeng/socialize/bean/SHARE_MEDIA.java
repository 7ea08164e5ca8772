// Stand-in for SHARE_MEDIA of the Umeng share SDK (not served here): the share-target type; the app names no target yet.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
}
