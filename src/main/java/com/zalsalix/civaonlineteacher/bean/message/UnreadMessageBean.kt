package com.zalsalix.civaonlineteacher.bean.message

import java.io.Serializable

// Reply of the unread-count call; no caller reads a field of it yet.
class UnreadMessageBean : Serializable
