/* Stand-in for the AIR runtime's FlashRuntimeExtensions.jar, which no registry serves: a native
 * function that ActionScript calls by name. */
package com.adobe.fre;

public interface FREFunction {
	FREObject call(FREContext context, FREObject[] args);
}
