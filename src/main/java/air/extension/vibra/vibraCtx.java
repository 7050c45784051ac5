/*
 * Gives the runtime a map holding one native function, a new vibraDo under its NAME, built again
 * on every getFunctions call; the context itself keeps no state.
 */
package air.extension.vibra;

import java.util.HashMap;
import java.util.Map;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;

public class vibraCtx extends FREContext {
	public vibraCtx(String extName) {
	}
	@Override
	public Map<String, FREFunction> getFunctions() {
		Map<String, FREFunction> functions = new HashMap<String, FREFunction>();
		functions.put(vibraDo.NAME, new vibraDo());
		return functions;
	}
	@Override
	public void dispose() {
	}
}
