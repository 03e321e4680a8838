package com.zallarel.ffad;

/**
 * Class containing resource IDs used by ffad module.
 */
public final class R {
  /**
   * IDs used by ffad module.
   */
  public static final class id {
    public static final int ad_express = 2131296369;
  }

  /**
   * Layouts used by ffad module.
   */
  public static final class layout {
    public static final int native_ad_express = 2131493818;
  }
}
