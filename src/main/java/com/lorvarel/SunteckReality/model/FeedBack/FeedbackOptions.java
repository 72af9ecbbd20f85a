/*
 * Holds one question's text together with five independent boolean flags, one for each option. The
 * flags are set and read through plain setters and getters, and nothing else in this class reads
 * them.
 */
package com.lorvarel.SunteckReality.model.FeedBack;

/**
 * One feedback question with the option (1 to 5) the user ticked.
 */
public class FeedbackOptions {

    public String questions;
    /**
     * The five flags all start false, so a new instance has no option ticked.
     */
    public boolean feedbackOption1;
    public boolean feedbackOption2;
    public boolean feedbackOption3;
    public boolean feedbackOption4;
    public boolean feedbackOption5;

    /**
     * Sets only the question text; all five flags stay false until a setter is called.
     */
    public FeedbackOptions(String questions) {
        this.questions = questions;
    }

    public String getQuestions() {
        return questions;
    }

    public boolean isFeedbackOption1() {
        return feedbackOption1;
    }

    /**
     * Each setter changes only its own flag, so the class itself does not keep the five flags
     * mutually exclusive; setting option 2 after option 1 leaves both true.
     */
    public void setFeedbackOption1(boolean feedbackOption1) {
        this.feedbackOption1 = feedbackOption1;
    }

    public boolean isFeedbackOption2() {
        return feedbackOption2;
    }

    public void setFeedbackOption2(boolean feedbackOption2) {
        this.feedbackOption2 = feedbackOption2;
    }

    public boolean isFeedbackOption3() {
        return feedbackOption3;
    }

    public void setFeedbackOption3(boolean feedbackOption3) {
        this.feedbackOption3 = feedbackOption3;
    }

    public boolean isFeedbackOption4() {
        return feedbackOption4;
    }

    public void setFeedbackOption4(boolean feedbackOption4) {
        this.feedbackOption4 = feedbackOption4;
    }

    public boolean isFeedbackOption5() {
        return feedbackOption5;
    }

    public void setFeedbackOption5(boolean feedbackOption5) {
        this.feedbackOption5 = feedbackOption5;
    }
}
