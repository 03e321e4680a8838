// Stand-in for the wheel picker library's item text contract (com.github.gzuliyujiang.wheelview.contract.TextProvider).
package com.github.gzuliyujiang.wheelview.contract

interface TextProvider {
    fun provideText(): String
}
