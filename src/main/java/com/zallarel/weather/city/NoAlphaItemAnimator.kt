package com.zallarel.weather.city

import androidx.recyclerview.widget.DefaultItemAnimator

/**
 * Item animator of the city grid: inserts, moves and removals animate as usual, but a changed
 * cell is redrawn in place instead of cross-fading, so expanding a street row doesn't flash.
 */
class NoAlphaItemAnimator : DefaultItemAnimator() {
    init {
        supportsChangeAnimations = false
    }
}
