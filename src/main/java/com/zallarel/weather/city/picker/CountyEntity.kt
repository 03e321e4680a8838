package com.zallarel.weather.city.picker

/**
 * A leaf node of the address tree that adds nothing to AddressEntity.
 */
class CountyEntity: AddressEntity()
