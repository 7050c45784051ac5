/*
 * Native function that takes a package name string from the AIR side, kills the other running
 * processes the activity manager lists, then finds that package's launcher activity and starts it
 * in a new task. It reaches the Android activity by casting the passed context to UpdaterCtx, so
 * it must be registered on that context type. Any exception ends the call with the result held at
 * that moment, which is null if the failure comes before the final assignment.
 */
package air.extension.updater;

import android.app.ActivityManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

import java.util.List;

public class UpdaterRestart implements FREFunction {
	public static final String NAME = "UpdaterRestart";
		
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
					// The empty branch spares any process whose name equals the argument exactly
					// or whose pid is this process; every other one goes to killProcess.
					if(processes.get(i).processName.equals(packageName) || processes.get(i).pid == android.os.Process.myPid()) {
						}else {
							android.os.Process.killProcess(processes.get(i).pid);
						}
					}

	            Intent intent = new Intent(Intent.ACTION_MAIN);
	            intent.addCategory(Intent.CATEGORY_LAUNCHER);
	            intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);	            
	            
	            // Launch the launcher activity of the named package
	            List<ResolveInfo> resolveInfoList = updater.getActivity().getPackageManager().queryIntentActivities(intent, 0);	            
	            // The package match here ignores case, while the process-name match above is
	            // exact; each matching launcher entry is started.
	            for (ResolveInfo info : resolveInfoList) {
	                if (info.activityInfo.packageName.equalsIgnoreCase(packageName)) {
	                	launchComponent(
	                		info.activityInfo.packageName, info.activityInfo.name, updater);
	                	result = FREObject.newObject(true);
	                }
	            }		
			// Once the loop ends without an exception, the result is true whether or not any entry
			// matched.
			result = FREObject.newObject(true);
		} catch (Exception e) {
			return result;
		}		
		return result;
	}
    private void launchComponent(String packageName, String name, UpdaterCtx updater) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.setComponent(new ComponentName(packageName, name));
        // setFlags replaces all earlier flags with NEW_TASK, so this launch does not carry the
        // NO_ANIMATION flag that the query intent used.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        updater.getActivity().startActivity(intent);
    }
}
