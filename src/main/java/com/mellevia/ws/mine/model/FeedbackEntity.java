package com.mellevia.ws.mine.model;

/**
 * Request body of a feedback message.
 */
public class FeedbackEntity {
    private String content;

    public void setContent(String content) {
        this.content = content;
    }
}
