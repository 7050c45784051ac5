package air.extension.vibra;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class vibraExt implements FREExtension {
	//Set the name of the extension, this name is used in the air/flex code to access it
	private static final String EXT_NAME = "vibraExt";
	/**
	 * One shared context is returned for every extId.
	 */
	private vibraCtx context = new vibraCtx(EXT_NAME);
	@Override
	public FREContext createContext(String extId) {
		return context;
	}	
	@Override
	public void initialize() {
	}
	@Override
	public void dispose() {
	}
}
