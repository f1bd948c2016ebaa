/*
 * Carries a task-info response in mutable fields, each with a default, so it can be built without
 * arguments.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

/**
 * Two default-built instances never compare equal, because each Any() default is a new object and
 * compares by identity.
 */
data class TaskInfoRSP(
    // 对话数据
    var discourse: Any = Any(),
    // 是否布置过
    var isHaveAssigned: Int = 0,
    // 知识点数据
    var knowledgePoint: Any = Any(),
    // 其他数据
    var other: Any = Any(),
    // 音标数据
    var phoneticSymbol: Any = Any(),
    // 练习列表
    var practiceList: List<Practice> = listOf(),
    // 资源列表
    var resourceList: List<Resource> = listOf(),
    // 类型
    var resourceType: String = "",
    // 句子数据
    var sentence: Any = Any(),
    // 教学游戏数据
    var teachingGame: Any = Any(),
    // 词汇数据
    var vocabulary: Any = Any(),
    // 词汇列表
    var vocabularyList: List<Vocabulary> = listOf()
)
