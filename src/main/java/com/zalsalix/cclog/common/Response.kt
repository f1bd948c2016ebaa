package com.zalsalix.cclog.common

/**
 * The data-collection host's answer to a post; HttpSender parses it with Gson and hands it to
 * HttpSenderCallBack.success, whose callers read no field of it.
 */
class Response
