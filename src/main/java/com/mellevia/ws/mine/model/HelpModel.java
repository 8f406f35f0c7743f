package com.mellevia.ws.mine.model;

import java.util.List;

/**
 * A help topic with its questions and answers.
 */
public class HelpModel {
    private String title;
    private List<HelpContent> list;

    public HelpModel(String title) {
        this.title = title;
    }

    public void setList(List<HelpContent> list) {
        this.list = list;
    }

    public static class HelpContent {
        private String question;
        private String answer;

        public HelpContent(String question, String answer) {
            this.question = question;
            this.answer = answer;
        }
    }
}
