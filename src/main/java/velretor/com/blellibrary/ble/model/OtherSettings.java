/*
 * Holds five settings as public string fields with text defaults such as "8", "10" and "0", which
 * callers must parse themselves.
 */
package velretor.com.blellibrary.ble.model;

import unnamed.AlternateNames;

public class OtherSettings {

    @AlternateNames("timer1")
    public String timer1 = "8";
    @AlternateNames("timer2")
    public String timer2 = "10";
    @AlternateNames("playTTS")
    public String playTts = "0";
    @AlternateNames("NRECSetting")
    public String nrecSetting = "0";
    @AlternateNames("fastTripEnd")
    public String fastTripEnd = "0";
}
