/*
 * Static, mutable ad settings that last for the whole process. AppTest sets clickCount to
 * interstitialInterval so that the next step shows the interstitial.
 */
package config;

/** The ads SkinActivity shows. */
public class AdConfig {
    public static String adNetwork = "ADMOB";
    public static String bannerType = "admob_banner";
    public static String bannerId = "";
    public static String nativeId = "";
    public static String adSettingOne = "";
    public static String adSettingTwo = "";
    public static String adSettingThree = "";
    public static String adSettingFour = "";
    public static String adSettingFive = "";
    public static int interstitialInterval = 3;
    public static int clickCount = 0;
}
