/*
 * Native function that takes a file path string and, if that file exists, passes it to the system
 * in an ACTION_VIEW intent typed as an Android package archive. It returns true when the intent
 * was sent and false when the file is missing. It returns null if reading the argument or starting
 * the activity throws.
 */
package air.extension.updater;

import android.content.Intent;
import android.net.Uri;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.io.File;

public class UpdaterStartUpdate implements FREFunction {
	public static final String NAME = "UpdaterStartUpdate";
	@Override
	public FREObject call(FREContext context, FREObject[] passedArgs) {
		FREObject result = null;					
		UpdaterCtx updater = (UpdaterCtx) context;
		try {
			String updateFile = passedArgs[0].getAsString();
			
			File upd = new File(updateFile);
			if (upd.exists()) {
				Intent intent = new Intent(Intent.ACTION_VIEW);
				intent.setDataAndType(Uri.fromFile(new File(updateFile)), "application/vnd.android.package-archive");
				updater.getActivity().startActivity(intent);
				result = FREObject.newObject(true);
			}else {
				result = FREObject.newObject(false);
			}
		
		} catch (Exception e) {
			return result;
		}		
		return result;
	}
}
