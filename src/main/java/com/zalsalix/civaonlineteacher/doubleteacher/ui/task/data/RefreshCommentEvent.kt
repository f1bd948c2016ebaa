/*
 * Holds no fields, so an instance carries no data beyond its type.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

class RefreshCommentEvent {
    constructor(){
        // 刷新点评列表的事件
    }
}
