/*
 * Works out the running Java major version once, when the class loads, from the java.version
 * system property; it defaults to 6 when nothing parses.
 */
package app.reward;

public final class JavaVersion {
    public static final int JAVA_MAJOR_VERSION;

    static {
        String version = System.getProperty("java.version");
        int i = 0;
        int parseInt;
        try {
            String[] split = version.split("[._]");
            parseInt = Integer.parseInt(split[0]);
            // Old-style versions start with 1: 1.8.0_292 splits into 1, 8, 0, 292 and yields 8,
            // while 11.0.2 yields 11.
            if (parseInt == 1 && split.length > 1) {
                parseInt = Integer.parseInt(split[1]);
            }
        } catch (NumberFormatException e) {
            parseInt = -1;
        }
        if (parseInt == -1) {
            // Fall back to the leading digits of the version string
            parseInt = -1;
            try {
                StringBuilder sb = new StringBuilder();
                // Covers strings the split cannot parse; for example, 17-ea fails as a whole, and
                // its leading digits give 17.
                for (; i < version.length(); i++) {
                    char charAt = version.charAt(i);
                    if (!Character.isDigit(charAt)) {
                        break;
                    }
                    sb.append(charAt);
                }
                parseInt = Integer.parseInt(sb.toString());
            } catch (NumberFormatException e) {
            }
        }
        JAVA_MAJOR_VERSION = parseInt == -1 ? 6 : parseInt;
    }
}
