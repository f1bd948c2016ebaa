/*
 * Holds one student's score, description and picture, seeding mutable properties from constructor
 * arguments.
 */
package com.zalsalix.civaonlineteacher.bean

class StudentDianPBean(stuId: String?, stuScore: Int?, description: String?, pictureValue: String) {

    var stuId: String? = stuId//学生id

    var stuScore: Int? = stuScore

    var description: String? = description

    /**
     * The argument is non-null but the property is nullable, so it may later be cleared.
     */
    var pictureValue: String? = pictureValue
}
