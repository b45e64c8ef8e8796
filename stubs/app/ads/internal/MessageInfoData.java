/* Stand-in for the ads SDK (not served): the description of a message. */
package app.ads.internal;

public final class MessageInfoData {
    public final Object defaultInstance;
    public final String info;
    public final Object[] objects;

    public MessageInfoData(Object defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
    }
}
