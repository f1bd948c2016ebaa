// Stand-in for the Gensee live/VOD SDK (com.gensee, vendor jar, served by no registry):
// a question-and-answer message of a recorded course.
package com.gensee.entity;

public class QAMsg {
}
