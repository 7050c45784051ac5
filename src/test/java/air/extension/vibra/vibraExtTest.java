/*
 * Checks that vibraDo, called with the int 500, returns true and leaves the shadow Vibrator
 * reporting 500 ms. It also checks that a call with no arguments returns null instead of throwing.
 */
package air.extension.vibra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Vibrator;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class vibraExtTest {
	@Test
	public void vibratesForTheGivenMilliseconds() {
		Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
		FREContext context = new vibraExt().createContext("");
		// Without this, the context's getActivity would return null for the function.
		context.setActivity(activity);

		FREObject result = context.getFunctions().get(vibraDo.NAME).call(context, new FREObject[] { FREObject.newObject(500) });

		assertTrue(result.getAsBool());
		assertEquals(500, shadowOf(activity.getSystemService(Vibrator.class)).getMilliseconds());
		assertNull(context.getFunctions().get(vibraDo.NAME).call(context, new FREObject[0]));
	}
}
