/*
 * Holds the string keys and codes shared by AliPay and WxPay, plus factories that return a new
 * builder on each call. Alipay codes are strings compared against the resultStatus entry of
 * payV2's map. WeChat statuses are ints carried in a broadcast whose action and extra names are
 * defined here. Two custom string codes report failures raised before WeChat opens.
 */
package com.zallarel.weather.pay

class PayUtils {
    companion object {
        const val TAG = "PayUtils"

        /**
         * 支付宝返回code
         */
        const val RESULT_STATUS = "resultStatus" // 支付宝返回code
        const val STATUS_SUCCESS = "9000"//支付成功
        const val STATUS_WAITING = "8000"//正在处理中
        const val STATUS_FAILED = "6000"//支付失败
        const val STATUS_CANCEL = "6001"//用户取消
        const val STATUS_NET_WORK_ERROR = "6002"//网络连接出错
        const val STATUS_REPEAT = "5000"//重复请求
        const val STATUS_OTHER = "6004"//其他
        /**
         * STATUS_OTHER and STATUS_UNKNOWN share "6004", so a comparison cannot tell them apart.
         */
        const val STATUS_UNKNOWN = "6004"//其他

        //微信广播使用
        const val WX_EXTRA_STATUS = "extra_status"
        const val WX_EXTRA_ERROR_CODE = "extra_error_code"
        const val WX_EXTRA_ERROR_MESSAGE = "extra_error_message"
        const val WX_PAY_ACTION_RECEIVER = "action.receiver.WxPayResult"//微信支付广播

        //微信支付返回code
        const val WX_STATUS_SUCCESS = 0//成功
        const val WX_STATUS_FAILURE = -1//错误
        const val WX_STATUS_CANCEL = -2//用户取消

        //自定义错误code
        const val WX_ERROR_CODE_UNINSTALL_WX = "100"//未安装微信
        const val WX_ERROR_CODE_REQUEST_WX = "101"//调起微信支付失败
        fun aliPay(): AliPay {
            return AliPay()
        }

        fun wxPay(): WxPay {
            return WxPay()
        }
    }
}
