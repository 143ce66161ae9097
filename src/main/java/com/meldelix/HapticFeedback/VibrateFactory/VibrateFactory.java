/*
 * Maps a feedback type name to a new pattern object on every call. Unknown and null names both
 * give null, so callers must check the result.
 */
package com.meldelix.HapticFeedback.VibrateFactory;

/**
 * Gives the vibration pattern for a haptic feedback type name (the names of the platform feedback
 * kinds: selection, light/medium/heavy impact, success, warning, failure), or null for an unknown
 * name. Patterns are off/on durations in milliseconds, starting with the delay before the first
 * pulse.
 */
public class VibrateFactory {

    public static Vibrate getVibration(String vibrationType) {
        // A switch on a null string throws, so null is handled before the switch.
        if (vibrationType == null) {
            return null;
        }
        switch (vibrationType) {
            case "Selection":
                return new VibrateWithDuration(new long[] {0, 10});
            case "ImpactLight":
                return new VibrateWithDuration(new long[] {0, 20});
            case "ImpactMedium":
                return new VibrateWithDuration(new long[] {0, 40});
            case "ImpactHeavy":
                return new VibrateWithDuration(new long[] {0, 60});
            case "Success":
                // 0 ms delay, 30 ms on, 60 ms off, 30 ms on: two short pulses spread over 120 ms.
                return new VibrateWithDuration(new long[] {0, 30, 60, 30});
            case "Warning":
                return new VibrateWithDuration(new long[] {0, 40, 80, 40});
            case "Failure":
                // Three 50 ms pulses separated by two 50 ms gaps, 250 ms in all.
                return new VibrateWithDuration(new long[] {0, 50, 50, 50, 50, 50});
            default:
                return null;
        }
    }
}
