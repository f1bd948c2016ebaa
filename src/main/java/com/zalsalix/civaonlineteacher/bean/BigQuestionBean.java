// Bean of the app: an exercise question of a task resource (TaskResourceRecent); no caller reads a
// field of it yet.
package com.zalsalix.civaonlineteacher.bean;

import java.io.Serializable;

public class BigQuestionBean implements Serializable {
}
