// Stand-in for Answers' LoginEvent (not served): a sign-in event, sent nowhere.
package com.crashlytics.android.answers;

public class LoginEvent extends AnswersEvent<LoginEvent> {

    public LoginEvent() {
    }

    public LoginEvent putMethod(String loginMethod) {
        return this;
    }

    public LoginEvent putSuccess(boolean loginSucceeded) {
        return this;
    }
}
