// Stand-in for UMeng share (com.umeng.socialize): WeChat is not installed here, so a share answers an error.
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN
}
