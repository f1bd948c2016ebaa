/*
 * Callback that receives the id of a prepared lesson to delete.
 */
package com.zalsalix.civaonlineteacher.activity.classs;

public interface IDeletePrepareListener {

    void deletePrepareLesson(String id);

}
