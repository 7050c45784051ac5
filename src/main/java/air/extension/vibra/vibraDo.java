/*
 * Native function that reads an int duration in milliseconds from the first argument and runs the
 * device vibrator for that long through the activity's vibrator service. It returns true on
 * success, and null if the argument is missing or any call throws.
 */
package air.extension.vibra;

import android.content.Context;
import android.os.Vibrator;

import com.adobe.fre.FREContext;
import com.adobe.fre.FREFunction;
import com.adobe.fre.FREObject;

public class vibraDo implements FREFunction {
	public static final String NAME = "vibraDo";
		
	@Override
	public FREObject call(FREContext context, FREObject[] passedArgs) {
		FREObject result = null;					
		vibraCtx vibra = (vibraCtx) context;
		try {
			int duration = passedArgs[0].getAsInt();
				Vibrator vibrator = (Vibrator)vibra.getActivity().getSystemService(Context.VIBRATOR_SERVICE);			 
				vibrator.vibrate(duration);
			result = FREObject.newObject(true);
		} catch (Exception e) {
			return result;
		}		
		return result;
	}
}
