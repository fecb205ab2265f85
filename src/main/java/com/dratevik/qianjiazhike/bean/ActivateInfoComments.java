/*
 * Holds one comment and its replies as plain fields with getters and setters. Each reply is a
 * SubCommentsBean, which has no id, counters or reply list of its own, so the tree is only one
 * level deep.
 */
package com.dratevik.qianjiazhike.bean;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动评论 (a top-level comment of an activity, with its replies in SubComments).
 */
public class ActivateInfoComments {
    /**
     * Identifies this top-level comment; the replies carry no id of their own.
     */
    private int Id;
    private String UserName;
    private String Avator;
    private String Content;
    private String Date;
    /**
     * Plain counters stored as received; nothing here keeps CommentCount in step with the size of
     * SubComments.
     */
    private int CommentCount;
    private int UpCount;
    /**
     * Also present on each reply.
     */
    private String QuoteUserName;
    /**
     * Starts as an empty list, so a new instance returns a non-null list until setSubComments is
     * given null.
     */
    private List<SubCommentsBean> SubComments = new ArrayList<>();

    public int getId() {
        return Id;
    }

    public void setId(int Id) {
        this.Id = Id;
    }

    public String getUserName() {
        return UserName;
    }

    public void setUserName(String UserName) {
        this.UserName = UserName;
    }

    public String getAvator() {
        return Avator;
    }

    public void setAvator(String Avator) {
        this.Avator = Avator;
    }

    public String getContent() {
        return Content;
    }

    public void setContent(String Content) {
        this.Content = Content;
    }

    public String getDate() {
        return Date;
    }

    public void setDate(String Date) {
        this.Date = Date;
    }

    public int getCommentCount() {
        return CommentCount;
    }

    public void setCommentCount(int CommentCount) {
        this.CommentCount = CommentCount;
    }

    public int getUpCount() {
        return UpCount;
    }

    public void setUpCount(int UpCount) {
        this.UpCount = UpCount;
    }

    public String getQuoteUserName() {
        return QuoteUserName;
    }

    public void setQuoteUserName(String QuoteUserName) {
        this.QuoteUserName = QuoteUserName;
    }

    /**
     * Returns the stored list itself, so changes made through it change this comment.
     */
    public List<SubCommentsBean> getSubComments() {
        return SubComments;
    }

    /**
     * Replaces the list reference outright; null is accepted as is.
     */
    public void setSubComments(List<SubCommentsBean> SubComments) {
        this.SubComments = SubComments;
    }

    /**
     * A reply, with only text fields: author, avatar, quoted user name, content and date.
     */
    public static class SubCommentsBean {
        private String UserName;
        private String Avator;
        private String QuoteUserName;
        private String Content;
        private String Date;

        public String getUserName() {
            return UserName;
        }

        public void setUserName(String UserName) {
            this.UserName = UserName;
        }

        public String getAvator() {
            return Avator;
        }

        public void setAvator(String Avator) {
            this.Avator = Avator;
        }

        public String getQuoteUserName() {
            return QuoteUserName;
        }

        public void setQuoteUserName(String QuoteUserName) {
            this.QuoteUserName = QuoteUserName;
        }

        public String getContent() {
            return Content;
        }

        public void setContent(String Content) {
            this.Content = Content;
        }

        public String getDate() {
            return Date;
        }

        public void setDate(String Date) {
            this.Date = Date;
        }
    }
}
