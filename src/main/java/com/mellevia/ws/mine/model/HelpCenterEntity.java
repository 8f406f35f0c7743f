package com.mellevia.ws.mine.model;

/**
 * One question of the help center with its answer.
 */
public class HelpCenterEntity {
    private String question;
    private String answer;

    public String getQuestion() {
        return question;
    }

    public String getAnswer() {
        return answer;
    }
}
