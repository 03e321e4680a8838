/*
 * Empty view model for the sign-in screen; it adds nothing to BaseViewModel.
 */
package com.zallarel.weather.signIn

import com.zallarel.weather.base.BaseViewModel

class SignInViewModel : BaseViewModel() {
}
