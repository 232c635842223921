package com.syrivia.wuji.data.bean;

/**
 * 评论实体
 */

public class CommentBean {
}
