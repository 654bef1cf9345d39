// Stand-in for the GeTui push SDK, which no registry serves: a notification (never sent here).
package com.igexin.sdk.message;

public class GTNotificationMessage {
    public String title;
    public String content;
    public String messageId;
    public String taskId;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getMessageId() {
        return messageId;
    }

    public String getTaskId() {
        return taskId;
    }
}
