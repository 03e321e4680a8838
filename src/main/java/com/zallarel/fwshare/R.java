package com.zallarel.fwshare;

/**
 * Class containing resource IDs used by fwshare module.
 */
public final class R {
  /**
   * Drawables used by fwshare module.
   */
  public static final class drawable {
    public static final int popup_background;

    static {
      popup_background = 2131231966;
    }
  }

  /**
   * IDs used by fwshare module.
   */
  public static final class id {
    public static final int cancel;

    public static final int download;

    public static final int grid;

    public static final int qq_friend;

    public static final int wechat;

    static {
      cancel = 2131296947;
      download = 2131297208;
      grid = 2131297418;
      qq_friend = 2131299331;
      wechat = 2131300500;
    }
  }

  /**
   * Layouts used by fwshare module.
   */
  public static final class layout {
    public static final int share_popup_layout;

    static {
      share_popup_layout = 2131493904;
    }
  }

  /**
   * Mipmaps used by fwshare module.
   */
  public static final class mipmap {
    public static final int icon_share_download = 2131689975;

    public static final int icon_share_wechat;

    static {
      icon_share_wechat = 2131689977;
    }
  }
}
