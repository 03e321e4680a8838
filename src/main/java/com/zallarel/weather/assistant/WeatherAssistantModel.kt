/*
 * Declares an empty placeholder class with no members.
 */
package com.zallarel.weather.assistant

class WeatherAssistantModel
