/* Stand-in for the AIR runtime's FlashRuntimeExtensions.jar, which no registry serves: the class
 * that the runtime loads and asks for contexts. */
package com.adobe.fre;

public interface FREExtension {
	FREContext createContext(String extId);

	void initialize();

	void dispose();
}
