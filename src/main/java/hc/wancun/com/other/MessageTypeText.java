/*
 * Maps a message type code from MessageType to the action phrase shown after the sender's
 * "@nickname ". It covers likes, comments and replies on articles and on questions and answers.
 */
package hc.wancun.com.other;

import hc.wancun.com.type.MessageType;

/**
 * 消息类型（见 {@link MessageType}）对应的动作文字，拼在 "@昵称 " 后面显示。
 */
public final class MessageTypeText {

    private MessageTypeText() {
    }

    public static String getMessageTypeText(int type) {
        switch (type) {
            case MessageType.MESSAGE_TYPE_ARTICLE_LIKE:
                return "赞了你的文章";
            case MessageType.MESSAGE_TYPE_ARTICLE_COMMENT_LIKE:
                return "赞了你的评论";
            case MessageType.MESSAGE_TYPE_ARTICLE_COMMENT:
                return "评论了你的文章";
            case MessageType.MESSAGE_TYPE_COMMENT_COMMENT:
                return "回复了你的评论";
            case MessageType.MESSAGE_TYPE_IMMEDIATE_LIKE:
                return "赞了你的提问";
            case MessageType.MESSAGE_TYPE_IMMEDIATE_COMMENT_LIKE:
                return "赞了你的回答";
            case MessageType.MESSAGE_TYPE_IMMEDIATE_COMMENT:
                return "回答了你的提问";
            case MessageType.MESSAGE_TYPE_IMMEDIATE_COMMENT_COMMENT:
                return "回复了你的回答";
            // Any code outside the eight listed gives an empty string, so only the nickname is
            // shown.
            default:
                return "";
        }
    }
}
