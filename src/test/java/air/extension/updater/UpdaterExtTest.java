/*
 * Runs the three updater functions against a Robolectric activity whose process list holds a named
 * package, an unrelated one and the test's own process. The start-update test expects an existing
 * file to open as an APK view intent, while a missing path returns false and no arguments return
 * null, neither starting anything. The restart and stop-app tests expect only the unrelated
 * process to be killed, with restart also launching the named package's launcher activity in a new
 * task.
 */
package air.extension.updater;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Process;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import java.io.File;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowProcess;

@RunWith(RobolectricTestRunner.class)
public class UpdaterExtTest {
	private Activity activity;
	private FREContext context;

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		context = new UpdaterExt().createContext("");
		context.setActivity(activity);
		// The pids only need to differ from each other and from Process.myPid() for wasKilled to
		// tell the processes apart.
		shadowOf(activity.getSystemService(ActivityManager.class)).setProcesses(Arrays.asList(
				new RunningAppProcessInfo("air.wohnserver", 4001, null),
				new RunningAppProcessInfo("com.example.other", 4002, null),
				new RunningAppProcessInfo(activity.getPackageName(), Process.myPid(), null)));
	}

	/**
	 * Wraps one string argument; name must be a key that getFunctions returns, or get yields null
	 * and the call throws.
	 */
	private FREObject call(String name, String arg) {
		return context.getFunctions().get(name).call(context, new FREObject[] { FREObject.newObject(arg) });
	}

	@Test
	public void startUpdateOpensAnExistingApkInTheInstaller() throws Exception {
		// createTempFile makes a real file, so the existence check can pass, while appending
		// ".missing" names a file that does not exist.
		File apk = File.createTempFile("update", ".apk");

		assertTrue(call(UpdaterStartUpdate.NAME, apk.getPath()).getAsBool());
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, started.getAction());
		assertEquals(Uri.fromFile(apk), started.getData());
		assertEquals("application/vnd.android.package-archive", started.getType());

		assertFalse(call(UpdaterStartUpdate.NAME, apk.getPath() + ".missing").getAsBool());
		// An empty argument array is expected to give null rather than false.
		assertNull(context.getFunctions().get(UpdaterStartUpdate.NAME).call(context, new FREObject[0]));
		// Only the first started intent was taken, so this asserts that neither failed call queued
		// another.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void restartKillsTheOthersButItselfAndStartsTheNamedPackagesLauncher() throws Exception {
		// Both packages get launchers, so the component check proves the named package's launcher
		// was chosen rather than any launcher.
		addLauncher(new ComponentName("air.wohnserver", "air.wohnserver.AppEntry"));
		addLauncher(new ComponentName("com.example.other", "com.example.other.Main"));

		assertTrue(call(UpdaterRestart.NAME, "air.wohnserver").getAsBool());
		assertTrue(ShadowProcess.wasKilled(4002));
		assertFalse(ShadowProcess.wasKilled(4001));
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		Intent started = shadowOf(activity).getNextStartedActivity();
		assertEquals(new ComponentName("air.wohnserver", "air.wohnserver.AppEntry"), started.getComponent());
		// Comparing the whole flag word means NEW_TASK must be the only flag set.
		assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK, started.getFlags());
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void stopAppKillsTheOthersButItselfAndStartsNothing() {
		assertTrue(call(UpdaterStopApp.NAME, "air.wohnserver").getAsBool());
		assertTrue(ShadowProcess.wasKilled(4002));
		assertFalse(ShadowProcess.wasKilled(4001));
		assertFalse(ShadowProcess.wasKilled(Process.myPid()));
		// Stop-app keeps restart's kill rule but must queue no activity at all.
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	private void addLauncher(ComponentName component) throws Exception {
		IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
		filter.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(activity.getPackageManager()).addActivityIfNotPresent(component);
		shadowOf(activity.getPackageManager()).addIntentFilterForActivity(component, filter);
	}
}
