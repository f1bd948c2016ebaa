/*
 * Three resource-adding kinds; declaration order fixes their ordinals, zero through two.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

/**
 * 任务描述、单词、句子添加资源
 */
enum class ResourceItemType {
    TASK_DESCRIBE, WORD_TYPE, SENTENCT_TYPE
}
