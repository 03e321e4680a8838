package com.zallarel.fwstatistic;

/**
 * Class containing resource IDs used by fwstatistic module.
 */
public final class R {
}
