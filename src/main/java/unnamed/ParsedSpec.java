/*
 * Parses a one-line text spec into a number, a name, a rate and optional flags, and gives the
 * result value equality. A bad numeric part surfaces as a ParserException carrying the offending
 * text.
 */
package unnamed;

import com.google.android.exoplayer2.ParserException;

import java.util.regex.Pattern;

public final class ParsedSpec {

    public final int number;
    public final String name;
    public final int rate;
    public final int flags;

    public ParsedSpec(final String name, final int number, final int rate, final int flags) {
        this.number = number;
        this.name = name;
        this.rate = rate;
        this.flags = flags;
    }

    // Parses "<number> <name>/<rate>[/<flags>]".
    public static ParsedSpec parse(String line) throws ParserException {
        int sdkInt = DeviceSdkInfo.sdkInt;
        // Splitting on the first space only keeps any later spaces in the second part, which is
        // then trimmed. The check requires that a space is present.
        String[] parts = line.split(" ", 2);
        ViewFinder.checkArgument(parts.length == 2);
        String numberText = parts[0];
        Pattern pattern = TextPatterns.pattern;
        int number;
        try {
            number = Integer.parseInt(numberText);
        } catch (NumberFormatException e) {
            throw ParserException.createForMalformedManifest(numberText, e);
        }
        String info = parts[1].trim();
        int flags = -1;
        // The limit -1 keeps trailing empty fields, so "8 AB/8000/" yields three fields and the
        // empty flags text fails to parse. "8 AB/8000/2" gives number 8, name "AB", rate 8000 and
        // flags 2; without the third field, flags stays -1.
        String[] fields = info.split("/", -1);
        ViewFinder.checkArgument(fields.length >= 2);
        String rateText = fields[1];
        int rate;
        try {
            rate = Integer.parseInt(rateText);
        } catch (NumberFormatException e) {
            throw ParserException.createForMalformedManifest(rateText, e);
        }
        // Flags are read only when there are exactly three fields; a fourth or later field is
        // accepted and ignored.
        if (fields.length == 3) {
            String flagsText = fields[2];
            try {
                flags = Integer.parseInt(flagsText);
            } catch (NumberFormatException e) {
                throw ParserException.createForMalformedManifest(flagsText, e);
            }
        }

        return new ParsedSpec(fields[0], number, rate, flags);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            int result;
            check:
            {
                if (other != null) {
                    Class otherClass = other.getClass();
                    // The class is compared exactly, so an object of any other class never equals
                    // this one, even when its fields match.
                    if (ParsedSpec.class == otherClass) {
                        ParsedSpec spec = (ParsedSpec) other;
                        if (this.number == spec.number && this.name.equals(spec.name) && this.rate == spec.rate && this.flags == spec.flags) {
                            result = 1;
                            break check;
                        }
                    }
                }

                result = 0;
            }

            if (result != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final int hashCode() {
        int number = this.number;
        String name = this.name;
        // Folds number, name, rate and flags in that order with multiplier 31, delegating the name
        // step to MiscUtils.mixStringHash.
        return (MiscUtils.mixStringHash((number + 217) * 31, 31, name) + this.rate) * 31 + this.flags;
    }
}
