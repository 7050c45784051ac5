/*
 * Native function that takes a package name string from the AIR side and asks Android to kill each
 * running process the activity manager lists. It spares the process whose name equals that string
 * exactly and the calling process itself. It returns true after the loop, and null if any step
 * throws, such as when the argument is missing.
 */
package air.extension.updater;

import android.app.ActivityManager;
import android.app.Service;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.List;

public class UpdaterStopApp implements FREFunction {
	public static final String NAME = "UpdaterStopApp";
		
	@Override
	public FREObject call(FREContext context, FREObject[] passedArgs) {
		FREObject result = null;					
		UpdaterCtx updater = (UpdaterCtx) context;
		try {
			String packageName = passedArgs[0].getAsString();
				// Kill every running process except the one named by the argument and the caller's own
				ActivityManager manager = (ActivityManager) updater.getActivity().getSystemService(Service.ACTIVITY_SERVICE);
				List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
				for(int i = 0; i < processes.size(); i++) {
					if(processes.get(i).processName.equals(packageName) || processes.get(i).pid == android.os.Process.myPid()) {
						}else {
							android.os.Process.killProcess(processes.get(i).pid);
						}
					}
			result = FREObject.newObject(true);
		} catch (Exception e) {
			return result;
		}		
		return result;
	}
}
