/*
 * Holds one outfit entry of the wear card. It overrides equals and hashCode because a data class
 * compares an Array property by reference. Here the recommend array is compared element by
 * element, so two entries parsed separately from the same JSON compare equal.
 */
package com.zallarel.weather.assistant.cards.wear

data class WearContent(
    var title: String = "",
    var name: String = "",
    var cameraSwitch: Boolean = false,
    var value: String = "",
    var pic: String = "",
    var tip: String = "",
    var recommend: Array<WearRecommend?>? = null,
    /**
     * 处理过的穿搭建议
     */
    var recommendStr: String = "",
    var submitId: String? = null
) {
    // recommendStr is not part of equality or the hash
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as WearContent

        if (title != other.title) return false
        if (name != other.name) return false
        if (cameraSwitch != other.cameraSwitch) return false
        if (value != other.value) return false
        if (pic != other.pic) return false
        if (tip != other.tip) return false
        // Copied to a local because a mutable property cannot be smart-cast after the null check.
        val recommend = this.recommend
        if (recommend != null) {
            val otherRecommend = other.recommend ?: return false
            // contentEquals compares the arrays in order, using each WearRecommend's own equals,
            // and treats null slots as equal.
            if (!recommend.contentEquals(otherRecommend)) return false
        } else if (other.recommend != null) return false
        if (submitId != other.submitId) return false

        return true
    }

    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + cameraSwitch.hashCode()
        result = 31 * result + value.hashCode()
        result = 31 * result + pic.hashCode()
        result = 31 * result + tip.hashCode()
        // A null array adds 0, which keeps the hash consistent with equals, where two null arrays
        // are equal.
        result = 31 * result + (recommend?.contentHashCode() ?: 0)
        result = 31 * result + (submitId?.hashCode() ?: 0)
        return result
    }
}
