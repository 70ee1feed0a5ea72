/*
 * Table from each PreferencesProto$Value$ValueCase ordinal to a fixed switch label from 1 to 8, so
 * a switch over the enum keeps its cases if constants are reordered; any constant not listed keeps
 * 0.
 */
package unnamed;

import androidx.datastore.preferences.PreferencesProto$Value$ValueCase;

public abstract class ValueCaseSwitchMap {
    public static final int[] $EnumSwitchMapping$0;

    static {
        // Sized by values().length so every ordinal is a valid index.
        int[] mapping = new int[PreferencesProto$Value$ValueCase.values().length];
        mapping[PreferencesProto$Value$ValueCase.BOOLEAN.ordinal()] = 1;
        mapping[PreferencesProto$Value$ValueCase.FLOAT.ordinal()] = 2;
        mapping[PreferencesProto$Value$ValueCase.DOUBLE.ordinal()] = 3;
        mapping[PreferencesProto$Value$ValueCase.INTEGER.ordinal()] = 4;
        mapping[PreferencesProto$Value$ValueCase.LONG.ordinal()] = 5;
        mapping[PreferencesProto$Value$ValueCase.STRING.ordinal()] = 6;
        mapping[PreferencesProto$Value$ValueCase.STRING_SET.ordinal()] = 7;
        mapping[PreferencesProto$Value$ValueCase.VALUE_NOT_SET.ordinal()] = 8;
        $EnumSwitchMapping$0 = mapping;
    }
}
