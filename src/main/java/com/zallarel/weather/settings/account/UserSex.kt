/*
 * Maps user sex to the integer codes -1, 0 and 1.
 */
package com.zallarel.weather.settings.account

enum class UserSex(val value: Int) {
    SEX_UNKNOWN(-1),
    FEMALE(0),
    MALE(1);

    companion object {
        /**
         * Shifts the code by one over declaration order. For example, -1 gives SEX_UNKNOWN, 0
         * gives FEMALE, 1 gives MALE, and 2 or more gives SEX_UNKNOWN.
         */
        fun valueOf(value: Int): UserSex {
            return if (value >= values().size - 1) {
                SEX_UNKNOWN
            } else {
                values()[value + 1]
            }
        }
    }
}
