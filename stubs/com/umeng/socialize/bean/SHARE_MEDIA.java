// Stand-in for SHARE_MEDIA of the Umeng share SDK (not served here): the share-target type; MORE is the system share sheet.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    MORE
}
