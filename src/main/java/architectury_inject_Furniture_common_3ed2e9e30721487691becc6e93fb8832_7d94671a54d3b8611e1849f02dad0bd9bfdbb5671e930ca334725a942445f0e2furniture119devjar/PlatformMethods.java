/*
 * Reports the current loader target as a fixed string: getCurrentTarget always returns "neoforge".
 */
package architectury_inject_Furniture_common_3ed2e9e30721487691becc6e93fb8832_7d94671a54d3b8611e1849f02dad0bd9bfdbb5671e930ca334725a942445f0e2furniture119devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "neoforge";
    }
}
