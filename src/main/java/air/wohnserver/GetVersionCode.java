package air.wohnserver;

/**
 * Prints the project version.
 */
public class GetVersionCode {

	public static void main(String[] args) {
		// The string is fixed, not read from the build, so it changes only by editing it here.
		System.out.println("3.350");
	}

}
