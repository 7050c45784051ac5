/* Stand-in for the AIR runtime's FlashRuntimeExtensions.jar, which no registry serves: the context
 * through which the runtime calls an extension's functions. */
package com.adobe.fre;

import android.app.Activity;

import java.util.Map;

public abstract class FREContext {
	private Activity activity;

	public abstract Map<String, FREFunction> getFunctions();

	public abstract void dispose();

	public Activity getActivity() {
		return activity;
	}

	/** The runtime hands the context its Activity; here the host that loads the extension does. */
	public void setActivity(Activity activity) {
		this.activity = activity;
	}
}
