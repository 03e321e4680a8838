/*
 * Marks an item's place in a grid row; value isn't stored.
 */
package com.zallarel.components

enum class GridDecor(value: Int) {
    LEFT(1),
    MIDDLE(2),
    RIGHT(3),
    HEADER(4)
}
