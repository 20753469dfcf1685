// Stand-in for Answers' ShareEvent (not served): a share event, sent nowhere.
package com.crashlytics.android.answers;

public class ShareEvent extends AnswersEvent<ShareEvent> {

    public ShareEvent() {
    }

    public ShareEvent putMethod(String shareMethod) {
        return this;
    }

    public ShareEvent putContentName(String contentName) {
        return this;
    }

    public ShareEvent putContentType(String contentType) {
        return this;
    }

    public ShareEvent putContentId(String contentId) {
        return this;
    }
}
