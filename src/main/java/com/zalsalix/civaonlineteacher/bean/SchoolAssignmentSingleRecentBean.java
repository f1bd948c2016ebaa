// Bean of the app (written from its callers and the server's JSON names).
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Header strings, an untyped error list and a nested completion summary, each set independently of
 * the others.
 */
public class SchoolAssignmentSingleRecentBean implements Serializable {
    private String title;
    private String taskName;
    private String endTime;
    /**
     * isHaveQuestion and isTeachActive are Strings, so their truth value is whatever text the
     * setter received; callers must compare them with equals.
     */
    private String isHaveQuestion;
    private String isTeachActive;
    /**
     * Declared as List<Object>, so elements have no compile-time type. Readers must cast and check
     * each element with instanceof, and the compiler cannot confirm that the elements are
     * serializable.
     */
    private List<Object> errorList;
    /**
     * Null until setCompletionDes runs, so reading avgScore or studentList through it needs a null
     * check first.
     */
    private CompletionDes completionDes;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTaskName() {
        return taskName;
    }

    public void setTaskName(String taskName) {
        this.taskName = taskName;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public String getIsHaveQuestion() {
        return isHaveQuestion;
    }

    public void setIsHaveQuestion(String isHaveQuestion) {
        this.isHaveQuestion = isHaveQuestion;
    }

    public String getIsTeachActive() {
        return isTeachActive;
    }

    public void setIsTeachActive(String isTeachActive) {
        this.isTeachActive = isTeachActive;
    }

    public List<Object> getErrorList() {
        return errorList;
    }

    public void setErrorList(List<Object> errorList) {
        this.errorList = errorList;
    }

    public CompletionDes getCompletionDes() {
        return completionDes;
    }

    public void setCompletionDes(CompletionDes completionDes) {
        this.completionDes = completionDes;
    }

    /**
     * A static nested Serializable class, so it serializes along with the outer bean. Elsewhere it
     * is referenced as SchoolAssignmentSingleRecentBean.CompletionDes.
     */
    public static class CompletionDes implements Serializable {
        /**
         * avgScore and both percentage fields are Strings. Any arithmetic on them needs parsing
         * first, and that parsing must handle null or non-numeric text.
         */
        private String avgScore;
        private String finishedPercentage;
        private String fullScorePercentage;
        /**
         * unFinishedCount is stored on its own, not computed from studentList. A count of 3
         * alongside a list of any size is a state the bean allows.
         */
        private int unFinishedCount;
        /**
         * Its elements are StudentListBean from this same package, and the list is stored by
         * reference without copying.
         */
        private List<StudentListBean> studentList;

        public String getAvgScore() {
            return avgScore;
        }

        public void setAvgScore(String avgScore) {
            this.avgScore = avgScore;
        }

        public String getFinishedPercentage() {
            return finishedPercentage;
        }

        public void setFinishedPercentage(String finishedPercentage) {
            this.finishedPercentage = finishedPercentage;
        }

        public String getFullScorePercentage() {
            return fullScorePercentage;
        }

        public void setFullScorePercentage(String fullScorePercentage) {
            this.fullScorePercentage = fullScorePercentage;
        }

        public int getUnFinishedCount() {
            return unFinishedCount;
        }

        public void setUnFinishedCount(int unFinishedCount) {
            this.unFinishedCount = unFinishedCount;
        }

        public List<StudentListBean> getStudentList() {
            return studentList;
        }

        public void setStudentList(List<StudentListBean> studentList) {
            this.studentList = studentList;
        }
    }
}
