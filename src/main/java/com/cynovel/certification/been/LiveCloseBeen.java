/*
 * Carries one message string that cannot be changed; instances come only from getInstance because
 * the constructor is private.
 */
package com.cynovel.certification.been;

public class LiveCloseBeen {
    public final String message;

    private LiveCloseBeen(String message) {
        this.message = message;
    }

    public static LiveCloseBeen getInstance(String message) {
        return new LiveCloseBeen(message);
    }
}
