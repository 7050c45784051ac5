/*
 * Sets up a Robolectric activity as the device and fills the shadow ActivityManager and
 * PackageManager from system properties. It then loads the extension by reflection, hands its
 * context the activity and calls one function. Afterwards it drains the activity's started intents
 * and reports each listed process as killed or spared, in the order the properties gave them.
 */
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Vibrator;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREExtension;
import com.adobe.fre.FREObject;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

/**
 * Does the AIR runtime's part for one call, under Robolectric as the Android host: loads the
 * extension named by -Dext, calls its function -Dfn with -Dargs, and prints what came back and what
 * the device did. -Dprocs=name:pid,... and -Dlaunchers=package/class,... set the device's state; the
 * caller's own process runs too.
 */
@RunWith(RobolectricTestRunner.class)
public class AirHost {
	@Test
	public void run() throws Exception {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		List<RunningAppProcessInfo> procs = new ArrayList<RunningAppProcessInfo>();
		// The caller's own process goes first, with its real pid, so the report also shows whether
		// the extension killed itself.
		procs.add(new RunningAppProcessInfo(activity.getPackageName(), android.os.Process.myPid(), null));
		for (String proc : list("procs")) {
			// Each entry must be name:pid, so "a:12" gives process a with pid 12; a missing colon
			// or a non-numeric pid throws before the extension is loaded.
			String[] nameAndPid = proc.split(":");
			procs.add(new RunningAppProcessInfo(nameAndPid[0], Integer.parseInt(nameAndPid[1]), null));
		}
		shadowOf(activity.getSystemService(ActivityManager.class)).setProcesses(procs);
		for (String launcher : list("launchers")) {
			// Entries use the package/class form that unflattenFromString parses, such as
			// "p/p.Main"; a class starting with a dot is read relative to the package.
			ComponentName component = ComponentName.unflattenFromString(launcher);
			IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
			filter.addCategory(Intent.CATEGORY_LAUNCHER);
			shadowOf(activity.getPackageManager()).addActivityIfNotPresent(component);
			shadowOf(activity.getPackageManager()).addIntentFilterForActivity(component, filter);
		}

		// The named class needs a no-argument constructor, and initialize runs before
		// createContext, as the runtime would call them.
		FREExtension extension = (FREExtension) Class.forName(System.getProperty("ext")).getDeclaredConstructor().newInstance();
		extension.initialize();
		FREContext context = extension.createContext("");
		// The activity is set before any function runs, so a function that asks the context for it
		// gets the host activity rather than null.
		context.setActivity(activity);
		List<FREObject> args = new ArrayList<FREObject>();
		for (String arg : list("args")) {
			// Digit runs, optionally negative, become ints and anything else stays a string: "500"
			// passes 500, "-3" passes -3 and "5a" passes the text; digits beyond int range make
			// parseInt throw.
			args.add(arg.matches("-?\\d+") ? FREObject.newObject(Integer.parseInt(arg)) : FREObject.newObject(arg));
		}
		FREObject result = context.getFunctions().get(System.getProperty("fn")).call(context, args.toArray(new FREObject[0]));

		// A result that holds anything but a boolean makes getAsBool throw.
		System.out.println("returned: " + (result == null ? null : result.getAsBool()));
		System.out.println("vibrated: " + shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds() + " ms");
		// Keeps taking intents until the queue returns null, so every activity the call started is
		// printed in order.
		for (Intent started; (started = shadowOf(activity).getNextStartedActivity()) != null;) {
			System.out.println("started: " + started.getAction() + " data=" + started.getData() + " type=" + started.getType()
					+ " component=" + started.getComponent() + " flags=0x" + Integer.toHexString(started.getFlags()));
		}
		for (RunningAppProcessInfo proc : procs) {
			System.out.println((ShadowProcess.wasKilled(proc.pid) ? "killed: " : "spared: ") + proc.processName + " pid " + proc.pid);
		}
	}

	private static String[] list(String property) {
		String value = System.getProperty(property, "");
		return value.isEmpty() ? new String[0] : value.split(",");
	}
}
