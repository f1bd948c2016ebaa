/*
 * Aggregates one object per resource category; each property defaults to a freshly constructed
 * instance, so none starts null.
 */
package com.zalsalix.civaonlineteacher.doubleteacher.ui.task.data

data class ResourceRSP(
    var discourse: Discourse = Discourse(),
    var knowledgePoint: KnowledgePoint = KnowledgePoint(),
    var other: Other = Other(),
    var phoneticSymbol: PhoneticSymbol = PhoneticSymbol(),
    var sentence: Sentence = Sentence(),
    var tEbook: TEbook = TEbook(),
    var teachingGame: TeachingGame = TeachingGame(),
    var vocabulary: Vocabulary = Vocabulary()
)
