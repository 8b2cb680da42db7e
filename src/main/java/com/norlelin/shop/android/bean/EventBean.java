package com.norlelin.shop.android.bean;

/**
 * A message on the default EventBus, such as "setCurrentItem_2".
 */
public class EventBean {
    private String event;

    public String getEvent() {
        return event;
    }

    public void setEvent(String event) {
        this.event = event;
    }
}
