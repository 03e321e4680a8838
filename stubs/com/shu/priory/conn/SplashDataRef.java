// Stand-in for the iFlytek ad SDK (com.shu.priory): no ad service here, so loads answer "no ad".
package com.shu.priory.conn;

public class SplashDataRef {
}
