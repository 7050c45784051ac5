/*
 * Builds the table the runtime uses to find this extension's native functions. Each getFunctions
 * call returns a new map from each function's NAME to a fresh start-update, restart or stop-app
 * instance.
 */
package air.extension.updater;

import java.util.HashMap;
import java.util.Map;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

public class UpdaterCtx extends FREContext {
	public UpdaterCtx(String extName) {
	}
	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		functions.put(UpdaterStartUpdate.NAME, new UpdaterStartUpdate());
		functions.put(UpdaterRestart.NAME, new UpdaterRestart());
		functions.put(UpdaterStopApp.NAME, new UpdaterStopApp());
		return functions;
	}
	@Override
	public void dispose() {
	}
}
