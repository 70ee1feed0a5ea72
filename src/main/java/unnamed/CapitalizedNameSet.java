/*
 * Builds a set of names from a string array, keeping only entries that
 * CleverTapUtils2.containsIgnoreCase accepts against KnownNames.names and storing each in title
 * case. Equality and hash come from the set alone. toString joins with commas only the stored
 * strings that KnownNames.names contains exactly, so a stored title-cased form that differs in
 * case from the known entry is left out of the output.
 */
package unnamed;

import java.util.HashSet;
import java.util.Iterator;

public final class CapitalizedNameSet
{
    public final HashSet values;
    
    public CapitalizedNameSet(final String[] array) {
        this.values = new HashSet();
        // A null or empty array leaves the set empty.
        if (array != null && array.length > 0) {
            for (final String s : array) {
                if (CleverTapUtils2.containsIgnoreCase(KnownNames.names, s)) {
                    String string;
                    if (s != null && !s.isEmpty()) {
                        // Title-case each space-separated word, lower-case the rest.
                        final StringBuilder sb = new StringBuilder();
                        boolean capitalizeNext = true;
                        // For example "new  YORK" becomes "New  York": each space char is kept and
                        // resets capitalizeNext, so runs of spaces survive.
                        for (char ch : s.toCharArray()) {
                            if (Character.isSpaceChar(ch)) {
                                capitalizeNext = true;
                            }
                            else if (capitalizeNext) {
                                ch = Character.toTitleCase(ch);
                                capitalizeNext = false;
                            }
                            else {
                                ch = Character.toLowerCase(ch);
                            }
                            sb.append(ch);
                        }
                        string = sb.toString();
                    }
                    else {
                        string = s;
                    }
                    // Inputs that differ only in case, such as "abc" and "ABC", both become "Abc"
                    // and collapse to one element.
                    this.values.add(string);
                }
            }
        }
    }
    
    /**
     * Copies the given set's elements as they are, with no filtering or recasing; a null set makes
     * addAll throw NullPointerException.
     */
    public CapitalizedNameSet(final HashSet set) {
        this.values = new HashSet();
        this.values.addAll(set);
    }
    
    @Override
    public final boolean equals(final Object o) {
        final boolean b = true;
        if (this == o) {
            return b;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        return this.values.equals(((CapitalizedNameSet)o).values) && b;
    }
    
    @Override
    public final int hashCode() {
        return this.values.hashCode();
    }
    
    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        final Iterator iterator = this.values.iterator();
        while (iterator.hasNext()) {
            final String s = (String)iterator.next();
            // The check is case-sensitive, unlike the filter used when building from an array.
            if (KnownNames.names.contains(s)) {
                sb.append(sb.length() > 0 ? "," : "");
                sb.append(s);
            }
        }
        return sb.toString();
    }
}
