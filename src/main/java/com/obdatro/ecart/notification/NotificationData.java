package com.obdatro.ecart.notification;

/**
 * What one notification shows and where its tap leads (see NotificationUtil).
 */
public class NotificationData {
    public String tittle;
    public String description;
    public String imgUrl;
    public int action;
    public String actionUrl;
    public String actionActivity;
    public int notiType;
    public int notiClearAble;
}
