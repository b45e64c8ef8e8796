/*
 * Message type holding one text string and a bit field; the static initializer creates and
 * registers a shared default instance, which newBuilder and dynamicMethod hand out.
 */
package app.ads.internal;

public final class AttributionInfo extends ProtoMessage<AttributionInfo, AttributionInfoBuilder> implements MessageLiteView
{
	private String text = "";
	private int bitField0;
	private static final AttributionInfo defaultInstance;

	// Generated message operations, selected by index.
	@Override
	public final Object dynamicMethod(int method, Object arg1, Object arg2)
	{
		// The index is shifted down by one: method 1 returns the byte 1, 3 a MessageInfoData, 4 a
		// new empty message, 5 a new builder, 6 the default instance, and 2 or anything else null.
		switch (method - 1)
		{
			case 0:
				return (byte) 1;
			case 2:
				Object[] instance = {"", ""};
				AttributionInfo defaultInstance = AttributionInfo.defaultInstance;
				return new MessageInfoData(defaultInstance, "", instance);
			case 3:
				return new AttributionInfo();
			case 4:
				return new AttributionInfoBuilder(null);
			case 5:
				return AttributionInfo.defaultInstance;
			default:
				return null;
		}
	}

	public static void setText(AttributionInfo attributionInfo, String text)
	{
		// Sets the lowest bit of bitField0 along with the text; nothing here ever clears that bit.
		attributionInfo.bitField0 |= 0x1;
		attributionInfo.text = text;
	}

	public static AttributionInfoBuilder newBuilder()
	{
		return (AttributionInfoBuilder)defaultInstance.createBuilder();
	}

	public static AttributionInfo getDefaultInstance()
	{
		return defaultInstance;
	}

	static
	{
		AttributionInfo instance = new AttributionInfo();
		defaultInstance = instance;
		ProtoMessage.registerDefaultInstance(AttributionInfo.class, instance);
	}
}
