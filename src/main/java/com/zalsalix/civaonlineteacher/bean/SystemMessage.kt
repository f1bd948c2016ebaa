package com.zalsalix.civaonlineteacher.bean

import java.io.Serializable

/**
 * One entry of SysMsgBean.list (Api.findSystemMessage); no caller reads its fields.
 */
class SystemMessage : Serializable
