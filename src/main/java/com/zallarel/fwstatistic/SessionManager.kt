/*
 * Holds a random UUID string as this process's replaceable session identifier.
 */
package com.zallarel.fwstatistic

import java.util.UUID

object SessionManager {
    var sessionId = UUID.randomUUID().toString()
}
