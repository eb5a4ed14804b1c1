/*
 * Reports the loader this build targets by returning the fixed string "fabric".
 */
package architectury_inject_treasure_of_the_millionaire_common_f606f9d91d5c444cbeda8e865dc08b62_c15fbd9693c32395a45b28603ba873c8d84a0a238d4cc260c153ac856477d98atreasure_of_the_millionairecommon112devjar;

public final class PlatformMethods {
    public static String getCurrentTarget() {
        return "fabric";
    }
}
