/*
 * Determines the running Java major version once, at class load, from the java.version property,
 * and falls back to 6 when neither parser can read it.
 */
package unnamed;

public abstract class JavaVersionParser {
    public static final int JAVA_MAJOR_VERSION;

    static {
        String javaVersion = System.getProperty("java.version");
        int version = parseMajorJavaVersion(javaVersion);
        if (version == -1) {
            version = 6;
        }
        JAVA_MAJOR_VERSION = version;
    }

    static int parseMajorJavaVersion(String javaVersion) {
        // The dotted form is tried first and the leading digits only when it fails; for example,
        // "17-ea" fails the first parser and yields 17 from the second.
        int version = parseDotted(javaVersion);
        if (version == -1) {
            version = extractLeadingNumber(javaVersion);
        }
        return version;
    }

    private static int parseDotted(String javaVersion) {
        try {
            // The split is on dots or underscores with a limit of 3: "1.8.0_292" gives 1, 8 and
            // 0_292, so the result is 8, while "11.0.2" gives 11.
            String[] parts = javaVersion.split("[._]", 3);
            int firstNumber = Integer.parseInt(parts[0]);
            // old scheme "1.x": the major version is the second part
            return firstNumber == 1 && parts.length > 1
                    ? Integer.parseInt(parts[1])
                    : firstNumber;
        } catch (NumberFormatException e) {
        }
        return -1;
    }

    private static int extractLeadingNumber(CharSequence javaVersion) {
        try {
            StringBuilder firstComponent = new StringBuilder();
            for (int i = 0; i < javaVersion.length(); i++) {
                char c = javaVersion.charAt(i);
                if (!Character.isDigit(c)) {
                    break;
                }
                firstComponent.append(c);
            }
            // With no leading digit the builder is empty and parseInt throws, which yields -1.
            return Integer.parseInt(firstComponent.toString());
        } catch (NumberFormatException e) {
        }
        return -1;
    }
}
