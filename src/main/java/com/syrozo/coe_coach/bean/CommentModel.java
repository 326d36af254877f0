/*
 * Wraps one comment's text with an id; the only constructor sets content and leaves id at 0 until
 * it is assigned.
 */
package com.syrozo.coe_coach.bean;

import java.io.Serializable;

public class CommentModel implements Serializable {
    public int id;
    public String content;


    public CommentModel(String content) {
        this.content = content;
    }
}
