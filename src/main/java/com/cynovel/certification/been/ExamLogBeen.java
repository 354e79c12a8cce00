/*
 * Pairs an IsAny flag with a list of UserAnswersBeen records. The list is stored as given and
 * stays null until it is set.
 */
package com.cynovel.certification.been;

import java.util.List;

public class ExamLogBeen {

    private boolean IsAny;
    private List<UserAnswersBeen> UserAnswers;

    public boolean isAny() {
        return IsAny;
    }

    public void setAny(boolean any) {
        IsAny = any;
    }

    public List<UserAnswersBeen> getUserAnswers() {
        return UserAnswers;
    }

    public void setUserAnswers(List<UserAnswersBeen> UserAnswers) {
        this.UserAnswers = UserAnswers;
    }
}
