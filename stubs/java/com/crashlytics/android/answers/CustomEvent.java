// Stand-in for Answers' CustomEvent (not served): a named event with attributes, sent nowhere.
package com.crashlytics.android.answers;

public class CustomEvent extends AnswersEvent<CustomEvent> {

    public CustomEvent(String eventName) {
    }
}
