/*
 * Builds two int tables once, when the class is initialized. failureReasons is sized to
 * FailureReason.values() and modes to IntEnums.values(3), and each table is indexed by constant
 * position. Any slot left unassigned keeps 0.
 */
package app.ads.core;

import app.ads.request.FailureReason;
import app.util.IntEnums;

// Lookup tables that map enum positions to switch case numbers
public final class AdSwitchMaps {
    public static final int[] failureReasons = new int[FailureReason.values().length];
    public static final int[] modes;

    static {
        // Each store has its own try, so a NoSuchFieldError skips only that slot and leaves it at
        // 0. For example, failureReasons[3] becomes case 1. The fixed indexes assume at least four
        // reasons and three modes.
        try {
            failureReasons[3] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            failureReasons[0] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            failureReasons[2] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            failureReasons[1] = 4;
        } catch (NoSuchFieldError e) {}
        modes = new int[IntEnums.values(3).length];
        try {
            modes[2] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            modes[1] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            modes[0] = 3;
        } catch (NoSuchFieldError e) {}
    }
}
