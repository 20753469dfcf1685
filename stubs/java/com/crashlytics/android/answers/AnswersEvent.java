// Stand-in for Answers' AnswersEvent (com.crashlytics.sdk.android:answers is not served): the custom
// attributes every event takes; each put returns the event itself.
package com.crashlytics.android.answers;

public abstract class AnswersEvent<T extends AnswersEvent> {

    @SuppressWarnings("unchecked")
    public T putCustomAttribute(String key, String value) {
        return (T) this;
    }

    @SuppressWarnings("unchecked")
    public T putCustomAttribute(String key, Number value) {
        return (T) this;
    }
}
