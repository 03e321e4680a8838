/*
 * Holds one lazily created instance per helper, built from the argument of the first getInstance
 * call. It uses double-checked locking on a volatile field.
 */
package com.zallarel.weather.utils

open class SingleTonHelper<T, in A>(creator: (A) -> T) {
    private var creator: ((A) -> T)? = creator

    @Volatile
    private var instance: T? = null

    fun getInstance(arg: A): T {
        val existing = instance
        if (existing != null) {
            return existing
        }

        return synchronized(this) {
            val existingLocked = instance
            if (existingLocked != null) {
                existingLocked
            } else {
                // Later callers' arguments are ignored once an instance exists.
                val created = creator!!(arg)
                instance = created
                // Dropping the creator frees whatever it captured; the null instance check keeps
                // it from being called again.
                creator = null
                created
            }
        }
    }
}
