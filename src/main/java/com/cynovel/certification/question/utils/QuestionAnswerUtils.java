package com.cynovel.certification.question.utils;

/**
 * 选项序号
 */
public class QuestionAnswerUtils {
    /** The prefix shown before option index: 0 -> "A.", 1 -> "B.", ... */
    public static String getAnswerStr(int index) {
        return (char) ('A' + index) + ".";
    }
}
