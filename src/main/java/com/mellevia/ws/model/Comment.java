package com.mellevia.ws.model;

import com.mellevia.ws.model.schedule.CommentEntity;

import java.util.List;

/**
 * One page of comments.
 */
public class Comment {
    private int totalPage;
    private List<CommentEntity> result;

    public int getTotalPage() {
        return totalPage;
    }

    public List<CommentEntity> getResult() {
        return result;
    }
}
