package air.extension.updater;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;

public class UpdaterExt implements FREExtension {
	//Set the name of the extension, this name is used in the air/flex code to access it
	private static final String EXT_NAME = "UpdaterExt";
	/**
	 * The same context instance is handed out by every createContext call, whatever the extId.
	 */
	private UpdaterCtx context = new UpdaterCtx(EXT_NAME);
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
