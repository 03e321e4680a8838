package com.norlevio.ffhttp.constants

/**
 * Envelope success code. The negative codes below are produced on the client, not by the server.
 */
const val SUCCESS = 200

//其它异常
const val ERR_OTHER = -2

//网络未连接
const val ERR_DISCONNECTED = -100

//响应体解析异常
const val BODY_ERR = -1

//token失效
const val INVALID_TOKEN = 52011

//账号已在别处登录
const val KICK_OFF = 52012

//账号被封
const val BE_QUIT = 52013
