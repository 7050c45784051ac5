/* Stand-in for the AIR runtime's FlashRuntimeExtensions.jar, which no registry serves: a value
 * handed between ActionScript and an extension. Asking for the wrong kind throws, as the runtime does. */
package com.adobe.fre;

public class FREObject {
	private final Object value;

	private FREObject(Object value) {
		this.value = value;
	}

	public static FREObject newObject(boolean value) {
		return new FREObject(value);
	}

	public static FREObject newObject(int value) {
		return new FREObject(value);
	}

	public static FREObject newObject(String value) {
		return new FREObject(value);
	}

	public boolean getAsBool() {
		return as(Boolean.class);
	}

	public int getAsInt() {
		return as(Integer.class);
	}

	public String getAsString() {
		return as(String.class);
	}

	private <T> T as(Class<T> type) {
		if (!type.isInstance(value)) {
			throw new IllegalStateException(value + " is not a " + type.getSimpleName());
		}
		return type.cast(value);
	}
}
