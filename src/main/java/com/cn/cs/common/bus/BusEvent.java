package com.cn.cs.common.bus;

/**
 * EventBus 事件对象：类型 + 字符串数据
 */
public class BusEvent {

    private final BusType type;
    private final String data;

    public BusEvent(BusType type) {
        this(type, null);
    }

    public BusEvent(BusType type, String data) {
        this.type = type;
        this.data = data;
    }

    public BusType getType() {
        return type;
    }

    /**
     * May be null when the event was built without data.
     */
    public String getData() {
        return data;
    }

    @Override
    public String toString() {
        return "BusEvent{" + type + ", " + data + "}";
    }
}
